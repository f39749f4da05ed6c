/*
 * Uploads a place (a mesh network with its bulbs, groups, scenes and schedules) to the server, and
 * also sends usage logs, the mesh key and the firmware version. Uploading runs in three steps. The
 * no-argument upAllDataToHost picks the current place. The three-argument form bumps the version,
 * saves the place locally and loads its child lists from the database. The five-argument form
 * builds a PlaceExtend payload and either registers the place or sends it through
 * setDeviceProperty. Failed uploads are retried through the static updataNetworkErrorCount, which
 * every callback shares, so overlapping uploads affect each other's retry budget.
 */
package com.ge.daldemex.manage;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ge.daldemex.bean.AdminBean;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.BuriedDataPointBean;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.bean.PlaceExtend;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.VirtualDeviceDataPointBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.BuriedDataPointDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DataToHostManage {
    private static final String TAG = "DataToHostManage";
    /**
     * Retry counter for setDeviceProperty, where -1 means idle; it goes 0, 1, 2 across consecutive
     * network errors and is reset to -1 by any server response or when retries run out.
     */
    private static int updataNetworkErrorCount = -1;

    /* 添加place到服务器 */
    public static void addPlaceToHost(PlaceSort placeBean, HttpHelper.ResultCallback<String> resultCallback) {
        // With no logged-in user no request is made and resultCallback is never called, so callers
        // cannot rely on a response.
        if (UserUtil.getUser() != null)
            HttpManage.getInstance().addDevice(UserUtil.getUser().getUid() + "", placeBean.getMeshAddress(),
                    placeBean.getFinalMeshKey(), placeBean.getPlaceName(), resultCallback);
    }

    /**
     * Does nothing when no place is current; otherwise runs a normal upload, not a resend, so the
     * version is bumped.
     */
    public static void upAllDataToHost() {
        if (Places.getInstance().getCurPlace() != null) {
            upAllDataToHost(Places.getInstance().getCurPlace(), true, false);
        }
    }

    /**
     * Shared places are skipped entirely. isResend is true only on automatic retries, so a retry
     * neither changes lastUseDate nor bumps the version a second time.
     */
    public static void upAllDataToHost(PlaceSort placeSort, boolean isUpDataVersion, boolean isResend) {
        //判断place 是否是share的place， true ：不更新                  false ：更新
        if (!Places.getInstance().isPlaceByShare(placeSort)) {
            if (!isResend) {
                /* 设置最后使用时间 */
                placeSort.setLastUseDate(TimeUtils.getTime());
                /* 设置更新版本值 */
                long version = 0;
                // A null or non-numeric version falls back to 0, so it becomes "1"; "5" becomes
                // "6".
                try {
                    version = Long.parseLong(placeSort.getPlaceVersion());
                } catch (Exception e) {

                }
                placeSort.setPlaceVersion((version + 1) + "");

            }
            // A place with no deviceIdRecord is given the next free mesh address before it is
            // saved and uploaded.
            if (placeSort.getDeviceIdRecord() == null)
                placeSort.setDeviceIdRecord(Lights.getInstance().getNextMeshAddress());

            // The in-memory place list is updated before the database write so both hold the
            // bumped version.
            Places.getInstance().setByMeshAddress(placeSort);
            //本地存储place数据
            PlaceDaoUtil.getInstance().replace(placeSort.getDbAccount(), placeSort.getDbAccount(), placeSort);
            //上传所有的数据到服务器
            if (UserUtil.getUser() != null) {
                // All child lists are read for the current user's account and this place's mesh
                // address, so they match the place being uploaded.
                List<BulbBean> bulbBeanList = BulbDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
                List<GroupBean> groupBeanList = GroupDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
                List<SceneBean> sceneBeanList = SceneDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
                // A place with no stored scenes uploads the default scene set instead of an empty
                // array.
                if (sceneBeanList.size() == 0) {
                    sceneBeanList = Scenes.getInstance().getInitScene();
                }
                List<ScheduleBean> smartControls = ScheduleDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
                upAllDataToHost(placeSort, bulbBeanList, groupBeanList, sceneBeanList, smartControls);
            }

        }
    }

    /**
     * Returns without uploading when the place or user is null; the lists are used as given and
     * must not be null, since the bulb list is iterated when a placeId exists.
     */
    public static void upAllDataToHost(PlaceSort placeSort, List<BulbBean> bulbBeanList, List<GroupBean> groupBeanList,
                                       List<SceneBean> sceneBeanList, List<ScheduleBean> smartControls) {

        if (placeSort == null || UserUtil.getUser() == null) {
            return;
        }

        PlaceExtend placeBeanUp = new PlaceExtend();
        placeBeanUp.setPlaceName(placeSort.getPlaceName());
        placeBeanUp.setCreateDate(placeSort.getCreateDate());
        placeBeanUp.setLastUseDate(placeSort.getLastUseDate());
        placeBeanUp.setDeviceIdRecord(placeSort.getDeviceIdRecord());
        placeBeanUp.setPlaceType(placeSort.getPlaceType());

        // The payload version is a fixed format marker, separate from the place's own incrementing
        // placeVersion.
        placeBeanUp.setVersion("1.0");

        AdminBean adminBean = new AdminBean();
        // A null or zero masterUid means the current user owns the place, so the admin block is
        // filled from the user; an empty uid becomes 0, and a non-numeric uid makes
        // Integer.parseInt throw.
        if (placeSort.getMasterUid() == null || placeSort.getMasterUid().longValue() == 0) {
            adminBean.setUserID(TextUtils.isEmpty(UserUtil.getUser().getUid()) ? 0 : Integer.parseInt(UserUtil.getUser().getUid()));
            adminBean.setEmailAddress(UserUtil.getUser().getAccount());
            adminBean.setUsername(UserUtil.getUser().getName());
            adminBean.setCreateDate(TimeUtils.getTime());
            adminBean.setLastUseDate(TimeUtils.getTime());
        } else {
            // For a place with a known master, the stored master details and createDate are kept
            // and only lastUseDate is refreshed.
            adminBean.setUserID(placeSort.getMasterUid() == null ? 0 : placeSort.getMasterUid().longValue());
            adminBean.setEmailAddress(placeSort.getMasterAccount());
            adminBean.setUsername(placeSort.getMasterName());
            adminBean.setCreateDate(placeSort.getCreateDate());
            adminBean.setLastUseDate(TimeUtils.getTime());
        }
        // Each bulb gets uniqueDeviceId = placeId followed by its deviceID left-padded to three
        // digits. For placeId "1234" and deviceID 7 this gives "1234007", i.e. 1234007; a
        // four-digit deviceID is appended unpadded. A non-numeric or overlong result makes
        // Long.parseLong throw.
        if (!TextUtils.isEmpty(placeSort.getPlaceId())) {
            for (BulbBean bean : bulbBeanList) {
                String did = "" + bean.getDeviceID();
                if (did.length() == 1) {
                    did = "00" + did;
                } else if (did.length() == 2) {
                    did = "0" + did;
                }
                String deviceId = placeSort.getPlaceId() + did;
                bean.uniqueDeviceId = Long.parseLong(deviceId);
            }
        }

        placeBeanUp.setBulbsArray(bulbBeanList);
        placeBeanUp.setGroupsArray(groupBeanList);
        placeBeanUp.setSceneArray(sceneBeanList);
        placeBeanUp.setSchedules(smartControls);
        placeBeanUp.setAdminBean(adminBean);
        //如果产品id为空时（未向服务器请求过），先调用注册创建productid
        if (TextUtils.isEmpty(placeSort.getPlaceId())) {
            // A place without a server placeId is registered instead; the payload built above is
            // not uploaded in this branch.
            PlacesManage.addPlace(placeSort);
        } else {
            // Only places that already have a placeId reach the upload request.
            setDeviceProperty(placeSort, placeBeanUp);
        }
    }


    //将之前联网收集的bulb数据、group数据、scene数据上传到服务器
    private static void setDeviceProperty(final PlaceSort placeSort, PlaceExtend placeBeanUp) {
        // Network errors schedule a retry; server responses end the retry cycle and may trigger
        // re-registration.
        HttpHelper.ResultCallback<String> resultCallback = new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.v(TAG, "setDeviceProperty fail：" + e.toString());
                // Trace: the first error sets the counter to 0 and retries, the second sets it to
                // 1 and retries, and the third reaches 2, resets it to -1 and stops. That is at
                // most three attempts.
                updataNetworkErrorCount++;
                // new Handler() binds to the calling thread's Looper, so this callback must run on
                // a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A -1 here means a response arrived during the 5 s delay, so this pending
                        // retry is dropped.
                        if (updataNetworkErrorCount == -1 || updataNetworkErrorCount >= 2) {
                            updataNetworkErrorCount = -1;
                        } else {
                            upAllDataToHost(placeSort, false, true);
                        }
                    }
                }, 5000);
            }

            @Override
            public void onResponse(int code, String response) {
                // Any HTTP response, even an error code, means the network worked, so the retry
                // budget resets.
                updataNetworkErrorCount = -1;
                if (code == 200) {
                    Log.v(TAG, "setDeviceProperty success");
                } else {
                    //当服务器上面不存在这个产品id
                    Log.v(TAG, "setDeviceProperty fail：" + code);
                    HttpManage.ErrorEntity errorEntity = null;
                    try {
                        // A body that is not valid JSON leaves errorEntity null, and no recovery
                        // is attempted.
                        errorEntity = new Gson().fromJson(response, HttpManage.ErrorEntity.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (errorEntity != null) {
                        switch (errorEntity.getCode()) {
                            case 4001034:
                                // Recovery applies only to type 0 places: the place is registered
                                // again and the new id replaces the old one.
                                if (placeSort.getPlaceType().intValue() == 0) {
                                    //服务器上面不存在这个设备id  需要重新创建一个
                                    addPlaceToHost(placeSort, new HttpHelper.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            Log.v(TAG, e.toString());
                                        }

                                        @Override
                                        public void onResponse(int code, String response) {
                                            if (code == 200) {
                                                Gson gson = new Gson();
                                                // The reply is read as a flat string map; device_id
                                                // becomes the new placeId and the current user
                                                // becomes master and database owner.
                                                Map<String, String> maps = gson.fromJson(response, new TypeToken<Map<String, String>>() {
                                                }.getType());
                                                String placeid = maps.get("device_id");
                                                placeSort.setPlaceId(placeid);
                                                placeSort.setMasterAccount(UserUtil.getUser().getAccount());
                                                placeSort.setDbAccount(UserUtil.getUser().getAccount());
                                                //替换
                                                PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), placeSort);
                                            }
                                        }
                                    });
                                }

                                break;
                        }

                    }
                }
            }
        };
        // The product id is chosen by place type (0, 1 or 2); any other type sends no request and
        // the callback never fires.
        if (placeSort.getPlaceType().intValue() == 0) {
            //将数据上传到服务器
            HttpManage.getInstance().setDeviceProperty(HttpManage.PRODUCT_ID, placeSort.getPlaceId(), placeBeanUp,
                    resultCallback);
        } else if (placeSort.getPlaceType().intValue() == 1) {
            HttpManage.getInstance().setDeviceProperty(HttpManage.HUB_PRODUCTID, placeSort.getPlaceId(), placeBeanUp,
                    resultCallback);
        } else if (placeSort.getPlaceType().intValue() == 2) {
            HttpManage.getInstance().setDeviceProperty(HttpManage.SOL_PRODUCTID, placeSort.getPlaceId(), placeBeanUp,
                    resultCallback);
        }
    }

    /* 上传埋点数据至服务器 */
    public static void upAllBuriedDataToHost() {
        // Every stored log point is sent in one batch, whatever its place or user.
        List<BuriedDataPointBean> buriedDataPointBeanList = BuriedDataPointDaoUtil.getInstance().getDao().loadAll();
        if (buriedDataPointBeanList.size() > 0) {
            HttpManage.getInstance().postBuriedDataPoint(buriedDataPointBeanList, new HttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.v(TAG, "buriedDataPoint post fail,Exception=" + e.getMessage());
                }

                @Override
                public void onResponse(int code, String response) {
                    // Local logs are deleted on success and also on any non-200 reply; only a
                    // network failure (onError) keeps them for the next call.
                    if (code == 200) {
                        Log.v(TAG, "buriedDataPoint post success");
                        //删除本地数据库中的日志
                        BuriedDataPointDaoUtil.getInstance().getDao().deleteAll();
                    } else {
                        BuriedDataPointDaoUtil.getInstance().getDao().deleteAll();
                        Log.v(TAG, "buriedDataPoint post fail,code=" + code + ",response=" + response);
                    }
                }
            });
        } else {
            Log.v(TAG, "buriedDataPointBeanList size == 0");
        }
    }

    /* 将meshkey写进虚拟产品 */
    public static void toSaveMeshPasswordString(PlaceSort placeSort) {
        // Only type 0 places store their mesh key in the virtual product.
        if (placeSort == null || placeSort.getPlaceType().intValue() != 0) {
            return;
        }
        if (UserUtil.getUser() != null && UserUtil.getUser().getAccount() != null) {
            String device_id = HttpManage.PRODUCT_ID;
            // The upload happens only while meshKeyString is empty; copying the key and saving it
            // first means later calls skip the upload, even if this request fails.
            if (TextUtils.isEmpty(placeSort.getMeshKeyString())) {
                placeSort.setMeshKeyString(placeSort.getMeshKey());
                PlaceDaoUtil.getInstance().replace(UserUtil.getUser().getAccount(), UserUtil.getUser().getAccount(), placeSort);

                List<VirtualDeviceDataPointBean> virtualDeviceDataPointBeen = new ArrayList<>();
                VirtualDeviceDataPointBean bean = new VirtualDeviceDataPointBean();
                bean.setMac(placeSort.getMeshAddress());//给设备的mac地址
                List<VirtualDeviceDataPointBean.DataPoint> dataPointList = new ArrayList<>();
                // The key is sent as data point index 0 of a single entry keyed by the place's
                // mesh address.
                VirtualDeviceDataPointBean.DataPoint dataPoint = new VirtualDeviceDataPointBean.DataPoint(0, placeSort.getMeshKeyString());
                dataPointList.add(dataPoint);
                bean.setDatapoints(dataPointList);
                virtualDeviceDataPointBeen.add(bean);
                //将数据上传到服务器
                HttpManage.getInstance().setVirtualDeviceDataPoint(device_id, virtualDeviceDataPointBeen, new HttpHelper.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e("setVirtualDeviceDataPoint," + e.getMessage());
                    }

                    @Override
                    public void onResponse(int code, String response) {
                        LogUtil.d("setVirtualDeviceDataPoint," + response);
                    }
                });
            }
        } else {

            // With no logged-in user the key is only copied and saved under the "no_master"
            // account, with no upload.
            placeSort.setMeshKeyString(placeSort.getMeshKey());
            PlaceDaoUtil.getInstance().replace("no_master", "no_master", placeSort);
        }

    }

    public static void upLoadDeviceVersionToHost() {
        PlaceSort place = Places.getInstance().getCurPlace();
        if (place != null) {
            String deviceVersion = Constant.deviceVersion;
            // The dot is escaped because split takes a regex; "1.2.15" gives "15". The length
            // check covers input such as "..." that splits into no segments.
            String[] versionSlit = deviceVersion.split("\\.");
            if (versionSlit.length == 0) {
                return;
            }
            String vision = versionSlit[versionSlit.length - 1];
            // Type 2 places report as "Sol" and all other types as "Hub"; a null placeId is sent
            // as the text "null" because of String.valueOf.
            HttpManage.getInstance().reportFirmware(
                    String.valueOf(place.getPlaceId()),
                    "1",
                    place.getPlaceType().intValue() == 2 ? "Sol" : "Hub",
                    "0",
                    "1",
                    vision,
                    "0",
                    new HttpHelper.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            LogUtil.d("reportFirmware onError():" + e.getMessage());
                        }

                        @Override
                        public void onResponse(int code, String response) {
                            LogUtil.d("reportFirmware->" + response);
                        }
                    });
        }
    }

}
