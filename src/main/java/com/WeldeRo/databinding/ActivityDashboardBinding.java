/*
 * Holds the views of the dashboard_screen layout in one object. inflate builds the layout, and
 * bind looks up each child by id once. The screen then reads the public fields and does not search
 * the view tree again. getRoot gives the top LinearLayout, which is what gets set as content or
 * attached elsewhere.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout dashboard_screen.xml, written as the view-binding generator would. */
public final class ActivityDashboardBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView profileImage;
    public final TextView balanceText;
    public final Button notificationButton;
    public final Button settingsButton;
    public final AutoCompleteTextView searchView;
    public final RecyclerView accountsRecyclerView;
    public final Button detailsButton;
    public final Button menuToggleButton;
    public final RecyclerView menuRecyclerView;

    private ActivityDashboardBinding(LinearLayout rootView, ImageView profileImage, TextView balanceText, Button notificationButton, Button settingsButton, AutoCompleteTextView searchView, RecyclerView accountsRecyclerView, Button detailsButton, Button menuToggleButton, RecyclerView menuRecyclerView) {
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.balanceText = balanceText;
        this.notificationButton = notificationButton;
        this.settingsButton = settingsButton;
        this.searchView = searchView;
        this.accountsRecyclerView = accountsRecyclerView;
        this.detailsButton = detailsButton;
        this.menuToggleButton = menuToggleButton;
        this.menuRecyclerView = menuRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout params from a parent and is left
     * unattached.
     */
    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. When a parent is given, it only supplies layout params, and
        // attaching is done afterwards with addView. Passing attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dashboard_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDashboardBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException. The lookups are
        // not checked, so a field is null when the layout has no view with that id.
        return new ActivityDashboardBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.profileImage),
                rootView.findViewById(R.id.balanceText),
                rootView.findViewById(R.id.notificationButton),
                rootView.findViewById(R.id.settingsButton),
                rootView.findViewById(R.id.searchView),
                rootView.findViewById(R.id.accountsRecyclerView),
                rootView.findViewById(R.id.detailsButton),
                rootView.findViewById(R.id.menuToggleButton),
                rootView.findViewById(R.id.menuRecyclerView));
    }
}
