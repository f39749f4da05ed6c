// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

public interface ITuyaSmartCameraP2P<T> {
    boolean isConnecting();
    void connect(String devId, OperationDelegateCallBack callBack);
    void disconnect(OperationDelegateCallBack callBack);
    void generateCameraView(T view);
    void startPreview(int clarity, OperationDelegateCallBack callBack);
    void stopPreview(OperationDelegateCallBack callBack);
    void setMute(int mute, OperationDelegateCallBack callBack);
    void setVideoClarity(int clarity, OperationDelegateCallBack callBack);
    void getVideoClarity(OperationDelegateCallBack callBack);
    void startAudioTalk(OperationDelegateCallBack callBack);
    void stopAudioTalk(OperationDelegateCallBack callBack);
    void sendAudioTalkData(byte[] data, int length);
    void snapshot(String directory, Context context, OperationDelegateCallBack callBack);
    void startRecordLocalMp4(String directory, Context context, OperationDelegateCallBack callBack);
    void stopRecordLocalMp4(OperationDelegateCallBack callBack);
    void connectPlayback();
    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack);
    void pausePlayBack(OperationDelegateCallBack callBack);
    void resumePlayBack(OperationDelegateCallBack callBack);
    void stopPlayBack(OperationDelegateCallBack callBack);
    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack);
    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);
    void registorOnP2PCameraListener(OnP2PCameraListener listener);
    void removeOnP2PCameraListener();
    void destroyP2P();
    void destroyCameraBusiness();
}
