// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
package com.tuya.smart.android.camera.sdk;

import android.content.Context;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

public final class TuyaIPCSdk {
    /** Error code every camera call reports: no camera is reachable through this stand-in. */
    public static final int NO_CAMERA = -3;

    private static final CameraInstance CAMERA = new CameraInstance();

    private TuyaIPCSdk() {
    }

    public static CameraInstance getCameraInstance() { return CAMERA; }

    public static final class CameraInstance {
        public <T> ITuyaSmartCameraP2P<T> createCameraP2P(String devId) { return new CameraP2P<>(); }
    }

    /** A camera session that never connects: every operation fails through its callback. */
    static final class CameraP2P<T> implements ITuyaSmartCameraP2P<T> {
        private OnP2PCameraListener listener;

        private static void fail(OperationDelegateCallBack callBack) {
            if (callBack != null) callBack.onFailure(-1, -1, NO_CAMERA);
        }

        @Override public boolean isConnecting() { return false; }
        @Override public void connect(String devId, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void disconnect(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void generateCameraView(T view) { }
        @Override public void startPreview(int clarity, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void stopPreview(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void setMute(int mute, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void getVideoClarity(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void startAudioTalk(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void stopAudioTalk(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void sendAudioTalkData(byte[] data, int length) { }
        @Override public void snapshot(String directory, Context context, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void startRecordLocalMp4(String directory, Context context, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void stopRecordLocalMp4(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void connectPlayback() { }
        @Override public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) { fail(callBack); }
        @Override public void pausePlayBack(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void resumePlayBack(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void stopPlayBack(OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) { fail(callBack); }
        @Override public void registorOnP2PCameraListener(OnP2PCameraListener listener) { this.listener = listener; }
        @Override public void removeOnP2PCameraListener() { listener = null; }
        @Override public void destroyP2P() { }
        @Override public void destroyCameraBusiness() { }
    }
}
