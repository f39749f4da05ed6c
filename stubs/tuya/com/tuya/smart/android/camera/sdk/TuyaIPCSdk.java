// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// A camera's P2P session is a plain stand-in: a camera bound to the signed-in account connects, and
// preview, mute, clarity and talk answer while it is connected (it sends no frames); snapshots,
// recordings and SD card playback, which need frames or the card's files, report an error.
// The camera's side: isConnected tells whether a session with a camera is connected now.
package com.tuya.smart.android.camera.sdk;

import android.content.Context;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TuyaIPCSdk {
    /** Error code of a call to a camera that is not connected, or that needs frames. */
    public static final int NO_CAMERA = -3;

    private static final CameraInstance CAMERA = new CameraInstance();
    /** The sessions connected now, each with its camera. */
    private static final Set<CameraP2P<?>> CONNECTED = ConcurrentHashMap.newKeySet();

    private TuyaIPCSdk() {
    }

    public static CameraInstance getCameraInstance() { return CAMERA; }

    /** Whether a session with the camera [devId] is connected now. */
    public static boolean isConnected(String devId) {
        for (CameraP2P<?> session : CONNECTED) if (session.devId.equals(devId)) return true;
        return false;
    }

    public static final class CameraInstance {
        public <T> ITuyaSmartCameraP2P<T> createCameraP2P(String devId) { return new CameraP2P<>(devId); }
    }

    /** A session with the camera [devId]: it connects if the camera is bound to the signed-in account. */
    static final class CameraP2P<T> implements ITuyaSmartCameraP2P<T> {
        private final String devId;
        private OnP2PCameraListener listener;
        private boolean connected;
        private int clarity = 4;

        CameraP2P(String devId) {
            this.devId = devId;
        }

        /** Answers while connected, with [data]. */
        private void answer(OperationDelegateCallBack callBack, String data) {
            if (!connected) fail(callBack);
            else if (callBack != null) callBack.onSuccess(0, 0, data);
        }

        private void setConnected(boolean connected) {
            this.connected = connected;
            if (connected) CONNECTED.add(this);
            else CONNECTED.remove(this);
        }

        private static void fail(OperationDelegateCallBack callBack) {
            if (callBack != null) callBack.onFailure(-1, -1, NO_CAMERA);
        }

        @Override public boolean isConnecting() { return connected; }
        @Override public void connect(String devId, OperationDelegateCallBack callBack) {
            setConnected(devId.equals(this.devId) && TuyaHomeSdk.getDataInstance().getDeviceBean(devId) != null);
            answer(callBack, "");
        }
        @Override public void disconnect(OperationDelegateCallBack callBack) {
            answer(callBack, "");
            setConnected(false);
        }
        @Override public void generateCameraView(T view) { }
        @Override public void startPreview(int clarity, OperationDelegateCallBack callBack) {
            if (connected) this.clarity = clarity;
            answer(callBack, "");
        }
        @Override public void stopPreview(OperationDelegateCallBack callBack) { answer(callBack, ""); }
        @Override public void setMute(int mute, OperationDelegateCallBack callBack) { answer(callBack, String.valueOf(mute)); }
        @Override public void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
            if (connected) this.clarity = clarity;
            answer(callBack, String.valueOf(clarity));
        }
        @Override public void getVideoClarity(OperationDelegateCallBack callBack) { answer(callBack, String.valueOf(clarity)); }
        @Override public void startAudioTalk(OperationDelegateCallBack callBack) { answer(callBack, ""); }
        @Override public void stopAudioTalk(OperationDelegateCallBack callBack) { answer(callBack, ""); }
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
        @Override public void destroyP2P() { setConnected(false); }
        @Override public void destroyCameraBusiness() { }
    }
}
