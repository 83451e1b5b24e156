/*
 * Gives typed access to the login screen's slider, user name and password inputs, remember
 * checkbox, finger icon, version text, and its login, fingerprint, forgot-password, options and
 * info buttons. Unlike the sibling bindings, the constructor itself runs the lookups on the view
 * it is handed. Inflate builds the tree, and bind passes the same root both as the LinearLayout
 * root and as the view to search.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.smarteist.autoimageslider.SliderView;

/** View binding of layout login_screen.xml (newer LoginActivity), written as the view-binding generator would. */
public final class LoginBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final SliderView sliderView;
    public final TextInputEditText userNameInput;
    public final TextInputEditText passwordInput;
    public final CheckBox rememberCheckBox;
    public final Button loginButton;
    public final Button fingerprintButton;
    public final ImageView ivFingerLogin;
    public final Button forgotPasswordButton;
    public final Button optionsButton;
    public final Button infoButton;
    public final TextView versionText;

    /**
     * When created through bind, rootView and view are the same object. Lookups search view and
     * its descendants, and an absent id leaves the field null.
     */
    private LoginBinding(LinearLayout rootView, View view) {
        this.rootView = rootView;
        this.sliderView = view.findViewById(R.id.sliderView);
        this.userNameInput = view.findViewById(R.id.userNameInput);
        this.passwordInput = view.findViewById(R.id.passwordInput);
        this.rememberCheckBox = view.findViewById(R.id.rememberCheckBox);
        this.loginButton = view.findViewById(R.id.loginButton);
        this.fingerprintButton = view.findViewById(R.id.fingerprintButton);
        this.ivFingerLogin = view.findViewById(R.id.ivFingerLogin);
        this.forgotPasswordButton = view.findViewById(R.id.forgotPasswordButton);
        this.optionsButton = view.findViewById(R.id.optionsButton);
        this.infoButton = view.findViewById(R.id.infoButton);
        this.versionText = view.findViewById(R.id.versionText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.login_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        // The cast throws ClassCastException for a non-LinearLayout root before any lookup runs.
        return new LoginBinding((LinearLayout) rootView, rootView);
    }
}
