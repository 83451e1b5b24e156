/*
 * Binds the splash layout, a FrameLayout root holding a single Lottie animation view. Create it
 * with inflate or bind, then use animationView to play the animation and getRoot for the content
 * view.
 */
package com.WeldeRo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.WeldeRo.R;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout activity_splash.xml, written as the view-binding generator would. */
public final class ActivitySplashBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LottieAnimationView animationView;

    private ActivitySplashBinding(FrameLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is built unattached, and the parent, if any, only lends layout params until the
        // optional addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // The cast requires a FrameLayout root. The animation lookup is not checked, so the field
        // is null if the layout has no view with that id.
        return new ActivitySplashBinding((FrameLayout) rootView, rootView.findViewById(R.id.animationView));
    }
}
