/*
 * Parses frames a hub sends over the xlink local pipe and applies them to the shared model
 * singletons Lights, Groups, Scenes, Schedules and Places. receiver unescapes a frame, cancels the
 * timeout for its serial, looks up the request sent under that serial and dispatches on the
 * command byte; most handle_ methods read a one-byte result and take the changed values from that
 * request. A place sync chains paged queries: device properties, device status, groups, scenes and
 * schedules, plus per-scene and per-schedule detail queries. Each step requests further pages
 * until the reported total is reached before moving on.
 */
package com.ge.daldemex.manage;

import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.eventbus.ChangePlaceEvent;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.ScheduleItems;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.utils.ConvertUtil;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.bluetooth.light.NotificationInfo;

import io.xlink.wifi.sdk.XDevice;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 专门处理local pipe传过来的数据
 */

public class DataReceiverManager {

    /**
     * IDs collected across the pages of one paged query so that, once the last page arrives, model
     * entries the hub no longer reports can be pruned. Each list is filled only while its own
     * query is parsed: lights from device properties, groups from group pages, scenes from scene
     * pages and schedules from schedule pages. This class adds to them with a contains check to
     * avoid duplicates and never removes from them.
     */
    public static final List<Integer> lights = new ArrayList<>();
    /**
     * Group mesh addresses seen in group query pages; the final page removes every Groups entry
     * whose groupID is missing from this list.
     */
    public static final List<Integer> groups = new ArrayList<>();
    /**
     * Scene IDs seen in scene query pages, including the fixed IDs 1 to 7; pruning only consults
     * it for scenes whose ID is above 4.
     */
    public static final List<Integer> scenes = new ArrayList<>();
    /**
     * Schedule IDs seen in schedule query pages; the final page drops every Schedules entry whose
     * ID is not in it.
     */
    public static final List<Integer> schedules = new ArrayList<>();
    /**
     * Shared formatter for schedule times. Every use in this class sets its time zone to GMT just
     * before formatting, so the second counts from the hub are rendered without a local offset,
     * for example 28800 seconds as 1970-01-01 08:00.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    //去转义: 0x7D 0x5E -> 0x7E, 0x7D 0x5D -> 0x7D
    public static byte[] decodeTranslationBytes(byte[] allBytes) {
        // tempBytes is a copy of the input and newByte is sized to the input because unescaping
        // can only shorten the data. A null input fails here on length, and an empty input comes
        // back as an empty array.
        byte[] tempBytes = new byte[allBytes.length];
        byte[] newByte = new byte[tempBytes.length];
        System.arraycopy(allBytes, 0, tempBytes, 0, tempBytes.length);
        // count is the number of escape pairs collapsed and i_2 the write position; i_2 advances
        // once per output byte while i may advance twice.
        int count = 0;
        int i_2 = 0;
        for (int i = 0; i < tempBytes.length; i++) {
            // Only the pairs 7D 5E and 7D 5D are collapsed; any other 0x7D, including one in the
            // last position, is copied through as it is.
            if (tempBytes[i] == 0x7D && (i + 1) < tempBytes.length) {
                // Example: input 7E 01 7D 5E 02 7D 5D 7E is read as 7E, 01, then the pair 7D 5E
                // written as 7E, then 02, then the pair 7D 5D written as 7D, then 7E; count ends
                // at 2 and the result is the 6 bytes 7E 01 7E 02 7D 7E.
                if (tempBytes[i + 1] == 0x5E) {
                    newByte[i_2] = 0x7E;
                    // Skipping the second byte of the pair here, together with the loop's own
                    // increment, moves past both bytes of the pair in one step.
                    i++;
                    count++;
                } else if (tempBytes[i + 1] == 0x5D) {
                    newByte[i_2] = 0x7D;
                    i++;
                    count++;
                } else {
                    newByte[i_2] = tempBytes[i];
                }
            } else {
                newByte[i_2] = tempBytes[i];
            }
            i_2++;
        }
        byte[] resultByte;
        // With no pairs collapsed the working array itself is returned; otherwise a shorter array
        // of input length minus count is filled from the front of the working array, which holds
        // exactly the i_2 bytes written.
        if (count == 0) {
            resultByte = newByte;
        } else {
            resultByte = new byte[tempBytes.length - count];
        }
        System.arraycopy(newByte, 0, resultByte, 0, resultByte.length);
        return resultByte;
    }

    /**
     * Single shared listener passed with every WifiCmdManage command this class sends. It logs the
     * socket state of each send and then forwards the call to whatever callback the listener holds
     * through getCallback, so a callback set on this instance sees the outcome of every command
     * sent with it.
     */
    public static SendPipeCallbackListener pipeListener = new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice xdevice, int socket_state, int msgId) {
            // States 5 and 10 get their own log messages, and 10 also marks the current place
            // offline through MyApp; 0 and -100 pass without logging, and any other value is
            // logged together with its code. The forward below runs for every state, failures
            // included.
            switch (socket_state) {
                case 5:
                    LogUtil.LogXlink("控制设备失败,当前帐号未订阅此设备，请重新订阅");
                    break;
                case 10:
                    LogUtil.LogXlink("设备不在线");
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                case -100:
                case 0:
                    break;
                default:
                    LogUtil.LogXlink("控制设备其他错误码:" + socket_state);
                    break;
            }

            if (this.getCallback() != null) {
                this.getCallback().onSendLocalPipeData(xdevice, socket_state, msgId);
            }

        }
    };

    /**
     * 处理接受数据的方法
     * @param xdevice
     * @param data
     */
    public static void receiver(XDevice xdevice, byte[] data) {
        // The unescape runs before any header check, so the length and marker checks below see the
        // frame with its 7D 5E and 7D 5D pairs already collapsed.
        byte[] bs = DataReceiverManager.decodeTranslationBytes(data);//先去转义
        // Frames shorter than 11 bytes, with no 0x7E at either end, or whose byte 5 is neither the
        // reply flag nor the hub report flag are dropped with no event at all. In an accepted
        // frame bytes 1 to 4 are the serial, byte 5 the flag, byte 6 the command, and the payload
        // starts at byte 9.
        if (bs.length >= 11 && (bs[0] == 0x7E || bs[bs.length - 1] == 0x7E) && (bs[5] == HubConstant.UP_FLAG || bs[5] == HubConstant.ACTIVE_FLAG)) {

            // The 4-byte serial ties this reply to the request it answers; removing its timeout
            // handler first means the timeout is cancelled even when the payload later proves too
            // short to parse.
            byte[] msgId = XlinkUtils.subBytes(bs, 1, 4);
            OverTimeManage.removeHandlerBySerial(msgId);

            // The payload leaves out the 9 header bytes and the last 2 bytes, so its length is the
            // frame length minus 11; a 20-byte frame yields bytes 9 to 17, 9 bytes in all, and an
            // 11-byte frame yields an empty payload.
            byte[] dataF = XlinkUtils.subBytes(bs, 9, bs.length - 11);
            //查找发送过来的数据
            byte[] sendData = PipeDataCommCache.getCacheArrayBySerial(msgId);
            // sendData, the request cached under the same serial, is needed by many branches
            // because the reply carries only a result code while the changed values sit in the
            // request payload from byte 9 on; when nothing was cached it is null and those
            // branches do nothing. placeSort is the current place on which the paged queries below
            // continue.
            PlaceSort placeSort = Places.getInstance().getCurPlace();

            // The command byte is a signed Java byte, which is why some case labels such as -37
            // are negative; commands not listed fall to the default and are ignored.
            switch (bs[6]) {//CMD
                case HubConstant.WifiCmdCode.D_QUERY_SCHEDULE: {//查询所有schedule
                    // Every paged query payload starts with three 2-byte values: the total count,
                    // the offset of this page and the number of records on this page. Payloads
                    // shorter than these 6 bytes are ignored outright, with no next page
                    // requested.
                    if (dataF.length >= 6) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);

                        int all_device_count = XlinkUtils.byteToShort(reader.readBytes(2));
                        int offset = XlinkUtils.byteToShort(reader.readBytes(2));
                        int current_count = XlinkUtils.byteToShort(reader.readBytes(2));
                        // With a positive count the records are read until the payload runs out or
                        // a partial record remains; the count itself never stops the loop.
                        if (current_count > 0) {
                            while (reader.getOffset() < dataF.length) {
                                // Parsing of this page stops as soon as less than one whole
                                // record (2 + 30 + 2 + 1 + 1 + 16 = 52 bytes) remains.
                                if (dataF.length - reader.getOffset() < 52) break;
                                Schedule schedule = new Schedule();
                                int scheduleID = XlinkUtils.byteToShort(reader.readBytes(2));
                                schedule.setId(scheduleID);

                                // The ID is recorded for the prune step before the rest of the
                                // record is read.
                                if (!schedules.contains(scheduleID)) {
                                    schedules.add(scheduleID);
                                }
                                // The name field is 30 bytes, passed through
                                // ConvertUtil.getUserfulContent and decoded as UTF-8; the guard
                                // always holds here because the 52-byte check above already leaves
                                // room for it after the 2-byte ID.
                                if (dataF.length - reader.getOffset() >= 30) {
                                    try {
                                        byte[] content = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                        Log.v("cjh", (new StringBuilder()).append("reader.readBytes(30)->").append(XlinkUtils.getHexBinString(content)).toString());
                                        String name = (new String(content, "UTF-8")).toString();
                                        schedule.setName(name);
                                        Log.v("cjh", (new StringBuilder()).append("schedule.getName()->").append(schedule.getName()).toString());

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                }
                                if (dataF.length - reader.getOffset() >= 2) {
                                    reader.readBytes(2);
                                }

                                // Any nonzero enable byte counts as enabled here, whereas
                                // handle_CREATE_SCHEDULE_RESULT and handle_EDIT_SCHEDULE_RESULT
                                // enable a schedule only when the byte is exactly 1.
                                int enable = reader.readByte();
                                if (enable == 0) {//是否开启
                                    schedule.setEnable(false);
                                } else {
                                    schedule.setEnable(true);
                                }

                                // The trigger type decides how the detail reply is read later: 1
                                // makes a group schedule with separate turn-on and turn-off times,
                                // 0 a scene schedule with one work time.
                                int type = reader.readByte();
                                schedule.setTriggerType(type);

                                reader.readBytes(16);// 16字节保留位

                                // Each schedule is added as soon as its record is parsed and its
                                // detail query goes out right away; the detail reply finds the
                                // schedule again through the ID in its cached request, so it has
                                // to be in Schedules before that reply arrives.
                                Schedules.getInstance().add(schedule);

                                //查询该schedule的设备与动作
                                WifiCmdManage.getInstance().CMDGetScheduleDetail(placeSort, schedule.getId(), pipeListener);

                            }
                        } else {//没有任何schedule
                            // A page reporting zero records empties the whole Schedules list, not
                            // just the range of this page.
                            Schedules.getInstance().clear();
                        }

                        // Paging example: total 25, offset 0 and count 10 request the page at
                        // offset 10; the page at offset 20 with count 5 reaches 25, which is not
                        // below 25, so the finishing branch runs instead.
                        if (offset + current_count < all_device_count) {
                            WifiCmdManage.getInstance().CMDGetSchedule(placeSort, all_device_count, offset + current_count, pipeListener);
                        } else {
                            // The index advances only when nothing was removed, because a removal
                            // shifts the next element into the current index; without this, the
                            // element after each removed one would be skipped.
                            int i = 0;
                            while (i < Schedules.getInstance().get().size()) {
                                int id = Schedules.getInstance().get().get(i).getId();
                                if (!schedules.contains(id)) {
                                    Schedules.getInstance().get().remove(i);
                                    continue;
                                }
                                i++;
                            }
                            // The finish order is: announce the place change, save schedules,
                            // upload everything to the host, send the time setting, query the Sol
                            // settings for a place of type 2, and finally mark the place as
                            // initialised. That last step ends the sync chain, because the device
                            // status, group and scene steps only start their next step while
                            // isInitData is false.
                            EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("DataToLocalManage", "ChangePlaceEvent", placeSort));
                            Schedules.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();


                            Log.v("cjh", "获取所有schedule完成,开始查询其他信息");
                            WifiCmdManage.getInstance().CMDTimeSet(placeSort, pipeListener);

                            if (placeSort.getPlaceType() == 2) {//查询Sol other setting
                                WifiCmdManage.getInstance().CMDQuerySolOtherSetting(placeSort, pipeListener);
                            }
                            Log.v("cjh", "place数据初始化完毕");

                            placeSort.setInitData(true);
                        }
                    }

                }
                break;
                case HubConstant.WifiCmdCode.D_QUERY_SCHEDULE_DETAIL:// 查询主板schedule详情
                    // Unlike the reply, the cached request holds the schedule ID in its first 2
                    // payload bytes, so a detail reply without a cached request, or for a schedule
                    // not in Schedules, is dropped.
                    if (sendData != null) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);

                        byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
                        ReadBuffer reader3 = new ReadBuffer(content, 0);
                        int scheduleID = XlinkUtils.byteToShort(reader3.readBytes(2));
                        Schedule schedule = Schedules.getInstance().getSmartControlById(scheduleID);
                        if (schedule != null) {

                            // The reply repeats the schedule header, 30 name bytes, 2 bytes,
                            // enable, type and 16 reserved bytes, 50 bytes in all; it is read only
                            // to move past it, and the values parsed by the schedule query are
                            // kept.
                            try {
                                byte[] scheduleName = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                (new String(scheduleName, "UTF-8")).toString();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            reader.readBytes(2);

                            reader.readByte();//是否开启

                            reader.readByte();// (0:scene  1:group

                            reader.readBytes(16);//保留字节

                            // Each trigger entry is 9 bytes: a 2-byte timer ID, a week byte, a
                            // 4-byte time and a 2-byte trigger ID that is looked up as a scene.
                            // Entries stop when fewer than 9 bytes remain, whatever TriggerCount
                            // says; the count only decides whether entries are read at all.
                            int TriggerCount = XlinkUtils.byteToShort(reader.readBytes(2));
                            List<ScheduleItem> scheduleItemList = new ArrayList<>();
                            if (TriggerCount > 0) {
                                while (reader.getOffset() < dataF.length) {
                                    if (dataF.length - reader.getOffset() < 9)
                                        break;

                                    int timeID = XlinkUtils.byteToShort(reader.readBytes(2));
                                    // Masking with 0x7f keeps the low 7 bits of the week byte and
                                    // clears the top bit.
                                    int week = reader.readByte() & 0x7f;
                                    int time = XlinkUtils.bytesToInt(reader.readBytes(4));
                                    // The time is in seconds and is widened to long before
                                    // multiplying, because an int product overflows for any value
                                    // above 2147483; for example 2147484 seconds gives 2147484000
                                    // ms, past the int maximum of 2147483647.
                                    long millilsTime = (long) time * 1000;
                                    int triggerID = XlinkUtils.byteToShort(reader.readBytes(2));
                                    // For group schedules the timer ID tells turn-on from
                                    // turn-off: scheduleID + 50 is the on time and 151 -
                                    // scheduleID the off time, so schedule 3 uses 53 and 148. The
                                    // two can never coincide, since that would need 2 × scheduleID
                                    // = 101. The work day is set from every entry, so the last
                                    // entry's value wins.
                                    if (schedule.getTriggerType() == 1) {

                                        schedule.setGroupWorkDay(week);
                                        if (timeID == scheduleID + 50) {
                                            schedule.setTurnOn(true);
                                            schedule.setGroupTurnOnHour(XlinkUtils.getHourFromTimeInMillisForZeroTone(millilsTime));
                                            schedule.setGroupTurnOnMinute(XlinkUtils.getMinuteFromTimeInMillisForZeroTone(millilsTime));
                                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                            schedule.setGroupTurnOnTime(simpleDateFormat.format(millilsTime));
                                        } else if (timeID == 151 - scheduleID) {
                                            schedule.setTurnOff(true);
                                            schedule.setGroupTurnOffHour(XlinkUtils.getHourFromTimeInMillisForZeroTone(millilsTime));
                                            schedule.setGroupTurnOffMinute(XlinkUtils.getMinuteFromTimeInMillisForZeroTone(millilsTime));
                                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                            schedule.setGroupTurnOffTime(simpleDateFormat.format(millilsTime));
                                        }

                                    } else if (schedule.getTriggerType() == 0) {
                                        // For scene schedules every entry overwrites the single
                                        // work day and time, so only the values of the last entry
                                        // parsed remain.
                                        schedule.setSceneWorkDay(week);
                                        schedule.setSceneWorkHour(XlinkUtils.getHourFromTimeInMillisForZeroTone(millilsTime));
                                        schedule.setSceneworkMinute(XlinkUtils.getMinuteFromTimeInMillisForZeroTone(millilsTime));
                                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                        schedule.setSceneworkTime(simpleDateFormat.format(millilsTime));
                                    }

                                    // The trigger ID is recorded on the schedule even when no
                                    // scene has that mesh address; only a known scene adds items.
                                    Scene se = Scenes.getInstance().getByMeshAddress(triggerID);
                                    schedule.addTriggerID(triggerID);
                                    if (se != null) {
                                        if (schedule.getTriggerType() == 1) {//组控
                                            // Group schedules get one item per light in the
                                            // triggering scene's actions, copying that light's
                                            // scene values. When the light is off in this scene,
                                            // an equal item already collected from an earlier
                                            // entry is reused, so its stored values stay and only
                                            // its on flag becomes false. Removing and then adding
                                            // keeps one entry per item as decided by
                                            // ScheduleItem.equals and moves it to the end.
                                            if (se.getActions() != null && se.getActions().size() > 0) {
                                                for (Light lt : se.getActions()) {
                                                    if (lt != null) {
                                                        ScheduleItem scheduleItem = new ScheduleItem();
                                                        scheduleItem.setSmartControlId(schedule.getId());
                                                        scheduleItem.setId(lt.deviceID);
                                                        scheduleItem.setItemType(schedule.getTriggerType());
                                                        scheduleItem.setBrightness(lt.sceneBrightness);
                                                        scheduleItem.setTempColor(lt.sceneTemperature);
                                                        scheduleItem.setBr30TempColor(lt.sceneBr30);
                                                        scheduleItem.setFadeTime(lt.sceneFade);
                                                        scheduleItem.setSolCCT(lt.solCCT);
                                                        if (!lt.sceneONorOFF) {//如果该灯的开关属性为关灯
                                                            for (int y = 0; y < scheduleItemList.size(); y++) {
                                                                if (scheduleItemList.get(y).equals(scheduleItem)) {
                                                                    scheduleItem = scheduleItemList.get(y);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        scheduleItem.setOpenLight(lt.sceneONorOFF);
                                                        scheduleItemList.remove(scheduleItem);
                                                        scheduleItemList.add(scheduleItem);
                                                    }
                                                }
                                            }
                                        } else if (schedule.getTriggerType() == 0) {//情景
                                            // A scene schedule gets a single item whose ID is the
                                            // scene ID, added only when no equal item is already
                                            // in the list.
                                            ScheduleItem scheduleItem = new ScheduleItem();
                                            scheduleItem.setSmartControlId(schedule.getId());
                                            scheduleItem.setId(se.sceneID);
                                            scheduleItem.setItemType(schedule.getTriggerType());
                                            if (!scheduleItemList.contains(scheduleItem)) {
                                                scheduleItemList.add(scheduleItem);
                                            }
                                        }
                                    }

                                }
                            }
                            // The item list is replaced wholesale, then saved and announced for
                            // every detail reply, not only after the last schedule.
                            schedule.setScheduleItems(scheduleItemList);

                            Schedules.getInstance().saveToDatabase();
                            EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("DataToLocalManage", "ChangePlaceEvent", placeSort));

                        }
                    }
                    break;
                case HubConstant.WifiCmdCode.D_CREATE_SCHEDULE:/*创建schedule*/ {
                    if (sendData != null) {
                        // This and the other create, edit and delete cases act only when the
                        // cached request exists, since their handlers read the affected IDs and
                        // values from it.
                        handle_CREATE_SCHEDULE_RESULT(dataF, sendData);
                    }
                }
                break;
                case HubConstant.WifiCmdCode.D_EDIT_SCHEDULE://编辑schedule
                    if (sendData != null) {
                        handle_EDIT_SCHEDULE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_DELETE_SCHEDULE://删除schedule
                    if (sendData != null) {
                        handle_DEL_SCHEDULE_RESULT(dataF, sendData);
                    }

                    break;
                case HubConstant.WifiCmdCode.D_ADD_ACTION_TO_SCHEDULE://添加一个操作schedule
                    if (sendData != null) {
                        handle_ADD_ACTION_SCHEDULE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_EDIT_ACTION_TO_SCHEDULE://编辑一个操作schedule
                    if (sendData != null) {
                        // Editing a schedule action changes nothing in the model here; the reply
                        // payload is only forwarded as an event.
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_EDIT_ACTION_SCHEDULE_FINISH, ""));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_DELETE_ACTION_TO_SCHEDULE://删除一个操作schedule
                    if (sendData != null) {
                        handle_DEL_ACTION_SCHEDULE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_QUERY_AVS_PRODUCTDSN: {//查询AVS登录状态
                    // The same handler runs for a hub report and for a reply, so a login state
                    // pushed by the hub and one asked for are treated alike.
                    if (bs[5] == HubConstant.ACTIVE_FLAG) {
                        handle_QUERY_AVS_PRODUCTDSN(dataF);
                    }
                    if (bs[5] == HubConstant.UP_FLAG) {
                        handle_QUERY_AVS_PRODUCTDSN(dataF);
                    }

                }
                break;
                case HubConstant.WifiCmdCode.D_SET_AVS_ACCESSTOKEN://send AccessToken
                    if (sendData != null) {
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_SEND_AVS_ACCESSTOKEN, ""));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_SET_AVS_FRESHTOKEN://send RefreshToken
                    if (sendData != null) {
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_SEND_AVS_REFASHTOKEN, ""));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_SET_AVS_EXPIRETIME://send ExpireTime
                    if (sendData != null) {
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_SEND_AVS_EXPIRETIME, ""));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_LOGIN_OUT_AVS: {//logout
                    if (sendData != null) {
                        handle_LOGIN_OUT_AVS(dataF);
                    }
                }
                break;
                case HubConstant.WifiCmdCode.D_QUERY_SYSTEM_VERSION: {//获取Hub 所有版本信息
                    // No cached request is needed here, so a version frame is handled whether it
                    // is a reply or a report.
                    handle_System_Version(dataF);
                }
                break;
                case HubConstant.WifiCmdCode.D_SOL_OTHER_SETTING: {//Sol其他设置：hub主动上报或设置应答
                    // A report from the hub carries the settings themselves, while a reply to a
                    // set command carries only a result and needs the cached request to know which
                    // values were set.
                    if (bs[5] == HubConstant.ACTIVE_FLAG) {
                        handle_QUERY_SOL_SETTING(dataF);
                    } else if (bs[5] == HubConstant.UP_FLAG && sendData != null) {
                        handle_SOL_SETTING(dataF, sendData);
                    }

                }
                break;
                case HubConstant.WifiCmdCode.D_QUERY_SOL_OTHER_SETTING: {//查询Sol其他设置应答
                    if (bs[5] == HubConstant.UP_FLAG && sendData != null) {
                        handle_QUERY_SOL_SETTING(dataF);
                    }

                }
                break;
                case HubConstant.WifiCmdCode.D_SET_LIGHT_STATUS:// 控制命令
                case HubConstant.WifiCmdCode.D_SET_LIGHT_LUM:
                case HubConstant.WifiCmdCode.D_SET_LIGHT_CT: {
                    // The three light control commands share one handler that reads the command
                    // from the request; the online status event follows every handled reply, after
                    // the model has been updated.
                    if (dataF.length >= 1 && sendData != null) {
                        handle_CONTROL_RESULT(dataF, sendData);
                        EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));
                    }
                }
                break;
                case HubConstant.WifiCmdCode.D_ADD_DEV_TO_GROUP://添加删除设备到组
                    if (sendData != null) {
                        handle_GROUP_DEVICE_RESULT(dataF, sendData);
                    }
                    break;
                case -37://单个设备状态上报
                    // The 19-byte minimum matches both read paths: 3 + 2 + 5 + 1 + 8 bytes for an
                    // offline light, and 3 + 2 + 5 + 1 + 1 + 1 + 1 + 5 for an online one. A mesh
                    // address with no known light still fires the status event but changes
                    // nothing.
                    if (dataF.length >= 19) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);
                        reader.readBytes(3);
                        int deviceAddress = XlinkUtils.byteToShort(reader.readBytes(2));
                        Light light = Lights.getInstance().getByMeshAddress(deviceAddress);
                        if (light != null) {
                            reader.readBytes(5);
                            if (reader.readByte() == 0) {// offline
                                light.status = ConnectionStatus.OFFLINE;
                                reader.readBytes(8);
                            } else {
                                if (reader.readByte() == 0) {
                                    light.status = ConnectionStatus.OFF;
                                } else {
                                    light.status = ConnectionStatus.ON;
                                }
                                int bright = reader.readByte();
                                light.brightness = bright;
                                int temperature = reader.readByte();
                                light.temperature = temperature;
                                reader.readBytes(5);
                            }
                        }
                        EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_DEL_DEVICE://删除设备
                    if (dataF.length >= 1 && sendData != null) {
                        handle_DELETE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_ADD_DEV_TO_SCENE: {//添加删除设备到情景上去
                    if (sendData != null) {
                        handle_SCENE_DEVICE_RESULT(dataF, sendData);
                    }
                }
                break;
                case HubConstant.WifiCmdCode.D_SEARCH_DEVICE://搜索到设备上报
                    // Only hub reports are parsed. Each 43-byte record is a 2-byte ID, a type
                    // byte, a 10-byte firmware string and a 30-byte name, and type 5 sets
                    // isFollowSunType. Each light is added, saved and uploaded as soon as its
                    // record is read; the collected IDs are then published with the search event.
                    if (bs[5] == HubConstant.ACTIVE_FLAG && dataF.length >= 1) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);
                        int current_count = reader.readByte();
                        List<Integer> deviceID_array = new ArrayList<>();
                        if (current_count > 0) {
                            while (reader.getOffset() < dataF.length) {
                                if (dataF.length - reader.getOffset() < 43)
                                    break;

                                Light light = new Light();
                                light.deviceID = XlinkUtils.byteToShort(reader.readBytes(2));
                                light.showOnHome = 1;
                                deviceID_array.add(light.deviceID);
                                if (dataF.length - reader.getOffset() >= 1) {
                                    light.deviceType = reader.readByte();
                                    light.isFollowSunType = light.deviceType == 5;
                                }
                                if (dataF.length - reader.getOffset() >= 10) {
                                    String frimware = null;
                                    try {
                                        byte[] content = ConvertUtil.getUserfulContent(reader.readBytes(10));
                                        frimware = (new String(content, "UTF-8")).toString();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    light.firmwareVersion = frimware;
                                }
                                try {
                                    byte[] content = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                    light.displayName = (new String(content, "UTF-8")).toString();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Lights.getInstance().add(light);
                                Lights.getInstance().saveToDatabase();
                                DataToHostManage.upAllDataToHost();
                            }
                        }
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(deviceID_array, HubConstant.HUB_SEARCH_DEVICE, ""));
                        EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_CREATE_SCENE://创建情景
                    // A successful reply must hold the result byte and the 2-byte ID the hub gave
                    // the new scene, hence the 3-byte minimum.
                    if (dataF.length >= 3 && sendData != null) {
                        handle_CREATE_SCENE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_EDIT_SCENE://编辑情景
                    if (sendData != null) {
                        handle_EDIT_SCENE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_CREATE_GROUP_SCENE://创建组情景
                    if (sendData != null) {
                        handle_CREATE_GROUP_SCENE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_DELETE_SCENE://删除情景
                    if (sendData != null) {
                        handle_DELETE_SCENE_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_CREATE_GROUP://创建房间
                    if (sendData != null) {
                        handle_CREATE_ROOM_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_EDIT_GROUP://编辑组
                    if (sendData != null) {
                        handle_EDIT_GROUP_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_DELETE_GROUP://删除组
                    if (sendData != null) {
                        handle_DELETE_GROUP_RESULT(dataF, sendData);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_PLACE_UPGRADE://switch与hub交互升级
                    // Upgrade reports and replies are forwarded with their raw payload under
                    // different event keys; the model is not touched.
                    if (bs[5] == HubConstant.ACTIVE_FLAG) {
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_UPGRADE_REPORT, ""));
                    }
                    if (bs[5] == HubConstant.UP_FLAG) {
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_UPGRADE_REPLY, ""));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_WIFI_CONFIGURE:
                    // Any frame with this command, report or reply, posts the finish event without
                    // its payload.
                    EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance("myapp", HubConstant.HUB_WIFI_CONFIGURE_FINISH, ""));
                    break;
                case HubConstant.WifiCmdCode.D_CHECK_UPDATE:
                    // Reports go to handle_QUERY_OTA_RESULT, which adds a single device to the OTA
                    // list, and replies to handle_OTA_REPLY_RESULT, which replaces the whole list
                    // for the place.
                    if (bs[5] == HubConstant.ACTIVE_FLAG) {
                        handle_QUERY_OTA_RESULT(dataF);
                    }
                    if (bs[5] == HubConstant.UP_FLAG) {
                        handle_OTA_REPLY_RESULT(dataF);
                    }
                    break;
                case HubConstant.WifiCmdCode.D_GET_HUB_INFO://获取hub版本信息
                    handle_GET_HUB_INFO_RESULT(dataF);
                    break;
                case HubConstant.WifiCmdCode.D_GET_CUR_VERSION://获取ble版本信息
                    handle_GET_VER_RESULT(dataF);
                    break;
                case HubConstant.WifiCmdCode.D_ENSURE_UPDATE:

                    if (bs[5] == HubConstant.ACTIVE_FLAG) {
                        // For progress reports the device is first dropped from the OTA list once
                        // its progress reaches 100, then the raw payload is posted.
                        handle_OTA_REPORT(dataF);
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ENSURE_OTA_REPORT, ""));
                    }
                    if (bs[5] == HubConstant.UP_FLAG) {
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ENSURE_OTA_REPLY, ""));
                    }
                    break;
                case HubConstant.WifiCmdCode.D_GET_DEVICE_INFO: {//查询设备属性

                    // The receive flag is set before the length check, so even a payload too short
                    // to parse counts as received.
                    MyApp.getApp().setIsReceiveDev(true);
                    if (dataF.length >= 6) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);
                        int all_device_count = XlinkUtils.byteToShort(reader.readBytes(2));
                        int offset = XlinkUtils.byteToShort(reader.readBytes(2));
                        int current_count = XlinkUtils.byteToShort(reader.readBytes(2));

                        if (current_count > 0) {
                            while (reader.getOffset() < dataF.length) {
                                // A record needs at least a 2-byte ID and a type byte. Name,
                                // firmware and MAC (30 + 2 + 12 + 6 = 50 more bytes) are read only
                                // when all 50 are present; otherwise the next record is read from
                                // the bytes that follow.
                                if (dataF.length - reader.getOffset() < 2 + 1)
                                    break;

                                int deviceId = XlinkUtils.byteToShort(reader.readBytes(2));
                                if (!lights.contains(deviceId)) {
                                    lights.add(deviceId);
                                }
                                // An existing light is reused so its status, brightness and other
                                // fields survive the sync; only a new light starts with showOnHome
                                // set to 1.
                                Light light = Lights.getInstance().getLightByID(deviceId);
                                if (light == null) {
                                    light = new Light();
                                    light.showOnHome = 1;
                                }
                                light.deviceID = deviceId;

                                if (dataF.length - reader.getOffset() >= 1) {
                                    // The mask reads the type as unsigned, 0 to 255, so a byte of
                                    // 0xFF becomes 255 rather than -1.
                                    light.deviceType = reader.readByte() & 0xFF;
                                    light.isFollowSunType = light.deviceType == 5;
                                }

                                if (dataF.length - reader.getOffset() >= 30 + 2 + 12 + 6) {
                                    String deviceName = null;
                                    try {
                                        byte[] content = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                        deviceName = (new String(content, "UTF-8")).toString();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                    // A blank or undecodable name falls back to "Bulb-" plus the
                                    // ID, for example "Bulb-12" for device 12.
                                    if (deviceName == null || deviceName.trim().equals("")) {
                                        light.displayName = "Bulb-" + light.deviceID;
                                    } else {
                                        light.displayName = deviceName;
                                    }

                                    reader.readBytes(2);

                                    String frimware = null;
                                    try {
                                        byte[] content = ConvertUtil.getUserfulContent(reader.readBytes(12));
                                        frimware = (new String(content, "UTF-8")).toString();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                    light.firmwareVersion = frimware;

                                    // The 6 MAC bytes are turned into a hex string with
                                    // XlinkUtils.getHexBinStringNotSpace.
                                    light.mac = XlinkUtils.getHexBinStringNotSpace(reader.readBytes(6));

                                }
                                Lights.getInstance().add(light);
                            }
                        } else {
                            // As with schedules, a page with zero records clears the whole Lights
                            // list.
                            Lights.getInstance().clear();
                        }

                        if (offset + current_count < all_device_count) {
                            WifiCmdManage.getInstance().CMDGetDeviceProperty(placeSort, all_device_count, offset + current_count, pipeListener);
                        } else {
                            // Lights whose ID did not appear in any page are removed, with the
                            // same index handling as the schedule prune.
                            int i = 0;

                            while (i < Lights.getInstance().get().size()) {
                                int id = Lights.getInstance().get().get(i).deviceID;

                                if (!lights.contains(id)) {

                                    Lights.getInstance().get().remove(i);
                                    continue;
                                }
                                i++;
                            }

                            // After announcing, saving and uploading, the status query starts;
                            // this step runs whether or not the place is already initialised.
                            EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("DataToLocalManage", "ChangePlaceEvent", placeSort));
                            EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance("myapp", HubConstant.HUB_GET_DEVICE_INFO, ""));
                            Lights.getInstance().saveToDatabase();
                            DataToHostManage.upAllDataToHost();

                            WifiCmdManage.getInstance().CMDGetDeviceStatus(placeSort, pipeListener);

                        }
                    }
                }
                break;
                case 82://查询设备状态
                    // Each status record is 24 bytes: a 2-byte address, one skipped byte, an
                    // online byte and five 4-byte values for power, brightness, temperature, RGB
                    // and a last value that is read but not stored. Every path consumes exactly 24
                    // bytes: offline lights skip the 20 value bytes and unknown addresses skip the
                    // 22 bytes after the address, so the next record stays aligned.
                    if (dataF.length >= 6) {

                        ReadBuffer reader = new ReadBuffer(dataF, 0);
                        int all_device_count = XlinkUtils.byteToShort(reader.readBytes(2));
                        int offset = XlinkUtils.byteToShort(reader.readBytes(2));
                        int current_count = XlinkUtils.byteToShort(reader.readBytes(2));

                        if (current_count > 0) {
                            while (reader.getOffset() < dataF.length) {
                                if (dataF.length - reader.getOffset() < 24)
                                    break;

                                int deviceAddress = XlinkUtils.byteToShort(reader.readBytes(2));

                                Light light = Lights.getInstance().getByMeshAddress(deviceAddress);
                                if (light != null) {

                                    if (dataF.length - reader.getOffset() >= 1) {
                                        reader.readByte();
                                    }
                                    // light status
                                    if (dataF.length - reader.getOffset() >= 1) {

                                        int lightStatus = reader.readByte(); // 0 offline
                                        // 1 online
                                        if (lightStatus == 0)// offline;
                                        {
                                            light.status = ConnectionStatus.OFFLINE;
                                            reader.readBytes(20);
                                            continue;
                                        }
                                        // power status
                                        int power = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        // Any nonzero 4-byte power value counts as on.
                                        if (power == 0) {
                                            light.status = ConnectionStatus.OFF;
                                        } else {
                                            light.status = ConnectionStatus.ON;
                                        }

                                        // brightness
                                        int bright = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        light.brightness = bright;


                                        int temperature = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        light.temperature = temperature;

                                        // RGB
                                        int rgb = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        light.color = rgb;

                                        XlinkUtils.bytesToInt(reader.readBytes(4));

                                    }

                                } else {
                                    reader.readBytes(22);
                                }
                            }
                        }

                        // The next page is requested through the overload that takes the total and
                        // the new offset.
                        if (offset + current_count < all_device_count) {
                            WifiCmdManage.getInstance().CMDGetDeviceStatus(placeSort, all_device_count, offset + current_count, pipeListener);
                        } else {
                            // After the last page the online status event fires. Only an
                            // uninitialised place goes on to query groups, check the OTA list and
                            // ask for hub and BLE version info, so a later status refresh on an
                            // initialised place stops here.
                            EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));

                            if (!placeSort.isInitData()) {
                                Log.v("cjh", "查询完子设备信息   查询所有房间信息");
                                WifiCmdManage.getInstance().CMDGetGroup(placeSort, pipeListener);
                                WifiOtaManage.getInstance().checkOtaList(placeSort);
                                WifiCmdManage.getInstance().CMDGetHubInfo(placeSort, pipeListener);
                                WifiCmdManage.getInstance().CMDGetCurVerison(placeSort, pipeListener);
                            } else {
                                Log.v("cjh", "设备数据已经初始化过了");
                            }
                        }
                    }
                    break;
                case HubConstant.WifiCmdCode.D_QUERY_GROUP: {//查询组
                    // Each group record is a 2-byte mesh address, a 30-byte name, 20 skipped
                    // bytes, a 2-byte member count and 3 bytes per member, a 2-byte device ID plus
                    // a skipped byte; the 54-byte check covers everything up to the member count.
                    if (dataF.length >= 6) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);
                        int all_group_count = XlinkUtils.byteToShort(reader.readBytes(2));
                        int offset = XlinkUtils.byteToShort(reader.readBytes(2));
                        int current_count = XlinkUtils.byteToShort(reader.readBytes(2));

                        if (current_count > 0) {
                            while (reader.getOffset() < dataF.length) {
                                if (dataF.length - reader.getOffset() < 2 + 30 + 20 + 2) {
                                    break;
                                }

                                int groupMeshAddress = XlinkUtils.byteToShort(reader.readBytes(2));
                                if (!groups.contains(groupMeshAddress)) {
                                    groups.add(groupMeshAddress);
                                }

                                Group group = Groups.getInstance().getByMeshAddress(groupMeshAddress);
                                if (group == null) {
                                    group = new Group();
                                    group.showOnHome = true;
                                }
                                group.groupID = groupMeshAddress;

                                if (dataF.length - reader.getOffset() >= 30) {
                                    try {
                                        byte[] groupName = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                        group.displayName = (new String(groupName, "UTF-8")).toString();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                }

                                if (dataF.length - reader.getOffset() >= 20) {
                                    reader.readBytes(20);
                                }

                                // Members are cleared before the hub's list is added, so repeated
                                // syncs replace membership instead of piling it up.
                                if (group.getMembers() != null) {
                                    //先清除组里面对应的成员，再添加
                                    group.clearMember();
                                }
                                //该组下面有多少灯
                                int group_menber_count = XlinkUtils.byteToShort(reader.readBytes(2));

                                if (group_menber_count > 0) {
                                    for (int i = 0; i < group_menber_count; i++) {
                                        // A member is read only while 3 bytes remain, and device
                                        // IDs not found in Lights are left out of the group.
                                        if (dataF.length - reader.getOffset() >= 3) {
                                            int deviceID = XlinkUtils.byteToShort(reader.readBytes(2));
                                            Light light = Lights.getInstance().getByMeshAddress(deviceID);
                                            if (light != null) {
                                                group.addMember(light);
                                            }

                                            reader.readByte();

                                        }
                                    }
                                }
                                Groups.getInstance().add(group);
                            }
                        }
                        if (offset + current_count < all_group_count) {

                            WifiCmdManage.getInstance().CMDGetGroup(placeSort, all_group_count, offset + current_count, pipeListener);
                        } else {
                            // Same prune as for schedules and lights, keyed on groupID.
                            int i = 0;
                            while (i < Groups.getInstance().get().size()) {
                                int id = Groups.getInstance().get().get(i).groupID;
                                if (!groups.contains(id)) {
                                    Groups.getInstance().get().remove(i);
                                    continue;
                                }
                                i++;
                            }

                            EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("DataToLocalManage", "ChangePlaceEvent", placeSort));
                            Groups.getInstance().saveToDatabase();

                            // Before asking for scenes, an uninitialised place seeds Scenes with
                            // the built-in scenes from getInitScene and asks the hub for each
                            // one's devices. The object stored is a copy while the query is sent
                            // with the original; the detail reply is applied to whatever Scenes
                            // returns for the ID read from its cached request.
                            if (!placeSort.isInitData()) {
                                Log.v("cjh", "查询完分组   查询情景");
                                for (SceneBean sceneBean : Scenes.getInstance().getInitScene()) {
                                    Scene scene = new Scene(sceneBean);
                                    Scenes.getInstance().add(new Scene(scene));
                                    WifiCmdManage.getInstance().CMDGetSceneDevice(placeSort, scene, pipeListener);
                                }
                                WifiCmdManage.getInstance().CMDGetScene(placeSort, pipeListener);
                            }
                        }
                    }
                }
                break;
                case HubConstant.WifiCmdCode.D_QUERY_SCENE: {//查询情景
                    if (dataF.length >= 6) {
                        ReadBuffer reader = new ReadBuffer(dataF, 0);

                        int all_scene_count = XlinkUtils.byteToShort(reader.readBytes(2));
                        int offset = XlinkUtils.byteToShort(reader.readBytes(2));
                        int current_count = XlinkUtils.byteToShort(reader.readBytes(2));

                        if (current_count > 0) {
                            while (reader.getOffset() < dataF.length) {
                                // Each scene record is a 2-byte ID followed by a 50-byte body, a
                                // 30-byte name and then 2 and 18 further bytes, hence the 52-byte
                                // check.
                                if (dataF.length - reader.getOffset() < 30 + 20 + 2) {
                                    break;
                                }

                                int sceneID = XlinkUtils.byteToShort(reader.readBytes(2));
                                if (!scenes.contains(sceneID)) {
                                    scenes.add(sceneID);
                                }

                                Scene scene = Scenes.getInstance().getByMeshAddress(sceneID);
                                if (scene == null) {
                                    scene = new Scene();
                                    scene.showOnHome = true;
                                }
                                //前四个为默认情景
                                if (sceneID == 1 || sceneID == 2 || sceneID == 3 || sceneID == 4) {
                                    // IDs 1 to 7 only skip their body, so they are neither renamed
                                    // nor added to Scenes here.
                                    reader.readBytes(50);
                                } else if (sceneID == 5 || sceneID == 6 || sceneID == 7) {//跳过Sunset这种情景,不用处理
                                    reader.readBytes(50);
                                } else {
                                    // Any other ID is a custom scene with type 5; a fresh object
                                    // is made for an ID not yet in Scenes, then named and added.
                                    scene.sceneType = 5;
                                    scene.sceneID = sceneID;
                                    try {
                                        byte[] sceneName = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                        scene.displayName = (new String(sceneName, "UTF-8")).toString();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                    reader.readBytes(2);
                                    reader.readBytes(18);
                                    Scenes.getInstance().add(scene);
                                }

                                // A device query goes out for every record, including the fixed
                                // IDs whose body was skipped; if such an ID is not in Scenes the
                                // object passed is a fresh one, and the detail reply, which looks
                                // the ID up in Scenes, finds nothing to update.
                                WifiCmdManage.getInstance().CMDGetSceneDevice(placeSort, scene, pipeListener);
                            }

                        }

                        if (offset + current_count < all_scene_count) {
                            WifiCmdManage.getInstance().CMDGetScene(placeSort, all_scene_count, offset + current_count, pipeListener);
                        } else {
                            int i = 0;
                            while (i < Scenes.getInstance().get().size()) {
                                int id = Scenes.getInstance().get().get(i).sceneID;
                                // Scenes with IDs up to 4 are never pruned; higher IDs are removed
                                // when they were not reported.
                                if (id > 4) {
                                    if (!scenes.contains(id)) {
                                        Scenes.getInstance().get().remove(i);
                                        continue;
                                    }
                                }
                                i++;
                            }

                            // Scenes are announced twice, with HUB_UPDATE_SCENE and the place
                            // change event, before saving; an uninitialised place then moves on to
                            // the schedule query.
                            EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance("MyApp", HubConstant.HUB_UPDATE_SCENE, ""));
                            EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("DataToLocalManage", "ChangePlaceEvent", placeSort));
                            Scenes.getInstance().saveToDatabase();

                            if (!placeSort.isInitData()) {
                                Log.v("cjh", "查询完情景  查询schedule");
                                WifiCmdManage.getInstance().CMDGetSchedule(placeSort, pipeListener);
                            }
                        }
                    }
                }
                break;
                case HubConstant.WifiCmdCode.D_QUERY_SCENE_DETAIL: {//查询情景里的设备
                    if (sendData != null) {

                        // The reply again opens with the scene header, 30 name bytes plus 2 and 18
                        // more, which is skipped; the scene ID comes from the first 2 bytes of the
                        // cached request.
                        ReadBuffer reader = new ReadBuffer(dataF, 0);

                        byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);

                        ReadBuffer reader3 = new ReadBuffer(content, 0);
                        int sceneID = XlinkUtils.byteToShort(reader3.readBytes(2));
                        Scene scene = Scenes.getInstance().getByMeshAddress(sceneID);
                        // This local list shadows the static lights field, so filling it leaves
                        // the ID list used for pruning lights untouched.
                        List<Light> lights = new ArrayList<>();
                        if (scene != null) {
                            try {
                                byte[] sceneName = ConvertUtil.getUserfulContent(reader.readBytes(30));
                                (new String(sceneName, "UTF-8")).toString();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            reader.readBytes(2);
                            reader.readBytes(18);

                            int devicesCount = XlinkUtils.byteToShort(reader.readBytes(2));

                            Light light;

                            if (devicesCount > 0) {
                                // Each device entry is 19 bytes: 2-byte mesh address, a skipped
                                // byte, 4-byte power, 4-byte brightness, 2-byte temperature, one
                                // byte each for br30value and fade time, 3 skipped bytes and a CCT
                                // byte. Entries stop when fewer than 19 bytes remain, whatever
                                // devicesCount says.
                                while (reader.getOffset() < dataF.length) {
                                    if (dataF.length - reader.getOffset() < 19) {
                                        break;
                                    }

                                    int meshAddress = XlinkUtils.byteToShort(reader.readBytes(2));
                                    Light localLight = Lights.getInstance().getByMeshAddress(meshAddress);
                                    // A known light only lends its device type; the scene always
                                    // gets a new Light object, so scene values never overwrite the
                                    // light held in Lights.
                                    if (localLight != null) {
                                        light = new Light();
                                        light.deviceID = meshAddress;
                                        light.deviceType = localLight.deviceType;
                                        reader.readByte();
                                        int power = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        int bright = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        int temperature = XlinkUtils.byteToShort(reader.readBytes(2));
                                        int br30value = reader.readByte() & 0xFF;
                                        int fadetime = reader.readByte() & 0xFF;

                                        reader.readBytes(3);
                                        int solcct = reader.readByte() & 0xFF;
                                        if (light != null) {
                                            // Scene values are copied only when power is nonzero,
                                            // so an entry with power 0 keeps the Light defaults
                                            // and is marked off.
                                            light.sceneONorOFF = power != 0;

                                            if (light.sceneONorOFF) {
                                                light.sceneBrightness = bright;
                                                light.sceneTemperature = temperature;
                                                light.sceneBr30 = br30value;
                                                light.sceneFade = fadetime;
                                                light.solCCT = solcct;
                                            }

                                            lights.add(light);
                                        }
                                    } else {
                                        light = new Light();
                                        light.deviceID = meshAddress;
                                        reader.readByte();
                                        int power = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        int bright = XlinkUtils.bytesToInt(reader.readBytes(4));
                                        int temperature = XlinkUtils.byteToShort(reader.readBytes(2));
                                        int br30value = reader.readByte() & 0xFF;
                                        int fadetime = reader.readByte() & 0xFF;

                                        reader.readBytes(3);
                                        int solcct = reader.readByte() & 0xFF;
                                        if (light != null) {
                                            light.sceneONorOFF = power != 0;

                                            if (light.sceneONorOFF) {
                                                light.sceneBrightness = bright;
                                                light.sceneTemperature = temperature;
                                                light.sceneBr30 = br30value;
                                                light.sceneFade = fadetime;
                                                light.solCCT = solcct;
                                            }

                                            lights.add(light);
                                        }
                                    }
                                }

                            }

                            // setActions replaces the scene's whole action list; the cast holds
                            // because the local list was built as an ArrayList.
                            scene.setActions((ArrayList<Light>) lights);

                            // After a scene's devices change, every schedule listing this scene
                            // among its trigger IDs has its items rebuilt with the same merge
                            // rules as the schedule detail reply, changing the schedule's own item
                            // list in place. The inner break stops after the first matching
                            // trigger ID, so each schedule is saved and announced at most once per
                            // reply.
                            for (int i = 0; i < Schedules.getInstance().size(); i++) {//scene更新之后检查更新schedule里面的scene

                                Schedule mSchedule = Schedules.getInstance().get(i);
                                if (mSchedule != null) {
                                    for (int y = 0; y < mSchedule.getTriggerIDs().size(); y++) {
                                        if (mSchedule.getTriggerIDs().get(y) == scene.sceneID) {
                                            List<ScheduleItem> scheduleItemList = mSchedule.getScheduleItems();
                                            if (scene != null) {
                                                if (mSchedule.getTriggerType() == 1) {
                                                    if (scene.getActions() != null && scene.getActions().size() > 0) {
                                                        for (Light lt : scene.getActions()) {
                                                            if (lt != null) {
                                                                ScheduleItem scheduleItem = new ScheduleItem();
                                                                scheduleItem.setSmartControlId(mSchedule.getId());
                                                                scheduleItem.setId(lt.deviceID);
                                                                scheduleItem.setItemType(mSchedule.getTriggerType());
                                                                scheduleItem.setBrightness(lt.sceneBrightness);
                                                                scheduleItem.setTempColor(lt.sceneTemperature);
                                                                scheduleItem.setBr30TempColor(lt.sceneBr30);
                                                                scheduleItem.setFadeTime(lt.sceneFade);
                                                                scheduleItem.setSolCCT(lt.solCCT);
                                                                if (!lt.sceneONorOFF) {//如果该灯的开关属性为关灯
                                                                    for (int z = 0; z < scheduleItemList.size(); z++) {
                                                                        if (scheduleItemList.get(z).equals(scheduleItem)) {
                                                                            scheduleItem = scheduleItemList.get(z);
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                scheduleItem.setOpenLight(lt.sceneONorOFF);
                                                                scheduleItemList.remove(scheduleItem);
                                                                scheduleItemList.add(scheduleItem);
                                                            }
                                                        }
                                                    }
                                                } else if (mSchedule.getTriggerType() == 0) {//情景
                                                    ScheduleItem scheduleItem = new ScheduleItem();
                                                    scheduleItem.setSmartControlId(mSchedule.getId());
                                                    scheduleItem.setId(scene.sceneID);
                                                    scheduleItem.setItemType(mSchedule.getTriggerType());
                                                    if (!scheduleItemList.contains(scheduleItem)) {
                                                        scheduleItemList.add(scheduleItem);
                                                    }
                                                }

                                                Schedules.getInstance().saveToDatabase();
                                                EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("DataToLocalManage", "ChangePlaceEvent", placeSort));
                                                break;
                                            }

                                        }
                                    }
                                }
                            }

                            // The current scene list is also written through SceneDaoUtil under
                            // the user's account and the place's mesh address, on every detail
                            // reply that found its scene.
                            SceneDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), Scenes.getInstance().get());
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Report layout: total device count, OTA device count, progress, status and a 2-byte device
     * ID. When progress reaches 100 the device leaves the OTA list of the current place; other
     * progress values change nothing.
     */
    private static void handle_OTA_REPORT(byte[] dataF) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        int totalDeviceNum = retBuffer.readByte() & 0xFF;
        int otaDeviceNum = retBuffer.readByte() & 0xFF;

        int progress = retBuffer.readByte() & 0xFF;

        int status = retBuffer.readByte() & 0xFF;

        // The & 0xFF keeps only the low byte of the 2-byte ID, so 0x0105 becomes 5.
        int deviceID = XlinkUtils.byteToShort(retBuffer.readBytes(2)) & 0xFF;
        if (progress == 100) {
            WifiOtaManage.getInstance().removeOtaDev(Places.getInstance().getCurPlace().getMeshAddress(), deviceID);
        }
    }

    /**
     * A result of 0 means the set command worked, so the three flags are taken from the request
     * payload, each true only when its byte is exactly 1. The update event is posted whatever the
     * result.
     */
    private static void handle_SOL_SETTING(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer reader = new ReadBuffer(content, 0);
            boolean isClockDisplay = (reader.readByte() == 1);
            boolean isTimerDisplay = (reader.readByte() == 1);
            boolean isMicPhoneOnOff = (reader.readByte() == 1);
            if (Places.getInstance().getCurPlace() != null) {
                Places.getInstance().getCurPlace().setClockDisplay(isClockDisplay);
                Places.getInstance().getCurPlace().setTimerDisplay(isTimerDisplay);
                Places.getInstance().getCurPlace().setMicrophoneOffRedLight(isMicPhoneOnOff);
            }
        }
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.SOL_OTHER_SETTING_UPDATE, ""));
    }

    /**
     * Here the three flags are the payload itself, in the order clock display, timer display,
     * microphone setting, each true only for a byte of 1; with no current place the update is
     * skipped but the event is still posted.
     */
    private static void handle_QUERY_SOL_SETTING(byte[] dataF) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        boolean isClockDisplay = (readBuffer.readByte() == 1);
        boolean isTimerDisplay = (readBuffer.readByte() == 1);
        boolean isMicPhoneOnOff = (readBuffer.readByte() == 1);
        if (Places.getInstance().getCurPlace() != null) {
            Places.getInstance().getCurPlace().setClockDisplay(isClockDisplay);
            Places.getInstance().getCurPlace().setTimerDisplay(isTimerDisplay);
            Places.getInstance().getCurPlace().setMicrophoneOffRedLight(isMicPhoneOnOff);
        }

        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.SOL_OTHER_SETTING_UPDATE, ""));
    }

    /**
     * Only a result of 0 clears the login state; any other result leaves it as it was, and the
     * update event is posted either way.
     */
    private static void handle_LOGIN_OUT_AVS(byte[] dataF) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        if (readBuffer.readByte() == 0) {
            Constant.SOL_AMAZON_LOGIN_STATE = false;
        }
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_AVS_LOGIN_STATE_UPDATE, ""));
    }

    /**
     * A first byte of 1 means logged in and any other value logged out; the next 64 bytes hold the
     * product DSN string, stored in Constant next to the state.
     */
    private static void handle_QUERY_AVS_PRODUCTDSN(byte[] dataF) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        Constant.SOL_AMAZON_LOGIN_STATE = (readBuffer.readByte() == 1);
        String productDSN = "";
        try {
            byte[] productDSNByteArray = ConvertUtil.getUserfulContent(readBuffer.readBytes(64));
            productDSN = (new String(productDSNByteArray, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Constant.AMAZON_PRODUCT_DSN = productDSN;
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_AVS_LOGIN_STATE_UPDATE, ""));
    }

    /**
     * The version is two 16-byte strings joined with a dot, so "1.2" and "345" give "1.2.345". The
     * success event carries a null payload, while handle_System_Version posts the same event key
     * with a list, so subscribers tell the two apart by payload.
     */
    private static void handle_GET_HUB_INFO_RESULT(byte[] dataF) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        String hubVersion = "";
        try {
            byte[] hubVersionByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(16));
            hubVersion = (new String(hubVersionByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String svnVersion = "";
        try {
            byte[] svnVersionByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(16));
            svnVersion = (new String(svnVersionByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Constant.deviceVersion = hubVersion + "." + svnVersion;
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(null, HubConstant.GET_SYSTEM_VERSION_SUCCESS, ""));
        Log.v("cjh", "device :" + Constant.deviceVersion);
        DataToHostManage.upLoadDeviceVersionToHost();
    }

    //查询Hub 所有设备的版本信息
    private static void handle_System_Version(byte[] dataF) {
        // The payload is seven 32-byte strings, 224 bytes, in the fixed order mac, a31, dsp, loop,
        // ble, stm32, speaker; the list below keeps that order, so subscribers read each value by
        // its index.
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        String mac = "";
        try {
            byte[] macByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            mac = (new String(macByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String a31 = "";
        try {
            byte[] a31ByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            a31 = (new String(a31ByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String dsp = "";
        try {
            byte[] dspByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            dsp = (new String(dspByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String loop = "";
        try {
            byte[] loopByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            loop = (new String(loopByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String ble = "";
        try {
            byte[] bleByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            ble = (new String(bleByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String stm32 = "";
        try {
            byte[] stm32ByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            stm32 = (new String(stm32ByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String speaker = "";
        try {
            byte[] speakerByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(32));
            speaker = (new String(speakerByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.v("cjh", "mac:" + mac + ",a31:" + a31 + ",dsp:" + dsp + ",loop" + loop + ",ble:" + ble + ",stm32:" + stm32 + ",speaker:" + speaker);

        List<String> stringList = new ArrayList<>();
        stringList.add(mac);
        stringList.add(a31);
        stringList.add(dsp);
        stringList.add(loop);
        stringList.add(ble);
        stringList.add(stm32);
        stringList.add(speaker);

        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(stringList, HubConstant.GET_SYSTEM_VERSION_SUCCESS, ""));

    }

    /**
     * Layout: two 2-byte values, then a 16-byte BLE version and a 16-byte WiFi version; only the
     * BLE string is written to Constant.
     */
    private static void handle_GET_VER_RESULT(byte[] dataF) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        int FluorID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
        int gitVersion = XlinkUtils.byteToShort(readBuffer.readBytes(2));
        String bleVersion = "";
        try {
            byte[] bleVersionByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(16));
            bleVersion = (new String(bleVersionByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String wifiVersion = "";
        try {
            byte[] wifiVersionByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(16));
            wifiVersion = (new String(wifiVersionByteArry, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Constant.bleVersion = bleVersion;
        Log.v("cjh", "ble:" + Constant.bleVersion);
    }

    /**
     * The schedule ID comes from the request; on a failed result nothing is removed, but the save,
     * upload and finish event run anyway.
     */
    private static void handle_DEL_SCHEDULE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
        ReadBuffer sendReader = new ReadBuffer(content, 0);
        if (readBuffer.readByte() == 0) {
            int scheduleID = XlinkUtils.byteToShort(sendReader.readBytes(2));
            Schedules.getInstance().removeSmartControlById(scheduleID);
        }
        Schedules.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_DELETE_SCHEDULE_FINISH, ""));
    }

    /**
     * The request names the schedule, the timer and the scene. A timer ID of schedule ID + 50
     * clears the turn-on flag and 151 - schedule ID the turn-off flag, so schedule 4 uses 54 and
     * 147. A scene ID above 50 is also removed from Scenes, and on success the schedule's whole
     * item list is emptied.
     */
    private static void handle_DEL_ACTION_SCHEDULE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
        ReadBuffer sendReader = new ReadBuffer(content, 0);

        if (readBuffer.readByte() == 0) {
            int scheduleID = XlinkUtils.byteToShort(sendReader.readBytes(2));
            int timer_id = XlinkUtils.byteToShort(sendReader.readBytes(2));
            int sceneID = XlinkUtils.byteToShort(sendReader.readBytes(2));
            Schedule schedule = Schedules.getInstance().getSmartControlById(scheduleID);
            if (schedule != null) {
                if (timer_id == schedule.getId() + 50) {//turn  on
                    schedule.setTurnOn(false);
                }

                if (timer_id == 151 - schedule.getId()) {//turn  off
                    schedule.setTurnOff(false);
                }
            }
            if (sceneID > 50) {
                Scenes.getInstance().removeByMeshAddress(sceneID);
            }
            if (schedule != null) {
                schedule.getScheduleItems().clear();
            }
        }
        Scenes.getInstance().saveToDatabase();
        Schedules.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_DELETE_ACTION_SCHEDULE_FINISH, ""));
    }

    /**
     * The request payload is 11 bytes: schedule ID, timer ID, week byte, 4-byte time in seconds
     * and scene ID. The time goes into a GMT calendar so hour and minute come out without a local
     * offset.
     */
    private static void handle_ADD_ACTION_SCHEDULE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
        ReadBuffer sendReader = new ReadBuffer(content, 0);
        if (readBuffer.readByte() == 0) {

            int scheduleID = XlinkUtils.byteToShort(sendReader.readBytes(2));
            int timer_id = XlinkUtils.byteToShort(sendReader.readBytes(2));
            int week = sendReader.readByte() & 0x7f;
            int time = XlinkUtils.bytesToInt(sendReader.readBytes(4));
            int sceneID = XlinkUtils.byteToShort(sendReader.readBytes(2));

            long millilsTime = (long) time * 1000;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendar.setTimeInMillis(millilsTime);
            Schedule schedule = Schedules.getInstance().getSmartControlById(scheduleID);
            if (schedule != null) {
                if (schedule.getTriggerType() == 1) {
                    if (timer_id == scheduleID + 50) {//turn  on
                        schedule.setTurnOn(true);
                        schedule.setGroupWorkDay(week);
                        schedule.setGroupTurnOnHour(calendar.get(Calendar.HOUR_OF_DAY));
                        schedule.setGroupTurnOnMinute(calendar.get(Calendar.MINUTE));
                        // If XlinkUtils.checkUseTomorrow returns true for the hour and minute, one
                        // day is added before formatting; Calendar is lenient by default, so day
                        // 31 rolls into the next month. For example 79200 seconds is 1970-01-01
                        // 22:00 and would then be shown as 1970-01-02 22:00.
                        if (XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOnHour(), schedule.getGroupTurnOnMinute())) {
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);//如果使用的是第二天，那么展示的时候应该把日期加一天
                        }
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        schedule.setGroupTurnOnTime(simpleDateFormat.format(calendar.getTimeInMillis()));
                    } else if (timer_id == 151 - scheduleID) {//turn  off

                        schedule.setTurnOff(true);
                        schedule.setGroupWorkDay(week);
                        schedule.setGroupTurnOffHour(calendar.get(Calendar.HOUR_OF_DAY));
                        schedule.setGroupTurnOffMinute(calendar.get(Calendar.MINUTE));
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        if (XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOffHour(), schedule.getGroupTurnOffMinute())) {
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);//如果使用的是第二天，那么展示的时候应该把日期加一天
                        }
                        schedule.setGroupTurnOffTime(simpleDateFormat.format(calendar.getTimeInMillis()));
                    }

                } else if (schedule.getTriggerType() == 0) {
                    schedule.setSceneWorkDay(week);
                    schedule.setSceneWorkHour(calendar.get(Calendar.HOUR_OF_DAY));
                    schedule.setSceneworkMinute(calendar.get(Calendar.MINUTE));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    if (XlinkUtils.checkUseTomorrow(schedule.getSceneWorkHour(), schedule.getSceneworkMinute())) {
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);//如果使用的是第二天，那么展示的时候应该把日期加一天
                    }
                    schedule.setSceneworkTime(simpleDateFormat.format(calendar.getTimeInMillis()));

                }
                // The scene named in the request supplies the items. For a group schedule each
                // action light becomes an item, and an off light reuses an equal item already on
                // the schedule so its stored values stay. Every item is removed from and re-added
                // to both the schedule's list and the global ScheduleItems, leaving one copy in
                // each; a scene schedule gets a single item carrying the scene ID.
                Scene scene = Scenes.getInstance().getByMeshAddress(sceneID);
                if (scene != null) {
                    if (schedule.getTriggerType() == 1) {//组控
                        if (scene.getActions() != null && scene.getActions().size() > 0) {

                            for (int i = 0; i < scene.getActions().size(); i++) {
                                Light light = scene.getActions().get(i);
                                ScheduleItem scheduleItem = new ScheduleItem();
                                scheduleItem.setSmartControlId(scheduleID);
                                scheduleItem.setItemType(schedule.getTriggerType());
                                scheduleItem.setId(light.deviceID);
                                scheduleItem.setBrightness(light.sceneBrightness);
                                scheduleItem.setTempColor(light.sceneTemperature);
                                scheduleItem.setBr30TempColor(light.sceneBr30);
                                scheduleItem.setFadeTime(light.sceneFade);
                                scheduleItem.setSolCCT(light.solCCT);
                                if (!light.sceneONorOFF) {//如果该灯的开关属性为关灯
                                    for (int y = 0; y < schedule.getScheduleItems().size(); y++) {
                                        if (schedule.getScheduleItems().get(y).equals(scheduleItem)) {
                                            scheduleItem = schedule.getScheduleItems().get(y);
                                            break;
                                        }
                                    }
                                }
                                scheduleItem.setOpen(light.sceneONorOFF);

                                schedule.getScheduleItems().remove(scheduleItem);
                                ScheduleItems.getInstance().remove(scheduleItem);//避免有多个一样的
                                schedule.getScheduleItems().add(scheduleItem);

                                ScheduleItems.getInstance().add(scheduleItem);
                            }
                        }
                    } else if (schedule.getTriggerType() == 0) {//情景
                        ScheduleItem scheduleItem = new ScheduleItem();
                        scheduleItem.setSmartControlId(scheduleID);
                        scheduleItem.setItemType(schedule.getTriggerType());
                        scheduleItem.setId(scene.sceneID);
                        schedule.getScheduleItems().remove(scheduleItem);
                        ScheduleItems.getInstance().remove(scheduleItem);//避免有多个一样的
                        schedule.getScheduleItems().add(scheduleItem);

                        ScheduleItems.getInstance().add(scheduleItem);
                    }
                }
            }
        }
        // Save, upload and the finish event also run when the hub reports a failure.
        Schedules.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ADD_ACTION_SCHEDULE_FINISH, ""));

    }

    /**
     * On success the scene ID comes from the request; the scene is removed and saved, then
     * schedule items with the same ID are dropped from each schedule.
     */
    private static void handle_DELETE_SCENE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            // sendData is reassigned to the payload slice only on success, so the event's second
            // element is the request payload after a success and the whole cached frame after a
            // failure.
            sendData = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(sendData, 0);
            int sceneID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            Scenes.getInstance().removeByMeshAddress(sceneID);
            Scenes.getInstance().saveToDatabase();
            for (int i = 0; i < Schedules.getInstance().get().size(); i++) {
                Schedule mSchedule = Schedules.getInstance().get().get(i);
                if (mSchedule != null) {
                    for (int y = 0; y < mSchedule.getScheduleItems().size(); y++) {
                        if (mSchedule.getScheduleItems().get(y) != null) {
                            if (mSchedule.getScheduleItems().get(y).getId() == sceneID) {
                                mSchedule.getScheduleItems().remove(y);
                            }
                        }
                    }
                }
            }
        }

        List<byte[]> datas = new ArrayList<>();
        datas.add(dataF);
        datas.add(sendData);
        // Scenes are reloaded from the database with getScenesByDb before the finish event is
        // posted.
        Scenes.getInstance().getScenesByDb();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(datas, HubConstant.HUB_DELETE_SCENE_FINISH, ""));
    }

    /**
     * On success the new name is taken from the request, laid out as a 2-byte ID, a 30-byte name
     * and 20 more bytes, and set on the scene in memory; the save, upload and event run regardless
     * of the result.
     */
    private static void handle_EDIT_SCENE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            sendData = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(sendData, 0);
            int sceneID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            String sceneName = null;
            try {
                byte[] sceneNameByteArry = ConvertUtil.getUserfulContent(sendBuffer.readBytes(30));
                sceneName = (new String(sceneNameByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sendBuffer.readBytes(20);

            Scene scene = Scenes.getInstance().getByMeshAddress(sceneID);
            if (scene != null) {
                scene.displayName = sceneName;//如果服务器修改失败，这里需要回退数据。
            }
        }

        List<byte[]> datas = new ArrayList<>();
        datas.add(dataF);
        datas.add(sendData);

        Scenes.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(datas, HubConstant.HUB_EDIT_SCENE_FINISH, ""));
    }

    /**
     * Works like the scene delete: on success the group is removed and schedule items with the
     * group's ID are dropped, and the event carries the reply plus either the request payload or
     * the whole cached frame.
     */
    private static void handle_DELETE_GROUP_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            sendData = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(sendData, 0);
            int groupID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            Groups.getInstance().removeByMeshAddress(groupID);
            for (int i = 0; i < Schedules.getInstance().get().size(); i++) {
                Schedule mSchedule = Schedules.getInstance().get().get(i);
                if (mSchedule != null) {
                    for (int y = 0; y < mSchedule.getScheduleItems().size(); y++) {
                        if (mSchedule.getScheduleItems().get(y) != null) {
                            if (mSchedule.getScheduleItems().get(y).getId() == groupID) {
                                mSchedule.getScheduleItems().remove(y);
                            }
                        }
                    }
                }
            }
        }

        List<byte[]> datas = new ArrayList<>();
        datas.add(dataF);
        datas.add(sendData);
        Groups.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(datas, HubConstant.HUB_DELETE_GROUP_FINISH, ""));
    }

    /**
     * On success the group's name is replaced with the one in the request, laid out like the scene
     * edit request; save, upload and event run regardless.
     */
    private static void handle_EDIT_GROUP_RESULT(byte[] dataF, byte[] sendData) {

        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(content, 0);
            int groupID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            String groupName = null;
            try {
                byte[] groupNameByteArry = ConvertUtil.getUserfulContent(sendBuffer.readBytes(30));
                groupName = (new String(groupNameByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sendBuffer.readBytes(20);

            Group group = Groups.getInstance().getByMeshAddress(groupID);
            if (group != null) {
                group.displayName = groupName;//如果服务器修改失败，这里需要回退数据。
            }
        }

        Groups.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_EDIT_GROUP_FINISH, ""));

    }

    /**
     * Request layout: 5 skipped bytes, 2-byte device ID, 3 skipped bytes, an action byte and a
     * 2-byte group ID. Action 1 adds the light if it is not already a member and 0 removes it;
     * other values change nothing, and saving and the event run in every case.
     */
    private static void handle_GROUP_DEVICE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {

            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(content, 0);

            sendBuffer.readBytes(5);

            int deviceID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            sendBuffer.readBytes(3);
            byte type = sendBuffer.readByte();

            int groupID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));

            Group group = Groups.getInstance().getByMeshAddress(groupID);
            if (group != null) {
                if (type == 0x01) {
                    if (Lights.getInstance().getByMeshAddress(deviceID) != null) {
                        if (!group.getMembers().contains(Lights.getInstance().getByMeshAddress(deviceID))) {
                            group.addMember(Lights.getInstance().getByMeshAddress(deviceID));
                        }
                    }
                } else if (type == 0x00) {
                    if (Lights.getInstance().getByMeshAddress(deviceID) != null) {
                        group.removeMember(Lights.getInstance().getByMeshAddress(deviceID));
                    }

                }
            }

        }

        Groups.getInstance().saveToDatabase();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ADD_DEVICE_GROUP_FINISH, ""));

    }

    /**
     * The hub assigns the new group ID, so it is read from the reply after the result byte, while
     * the name comes from the first 30 bytes of the request. The group is added to Groups with
     * showOnHome set.
     */
    private static void handle_CREATE_ROOM_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        if (readBuffer.readByte() == 0) {
            int groupID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer reader = new ReadBuffer(content, 0);
            byte[] groupName = ConvertUtil.getUserfulContent(reader.readBytes(30));
            reader.readBytes(20);
            Group group = new Group();
            group.showOnHome = true;
            group.groupID = groupID;
            try {
                group.displayName = (new String(groupName, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Groups.getInstance().add(group);
        }
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_CREATE_GROUP_FINISH, ""));
    }

    /**
     * As with groups, the scene ID comes from the reply and the name from the request; the new
     * scene is a custom scene with type 5 shown on home, and it is saved and uploaded only on
     * success.
     */
    private static void handle_CREATE_SCENE_RESULT(byte[] dataF, byte[] sendData) {

        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        if (readBuffer.readByte() == 0) {
            int sceneID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer reader = new ReadBuffer(content, 0);
            byte[] sceneName = ConvertUtil.getUserfulContent(reader.readBytes(30));
            reader.readBytes(20);
            Scene scene = new Scene();
            scene.sceneID = sceneID;
            scene.sceneType = 0x05;
            scene.showOnHome = true;
            try {
                scene.displayName = (new String(sceneName, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Scenes.getInstance().add(scene);
            Scenes.getInstance().saveToDatabase();
            DataToHostManage.upAllDataToHost();
        }
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_CREATE_SCENE_FINISH, ""));
    }

    /**
     * Unlike a normal scene create, the scene ID here is in the request's first 2 bytes, not in
     * the reply; the scene has type 5 but is hidden from home, and the same finish event as a
     * normal create is posted.
     */
    private static void handle_CREATE_GROUP_SCENE_RESULT(byte[] dataF, byte[] sendData) {

        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        if (readBuffer.readByte() == 0) {
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer reader = new ReadBuffer(content, 0);
            int sceneID = XlinkUtils.byteToShort(reader.readBytes(2));
            byte[] sceneName = ConvertUtil.getUserfulContent(reader.readBytes(30));
            reader.readBytes(2);
            reader.readBytes(18);

            Scene scene = new Scene();
            scene.sceneID = sceneID;
            scene.sceneType = 0x05;
            scene.showOnHome = false;
            try {
                scene.displayName = (new String(sceneName, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Scenes.getInstance().add(scene);
            Scenes.getInstance().saveToDatabase();
            DataToHostManage.upAllDataToHost();
        }
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_CREATE_SCENE_FINISH, ""));
    }

    /**
     * Request layout: 5 skipped bytes, 2-byte device ID, 3 skipped bytes, an action byte (1 add, 0
     * remove) and a one-byte scene ID read unsigned, followed for an add by power, brightness and
     * temperature bytes, 3 skipped bytes, then br30value, fade and CCT bytes.
     */
    private static void handle_SCENE_DEVICE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
        ReadBuffer sendBuffer = new ReadBuffer(content, 0);
        sendBuffer.readBytes(5);

        int deviceID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
        sendBuffer.readBytes(3);
        byte type = sendBuffer.readByte();
        int sceneID = sendBuffer.readByte() & 0xFF;
//**************************组增加*******************
        if (sceneID > 50) {
            // Scene IDs above 50 take a path that only handles adds: the light added is a new
            // object holding the request values even when power is 0, so it is not shared with
            // Lights. A remove for such a scene changes nothing and posts no event.
            if (type == 0x01/*添加灯到组里面*/) {
                if (retBuffer.readByte() == 0) {
                    Scene scene = Scenes.getInstance().getByMeshAddress(sceneID);
                    if (scene != null) {
                        int power = sendBuffer.readByte() & 0xFF;
                        int bright = sendBuffer.readByte() & 0xFF;
                        int temperature = sendBuffer.readByte() & 0xFF;
                        sendBuffer.readBytes(3);
                        int br30value = sendBuffer.readByte() & 0xFF;
                        int fadetime = sendBuffer.readByte() & 0xFF;
                        int solcct = sendBuffer.readByte() & 0xFF;
                        Light light = new Light();
                        light.deviceID = deviceID;
                        light.sceneONorOFF = power != 0;
                        light.sceneBrightness = bright;
                        light.sceneTemperature = temperature;
                        light.sceneBr30 = br30value;
                        light.sceneFade = fadetime;
                        light.solCCT = solcct;
                        scene.addAction(light);
                        Scenes.getInstance().saveToDatabase();
                        DataToHostManage.upAllDataToHost();
                    }
                }
                EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ADD_DEVICE_SCENE_FINISH, ""));
            }


        } else {
//****************************情景增加*****************************
            if (retBuffer.readByte() == 0) {
                // For scene IDs up to 50 the result byte is checked first. An add writes the scene
                // values into the light held by Lights, only when power is nonzero, and adds that
                // same object to the scene, so the scene shares it with Lights; a remove drops the
                // light from the scene.
                Scene scene = Scenes.getInstance().getByMeshAddress(sceneID);
                if (scene != null) {
                    if (type == 0x01/*添加灯到情景里面*/) {
                        int power = sendBuffer.readByte() & 0xFF;
                        int bright = sendBuffer.readByte() & 0xFF;
                        int temperature = sendBuffer.readByte() & 0xFF;
                        sendBuffer.readBytes(3);
                        int br30value = sendBuffer.readByte() & 0xFF;
                        int fadetime = sendBuffer.readByte() & 0xFF;
                        int solcct = sendBuffer.readByte() & 0xFF;
                        if (Lights.getInstance().getByMeshAddress(deviceID) != null) {
                            Light light = Lights.getInstance().getByMeshAddress(deviceID);
                            light.sceneONorOFF = power != 0;
                            if (light.sceneONorOFF) {
                                light.sceneBrightness = bright;
                                light.sceneTemperature = temperature;
                                light.sceneBr30 = br30value;
                                light.sceneFade = fadetime;
                                light.solCCT = solcct;
                            }
                            scene.addAction(Lights.getInstance().getByMeshAddress(deviceID));
                        }
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ADD_DEVICE_SCENE_FINISH, ""));
                    } else if (type == 0x00/*从情景里面删除设备*/) {
                        if (Lights.getInstance().getByMeshAddress(deviceID) != null) {
                            scene.removeAction(Lights.getInstance().getByMeshAddress(deviceID));
                        }
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_DELETE_DEVICE_SCENE_FINISH, ""));
                    }

                    Scenes.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                }
            } else {
                // On a failed result the matching finish event still goes out with no model
                // change; an action byte other than 0 or 1 posts nothing.
                if (type == 0x01/*添加灯到情景里面*/) {

                    EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_ADD_DEVICE_SCENE_FINISH, ""));
                } else if (type == 0x00/*从情景里面删除设备*/) {

                    EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_DELETE_DEVICE_SCENE_FINISH, ""));
                }
            }

        }

    }

    /**
     * A first payload byte of 0 means success. The request layout is 3 and 2 skipped bytes, a
     * 2-byte mesh address, a command byte, 2 skipped bytes and then the command's parameters; the
     * address is tried as a light first and then as a group.
     */
    private static void handle_CONTROL_RESULT(byte[] dataF, byte[] sendData) {
        LogUtil.e(XlinkUtils.byteToString(dataF));
        // Any exception while parsing or applying the result is caught and ignored, so the method
        // then ends with no further effect.
        try {
            if (dataF[0] == 0x00) {
                byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
                ReadBuffer reader = new ReadBuffer(content, 0);

                reader.readBytes(3);
                reader.readBytes(2);
                int deviceAddress = XlinkUtils.byteToShort(reader.readBytes(2));
                byte lightCmd = reader.readByte();
                reader.readBytes(2);
                Light light = Lights.getInstance().getByMeshAddress(deviceAddress);
                if (light != null) {
                    // The case labels are signed byte values; each case reads only the parameter
                    // bytes it needs from the request.
                    switch (lightCmd) {
                        case -48://开关
                            int onOff = reader.readByte();
                            reader.readShort();
                            if (onOff == 0)
                                light.status = ConnectionStatus.OFF;
                            else
                                light.status = ConnectionStatus.ON;
                            break;
                        case -46://亮度
                            int brightness = reader.readByte();
                            light.brightness = brightness;

                            break;
                        case -30://色温
                            reader.readByte();
                            int colorTemperatrue = reader.readByte();
                            light.temperature = colorTemperatrue;
                            break;
                        default:
                            break;
                    }
                } else {
                    // For a group address the new value goes to every member that is not offline,
                    // leaving offline members as they were.
                    Group group = Groups.getInstance().getByMeshAddress(deviceAddress);
                    if (group != null) {
                        switch (lightCmd) {
                            case -48://开关
                                int onOff = reader.readByte();
                                reader.readShort();

                                for (Light gLight : group.getMembers()) {
                                    if (gLight != null && gLight.status != ConnectionStatus.OFFLINE) {
                                        if (onOff == 0)
                                            gLight.status = ConnectionStatus.OFF;
                                        else
                                            gLight.status = ConnectionStatus.ON;
                                    }
                                }
                                break;
                            case -46://亮度
                                int brightness = reader.readByte();
                                for (Light gLight : group.getMembers()) {
                                    if (gLight != null && gLight.status != ConnectionStatus.OFFLINE) {
                                        gLight.brightness = brightness;

                                    }
                                }
                                break;
                            case -30://色温
                                reader.readByte();
                                int colorTemperatrue = reader.readByte();
                                for (Light gLight : group.getMembers()) {
                                    if (gLight != null && gLight.status != ConnectionStatus.OFFLINE) {
                                        gLight.temperature = colorTemperatrue;
                                    }
                                }
                                break;
                            default:
                                break;

                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Request layout: 5 skipped bytes, the 2-byte device ID and 4 more bytes. On success the light
     * is removed; the save, upload, finish event and online status event run in every case.
     */
    private static void handle_DELETE_RESULT(byte[] dataF, byte[] sendData) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(content, 0);
            sendBuffer.readBytes(5);
            int deviceID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            sendBuffer.readBytes(4);
            Light light = Lights.getInstance().getByMeshAddress(deviceID);
            if (light != null) {
                Lights.getInstance().remove(light);
            }
            LogUtil.e("hubToDelBulb delete success>> " + deviceID);
        }

        Lights.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_DELETE_DEVICE_FINISH, ""));
        EventBusUtils.getInstance().dispatchEvent(new NotificationEvent("MyApp", "com.telink.bluetooth.light.EVENT_ONLINE_STATUS", new NotificationInfo()));
    }

    /**
     * The new schedule ID is in the reply after the result byte; the request holds the 30-byte
     * name, 2 bytes, the enable byte, the trigger type and 2 more bytes. The schedule counts as
     * enabled only when its enable byte is exactly 1.
     */
    private static void handle_CREATE_SCHEDULE_RESULT(byte[] dataF, byte[] sendData) {

        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        if (readBuffer.readByte() == 0) {
            int scheduleID = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer reader = new ReadBuffer(content, 0);
            byte[] scheduleName = ConvertUtil.getUserfulContent(reader.readBytes(30));
            reader.readBytes(2);
            int enable = reader.readByte();
            int type = reader.readByte();
            reader.readBytes(2);

            Schedule schedule = new Schedule();
            schedule.setId(scheduleID);
            try {
                schedule.setName((new String(scheduleName, "UTF-8")).toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            schedule.setEnable(enable == 1);
            schedule.setTriggerType(type);
            Schedules.getInstance().add(schedule);
            Schedules.getInstance().saveToDatabase();
            DataToHostManage.upAllDataToHost();
        }
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_CREATE_SCHEDULE_FINISH, ""));
    }

    /**
     * The request begins with the 2-byte schedule ID and then follows the create layout; on
     * success name, trigger type and enabled state are copied onto the schedule, which is changed
     * only if it is already in Schedules.
     */
    private static void handle_EDIT_SCHEDULE_RESULT(byte[] dataF, byte[] sendData) {

        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        if (retBuffer.readByte() == 0) {
            byte[] content = XlinkUtils.subBytes(sendData, 9, sendData.length - 9);
            ReadBuffer sendBuffer = new ReadBuffer(content, 0);
            int scheduleID = XlinkUtils.byteToShort(sendBuffer.readBytes(2));
            String scheduleName = null;
            try {
                byte[] scheduleNameByteArry = ConvertUtil.getUserfulContent(sendBuffer.readBytes(30));
                scheduleName = (new String(scheduleNameByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sendBuffer.readBytes(2);
            boolean enable = (sendBuffer.readByte() == 1);
            int type = sendBuffer.readByte();
            sendBuffer.readShort();

            Schedule schedule = Schedules.getInstance().getSmartControlById(scheduleID);
            if (schedule != null) {
                schedule.setName(scheduleName);
                schedule.setTriggerType(type);
                schedule.setEnable(enable);
            }
        }

        Schedules.getInstance().saveToDatabase();
        DataToHostManage.upAllDataToHost();
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(dataF, HubConstant.HUB_EDIT_SCHEDULE_FINISH, ""));

    }

    /****************************************************************ota part************************/

    public static void handle_QUERY_OTA_RESULT(byte[] dataF) {
        // Report layout: total device count, OTA device count and status; only status 100 carries
        // the rest, OTA type, 2-byte device ID, two 10-byte version strings and a 4-byte file
        // size, 30 bytes in all. Type 0 adds the device to the current place's OTA list, and any
        // other type re-checks that list instead.
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        int totalDeviceNum = retBuffer.readByte() & 0xFF;
        int otaDeviceNum = retBuffer.readByte() & 0xFF;

        int status = retBuffer.readByte() & 0xFF;
        if (status == 100) {
            int otaType = retBuffer.readByte() & 0xFF;//0 light ; 1 hub
            int deviceID = XlinkUtils.byteToShort(retBuffer.readBytes(2)) & 0xFF;

            String currentVersion = "";
            String updateVersion = "";

            try {
                byte[] currentVersionByteArry = ConvertUtil.getUserfulContent(retBuffer.readBytes(10));
                currentVersion = (new String(currentVersionByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                byte[] updateVersionByteArry = ConvertUtil.getUserfulContent(retBuffer.readBytes(10));
                updateVersion = (new String(updateVersionByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int fileSize = retBuffer.readInt();
            if (otaType == 0x00) {
                WifiOtaManage.OtaDev otaDev = new WifiOtaManage.OtaDev(otaType, deviceID, currentVersion, updateVersion, fileSize);
                if (Places.getInstance().getCurPlace() != null) {
                    WifiOtaManage.getInstance().addOtaDev(Places.getInstance().getCurPlace().getMeshAddress(), otaDev);
                }
            } else {
                WifiOtaManage.getInstance().checkOtaList(Places.getInstance().getCurPlace());
            }
        }

    }

    /**
     * Reply layout: a 9-byte header of sequence number, CRC and count (2 bytes each), a result
     * byte and two reserved bytes, then 27-byte entries of OTA type, 2-byte device ID, two 10-byte
     * versions and a 4-byte size. Entries are parsed whatever the result, but the place's list is
     * replaced only when the result is 0 and a place is selected; a trailing fragment under 27
     * bytes is ignored.
     */
    private static void handle_OTA_REPLY_RESULT(byte[] dataF) {
        ReadBuffer readBuffer = new ReadBuffer(dataF, 0);
        int sequence_number = XlinkUtils.byteToShort(readBuffer.readBytes(2));
        int CRC = XlinkUtils.byteToShort(readBuffer.readBytes(2));
        int cnt = XlinkUtils.byteToShort(readBuffer.readBytes(2));
        int result = readBuffer.readByte() & 0xFF;
        int reserved1 = readBuffer.readByte() & 0xFF;
        int reserved2 = readBuffer.readByte() & 0xFF;
        List<WifiOtaManage.OtaDev> otaDevList = new ArrayList<>();
        while (readBuffer.getOffset() < dataF.length) {

            if (dataF.length - readBuffer.getOffset() < 27) break;
            int otaType = readBuffer.readByte() & 0xFF;//0 light ; 1 hub
            int deviceID = XlinkUtils.byteToShort(readBuffer.readBytes(2)) & 0xFF;

            String currentVersion = "";
            String updateVersion = "";

            try {
                byte[] currentVersionByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(10));
                currentVersion = (new String(currentVersionByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                byte[] updateVersionByteArry = ConvertUtil.getUserfulContent(readBuffer.readBytes(10));
                updateVersion = (new String(updateVersionByteArry, "UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int fileSize = readBuffer.readInt();

            WifiOtaManage.OtaDev otaDev = new WifiOtaManage.OtaDev(otaType, deviceID, currentVersion, updateVersion, fileSize);
            otaDevList.add(otaDev);

        }
        if (result == 0x00 && Places.getInstance().getCurPlace() != null) {
            WifiOtaManage.getInstance().setOtaList(Places.getInstance().getCurPlace().getMeshAddress(), otaDevList);
        }
    }

    public static void HANDLE_OTA_PROCESS_RESULT(byte[] dataF) {
        ReadBuffer retBuffer = new ReadBuffer(dataF, 0);
        int totalDeviceNum = retBuffer.readByte();
        int otaDeviceNum = retBuffer.readByte();
        int status = retBuffer.readByte();
    }

}
