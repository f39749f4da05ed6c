/*
 * Gives every ICloudCacheManagerCallback method an empty body, so a subclass handles only the
 * cloud-cache results it cares about. Any callback it does not override, whether a day list, time
 * pieces, status or secret, is silently dropped.
 */
package com.selrono.tuyasdk.device

import com.tuya.smart.camera.middleware.cloud.ICloudCacheManagerCallback
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean

/**
 * No-op base for `ICloudCacheManagerCallback`; subclasses override only the callbacks they need.
 * @internal
 */
internal abstract class CloudPlaybackCallback : ICloudCacheManagerCallback {
    override fun getCloudDayList(dayList: List<CloudDayBean>?) {}

    override fun getTimePieceInfoByTimeSlice(timePieceBeanList: List<TimePieceBean>?) {}
    override fun getCloudConfigDataTags(tags: String?) {}
    override fun getMotionDetectionByTimeSlice(timeRangeList: List<TimeRangeBean>?) {}
    override fun getAuthorityGet(authority: String?) {}
    override fun getCloudSecret(secret: String?) {}
    override fun getCloudStatusSuccess(status: Int) {}
    /**
     * Unless a subclass overrides this, error codes are discarded and nothing else signals that
     * the request failed.
     */
    override fun onError(errorCode: Int) {}
}
