/*
 * Wraps an inflated beneficiaries list screen in typed fields. Inflate creates the tree from the
 * layout and hands it to bind. Bind also accepts a tree inflated elsewhere, and it resolves the
 * add button, empty-state text and RecyclerView by id and stores them with the root.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout beneficiaries_list_screen.xml, written as the view-binding generator would. */
public final class FragmentBeneficiariesListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button addButton;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    private FragmentBeneficiariesListBinding(LinearLayout rootView, Button addButton, TextView emptyText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBeneficiariesListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params, so
        // the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static FragmentBeneficiariesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.beneficiaries_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBeneficiariesListBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. An id missing
        // from the tree yields a null field, as nothing checks these lookups.
        return new FragmentBeneficiariesListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.addButton),
                rootView.findViewById(R.id.emptyText),
                rootView.findViewById(R.id.recyclerView));
    }
}
