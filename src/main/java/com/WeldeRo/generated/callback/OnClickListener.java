package com.WeldeRo.generated.callback;

/**
 * The click callback the data-binding processor generates for the app package: each binding in
 * com.app.databinding hands one instance per clickable view a source id, and the click comes back
 * to the binding as _internalCallbackOnClick(sourceId, view).
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
