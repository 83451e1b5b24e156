/*
 * Draws a single white 270-degree arc that an ObjectAnimator rotates, and Style has one value. The
 * real library also offers determinate pie, annular and bar styles and text labels, none of which
 * exist here.
 */
package com.kaopiz.kprogresshud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Stand-in for com.kaopiz:kprogresshud (not served): a small undecorated dialog with a spinning arc
 * on a rounded box of the window colour.
 */
public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;
    private final GradientDrawable box = new GradientDrawable();
    private final View spinner;
    private ObjectAnimator spin;
    private int speed = 1;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        float density = context.getResources().getDisplayMetrics().density;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        spinner = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float inset = paint.getStrokeWidth();
                canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 270, false, paint);
            }
        };
        int size = (int) (40 * density);
        int padding = (int) (20 * density);
        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(padding, padding, padding, padding);
        box.setCornerRadius(10 * density);
        box.setColor(Color.parseColor("#b0000000"));
        frame.setBackground(box);
        frame.addView(spinner, new FrameLayout.LayoutParams(size, size));
        dialog.setContentView(frame);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the indeterminate spinner exists here. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setWindowColor(int color) {
        box.setColor(color);
        return this;
    }

    /** Spins this many times faster than one turn a second. */
    public KProgressHUD setAnimationSpeed(int scale) {
        speed = Math.max(1, scale);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog.show();
            spin = ObjectAnimator.ofFloat(spinner, View.ROTATION, 0f, 360f);
            spin.setDuration(1000 / speed);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            spin.start();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
