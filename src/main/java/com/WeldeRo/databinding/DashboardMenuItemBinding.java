/*
 * Binds one dashboard menu entry, an icon image and a title text under a LinearLayout root. An
 * adapter can inflate a row against its parent or bind an existing view, and the fields are then
 * set once.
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

/** View binding of layout dashboard_menu_item.xml, written as the view-binding generator would. */
public final class DashboardMenuItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView icon;
    public final TextView title;

    private DashboardMenuItemBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DashboardMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the parent only lends layout params. The row is added to the parent
     * only when attachToParent is true, which requires a non-null parent.
     */
    public static DashboardMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardMenuItemBinding bind(View rootView) {
        // The cast needs a LinearLayout root. The icon and title lookups are stored as returned,
        // null included.
        return new DashboardMenuItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.title));
    }
}
