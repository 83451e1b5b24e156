// Hand-written: what the view-binding generator makes of res/layout/forgot_password.xml (ForgotPasswordActivity).
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.WeldeRo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds a typed reference to each of the twelve id'd views below the ScrollView root of layout
 * forgot_password. Bind creates an instance only after every lookup succeeds, so each public field
 * stays non-null for the binding's life.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputLayout errorUserName;

  @NonNull
  public final TextInputEditText userNameInput;

  @NonNull
  public final TextInputLayout phoneError;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout errorAccount;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputLayout passLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passConfirmationLayout;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so bind and its checks are the only way to build an instance.
   */
  private ForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backButton,
      @NonNull TextInputLayout errorUserName,
      @NonNull TextInputEditText userNameInput,
      @NonNull TextInputLayout phoneError,
      @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout errorAccount,
      @NonNull TextInputEditText accountInput,
      @NonNull TextInputLayout passLayout,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passConfirmationLayout,
      @NonNull TextInputEditText confirmPasswordInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorUserName = errorUserName;
    this.userNameInput = userNameInput;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.errorAccount = errorAccount;
    this.accountInput = accountInput;
    this.passLayout = passLayout;
    this.passwordInput = passwordInput;
    this.passConfirmationLayout = passConfirmationLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind throws NullPointerException if the inflated layout lacks any required view, so inflate
    // never returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      // Id is set before each lookup so that, on a break, it names the missing view. Lookups run
      // in field order, so with several views absent only the first in this order, starting at
      // backButton, is reported.
      id = R.id.backButton;
      // A null result means no view carries the id, and that is the only case that leaves the
      // block early. The found views stay locals until the constructor call, so a failure leaves
      // no object behind.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.errorUserName;
      TextInputLayout errorUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorUserName == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      TextInputEditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextInputLayout phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.errorAccount;
      TextInputLayout errorAccount = ViewBindings.findChildViewById(rootView, id);
      if (errorAccount == null) {
        break missingId;
      }

      id = R.id.accountInput;
      TextInputEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.passLayout;
      TextInputLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passConfirmationLayout;
      TextInputLayout passConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root must still be a
      // ScrollView or the cast throws ClassCastException.
      return new ForgotPasswordBinding((ScrollView) rootView, backButton, errorUserName, userNameInput, phoneError, phoneInput, errorAccount, accountInput, passLayout, passwordInput, passConfirmationLayout, confirmPasswordInput, submitButton);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if
    // phoneInput were the first view missing, the message would be "Missing required view with ID:
    // " followed by a name ending in :id/phoneInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
