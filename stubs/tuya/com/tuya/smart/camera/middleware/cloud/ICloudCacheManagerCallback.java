// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.camera.middleware.cloud;

import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import java.util.List;

public interface ICloudCacheManagerCallback {
    void getCloudDayList(List<CloudDayBean> dayList);
    void getTimePieceInfoByTimeSlice(List<TimePieceBean> timePieceBeanList);
    void getCloudConfigDataTags(String tags);
    void getMotionDetectionByTimeSlice(List<TimeRangeBean> timeRangeList);
    void getAuthorityGet(String authority);
    void getCloudSecret(String secret);
    void getCloudStatusSuccess(int status);
    void onError(int errorCode);
}
