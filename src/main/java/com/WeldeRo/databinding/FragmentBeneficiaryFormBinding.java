/*
 * Resolves, once per bind, the three text inputs, city spinner, and save and delete buttons of an
 * inflated beneficiary form, and keeps them in final fields. The inflate overloads build the tree
 * from the layout and route it through bind, so both paths perform the same lookups.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout beneficiary_form_screen.xml, written as the view-binding generator would. */
public final class FragmentBeneficiaryFormBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText nameInput;
    public final EditText nicknameInput;
    public final EditText accountInput;
    public final Spinner citySpinner;
    public final Button saveButton;
    public final Button deleteButton;

    private FragmentBeneficiaryFormBinding(LinearLayout rootView, EditText nameInput, EditText nicknameInput, EditText accountInput, Spinner citySpinner, Button saveButton, Button deleteButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nicknameInput = nicknameInput;
        this.accountInput = accountInput;
        this.citySpinner = citySpinner;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBeneficiaryFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBeneficiaryFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root for that
        // parent. The following addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.beneficiary_form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBeneficiaryFormBinding bind(View rootView) {
        // Views are matched to constructor parameters by position. The three EditTexts share a
        // type, as do the two Buttons, so a reordered line still compiles but fills the wrong
        // field.
        return new FragmentBeneficiaryFormBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.nameInput),
                rootView.findViewById(R.id.nicknameInput),
                rootView.findViewById(R.id.accountInput),
                rootView.findViewById(R.id.citySpinner),
                rootView.findViewById(R.id.saveButton),
                rootView.findViewById(R.id.deleteButton));
    }
}
