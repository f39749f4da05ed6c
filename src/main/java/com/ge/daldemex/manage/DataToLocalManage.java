/*
 * Copies place data between the host service and the local database, and moves places stored under
 * "no_master" to the signed-in user. addNoUserPlacesToUer registers each place in one of two ways:
 * in hub mode through an XlinkAgent subscription loop driven by a static Handler, otherwise by an
 * HTTP call. Either way it reports progress to a caller Handler. updataPlaces and checkPlaces
 * fetch the user's device list and pass each device through updataOnePlaceData, which fetches its
 * properties, stores them via dataToDb and then fetches data points. Both flows keep progress in
 * static counters that each new run resets, and every progress message has what 0.
 */
package com.ge.daldemex.manage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.DeviceBean;
import com.ge.daldemex.bean.DeviceList;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.bean.PlaceExtend;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.bean.scheduleBean.GroupActionBean;
import com.ge.daldemex.bean.scheduleBean.SceneActionBean;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.eventbus.ChangePlaceEvent;
import com.ge.daldemex.eventbus.PlacesUpataEvent;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.RetryHttpManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.model.UpgradeTask;
import com.ge.daldemex.utils.DownloadUtil;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.FtsDbUtils;
import com.ge.daldemex.utils.GsonUtil;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.telink.bluetooth.light.Manufacture;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.GetSubscribeKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataToLocalManage {

    public static final String TAG = "DataToLocalManage";

    /**
     * Progress codes: arg2 of every progress message is Static_Running or Static_Finishing, and
     * update runs put 0 or Static_Network_Error in arg1.
     */
    public static int Static_Running = 1;
    public static int Static_Finishing = 2;
    public static int Static_Network_Error = 3;

    //添加设备
    private static Handler addNoUserhandler;
    /**
     * Index of the last place finished in the current add run; -1 means none yet. With 3 places,
     * the third completion makes it 2, and 2 + 1 == addNoUserSize marks the message as finishing.
     */
    private static int curAddNoUser = -1;
    private static int addNoUserSize = 0;

    /**
     * Sends arg1 = index of the place just finished and arg2 = Static_Finishing once every place
     * is counted; does nothing when no caller Handler was given.
     */
    private static void sendAddNoUserMsg() {
        if (addNoUserhandler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = curAddNoUser;
            msg.arg2 = addNoUserSize == (curAddNoUser + 1) ? Static_Finishing : Static_Running;
            addNoUserhandler.sendMessage(msg);
        }
    }

    /**
     * Resets the add counters, then starts every place at once, so completion order follows the
     * callbacks, not the list. An empty list sends no message at all, since nothing ever advances
     * the counter. In hub mode, places started back to back can replace one another in the single
     * subscription slot.
     */
    public static void addNoUserPlacesToUer(List<PlaceSort> placeSorts, Handler handler) {
        addNoUserhandler = handler;
        curAddNoUser = -1;
        addNoUserSize = placeSorts.size();
        for (PlaceSort placeSort : placeSorts)
            addNoUserPlaceToUer(placeSort);
    }


    /**
     * The one place the subscription loop works on; it is set only after a subscribe key is known,
     * and each newer start replaces it.
     */
    private static PlaceSort sub_place;
    /**
     * The what value of subscription-loop messages.
     */
    private static final int SUB_DEVICE = 1;
    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that loads this
     * class. Each SUB_DEVICE message is one attempt: it fetches the subscribe key while that is
     * still -1, otherwise subscribes, and queues the next attempt 1000 ms later. subTime starts at
     * 0, so attempts run while subTime is 1 to 29, and the 30th message, about 30 seconds after
     * the start, ends the loop.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUB_DEVICE) {
                if (canSubDev) {
                    subTime++;
                    if (subTime < subMaxTime) {
                        // A key of -1 means none is known yet; the subscription is then sent from
                        // the key callback, and only when tcode is 0.
                        if (sub_place.getXDevice().getSubKey() == -1) {
                            XlinkAgent.getInstance().getDeviceSubscribeKey(sub_place.getXDevice(), sub_place.getXDevice().getAccessKey(), new GetSubscribeKeyListener() {
                                @Override
                                public void onGetSubscribekey(XDevice xDevice, int tcode, int subKey) {
                                    if (tcode == 0) {
                                        subscribeDevice(sub_place, sub_place.getXDevice(), sub_place.getXDevice().getSubKey(), sub_place.getXDevice().getAccessKey());
                                    }
                                }
                            });
                        } else
                            subscribeDevice(sub_place, sub_place.getXDevice(), sub_place.getXDevice().getSubKey(), sub_place.getXDevice().getAccessKey());
                        // 1 is SUB_DEVICE; the next attempt is queued whether or not this one
                        // succeeds, and a success removes it in subscribeDevice.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // Clearing canSubDev stops the loop and makes a late success in
                        // subscribeDevice get ignored, so a timed-out place is counted once.
                        canSubDev = false;
                        Log.e(TAG, "设备订阅超时");
                        curAddNoUser++;
                        sendAddNoUserMsg();
                    }
                }
            }
        }
    };
    /**
     * True while sub_place is still waiting for a successful subscription; both the handler and
     * the subscribe callback check it.
     */
    private static boolean canSubDev = true;
    /**
     * Number of handler messages before the loop gives up, one per second.
     */
    private static final int subMaxTime = 30;
    /**
     * Attempts made so far for sub_place; reset to 0 at each start.
     */
    private static int subTime = 0;

    /**
     * Asks XlinkAgent to subscribe. Status 0 is the only case handled; other statuses leave the
     * retry loop running. Each loop attempt issues a new request, so several successes can arrive,
     * and the canSubDev test lets only the first one move the place.
     */
    private static void subscribeDevice(PlaceSort placeSort, XDevice xDevice, int assessKey, int accessKey) {
        Log.e(TAG, "订阅中...");
        XlinkAgent.getInstance().subscribeDevice(xDevice, assessKey,
                new SubscribeDeviceListener() {
                    @Override
                    public void onSubscribeDevice(XDevice xdevice, int statu) {
                        switch (statu) {
                            case 0:
                                if (canSubDev) {
                                    canSubDev = false;
                                    handler.removeMessages(SUB_DEVICE);
                                    // The place takes the hub's device id as its id, and the
                                    // signed-in user as master and database account, before its
                                    // rows leave no_master.
                                    placeSort.setPlaceId("" + xdevice.getDeviceId());
                                    placeSort.setMasterAccount(UserUtil.getUser().getAccount());
                                    placeSort.setMasterName(UserUtil.getUser().getName());
                                    // The user's uid must be a decimal number, or Long.parseLong
                                    // throws here.
                                    placeSort.setMasterUid(Long.parseLong(UserUtil.getUser().getUid()));
                                    placeSort.setDbAccount(UserUtil.getUser().getAccount());
                                    PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), placeSort);
                                    // noMasterDataToUeser moves the place's bulb, group, scene and
                                    // schedule rows to the user and removes the no_master place
                                    // row; only after that is everything uploaded to the host.
                                    noMasterDataToUeser(UserUtil.getUser().getAccount(), placeSort);
                                    DataToHostManage.upAllDataToHost(placeSort, false, false);
                                    curAddNoUser++;
                                    sendAddNoUserMsg();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        // The add-progress counter advances once per place, on the first success or on timeout.
    }

    /** A place still in the subscription loop is given up for the next one, and counts as done, as at a timeout. */
    private static void countReplacedPlace() {
        if (canSubDev && sub_place != null) {
            curAddNoUser++;
            sendAddNoUserMsg();
        }
    }

    /**
     * Chooses the path by whether the current place is in wifi mode, not by this place's own type.
     * Every path that completes advances curAddNoUser once. In hub mode, a failed subscribe-key
     * request starts no loop and sends no progress for this place.
     */
    public static void addNoUserPlaceToUer(PlaceSort placeSort) {
        if (Places.getInstance().isCurPlaceWifiMode()) {
            Log.e(TAG, "addNoUserPlaceToUer->hub");
            if (placeSort.getXDevice().getSubKey() == -1) {
                // Without a subscribe key, the device is initialised and the key requested; the
                // loop starts only if the request returns tcode 0.
                XlinkAgent.getInstance().initDevice(placeSort.getXDevice());
                XlinkAgent.getInstance().getDeviceSubscribeKey(placeSort.getXDevice(), placeSort.getXDevice().getAccessKey(), new GetSubscribeKeyListener() {
                    @Override
                    public void onGetSubscribekey(XDevice xDevice, int tcode, int subKey) {
                        if (tcode == 0) {
                            // Must run before canSubDev and sub_place are reset, because it checks
                            // whether the previous place was still waiting.
                            countReplacedPlace();
                            canSubDev = true;
                            subTime = 0;
                            // The first attempt runs one second later and uses sub_place, which is
                            // assigned just below.
                            handler.sendEmptyMessageDelayed(SUB_DEVICE, 1000);
                            sub_place = placeSort;
                        }
                    }
                });
            } else {
                countReplacedPlace();
                canSubDev = true;
                subTime = 0;
                handler.sendEmptyMessageDelayed(SUB_DEVICE, 1000);
                sub_place = placeSort;
            }
        } else {
            // Non-hub places are registered with the host over HTTP; 3 is the retry count handed
            // to RetryHttpManage, and onError runs only when it gives up.
            RetryHttpManage.getInstance().addPlaceToHost(placeSort, 3, new RetryHttpManage.ResultCallback<String>() {
                @Override
                public void onRetry(int i) {

                }

                @Override
                public void onError() {
                    curAddNoUser++;
                    sendAddNoUserMsg();
                }

                @Override
                public void onResponse(int code, String response) {
                    // Only a 200 response changes the place; any other code still counts the place
                    // as done so the run can finish.
                    if (code == 200) {
                        // The body is read as a flat string map, and its device_id becomes the
                        // place id.
                        Map<String, String> resultMap = new Gson().fromJson(response, new TypeToken<Map<String, String>>() {
                        }.getType());
                        String placeid = resultMap.get("device_id");
                        placeSort.setPlaceId(placeid);
                        placeSort.setMasterAccount(UserUtil.getUser().getAccount());
                        placeSort.setMasterName(UserUtil.getUser().getName());
                        placeSort.setMasterUid(Long.parseLong(UserUtil.getUser().getUid()));
                        placeSort.setDbAccount(UserUtil.getUser().getAccount());
                        PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), placeSort);
                        noMasterDataToUeser(UserUtil.getUser().getAccount(), placeSort);
                        //设备添加成功后设置设备扩展属性
                        DataToHostManage.toSaveMeshPasswordString(placeSort);
                        DataToHostManage.upAllDataToHost(placeSort, false, false);
                        // When no place is selected, the first place added becomes the current
                        // place.
                        if (Places.getInstance().getCurPlace() == null) {
                            MyApp.getApp().changePlace(placeSort);
                        }
                    }
                    curAddNoUser++;
                    sendAddNoUserMsg();

                }
            });
        }
    }

    //更新设备
    private static Handler updataPlaceshandler;
    /**
     * Number of places finished in the current update run, starting at -1; curupdataPlacesSize is
     * how many completions end the run.
     */
    private static int curupdataPlaces = -1;
    private static int curupdataPlacesSize = 0;

    /**
     * arg1 carries 0 or Static_Network_Error. With curupdataPlacesSize 0 and no completion yet
     * (-1), 0 == 0 gives Static_Finishing. After an early error the counter is 0, and 0 != 1, so
     * arg2 is Static_Running.
     */
    private static void sendUpdataPlacesMsg(int networkError) {
        if (updataPlaceshandler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = networkError;
            msg.arg2 = curupdataPlacesSize == (curupdataPlaces + 1) ? Static_Finishing : Static_Running;
            updataPlaceshandler.sendMessage(msg);
        }
    }

    /**
     * Full sync with the host: fetches the user's device list with 3 retries, deletes local places
     * the host no longer has, then rebuilds every host device and processes it with
     * updataOnePlaceData. DataUpgradeManager is cleared first because it gathers old-format
     * responses during the run.
     */
    public static void updataPlaces(Handler handler) {
        // The handler is static, so callbacks still pending from an earlier run also report to
        // this new handler.
        updataPlaceshandler = handler;
        curupdataPlaces = -1;
        curupdataPlacesSize = 0;
        DataUpgradeManager.getInstance().clear();

        RetryHttpManage.getInstance().getUserDeviceList("" + UserUtil.getUser().getUid(), 3, new RetryHttpManage.ResultCallback<String>() {
            @Override
            public void onRetry(int i) {

            }

            @Override
            public void onError() {
                curupdataPlaces++;
                sendUpdataPlacesMsg(Static_Network_Error);
            }

            @Override
            public void onResponse(int code, String response) {
                Log.e(TAG, "getUserDeviceList->" + response);
                // If the user signed out while the request ran, the response is dropped and no
                // progress message is sent.
                if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getAccount())) {
                    if (code != 200) {
                        curupdataPlaces++;
                        sendUpdataPlacesMsg(Static_Network_Error);
                    } else {
                        DeviceList deviceList = new Gson().fromJson(response, DeviceList.class);
                        if (deviceList.getList() != null) {
                            // Set before any place starts, so completions compare against the full
                            // count.
                            curupdataPlacesSize = deviceList.getList().size();
                            if (curupdataPlacesSize > 0) {
                                // Reloads the cached place list from the database before comparing
                                // it with the host list.
                                Places.getInstance().getPlaceByDb();
                                Places.getInstance().get();
                                // the index only advances for places that are kept
                                int i = 0;
                                // Relies on Places.deleteLocalData removing the place from
                                // Places.get(); otherwise i never advances. Example: local A, B, C
                                // and host A, C: A is kept (i=1), B is deleted (i stays 1, list A,
                                // C), C is kept (i=2), and the loop ends.
                                while (i < Places.getInstance().get().size()) {
                                    PlaceSort localPlace = Places.getInstance().get().get(i);
                                    boolean isDelete = true;
                                    for (DeviceBean deviceBean : deviceList.getList()) {
                                        if (localPlace.getMeshAddress().equals(deviceBean.getMac())) {
                                            // A host device stored locally as no_master loses that
                                            // local copy; the user's copy is built from the host
                                            // data below.
                                            if ("no_master".equals(localPlace.getDatabaseSub())) {
                                                Places.deleteLocalData("no_master", localPlace);
                                            }
                                            isDelete = false;
                                            break;
                                        }
                                    }
                                    if (isDelete) {
                                        Places.deleteLocalData(UserUtil.getUser().getAccount(), localPlace);
                                    } else
                                        i++;
                                }
                                // Each host device becomes a fresh PlaceSort: mac as mesh address,
                                // access key as mesh key, host id as place id, and the default
                                // factory name and password.
                                for (DeviceBean deviceBean : deviceList.getList()) {
                                    PlaceSort placeSort = new PlaceSort();
                                    placeSort.setFactoryName(Manufacture.getDefault().getFactoryName());
                                    placeSort.setFactoryMeshKey(Manufacture.getDefault().getFactoryPassword());
                                    placeSort.setMeshAddress(deviceBean.getMac());
                                    placeSort.setMeshKey("" + deviceBean.getAccess_key());
                                    LogUtil.d("getUserDeviceList(),mac=" + deviceBean.getMac());
                                    placeSort.setPlaceId("" + deviceBean.getId());
                                    placeSort.setPlaceType(0);
                                    placeSort.setRole(deviceBean.getRole());

                                    // Place type is 0 for mesh places, 1 for the hub product id
                                    // and 2 for the SOL product id; only types 1 and 2 get an
                                    // XDevice.
                                    if (deviceBean.getProduct_id().equals(HttpManage.HUB_PRODUCTID) || deviceBean.getProduct_id().equals(HttpManage.SOL_PRODUCTID)) {
                                        if (deviceBean.getProduct_id().equals(HttpManage.HUB_PRODUCTID))
                                            placeSort.setPlaceType(1);
                                        else if (deviceBean.getProduct_id().equals(HttpManage.SOL_PRODUCTID))
                                            placeSort.setPlaceType(2);
                                        // Builds the device description that
                                        // XlinkAgent.JsonToDevice turns into an XDevice; the mcu
                                        // version fills both version keys. Any failure is only
                                        // printed, and the place keeps no XDevice.
                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put("protocol", 1);
                                            JSONObject devicJson = new JSONObject();
                                            devicJson.put("macAddress", deviceBean.getMac());
                                            devicJson.put("deviceID", deviceBean.getId());
                                            devicJson.put("version", 3);
                                            devicJson.put("mcuHardVersion", deviceBean.getMcu_version());
                                            devicJson.put("mucSoftVersion", deviceBean.getMcu_version());
                                            devicJson.put("productID", deviceBean.getProduct_id());
                                            devicJson.put("accesskey", deviceBean.getAccess_key());
                                            json.put("device", devicJson);
                                            XDevice xdevice = XlinkAgent.JsonToDevice(json);
                                            placeSort.setXDevice(xdevice);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Each call ends in exactly one counter increment and message
                                    // on every path where the user is still signed in.
                                    updataOnePlaceData(placeSort);
                                }
                            } else {
                                // When the host list is empty, a first place is created locally:
                                // it is marked as having its properties, stored, added, selected
                                // and registered. The message goes out with the counter at -1 and
                                // size 0, so it reports Static_Finishing.
                                PlaceSort placeSort = MyApp.getApp().initFirstPlace();
                                DevicePropertyManage.getInstance().setdevicePropertyState(placeSort.getMeshAddress(), true);
                                PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), placeSort);
                                Places.getInstance().add(placeSort);
                                MyApp.getApp().changePlace(placeSort);
                                PlacesManage.addPlace(placeSort);
                                sendUpdataPlacesMsg(0);
                            }
                        } else
                            sendUpdataPlacesMsg(0);
                    }
                }
            }
        });
    }

    /**
     * Adds only host devices that are not yet local; nothing is deleted. A local place matches
     * when the mac equals the mesh address and it has no master or the current user is master.
     * curupdataPlacesSize is the number of new places, or 1 when a single message ends the check.
     */
    public static void checkPlaces(Handler handler) {
        // Unlike updataPlaces, uses HttpManage without retries and keeps all local places.
        updataPlaceshandler = handler;
        curupdataPlaces = -1;
        curupdataPlacesSize = 0;
        DataUpgradeManager.getInstance().clear();
        HttpManage.getInstance().getUserDeviceList("" + UserUtil.getUser().getUid(), new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "onError()" + e.toString());
                curupdataPlaces++;
                sendUpdataPlacesMsg(Static_Network_Error);
            }

            @Override
            public void onResponse(int code, String response) {
                LogUtil.e("checkPlaces getUserDeviceList -> " + response);
                if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getAccount())) {
                    // A non-200 code sends arg1 0, not Static_Network_Error. With the counter at 0
                    // and size 0, the message reports Static_Running.
                    if (code != 200) {
                        curupdataPlaces++;
                        sendUpdataPlacesMsg(0);
                    } else {
                        DeviceList deviceList = new Gson().fromJson(response, DeviceList.class);
                        if (deviceList != null && deviceList.getList() != null) {
                            boolean isHadUpdata = false;
                            List<PlaceSort> newPlaces = new ArrayList<>();
                            for (DeviceBean deviceBean : deviceList.getList()) {
                                boolean ishad = false;
                                for (PlaceSort placeSort : Places.getInstance().get()) {
                                    if (deviceBean.getMac().equals(placeSort.getMeshAddress())) {
                                        // A place with the same mac but another master does not
                                        // count, so the device is added again for this user.
                                        if (placeSort.getMasterAccount() == null || placeSort.getMasterAccount().equals(UserUtil.getUser().getAccount())) {
                                            ishad = true;
                                            break;
                                        }
                                    }
                                }
                                if (!ishad) {
                                    isHadUpdata = true;
                                    PlaceSort placeSort = new PlaceSort();
                                    placeSort.setFactoryName(Manufacture.getDefault().getFactoryName());
                                    placeSort.setFactoryMeshKey(Manufacture.getDefault().getFactoryPassword());
                                    placeSort.setMeshAddress(deviceBean.getMac());
                                    placeSort.setMeshKey("" + deviceBean.getAccess_key());
                                    placeSort.setPlaceId("" + deviceBean.getId());
                                    placeSort.setPlaceType(0);
                                    placeSort.setRole(deviceBean.getRole());

                                    if (deviceBean.getProduct_id().equals(HttpManage.HUB_PRODUCTID) || deviceBean.getProduct_id().equals(HttpManage.SOL_PRODUCTID)) {
                                        JSONObject json = new JSONObject();
                                        if (deviceBean.getProduct_id().equals(HttpManage.HUB_PRODUCTID))
                                            placeSort.setPlaceType(1);
                                        else if (deviceBean.getProduct_id().equals(HttpManage.SOL_PRODUCTID))
                                            placeSort.setPlaceType(2);
                                        try {
                                            json.put("protocol", 1);
                                            JSONObject devicJson = new JSONObject();
                                            devicJson.put("macAddress", deviceBean.getMac());
                                            devicJson.put("deviceID", deviceBean.getId());
                                            devicJson.put("version", 3);
                                            devicJson.put("mcuHardVersion", deviceBean.getMcu_version());
                                            devicJson.put("mucSoftVersion", deviceBean.getMcu_version());
                                            devicJson.put("productID", deviceBean.getProduct_id());
                                            devicJson.put("accesskey", deviceBean.getAccess_key());
                                            json.put("device", devicJson);
                                            XDevice xdevice = XlinkAgent.JsonToDevice(json);
                                            placeSort.setXDevice(xdevice);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    newPlaces.add(placeSort);
                                }
                            }
                            // Set before any place starts, so completions compare against the
                            // number of new places.
                            curupdataPlacesSize = newPlaces.size();
                            for (PlaceSort newPlace : newPlaces)
                                updataOnePlaceData(newPlace);
                            // With no new places, size 1 and counter 0 make the single message
                            // report Static_Finishing.
                            if (!isHadUpdata) {
                                curupdataPlacesSize = 1;
                                curupdataPlaces++;
                                sendUpdataPlacesMsg(0);
                            }
                        } else {
                            // A null list also ends the check with one finishing message.
                            curupdataPlacesSize = 1;
                            curupdataPlaces++;
                            sendUpdataPlacesMsg(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Each flag is set once its check returns an upgrade task; nothing shown here clears it, so
     * later calls skip that check.
     */
    private static boolean isCheckcSleep = false;
    private static boolean isCheckcLife = false;
    private static boolean isCheckBr30 = false;

    /**
     * Only mesh places (type 0) trigger the three firmware checks. A flag is set when the task
     * arrives, before its download finishes. An error or null response leaves the flag clear, so
     * the next call asks again. Finished downloads store the firmware bytes and version on MyApp.
     */
    public static void checkFirmwareVersion(final PlaceSort placeSort) {
        if (placeSort.getPlaceType() == 0) {
            if (isCheckcLife == false) {
                OTAManage.checkBLEFirmware(
                        placeSort.getPlaceId(),
                        "2200",
                        "2",
                        new HttpHelper.ResultCallback<UpgradeTask>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(int code, UpgradeTask response) {
                                Log.e(TAG, "check cLife firmware,response code=" +
                                        code);
                                if (response != null) {
                                    isCheckcLife = true;
                                    response.downloadFile(new DownloadUtil.DownloadListener() {
                                        @Override
                                        public void finish(byte[] firmware, double version) {
                                            Log.e(TAG, "cLife download firmware finsih,cLife version=" +
                                                    String.valueOf(version));
                                            MyApp.getApp().setcLifeFirmware(firmware);
                                            MyApp.getApp().setcLifeVersion(version);
                                        }
                                    });
                                }
                            }
                        });
            }
            if (isCheckcSleep == false) {
                OTAManage.checkBLEFirmware(
                        placeSort.getPlaceId(),
                        "2300",
                        "3",
                        new HttpHelper.ResultCallback<UpgradeTask>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(int code, UpgradeTask response) {
                                Log.e(TAG, "check cSleep firmware,response code=" +
                                        code);
                                if (response != null) {
                                    isCheckcSleep = true;
                                    response.downloadFile(new DownloadUtil.DownloadListener() {
                                        @Override
                                        public void finish(byte[] firmware, double version) {
                                            Log.e(TAG, "cSleep download firmware finsih,cSleep version=" +
                                                    String.valueOf(version));
                                            MyApp.getApp().setcSleepVersion(version);
                                            MyApp.getApp().setcSleepFirmware(firmware);
                                        }
                                    });
                                }
                            }
                        });
            }
            if (isCheckBr30 == false) {
                OTAManage.checkBLEFirmware(
                        placeSort.getPlaceId(),
                        "2200",
                        "4",
                        new HttpHelper.ResultCallback<UpgradeTask>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(int code, UpgradeTask response) {
                                Log.e(TAG, "check br30 firmware,response code=" +
                                        code);
                                if (response != null) {
                                    isCheckBr30 = true;
                                    response.downloadFile(new DownloadUtil.DownloadListener() {
                                        @Override
                                        public void finish(byte[] firmware, double version) {
                                            Log.e(TAG, "br30 download firmware finsih,cSleep version=" +
                                                    String.valueOf(version));
                                            MyApp.getApp().setBr30Version(version);
                                            MyApp.getApp().setBr30Firmare(firmware);
                                        }
                                    });
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fetches one place's properties from the host and decides which copy wins. Place type picks
     * the product id, and types other than 1 and 2 use PRODUCT_ID. Unless the user signs out
     * first, every path counts the place exactly once, either here or in getPlaceDataPoint.
     */
    public static void updataOnePlaceData(final PlaceSort placeSort) {
        String productID = HttpManage.PRODUCT_ID;
        if (placeSort.getPlaceType() == 0)
            productID = HttpManage.PRODUCT_ID;
        else if (placeSort.getPlaceType() == 1)
            productID = HttpManage.HUB_PRODUCTID;
        else if (placeSort.getPlaceType() == 2)
            productID = HttpManage.SOL_PRODUCTID;
        final String finalProductID = productID;
        RetryHttpManage.getInstance().getDeviceProperty(productID, placeSort.getPlaceId(), 3, new RetryHttpManage.ResultCallback<String>() {
            @Override
            public void onRetry(int i) {

            }

            @Override
            public void onError() {
                curupdataPlaces++;
                sendUpdataPlacesMsg(Static_Network_Error);
            }

            @Override
            public void onResponse(int code, String response) {
                Log.e(TAG, "getDeviceProperty->" + response);
                if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getAccount())) {
                    if (code == 200) {
                        Log.e(TAG, "place mac=" + placeSort.getMeshAddress() + ",upload data success!");
                        // A 200 response marks the place's properties as fetched, even if the body
                        // then turns out to be old-format.
                        DevicePropertyManage.getInstance().setdevicePropertyState(placeSort.getMeshAddress(), true);
                        PlaceExtend placeExtend = null;
                        try {
                            // A body without a version key is old-format: it is handed to
                            // DataUpgradeManager and counted as done. It is neither stored nor
                            // followed by a data-point request.
                            if (!new JSONObject(response).has("version")) {
                                DataUpgradeManager.getInstance().put(placeSort, response);
                                Log.e(TAG, "rev old data");
                                curupdataPlaces++;
                                sendUpdataPlacesMsg(0);
                                return;
                            }

                            // Gson fills the PlaceExtend, but a schedule's action type depends on
                            // its triggerType, so each action is parsed again below.
                            placeExtend = GsonUtil.getGson().fromJson(response, PlaceExtend.class);

                            // 把所有Schedule的action转换成对应的单个实体类
                            JSONObject obj = new JSONObject(response);
                            if (obj.has("schedules")) {
                                JSONArray schedules = obj.getJSONArray("schedules");
                                // Entry i of the JSON array is paired with schedule i of the
                                // parsed object, both in document order. triggerType 1 gives a
                                // GroupActionBean and 0 a SceneActionBean; other values keep
                                // Gson's result.
                                for (int i = 0; i < schedules.length(); i++) {
                                    JSONObject schedulesObj = schedules.getJSONObject(i);
                                    int scheduleType = schedulesObj.getInt("triggerType");
                                    JSONObject jsonTrigger = schedulesObj.getJSONObject("trigger");
                                    String strActions = jsonTrigger.getString("action");
                                    if (scheduleType == 1) {
                                        GroupActionBean groupActionBeans = GsonUtil.getGson().fromJson(strActions, new TypeToken<GroupActionBean>() {
                                        }.getType());
                                        placeExtend.getSchedules().get(i).getTrigger().setAction(groupActionBeans);
                                    } else if (scheduleType == 0) {
                                        SceneActionBean sceneActionBeans = GsonUtil.getGson().fromJson(strActions, new TypeToken<SceneActionBean>() {
                                        }.getType());
                                        placeExtend.getSchedules().get(i).getTrigger().setAction(sceneActionBeans);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error is only logged. If PlaceExtend was already parsed,
                            // it is still used, with whatever actions were converted so far.
                            Log.e(TAG, "jsonSyntaxException: " + e.getMessage());
                        }
                        if (placeExtend != null) {

                            placeSort.setCreateDate(placeExtend.getCreateDate());

                            try {
                                // The parsed timestamp is only logged.
                                LogUtil.d("" + TimeUtils.dateToStamp(placeExtend.getCreateDate()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            placeSort.setLastUseDate(placeExtend.getLastUseDate());
                            placeSort.setDeviceIdRecord(placeExtend.getDeviceIdRecord());
                            placeSort.setDbAccount(UserUtil.getUser().getAccount());
                            // reName gives the place a name that no other non-shared local place
                            // uses.
                            placeSort.setPlaceName(reName(placeExtend.getPlaceName(), placeSort));

                            // The fresh PlaceSort has no connection state. So for a hub or SOL
                            // place whose XDevice mac matches the current place's, it copies the
                            // connection type, online flags and device-info flag from the current
                            // place.
                            if ((placeSort.getPlaceType() == 1 || placeSort.getPlaceType() == 2) && placeSort.getXDevice() != null && placeSort.getXDevice().getMacAddress() != null) {
                                if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getXDevice() != null) {
                                    if (placeSort.getXDevice().getMacAddress().equals(Places.getInstance().getCurPlace().getXDevice().getMacAddress())) {
                                        placeSort.setConecting(Places.getInstance().getCurPlace().isConecting());
                                        placeSort.setConnectType(Places.getInstance().getCurPlace().getConnectType());
                                        placeSort.setLanIsOnline(Places.getInstance().getCurPlace().isLanOnline());
                                        placeSort.setOutIsOnline(Places.getInstance().getCurPlace().isOutOnline());
                                        placeSort.setGetDevInfoOk(Places.getInstance().getCurPlace().isGetDevInfoOk());
                                    }
                                }
                            }
                            // When the host names an admin, that admin becomes the place's master.
                            if (placeExtend.getAdminBean() != null) {
                                placeSort.setMasterAccount(placeExtend.getAdminBean().getEmailAddress());
                                placeSort.setMasterName(placeExtend.getAdminBean().getUsername());
                                placeSort.setMasterUid(placeExtend.getAdminBean().getUserID());
                            }
                            // isLocalNew deletes the stored local row whenever it returns false.
                            // When it returns true, the local copy is uploaded instead of being
                            // overwritten, and the data point is still fetched before returning.
                            if (isLocalNew(placeSort)) {
                                Log.d(TAG, "local data is new");
                                DataToHostManage.upAllDataToHost(placeSort, false, false);
                                if (Places.getInstance().getCurPlace() == null) {
                                    MyApp.getApp().changePlace(placeSort);
                                }
                                getPlaceDataPoint(placeSort, finalProductID, placeSort.getPlaceId());
                                return;
                            }
                            // Overwrites the local place with the host data.
                            dataToDb(placeExtend, placeSort);
                        }
                    } else {
                        Log.e(TAG, "updataOnePlaceData onResponse,code=" + code);
                        try {

                            // For this one error code, the place is treated as having no stored
                            // properties. It gets a deduplicated default name, the current time
                            // for both dates, version "0" and record 0, and is stored with empty
                            // data.
                            HttpManage.ErrorEntity errorEntity = new Gson().fromJson(response, HttpManage.ErrorEntity.class);
                            if (errorEntity != null && errorEntity.getCode() == 4041009) {
                                placeSort.setPlaceName(reName("Home", placeSort));
                                placeSort.setCreateDate(TimeUtils.getTime());
                                placeSort.setLastUseDate(TimeUtils.getTime());
                                placeSort.setDbAccount(UserUtil.getUser().getAccount());
                                placeSort.setPlaceVersion("0");
                                placeSort.setDeviceIdRecord(0);
                                // Role 0 makes the signed-in user the master; a null role leaves
                                // the master unset.
                                if (placeSort.getRole() != null && placeSort.getRole() == 0) {
                                    placeSort.setMasterAccount(UserUtil.getUser().getAccount());
                                    placeSort.setMasterName(UserUtil.getUser().getName());
                                    placeSort.setMasterUid(Long.parseLong(UserUtil.getUser().getUid()));
                                }
                                // dataToDb with null writes empty lists and default FTS data, and
                                // uploads the place because placeExtend is null.
                                dataToDb(null, placeSort);
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                    // Reached on success, after a failed parse and on any non-200 code;
                    // getPlaceDataPoint sends this place's completion.
                    getPlaceDataPoint(placeSort, finalProductID, placeSort.getPlaceId());
                }
            }
        });

    }

    /**
     * Moves a place's rows from the no_master account to userAccount one table at a time: bulbs,
     * groups, scenes, schedules. Each list is loaded before its no_master rows are deleted and is
     * then written back under the user, so the rows are held in memory across the delete. Finally
     * the place itself is written for the user and its no_master row removed.
     */
    private static void noMasterDataToUeser(String userAccount, PlaceSort placeSort) {
        List<BulbBean> bulbBeanList = BulbDaoUtil.getInstance().loadAll("no_master", placeSort.getMeshAddress());
        BulbDaoUtil.getInstance().delete("no_master", placeSort.getMeshAddress());
        BulbDaoUtil.getInstance().replaceList(userAccount, placeSort.getMeshAddress(), bulbBeanList);

        List<GroupBean> groupBeanList = GroupDaoUtil.getInstance().loadAll("no_master", placeSort.getMeshAddress());
        GroupDaoUtil.getInstance().delete("no_master", placeSort.getMeshAddress());
        GroupDaoUtil.getInstance().replaceList(userAccount, placeSort.getMeshAddress(), groupBeanList);

        List<SceneBean> sceneBeanList = SceneDaoUtil.getInstance().loadAll("no_master", placeSort.getMeshAddress());
        SceneDaoUtil.getInstance().delete("no_master", placeSort.getMeshAddress());
        SceneDaoUtil.getInstance().replaceList(userAccount, placeSort.getMeshAddress(), sceneBeanList);

        List<ScheduleBean> scheduleBeanList = ScheduleDaoUtil.getInstance().loadAll("no_master", placeSort.getMeshAddress());
        ScheduleDaoUtil.getInstance().delete("no_master", placeSort.getMeshAddress());
        ScheduleDaoUtil.getInstance().replaceList(userAccount, placeSort.getMeshAddress(), scheduleBeanList);

        PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), placeSort);
        PlaceDaoUtil.getInstance().delete("no_master", placeSort.getMeshAddress());
    }

    /**
     * Compares the lastUseDate of the stored copy with the host copy through TimeUtils.isLocalNew.
     * With no stored copy it returns false. When it returns false, any existing stored row is
     * deleted, so dataToDb writes the host copy into a cleared slot.
     */
    private static boolean isLocalNew(PlaceSort hostplace) {
        PlaceSort localPlace = PlaceDaoUtil.getInstance().getPlaceByMesh(UserUtil.getUser().getAccount(), hostplace.getMeshAddress());
        boolean isNew = false;
        if (localPlace != null)
            isNew = TimeUtils.isLocalNew(localPlace.getLastUseDate(), hostplace.getLastUseDate());
        if (!isNew && localPlace != null)
            PlaceDaoUtil.getInstance().delete(UserUtil.getUser().getAccount(), localPlace.getMeshAddress());
        return isNew;
    }

    /**
     * 重名处理
     */
    public static String reName(String placeName, PlaceSort placeSort) {
        if (TextUtils.isEmpty(placeName)) {
            placeName = "Home";
        }
        if (placeSort != null && Places.getInstance().isPlaceByShare(placeSort))
            return placeName;
        int reNameIndex = 0;
        try {
            // With no '-', lastIndexOf is -1 and the whole name is parsed, so "Home" falls back to
            // the default index 0.
            reNameIndex = Integer.parseInt(placeName.substring(placeName.lastIndexOf("-") + 1));
        } catch (Exception e) {
        }
        if (UserUtil.getUser() != null) {
            List<PlaceSort> placesSort = PlaceDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount());
            // after every rename the scan starts over from the first place
            int i = 0;
            while (i < placesSort.size()) {
                // Example: existing "Home" and "Home-1", new name "Home". The first match gives
                // "Home-1" and the scan restarts. The second match strips "-1" and gives "Home-2",
                // and the next scan finds no match. A non-numeric suffix is kept, so "Home-x"
                // becomes "Home-x-1".
                if (placesSort.get(i) != null
                        && !Places.getInstance().isPlaceByShare(placesSort.get(i))
                        && !placesSort.get(i).getMeshAddress().equals(placeSort.getMeshAddress())
                        && placesSort.get(i).getPlaceName() != null
                        && placesSort.get(i).getPlaceName().equals(placeName)) {
                    try {
                        Integer.parseInt(placeName.substring(placeName.lastIndexOf("-") + 1));
                        placeName = placeName.substring(0, placeName.lastIndexOf("-"));
                    } catch (Exception e) {
                    }
                    reNameIndex++;
                    placeName = placeName + "-" + reNameIndex;
                    i = 0;
                    continue;
                }
                i++;
            }
        }
        return placeName;
    }

    /**
     * Replaces the user's rows for this mesh address table by table with the host lists. It writes
     * empty lists when a list or the whole PlaceExtend is missing, so stale local rows do not
     * survive. The place row is then saved and the cache reloaded before the current selection and
     * listeners are updated.
     */
    private static void dataToDb(PlaceExtend placeExtend, PlaceSort placeSort) {
        if (placeExtend != null && placeExtend.getBulbsArray() != null) {
            for (BulbBean bulb : placeExtend.getBulbsArray()) {
                // A bulb's device id is its unique id modulo 1000, that is its last three decimal
                // digits; for example, 123456 gives 456.
                bulb.setDeviceID((int) (bulb.uniqueDeviceId % 1000));
            }
            BulbDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), placeExtend.getBulbsArray());
        } else {
            BulbDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), new ArrayList());
        }
        if (placeExtend != null && placeExtend.getGroupsArray() != null) {
            GroupDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), placeExtend.getGroupsArray());
        } else {
            GroupDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), new ArrayList());
        }

        if (placeExtend != null && placeExtend.getSceneArray() != null) {
            SceneDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), placeExtend.getSceneArray());
        } else {
            SceneDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), new ArrayList());
        }
        if (placeExtend != null && placeExtend.getSchedules() != null) {
            ScheduleDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), placeExtend.getSchedules());
        } else {
            ScheduleDaoUtil.getInstance().replaceList(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), new ArrayList());
        }


        if (placeExtend != null && placeExtend.getFtsModel() != null) {
            FtsSort ftsSort = TimeUtils.ftsModelToFtsSort(placeExtend.getFtsModel());
            FtsDbUtils.getInstance().setDatabase(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), ftsSort);
        } else {

            // Without FTS data from the host, FtsDbUtils' default is stored.
            FtsDbUtils.getInstance().setDatabase(UserUtil.getUser().getAccount(), placeSort.getMeshAddress(), FtsDbUtils.getFtsSort());
        }
        PlaceDaoUtil.getInstance().replace(UserUtil.getUser().getAccount(), UserUtil.getUser().getAccount(), placeSort);
        Places.getInstance().getPlaceByDb();
        // Uploads back to the host when there was no host data or when reName changed the name, so
        // the host keeps the deduplicated name.
        if (placeExtend == null || !placeSort.getPlaceName().equals(placeExtend.getPlaceName())) {
            DataToHostManage.upAllDataToHost(placeSort, false, false);
        }
        // With no current place, the last used place is selected, or this one if there is none.
        if (Places.getInstance().getCurPlace() == null) {
            if (Places.getInstance().getLastPlaceSort() != null)
                MyApp.getApp().changePlace(Places.getInstance().getLastPlaceSort());
            else
                MyApp.getApp().changePlace(placeSort);
        } else {
            // When this place is the current one, its cached object is swapped for the new one,
            // which carries over the connection state. All caches are then reloaded from the
            // database and ChangePlaceEvent is dispatched.
            if (Places.getInstance().getCurPlace().getMeshAddress().equals(placeSort.getMeshAddress())) {
                Places.getInstance().removeByMeshAddress(placeSort.getMeshAddress());
                if ((placeSort.getPlaceType() == 1 || placeSort.getPlaceType() == 2) && placeSort.getXDevice() != null && placeSort.getXDevice().getMacAddress() != null) {
                    if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getXDevice() != null) {
                        if (placeSort.getXDevice().getMacAddress().equals(Places.getInstance().getCurPlace().getXDevice().getMacAddress())) {
                            placeSort.setConecting(Places.getInstance().getCurPlace().isConecting());
                            placeSort.setConnectType(Places.getInstance().getCurPlace().getConnectType());
                            placeSort.setLanIsOnline(Places.getInstance().getCurPlace().isLanOnline());
                            placeSort.setOutIsOnline(Places.getInstance().getCurPlace().isOutOnline());
                            placeSort.setGetDevInfoOk(Places.getInstance().getCurPlace().isGetDevInfoOk());
                        }
                    }
                }
                Places.getInstance().add(placeSort);
                Places.getInstance().getPlaceByDb();
                Lights.getInstance().getLightsByDb();
                Groups.getInstance().getGroupsByDb();
                Scenes.getInstance().getScenesByDb();
                Schedules.getInstance().getScheduleByDb();
                EventBusUtils.getInstance().dispatchEvent(new ChangePlaceEvent("MyApp", "ChangePlaceEvent", placeSort));
            }
        }
        // Every call ends by dispatching PlacesUpataEvent for this place.
        EventBusUtils.getInstance().dispatchEvent(PlacesUpataEvent.newInstance("DataToLocalManage", "PlacesUpataEvent", placeSort));
    }

    /**
     * Last step for each place. Places whose product id is not the mesh one are counted at once;
     * mesh places fetch their data points first. A response that arrives after the user has signed
     * out is not counted.
     */
    private static void getPlaceDataPoint(final PlaceSort placeSort, String productID, String deviceID) {
        LogUtil.d("getPlaceDataPoint");

        if (!productID.equals(HttpManage.PRODUCT_ID)) {
            curupdataPlaces++;
            sendUpdataPlacesMsg(0);
        } else {
            HttpManage.getInstance().getVirtualDeviceDataPoint(productID, deviceID, new HttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    LogUtil.d(e.getMessage());
                    curupdataPlaces++;
                    sendUpdataPlacesMsg(Static_Network_Error);
                }

                @Override
                public void onResponse(int code, String response) {
                    LogUtil.d("getVirtualDeviceDataPoint：" + response);
                    if (UserUtil.getUser() != null && UserUtil.getUser().getAccount() != null) {
                        if (code == 200) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // Data point key "0", when present, becomes both the mesh key and
                                // the mesh key string, and the place is stored again.
                                if (obj.has("0")) {
                                    LogUtil.d("datapoint 有meshPasswordString,直接使用");
                                    placeSort.setMeshKey(obj.getString("0"));
                                    placeSort.setMeshKeyString(obj.getString("0"));
                                    PlaceDaoUtil.getInstance().replace(UserUtil.getUser().getAccount(), UserUtil.getUser().getAccount(), placeSort);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On a non-200 code, a place without a mesh key string saves one to
                            // the host only when its mesh key has at least 6 characters; shorter
                            // keys are only logged.
                            if (TextUtils.isEmpty(placeSort.getMeshKeyString())) {
                                if (placeSort.getMeshKey().length() >= 6) {
                                    DataToHostManage.toSaveMeshPasswordString(placeSort);
                                } else {
                                    LogUtil.d("需要使用5位密码去进行尝试连接，如果失败进行补零重试,重试成功后存至设备扩展属性");
                                }
                            }

                        }
                        // Counted on 200 and on other codes alike; a JSON error on a 200 response
                        // is only printed.
                        curupdataPlaces++;
                        sendUpdataPlacesMsg(0);
                    }
                }
            });

        }
    }

}
