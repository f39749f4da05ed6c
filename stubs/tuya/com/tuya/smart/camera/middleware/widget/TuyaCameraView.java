// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The camera video surface: a plain child view that a camera session would draw into. */
public class TuyaCameraView extends FrameLayout {
    public interface CreateVideoViewCallback<T> {
        void onCreated(T view);
        void videoViewClick();
        void startCameraMove(int direction);
        void onActionUP();
    }

    private CreateVideoViewCallback callback;
    private View videoView;

    public TuyaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraViewCallback(CreateVideoViewCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void createVideoView(int p2pType) {
        if (videoView != null) removeView(videoView);
        videoView = new View(getContext());
        videoView.setOnClickListener(v -> {
            if (callback != null) callback.videoViewClick();
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (callback != null) callback.onCreated(videoView);
    }

    public Object createdView() {
        return videoView;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
