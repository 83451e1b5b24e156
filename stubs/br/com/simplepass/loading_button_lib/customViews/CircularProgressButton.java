package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for br.com.simplepass:loading-button-android (not served): a plain Button that is
 * greyed out and takes no clicks while its work runs.
 */
public class CircularProgressButton extends Button {

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the button busy until revertAnimation. */
    public void startAnimation() {
        setEnabled(false);
        setAlpha(0.6f);
    }

    public void revertAnimation() {
        setEnabled(true);
        setAlpha(1f);
    }
}
