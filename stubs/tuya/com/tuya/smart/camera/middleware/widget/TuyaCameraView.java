// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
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
