// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It does the vendor cloud's work in memory: each bound camera's cloud clips (uploadClip, as the camera
// uploads them), their days, time slices and motion ranges, their deletion, and the playback of a clip
// (no frames), answered to the caller's callback once per request.
package com.tuya.smart.camera.middleware.cloud;

import android.content.Context;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/** Cloud recordings of the signed-in account's cameras, kept by the vendor cloud. */
public class CameraCloudSDK {
    /** Error code of a request for a camera the signed-in account has not bound. */
    public static final int NO_CLOUD = -1;

    /** The cloud storage status of a camera whose plan is open, with no clip yet and with clips. */
    static final int OPENED_NO_DATA = 10002;
    static final int OPENED = 10003;

    /** A clip the camera uploaded: its times (epoch seconds), what it detected and its snapshot. */
    private static final class Clip {
        final int start;
        final int end;
        final String describe;
        final String snapshotUrl;

        Clip(int start, int end, String describe, String snapshotUrl) {
            this.start = start;
            this.end = end;
            this.describe = describe;
            this.snapshotUrl = snapshotUrl;
        }
    }

    /** Each camera's clips (by devId) and its playback authority and secret. */
    private static final Map<String, List<Clip>> CLIPS = new HashMap<>();
    private static final Map<String, String[]> KEYS = new HashMap<>();

    /** The camera whose clip this player plays, or null. */
    private String playing;

    /**
     * The camera [devId] uploads a clip from [start] to [end] (epoch seconds) of what it detected
     * ([describe]), with its snapshot at [snapshotUrl].
     */
    public static synchronized void uploadClip(String devId, int start, int end, String describe, String snapshotUrl) {
        CLIPS.computeIfAbsent(devId, id -> new ArrayList<>()).add(new Clip(start, end, describe, snapshotUrl));
    }

    /** The camera [devId] is unbound: its clips and keys go. */
    public static synchronized void unbind(String devId) {
        CLIPS.remove(devId);
        KEYS.remove(devId);
    }

    private static boolean bound(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId) != null;
    }

    private static synchronized List<Clip> clips(String devId, long start, long end) {
        List<Clip> out = new ArrayList<>();
        for (Clip clip : CLIPS.getOrDefault(devId, List.of())) if (clip.start >= start && clip.start <= end) out.add(clip);
        out.sort((a, b) -> Integer.compare(a.start, b.start));
        return out;
    }

    private static synchronized String[] keys(String devId) {
        return KEYS.computeIfAbsent(devId, id -> new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()});
    }

    /** The camera's cloud storage status, then its playback authority and secret. */
    public void getCameraCloudInfo(DeviceBean device, ICloudCacheManagerCallback callback) {
        String devId = device.getDevId();
        if (!bound(devId)) {
            callback.onError(NO_CLOUD);
            return;
        }
        String[] keys = keys(devId);
        callback.getCloudStatusSuccess(clips(devId, Long.MIN_VALUE, Long.MAX_VALUE).isEmpty() ? OPENED_NO_DATA : OPENED);
        callback.getAuthorityGet(keys[0]);
        callback.getCloudSecret(keys[1]);
    }

    /** The days (in [timeZone], oldest first) on which the camera has clips. */
    public void getCloudMediaCount(String devId, String timeZone, ICloudCacheManagerCallback callback) {
        if (!bound(devId)) {
            callback.onError(NO_CLOUD);
            return;
        }
        ZoneId zone = ZoneId.of(timeZone);
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Clip clip : clips(devId, Long.MIN_VALUE, Long.MAX_VALUE)) days.add(Instant.ofEpochSecond(clip.start).atZone(zone).toLocalDate());
        List<CloudDayBean> list = new ArrayList<>();
        for (LocalDate day : days) {
            CloudDayBean bean = new CloudDayBean();
            bean.setCurrentStartDayTime(day.atStartOfDay(zone).toEpochSecond());
            bean.setCurrentDayEndTime(day.plusDays(1).atStartOfDay(zone).toEpochSecond() - 1);
            list.add(bean);
        }
        callback.getCloudDayList(list);
    }

    /** The tags of the time slice from [startTime] to [endTime] (epoch seconds), then its clips. */
    public void getTimeLineInfoByTimeSlice(String devId, String startTime, String endTime, ICloudCacheManagerCallback callback) {
        if (!bound(devId)) {
            callback.onError(NO_CLOUD);
            return;
        }
        List<TimePieceBean> pieces = new ArrayList<>();
        for (Clip clip : clips(devId, Long.parseLong(startTime), Long.parseLong(endTime))) {
            TimePieceBean piece = new TimePieceBean();
            piece.setStartTime(clip.start);
            piece.setEndTime(clip.end);
            pieces.add(piece);
        }
        callback.getCloudConfigDataTags("{\"devId\":\"" + devId + "\",\"start\":" + startTime + ",\"end\":" + endTime + "}");
        callback.getTimePieceInfoByTimeSlice(pieces);
    }

    /** The motion ranges of the time slice, from [offset], at most [limit] of them (-1: all). */
    public void getMotionDetectionByTimeSlice(String devId, String startTime, String endTime, int offset, int limit, ICloudCacheManagerCallback callback) {
        if (!bound(devId)) {
            callback.onError(NO_CLOUD);
            return;
        }
        List<Clip> clips = clips(devId, Long.parseLong(startTime), Long.parseLong(endTime));
        List<TimeRangeBean> ranges = new ArrayList<>();
        for (int i = offset; i < clips.size() && (limit < 0 || ranges.size() < limit); i++) {
            TimeRangeBean range = new TimeRangeBean();
            range.setStartTime(clips.get(i).start);
            range.setEndTime(clips.get(i).end);
            range.setDescribe(clips.get(i).describe);
            range.setSnapshotUrl(clips.get(i).snapshotUrl);
            ranges.add(range);
        }
        callback.getMotionDetectionByTimeSlice(ranges);
    }

    public void generateCloudCameraView(Object view) { }

    /** Plays the camera's clips from [startTime] with its authority and secret; there are no frames to show. */
    public void playCloudDataWithStartTime(Context context, String devId, String authority, String secret, String tags, long startTime, long endTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        String[] keys;
        synchronized (CameraCloudSDK.class) {
            keys = KEYS.get(devId);
        }
        if (!bound(devId) || keys == null || !keys[0].equals(authority) || !keys[1].equals(secret)) {
            fail(callBack);
            return;
        }
        playing = devId;
        callBack.onSuccess(0, 0, "");
    }

    public void pausePlayCloudVideo(OperationDelegateCallBack callBack) { answer(callBack); }

    public void resumePlayCloudVideo(OperationDelegateCallBack callBack) { answer(callBack); }

    public void stopPlayCloudVideo(OperationDelegateCallBack callBack) {
        answer(callBack);
        playing = null;
    }

    public void setCloudVideoMute(int mute, OperationDelegateCallBack callBack) { answer(callBack); }

    /** Deletes the camera's clips that start from [startTime] to [endTime] (epoch seconds). */
    public void deleteCloudVideo(String devId, long startTime, long endTime, OperationDelegateCallBack callBack) {
        if (!bound(devId)) {
            fail(callBack);
            return;
        }
        synchronized (CameraCloudSDK.class) {
            List<Clip> clips = CLIPS.get(devId);
            if (clips != null) clips.removeIf(clip -> clip.start >= startTime && clip.start <= endTime);
        }
        callBack.onSuccess(0, 0, "");
    }

    public void destroyCloudBusiness() {
        playing = null;
    }

    /** Succeeds while a clip is being played. */
    private void answer(OperationDelegateCallBack callBack) {
        if (playing == null) fail(callBack);
        else if (callBack != null) callBack.onSuccess(0, 0, "");
    }

    private static void fail(OperationDelegateCallBack callBack) {
        if (callBack != null) callBack.onFailure(-1, -1, NO_CLOUD);
    }
}
