// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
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
