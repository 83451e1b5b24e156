package com.fujiyuu75.sequent;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for com.fujiyuu75:sequent (not served): plays one animation on each child of a view
 * group, each child starting a little after the one before.
 */
public final class Sequent {
    private static final int STEP_MS = 100;

    private Sequent() {
    }

    public static Builder origin(ViewGroup group) {
        return new Builder(group);
    }

    public static final class Builder {
        private final ViewGroup group;
        private Context context;
        private int animResId;

        private Builder(ViewGroup group) {
            this.group = group;
        }

        public Builder anim(Context context, int animResId) {
            this.context = context;
            this.animResId = animResId;
            return this;
        }

        public void start() {
            for (int i = 0; i < group.getChildCount(); i++) {
                Animation animation = AnimationUtils.loadAnimation(context, animResId);
                animation.setStartOffset((long) i * STEP_MS);
                group.getChildAt(i).startAnimation(animation);
            }
        }
    }
}
