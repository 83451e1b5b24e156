// Written by hand in the form the view-binding generator gives (layout/activity_smart_pass.xml).
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the smart-pass layout: cancel and hint buttons, a PIN container, two PIN fields each
 * inside its own TextInputLayout, and a submit button. bind looks up all eight views in field
 * order. It builds the object only if every one is found; otherwise it throws with the first
 * absent id.
 */
public final class ActivitySmartPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * A container inside the layout, bound so callers can reach it directly as a group.
   */
  @NonNull
  public final LinearLayout pinPassContainer;

  @NonNull
  public final Button hintButton;

  /**
   * The outer layout of the PIN field, paired with pinEditText below. The text is read from the
   * edit text, while the layout holds what is drawn around the field.
   */
  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextInputEditText pinEditText;

  /**
   * Same pairing as the PIN field, for the confirmation entry.
   */
  @NonNull
  public final TextInputLayout confirmPinInputLayout;

  @NonNull
  public final TextInputEditText confirmPinEditText;

  @NonNull
  public final Button submitButton;

  private ActivitySmartPassBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull LinearLayout pinPassContainer, @NonNull Button hintButton, @NonNull TextInputLayout pinInputLayout, @NonNull TextInputEditText pinEditText, @NonNull TextInputLayout confirmPinInputLayout, @NonNull TextInputEditText confirmPinEditText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pinPassContainer = pinPassContainer;
    this.hintButton = hintButton;
    this.pinInputLayout = pinInputLayout;
    this.pinEditText = pinEditText;
    this.confirmPinInputLayout = confirmPinInputLayout;
    this.confirmPinEditText = confirmPinEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent only supplying layout params. It is added
    // to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartPassBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the block names the view that
    // stopped binding.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both confirmation views are
      // absent, the message names confirmPinInputLayout, because it is checked before
      // confirmPinEditText.
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pinPassContainer;
      LinearLayout pinPassContainer = rootView.findViewById(id);
      if (pinPassContainer == null) {
        break missingId;
      }

      id = R.id.hintButton;
      Button hintButton = rootView.findViewById(id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.pinInputLayout;
      TextInputLayout pinInputLayout = rootView.findViewById(id);
      if (pinInputLayout == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      TextInputEditText pinEditText = rootView.findViewById(id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.confirmPinInputLayout;
      TextInputLayout confirmPinInputLayout = rootView.findViewById(id);
      if (confirmPinInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmPinEditText;
      TextInputEditText confirmPinEditText = rootView.findViewById(id);
      if (confirmPinEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root must also be a LinearLayout,
      // or the cast throws.
      return new ActivitySmartPassBinding((LinearLayout) rootView, cancelButton, pinPassContainer, hintButton, pinInputLayout, pinEditText, confirmPinInputLayout, confirmPinEditText, submitButton);
    }
    // The exception text is the fixed prefix followed by a resource name in "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
