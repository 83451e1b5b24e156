/*
 * Caches the three password inputs and the submit button of an inflated change-password screen in
 * final fields. Inflate builds the tree and passes it to bind, which finds each view by id and
 * pairs it with the LinearLayout root.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout change_password_screen.xml, written as the view-binding generator would. */
public final class FragmentChangePasswordBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText currentPasswordInput;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final Button submitButton;

    private FragmentChangePasswordBinding(LinearLayout rootView, EditText currentPasswordInput, EditText newPasswordInput, EditText confirmPasswordInput, Button submitButton) {
        this.rootView = rootView;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.change_password_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChangePasswordBinding bind(View rootView) {
        // The current, new and confirm inputs are all EditText and are assigned by argument
        // position. These three lookups must therefore stay in constructor order for each field to
        // hold its own input.
        return new FragmentChangePasswordBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.currentPasswordInput),
                rootView.findViewById(R.id.newPasswordInput),
                rootView.findViewById(R.id.confirmPasswordInput),
                rootView.findViewById(R.id.submitButton));
    }
}
