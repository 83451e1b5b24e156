/*
 * Gives typed access to the four views of navigation_host: the title text, the smart-pass button,
 * the tab strip and the frame that hosts the screens. Call inflate to build the layout, or call
 * bind on a root that already exists. Both return the same kind of object, whose fields are filled
 * once.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;

/** View binding of layout navigation_host.xml, written as the view-binding generator would. */
public final class ActivityNavigationBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleView;
    public final Button smartPassButton;
    public final TabLayout tabLayout;
    public final FrameLayout frameLayout;

    private ActivityNavigationBinding(LinearLayout rootView, TextView titleView, Button smartPassButton, TabLayout tabLayout, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.smartPassButton = smartPassButton;
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when present, supplies layout params only. The root is added separately and
        // only when attachToParent is true, which makes a non-null parent a precondition in that
        // case.
        View root = inflater.inflate(R.layout.navigation_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNavigationBinding bind(View rootView) {
        // The cast requires a LinearLayout root. Each findViewById result is stored as it comes,
        // including null for an id the layout lacks.
        return new ActivityNavigationBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.smartPassButton),
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.frameLayout));
    }
}
