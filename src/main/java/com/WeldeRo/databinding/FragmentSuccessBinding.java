/*
 * Exposes the title, message and transaction texts, the QR image, and the add-beneficiary and done
 * buttons of an inflated success screen as final fields. Inflate builds the tree from the layout,
 * and bind finds each view by id once.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout success_screen.xml, written as the view-binding generator would. */
public final class FragmentSuccessBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleText;
    public final TextView messageText;
    public final TextView transactionText;
    public final ImageView qrImage;
    public final Button addBeneficiaryButton;
    public final Button doneButton;

    private FragmentSuccessBinding(LinearLayout rootView, TextView titleText, TextView messageText, TextView transactionText, ImageView qrImage, Button addBeneficiaryButton, Button doneButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.transactionText = transactionText;
        this.qrImage = qrImage;
        this.addBeneficiaryButton = addBeneficiaryButton;
        this.doneButton = doneButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSuccessBinding inflate(LayoutInflater inflater) {
        // The one-argument form neither attaches the root nor gives it parent-derived layout
        // params, so getRoot() must be placed by the caller.
        return inflate(inflater, null, false);
    }

    public static FragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.success_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSuccessBinding bind(View rootView) {
        // The root cast requires a LinearLayout. The three TextViews and two Buttons are assigned
        // by argument position, so reordering same-typed lookups swaps fields without an error. A
        // missing id leaves its field null.
        return new FragmentSuccessBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.messageText),
                rootView.findViewById(R.id.transactionText),
                rootView.findViewById(R.id.qrImage),
                rootView.findViewById(R.id.addBeneficiaryButton),
                rootView.findViewById(R.id.doneButton));
    }
}
