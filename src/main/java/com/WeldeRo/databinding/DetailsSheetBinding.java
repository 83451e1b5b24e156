/*
 * Gives typed access to an inflated details sheet. An inflate overload builds the view tree and
 * passes it to bind. Bind looks up the customer name, balance and statement text views by id once
 * and keeps them in final fields beside the LinearLayout root, so callers never search the tree
 * again.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout dashboard_details_sheet.xml, written as the view-binding generator would. */
public final class DetailsSheetBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView customerName;
    public final TextView accountBalance;
    public final TextView statementText;

    private DetailsSheetBinding(LinearLayout rootView, TextView customerName, TextView accountBalance, TextView statementText) {
        this.rootView = rootView;
        this.customerName = customerName;
        this.accountBalance = accountBalance;
        this.statementText = statementText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailsSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching is done by hand below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_details_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailsSheetBinding bind(View rootView) {
        return new DetailsSheetBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.customerName),
                rootView.findViewById(R.id.accountBalance),
                rootView.findViewById(R.id.statementText));
    }
}
