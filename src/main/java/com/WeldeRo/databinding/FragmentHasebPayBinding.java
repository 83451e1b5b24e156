/*
 * Collects the account spinner, the merchant, amount and note inputs, the commission text and
 * button, the send button and the reference QR image of an inflated payment screen into final
 * fields. Inflate creates the view tree and bind resolves each id once, so later code reads the
 * fields directly.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout haseb_pay_screen.xml, written as the view-binding generator would. */
public final class FragmentHasebPayBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Spinner accountSpinner;
    public final EditText merchantInput;
    public final EditText amountInput;
    public final EditText noteInput;
    public final TextView commissionText;
    public final Button commissionButton;
    public final Button sendButton;
    public final ImageView referenceQr;

    private FragmentHasebPayBinding(LinearLayout rootView, Spinner accountSpinner, EditText merchantInput, EditText amountInput, EditText noteInput, TextView commissionText, Button commissionButton, Button sendButton, ImageView referenceQr) {
        this.rootView = rootView;
        this.accountSpinner = accountSpinner;
        this.merchantInput = merchantInput;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.commissionText = commissionText;
        this.commissionButton = commissionButton;
        this.sendButton = sendButton;
        this.referenceQr = referenceQr;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHasebPayBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater builds no parent-derived layout params for the root and
        // nothing attaches it, so the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static FragmentHasebPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.haseb_pay_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHasebPayBinding bind(View rootView) {
        // The root cast is evaluated first, so a non-LinearLayout root fails before any lookup.
        // findViewById takes its return type from each parameter, so a view of another class under
        // one of these ids throws ClassCastException here. A missing id leaves its field null.
        return new FragmentHasebPayBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.accountSpinner),
                rootView.findViewById(R.id.merchantInput),
                rootView.findViewById(R.id.amountInput),
                rootView.findViewById(R.id.noteInput),
                rootView.findViewById(R.id.commissionText),
                rootView.findViewById(R.id.commissionButton),
                rootView.findViewById(R.id.sendButton),
                rootView.findViewById(R.id.referenceQr));
    }
}
