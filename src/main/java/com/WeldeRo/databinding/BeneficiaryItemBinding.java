/*
 * Binds one beneficiary row: a name label and an edit button under a LinearLayout root. A list
 * adapter can inflate one row per item against its parent, or bind an existing row view. The
 * fields are filled once, at creation.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout beneficiary_item.xml, written as the view-binding generator would. */
public final class BeneficiaryItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView nameText;
    public final Button editButton;

    private BeneficiaryItemBinding(LinearLayout rootView, TextView nameText, Button editButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.editButton = editButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BeneficiaryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params. A row view is added to it only when attachToParent is
     * true, which is when a non-null parent is required.
     */
    public static BeneficiaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.beneficiary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeneficiaryItemBinding bind(View rootView) {
        // Both lookups are stored unchecked, so an id absent from the layout leaves its field
        // null.
        return new BeneficiaryItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.nameText),
                rootView.findViewById(R.id.editButton));
    }
}
