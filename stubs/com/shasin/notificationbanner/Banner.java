package com.shasin.notificationbanner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for NotificationBanner (com.github.shasin89:NotificationBanner, not served): a coloured
 * strip with the message laid over the activity at the top, gone after a few seconds or a tap.
 */
public class Banner {
    public static final int SUCCESS = 1;
    public static final int TOP = Gravity.TOP;
    private static final long SHOWN_MS = 3000;

    private final Activity activity;
    private final TextView view;
    private final int position;

    private Banner(Activity activity, int type, String message, int position) {
        this.activity = activity;
        this.position = position;
        view = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(type == SUCCESS ? Color.rgb(46, 125, 50) : Color.DKGRAY);
        view.setText(message);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The view only says which screen the banner is for; the banner goes over the activity. */
    public static Banner make(View view, Activity activity, int type, String message, int position) {
        return new Banner(activity, type, message, position);
    }

    public void show() {
        activity.addContentView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, position));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOWN_MS);
    }

    private void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
