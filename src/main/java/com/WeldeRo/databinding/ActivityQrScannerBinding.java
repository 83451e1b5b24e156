// Written by hand in the form the view-binding generator gives (layout/activity_qr_scanner.xml).
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the QR scanner layout: the barcode view under a FrameLayout root, plus a back button and a
 * gallery button. bind checks each view in field order and stops at the first one it cannot find.
 */
public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button galleryButton;

  private ActivityQrScannerBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView barcodeView, @NonNull Button backButton, @NonNull Button galleryButton) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.backButton = backButton;
    this.galleryButton = galleryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation, and the root is added afterwards when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once a lookup fails it still names the view that failed.
    int id;
    missingId: {
      // Checked first. If both the barcode view and the back button are absent, the exception
      // names barcodeView.
      id = R.id.barcodeView;
      DecoratedBarcodeView barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must also be a FrameLayout, or the
      // cast throws.
      return new ActivityQrScannerBinding((FrameLayout) rootView, barcodeView, backButton, galleryButton);
    }
    // Turns the failing id into its resource name for the message, for example a name ending in
    // "id/galleryButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
