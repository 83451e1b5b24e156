/*
 * Holds the timeout input and the save and change-password buttons of an inflated settings screen.
 * An inflate overload produces the tree, and bind resolves each view by id once into a final field
 * next to the root.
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

/** View binding of layout settings_screen.xml, written as the view-binding generator would. */
public final class FragmentSettingsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText timeoutInput;
    public final Button saveButton;
    public final Button changePasswordButton;

    private FragmentSettingsBinding(LinearLayout rootView, EditText timeoutInput, Button saveButton, Button changePasswordButton) {
        this.rootView = rootView;
        this.timeoutInput = timeoutInput;
        this.saveButton = saveButton;
        this.changePasswordButton = changePasswordButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens on the next
        // line, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View rootView) {
        // saveButton and changePasswordButton share the Button type and are bound by position, so
        // these two lookups must keep constructor order.
        return new FragmentSettingsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.timeoutInput),
                rootView.findViewById(R.id.saveButton),
                rootView.findViewById(R.id.changePasswordButton));
    }
}
