// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
package com.tuya.smart.camera.middleware.cloud;

import android.content.Context;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Cloud recordings: no vendor cloud is reachable, so every request reports an error. */
public class CameraCloudSDK {
    /** Error code every request reports. */
    public static final int NO_CLOUD = -1;

    public void getCameraCloudInfo(DeviceBean device, ICloudCacheManagerCallback callback) { callback.onError(NO_CLOUD); }

    public void getCloudMediaCount(String devId, String timeZone, ICloudCacheManagerCallback callback) { callback.onError(NO_CLOUD); }

    public void getTimeLineInfoByTimeSlice(String devId, String startTime, String endTime, ICloudCacheManagerCallback callback) { callback.onError(NO_CLOUD); }

    public void getMotionDetectionByTimeSlice(String devId, String startTime, String endTime, int offset, int limit, ICloudCacheManagerCallback callback) { callback.onError(NO_CLOUD); }

    /** Playing cloud clips: with no vendor cloud, every playback request fails too. */
    public void generateCloudCameraView(Object view) { }

    public void playCloudDataWithStartTime(Context context, String devId, String authority, String secret, String tags, long startTime, long endTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) { fail(callBack); }

    public void pausePlayCloudVideo(OperationDelegateCallBack callBack) { fail(callBack); }

    public void resumePlayCloudVideo(OperationDelegateCallBack callBack) { fail(callBack); }

    public void stopPlayCloudVideo(OperationDelegateCallBack callBack) { fail(callBack); }

    public void setCloudVideoMute(int mute, OperationDelegateCallBack callBack) { fail(callBack); }

    public void deleteCloudVideo(String devId, long startTime, long endTime, OperationDelegateCallBack callBack) { fail(callBack); }

    public void destroyCloudBusiness() { }

    private static void fail(OperationDelegateCallBack callBack) {
        if (callBack != null) callBack.onFailure(-1, -1, NO_CLOUD);
    }
}
