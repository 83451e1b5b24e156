/*
 * Keeps the QR image and account text of an inflated QR screen in final fields. Inflate builds the
 * tree, attaching it by hand when asked, and bind looks up both views by id.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout qr_screen.xml, written as the view-binding generator would. */
public final class FragmentQrBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView qrImage;
    public final TextView accountText;

    private FragmentQrBinding(LinearLayout rootView, ImageView qrImage, TextView accountText) {
        this.rootView = rootView;
        this.qrImage = qrImage;
        this.accountText = accountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so addView below is the single attach point,
        // and it requires a non-null parent.
        View root = inflater.inflate(R.layout.qr_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrBinding bind(View rootView) {
        // The root must be a LinearLayout. Either lookup returns null rather than throwing when
        // its id is absent, leaving that field null.
        return new FragmentQrBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.qrImage),
                rootView.findViewById(R.id.accountText));
    }
}
