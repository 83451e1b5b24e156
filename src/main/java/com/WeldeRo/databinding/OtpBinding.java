// Hand-written: what the view-binding generator makes of res/layout/otp.xml (OtpActivity).
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Holds the back button, message text, OTP layout and input, submit button and resend view found
 * below the LinearLayout root of layout otp. Bind returns an instance only when all six lookups
 * succeed, so each field is non-null.
 */
public final class OtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final TextInputEditText otpInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView resendButton;

  private OtpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView messageText,
      @NonNull TextInputLayout otpLayout,
      @NonNull TextInputEditText otpInput,
      @NonNull Button submitButton,
      @NonNull TextView resendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.messageText = messageText;
    this.otpLayout = otpLayout;
    this.otpInput = otpInput;
    this.submitButton = submitButton;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so the addView below is the one attach point, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block means a lookup failed. Control then skips the return and reaches the
    // exception, with id naming that view.
    missingId: {
      // Id is updated before each lookup, and the lookups run in field order. When several views
      // are missing, only the first in this order, starting at backButton, appears in the message.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      TextInputLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpInput;
      TextInputEditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      // resendButton is typed TextView, so any TextView subclass under this id satisfies the
      // binding.
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new OtpBinding((LinearLayout) rootView, backButton, messageText, otpLayout, otpInput, submitButton, resendButton);
    }
    // For example, with otpInput absent the message ends in :id/otpInput, the entry part of the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
