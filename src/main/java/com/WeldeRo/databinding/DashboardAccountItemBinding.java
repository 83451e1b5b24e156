/*
 * Binds one dashboard account card: the account-number and balance texts plus the select and QR
 * buttons. AccountAdapter inflates one per holder against the RecyclerView with attachToParent
 * false, and calls the one-argument inflate from getBinding to get unattached views when there are
 * no cards.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout dashboard_account_item.xml, written as the view-binding generator would. */
public final class DashboardAccountItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView accountNumber;
    public final TextView balance;
    public final Button selectButton;
    public final Button qrButton;

    private DashboardAccountItemBinding(LinearLayout rootView, TextView accountNumber, TextView balance, Button selectButton, Button qrButton) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.balance = balance;
        this.selectButton = selectButton;
        this.qrButton = qrButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DashboardAccountItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardAccountItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. Inside a RecyclerView, attachToParent must stay
        // false, because the list adds the view itself.
        View root = inflater.inflate(R.layout.dashboard_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardAccountItemBinding bind(View rootView) {
        // The root must be a LinearLayout. The four lookups are not checked, so any id absent from
        // the layout leaves its field null.
        return new DashboardAccountItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.accountNumber),
                rootView.findViewById(R.id.balance),
                rootView.findViewById(R.id.selectButton),
                rootView.findViewById(R.id.qrButton));
    }
}
