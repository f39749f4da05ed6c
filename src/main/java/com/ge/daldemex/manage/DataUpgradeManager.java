/*
 * Migrates stored per-place JSON records into PlaceExtend objects and uploads them. Callers first
 * fill upgradeList with put, pairing each PlaceSort with its old JSON text. They then call
 * startUpgradeData, which runs dataUpgrade on each entry and sends the result through
 * HttpManage.setDeviceProperty under a product ID chosen by the place type. Entries whose upload
 * answers with code 200 are removed from the map, so a later run retries only the rest. The shared
 * counters now and all track how many requests have answered, and the listener fires when they
 * match.
 */
package com.ge.daldemex.manage;

import android.util.Log;

import com.ge.daldemex.bean.ActionScene;
import com.ge.daldemex.bean.AdminBean;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.FtsModel;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.bean.PlaceExtend;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.bean.scheduleBean.GroupActionBean;
import com.ge.daldemex.bean.scheduleBean.SceneActionBean;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.bean.scheduleBean.TriggerBean;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUpgradeManager {
    /**
     * Pending places, each mapped to its legacy JSON text; after a run, only entries whose upload
     * did not return code 200 remain here.
     */
    public Map<PlaceSort, String> upgradeList = new HashMap<>();
    private static DataUpgradeManager instance;
    /**
     * all is the entry count captured when a run starts; now counts answered requests, errors
     * included, and the run is complete when now equals all.
     */
    int all = 0;
    int now = 0;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the map
     * and counters persist between callers.
     */
    public static DataUpgradeManager getInstance() {
        if (instance == null) {
            instance = new DataUpgradeManager();
        }
        return instance;
    }

    public Map<PlaceSort, String> getUpgradeList(){
        return upgradeList;
    }

    /**
     * A HashMap put, so a second call with an equal PlaceSort key replaces the earlier JSON text
     * rather than adding an entry.
     */
    public void put(PlaceSort placeSort, String response){
        upgradeList.put(placeSort,response);
    }

    public void clear(){
        upgradeList.clear();
    }

    /**
     * Reads every section of the legacy JSON as optional, so a missing key leaves that field at
     * its default. Schedules are read last because group schedules append extra scenes to the list
     * built by the scenes section. A JSONException stops parsing where it occurs; it is logged and
     * the partly filled PlaceExtend is still returned, so the caller uploads whatever was read
     * before the failure.
     */
    private PlaceExtend dataUpgrade(PlaceSort placeSort, String oldValueString) {
        PlaceExtend placeExtend = new PlaceExtend();
        try {
            JSONObject jsonObject = new JSONObject(oldValueString);
            if(jsonObject.has("placeName")){
                placeExtend.setPlaceName(jsonObject.getString("placeName"));
            }
            if(jsonObject.has("createDate")){
                placeExtend.setCreateDate(jsonObject.getString("createDate"));
            }
            // lastUseDate falls back to modifyDate; if neither key exists the field is left unset.
            if(jsonObject.has("lastUseDate")){
                placeExtend.setLastUseDate(jsonObject.getString("lastUseDate"));
            }else if(jsonObject.has("modifyDate")){
                placeExtend.setLastUseDate(jsonObject.getString("modifyDate"));
            }

            // Every migrated place gets version "1.0", whatever the input holds.
            placeExtend.setVersion("1.0");

            if(jsonObject.has("deviceIdRecord")){
                placeExtend.setDeviceIdRecord(jsonObject.getInt("deviceIdRecord"));
            }
            // The place type comes from the PlaceSort key, not the JSON; startUpgradeData uses the
            // same value to pick the product ID.
            placeExtend.setPlaceType(placeSort.getPlaceType());
            //bulbs
            if(jsonObject.has("bulbsArray")) {
                JSONArray jsonArray = jsonObject.getJSONArray("bulbsArray");
                List<BulbBean> bulbsArray = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bulbJSONObject = jsonArray.getJSONObject(i);
                    int deviceID = 0;
                    String displayName = "";
                    int showOnHomeFlag = 0;
                    boolean followTheSun = false;
                    int br30Type = 0;
                    String fireware = "";
                    String mac = "";

                    // Read as a long and cast to int, so a value outside the int range wraps.
                    if (bulbJSONObject.has("deviceAddr")) {
                        deviceID = (int) bulbJSONObject.getLong("deviceAddr");
                    }

                    if (bulbJSONObject.has("displayName")) {
                        displayName = bulbJSONObject.getString("displayName");
                    }

                    // The boolean becomes 1 or 0 for showOnHomeFlag; an absent key also gives 0.
                    if (bulbJSONObject.has("showOnHome")) {
                        boolean showOnHome = bulbJSONObject.getBoolean("showOnHome");
                        if(showOnHome){
                            showOnHomeFlag = 1;
                        }else{
                            showOnHomeFlag = 0;
                        }
                    }

                    if (bulbJSONObject.has("followTheSun")) {
                        followTheSun = bulbJSONObject.getBoolean("followTheSun");
                    }

                    if (bulbJSONObject.has("bulbType")) {
                        br30Type = bulbJSONObject.getInt("bulbType");
                    }

                    // A missing firmwareRevision defaults to "1.0", not to the empty string.
                    if (bulbJSONObject.has("firmwareRevision")) {
                        fireware = bulbJSONObject.getString("firmwareRevision");
                    }else{
                        fireware = "1.0";
                    }

                    // "mac" wins; otherwise macAddressString is used with its colons removed, e.g.
                    // "AA:BB:CC" becomes "AABBCC"; with neither key the MAC stays empty.
                    if (bulbJSONObject.has("mac")) {
                        mac = bulbJSONObject.getString("mac");
                    }else if(bulbJSONObject.has("macAddressString")){
                        mac = bulbJSONObject.getString("macAddressString").replaceAll(":", "");
                    }

                    BulbBean bulbBean = new BulbBean(deviceID, displayName, mac, showOnHomeFlag, followTheSun, br30Type, fireware, null, null);

                    // Left-pads the device ID to three digits: 7 becomes "007", 42 becomes "042",
                    // and 123 or longer stays as is.
                    String idStr = bulbBean.getDeviceID()+"";
                    if(idStr.length() == 1){
                        idStr = "00"+idStr;
                    }else if(idStr.length() == 2){
                        idStr = "0"+idStr;
                    }

                    // Appends the padded device ID to the place ID text: place 12 with device 7
                    // gives 12007. The joined text must parse as a long; a NumberFormatException
                    // here is not a JSONException and is not caught by the handler below.
                    bulbBean.uniqueDeviceId = Long.parseLong(placeSort.getPlaceId() + idStr);
                    bulbsArray.add(bulbBean);

                }
                placeExtend.setBulbsArray(bulbsArray);
            }

            //groups
            if(jsonObject.has("groupsArray")) {
                JSONArray jsonArray = jsonObject.getJSONArray("groupsArray");
                List<GroupBean> groupsArray = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject groupJSONObject = jsonArray.getJSONObject(i);
                    String displayName = "";
                    boolean showOnHome = false;
                    int groupID = 0;

                    if (groupJSONObject.has("displayName")) {
                        displayName = groupJSONObject.getString("displayName");
                    }

                    // Groups read only showOnHomeScreen and default to false when it is missing.
                    if (groupJSONObject.has("showOnHomeScreen")) {
                        showOnHome = groupJSONObject.getBoolean("showOnHomeScreen");
                    }

                    if (groupJSONObject.has("groupId")) {
                        groupID = (int) groupJSONObject.getLong("groupId");
                    }

                    List<Integer> deviceIDList = new ArrayList<>();

                    // Collects each member's deviceAddr as a raw int, not the padded
                    // uniqueDeviceId; members without that key are skipped.
                    if (groupJSONObject.has("bulbsArray")) {
                        JSONArray bulbsJSONArray = groupJSONObject.getJSONArray("bulbsArray");
                        for (int j = 0; j < bulbsJSONArray.length(); j++) {
                            JSONObject bulbIDJSONObject = bulbsJSONArray.getJSONObject(j);
                            if(bulbIDJSONObject.has("deviceAddr")) {
                                int bulbID = bulbIDJSONObject.getInt("deviceAddr");
                                deviceIDList.add(bulbID);
                            }
                        }
                    }

                    GroupBean groupBean = new GroupBean(displayName, showOnHome, groupID, deviceIDList, null, null);
                    groupsArray.add(groupBean);
                }
                placeExtend.setGroupsArray(groupsArray);
            }

            //scenes
            if(jsonObject.has("sceneArray")) {
                JSONArray sceneArray = jsonObject.getJSONArray("sceneArray");
                List<SceneBean> sceneBeanList = new ArrayList<>();

                for (int i = 0; i < sceneArray.length(); i++) {
                    JSONObject sceneJSONObject = sceneArray.getJSONObject(i);

                    // Scenes default to showing on the home screen when neither showOnHomeScreen
                    // nor showOnHome is present, unlike groups.
                    boolean showOnHomeScreen = true;
                    int sceneType = 0;
                    int sceneID = 0;

                    if (sceneJSONObject.has("showOnHomeScreen")) {
                        showOnHomeScreen = sceneJSONObject.getBoolean("showOnHomeScreen");
                    }else if(sceneJSONObject.has("showOnHome")){
                        showOnHomeScreen = sceneJSONObject.getBoolean("showOnHome");
                    }

                    if (sceneJSONObject.has("sceneType")) {
                        sceneType = sceneJSONObject.getInt("sceneType");
                    }

                    if (sceneJSONObject.has("sceneId")) {
                        sceneID = (int) sceneJSONObject.getLong("sceneId");
                    }else if(sceneJSONObject.has("sceneID")){
                        sceneID = (int) sceneJSONObject.getLong("sceneID");
                    }

                    // remap legacy scene IDs to the new numbering
                    if(sceneID >= 200){
                        sceneID = 50 - (255-sceneID);
                    }else if(sceneID >= 5){
                        sceneID += 5-2;
                    }
                    // Negative IDs, from 200–204 or from a negative input, drop the whole scene.
                    if(sceneID < 0){
                        continue;
                    }

                    String displayName = "";

                    // "name" is preferred over "displayName"; with neither, the name is empty.
                    if (sceneJSONObject.has("name")) {
                        displayName = sceneJSONObject.getString("name");
                    }else if(sceneJSONObject.has("displayName")){
                        displayName = sceneJSONObject.getString("displayName");
                    }

                    List<ActionScene> actionArray = new ArrayList<>();

                    if (sceneJSONObject.has("actionArray")) {
                        JSONArray actionsArray = sceneJSONObject.getJSONArray("actionArray");
                        for (int j = 0; j < actionsArray.length(); j++) {
                            JSONObject actionJSONObject = actionsArray.getJSONObject(j);

                            boolean bulbIsOn = false;
                            int bright = 0;
                            int color = 0;
                            int br30Value = 0;
                            int deviceID = 0;

                            if (actionJSONObject.has("bulbIsOn")) {
                                bulbIsOn = actionJSONObject.getBoolean("bulbIsOn");
                            }

                            if (actionJSONObject.has("bright")) {
                                bright = actionJSONObject.getInt("bright");
                                // Values below 10 are scaled by ten: 7 becomes 70, while 10 and
                                // above pass unchanged.
                                if(bright<10){
                                    bright = bright*10;
                                }
                            }

                            if (actionJSONObject.has("color")) {
                                color = actionJSONObject.getInt("color");
                            }

                            // An action is kept only when it has a "bulb" object; its device ID
                            // stays 0 if that object lacks deviceAddr.
                            if (actionJSONObject.has("bulb")) {
                                JSONObject bulbJSONObject = actionJSONObject.getJSONObject("bulb");
                                if (bulbJSONObject.has("deviceAddr")) {
                                    deviceID = bulbJSONObject.getInt("deviceAddr");
                                }

                                // br30Value is never read from the input here, so this argument is
                                // always 0, and color fills the fifth argument.
                                ActionScene actionScene = new ActionScene(bulbIsOn, bright, color, br30Value, color, deviceID);
                                actionArray.add(actionScene);
                            }
                        }
                    }

                    SceneBean sceneBean = new SceneBean(sceneID, sceneType, displayName, false, showOnHomeScreen, actionArray, null, null);
                    sceneBeanList.add(sceneBean);
                }

                placeExtend.setSceneArray(sceneBeanList);
            }

            //FTS
            if(jsonObject.has("ftsModel")) {
                // Each of the four FTS strings defaults to empty when absent.
                JSONObject payloadJO = jsonObject.getJSONObject("ftsModel");
                String am = "";
                String pm = "";
                String day = "";
                String sleep = "";

                if (payloadJO.has("am")) {
                    am = payloadJO.getString("am");
                }

                if (payloadJO.has("pm")) {
                    pm = payloadJO.getString("pm");
                }

                if (payloadJO.has("day")) {
                    day = payloadJO.getString("day");
                }

                if (payloadJO.has("sleep")) {
                    sleep = payloadJO.getString("sleep");
                }

                FtsModel ftsModel = new FtsModel(am, pm, day, sleep);
                placeExtend.setFtsModel(ftsModel);
            }

            //admin
            if(jsonObject.has("admin")) {
                // The admin value is taken as a string and parsed by Gson into AdminBean.
                AdminBean adminBean = new Gson().fromJson(jsonObject.getString("admin"), AdminBean.class);
                placeExtend.setAdminBean(adminBean);
            }

            //schedules
            if(jsonObject.has("schedules")) {
                JSONArray schedulesArray = jsonObject.getJSONArray("schedules");
                List<ScheduleBean> scheduleBeanList = new ArrayList<>();
                for (int i = 0; i < schedulesArray.length(); i++) {
                    JSONObject scheduleJSONObject = schedulesArray.getJSONObject(i);
                    int scheduleID = 0;
                    String scheduleName = "";
                    boolean scheduleState = false;
                    int triggerType = 0;

                    if (scheduleJSONObject.has("scheduleID")) {
                        scheduleID = scheduleJSONObject.getInt("scheduleID");
                    }

                    if (scheduleJSONObject.has("name")) {
                        scheduleName = scheduleJSONObject.getString("name");
                    }

                    if (scheduleJSONObject.has("state")) {
                        scheduleState = scheduleJSONObject.getBoolean("state");
                    }

                    // Inverts the legacy code: 0 becomes 1 (the group path below) and any other
                    // value becomes 0 (the scene path). A missing key also leaves 0, so the scene
                    // path runs.
                    if (scheduleJSONObject.has("triggerType")) {
                        if(scheduleJSONObject.getInt("triggerType") == 0){
                            triggerType = 1;
                        }else{
                            triggerType = 0;
                        }
                    }

                    TriggerBean triggerBean = new TriggerBean();

                    // Group schedule: each enabled turn-on or turn-off edge gets an action ID and
                    // a timer ID. When the flag is false, its time is set empty and its IDs to 0.
                    // When the flag key is absent, nothing is set for that edge.
                    if(triggerType == 1){
                        if (scheduleJSONObject.has("groupCyc")) {
                            triggerBean.setCyc(scheduleJSONObject.getInt("groupCyc"));
                        }

                        GroupActionBean actionBean = new GroupActionBean();
                        actionBean.setTriggerType(triggerType);

                        if(scheduleJSONObject.has("isGroupTurnOn")) {
                            if(scheduleJSONObject.getBoolean("isGroupTurnOn")) {
                                if (scheduleJSONObject.has("groupTurnOnTime")) {
                                    triggerBean.setStartTime(scheduleJSONObject.getString("groupTurnOnTime"));
                                }
                                // Start IDs are scheduleID + 50 and end IDs are 151 - scheduleID,
                                // e.g. schedule 3 gives 53 and 148. The matching group scenes
                                // below reuse these same IDs.
                                actionBean.setStartActionID(scheduleID+50);
                                actionBean.setStartTimerID(scheduleID+50);
                            }else{
                                triggerBean.setStartTime("");
                                actionBean.setStartActionID(0);
                                actionBean.setStartTimerID(0);
                            }
                        }

                        if(scheduleJSONObject.has("isGroupTurnOff")) {
                            if(scheduleJSONObject.getBoolean("isGroupTurnOff")) {
                                if (scheduleJSONObject.has("groupTurnOffTime")) {
                                    triggerBean.setEndTime(scheduleJSONObject.getString("groupTurnOffTime"));
                                }
                                actionBean.setEndActionID(151-scheduleID);
                                actionBean.setEndTimerID(151-scheduleID);
                            }else{
                                triggerBean.setEndTime("");
                                actionBean.setEndActionID(0);
                                actionBean.setEndTimerID(0);
                            }
                        }

                        triggerBean.setAction(actionBean);

                        // Each enabled edge becomes a SceneBean of type 5 named "groupScene", with
                        // the ID of the matching action, appended to the list set by the scenes
                        // section. Items are read with getInt without has checks, so one missing
                        // field throws and stops the rest of the migration.
                        if(scheduleJSONObject.has("itemArray")){
                            JSONArray jsonArray = scheduleJSONObject.getJSONArray("itemArray");
                            if(scheduleJSONObject.has("isGroupTurnOn") && scheduleJSONObject.getBoolean("isGroupTurnOn")){
                                List<ActionScene> actionsArray = new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject itemJSONObject = jsonArray.getJSONObject(j);
                                    boolean bulbIsOn = true;
                                    int bright =0;
                                    int color = 0;
                                    int br30Value = 0;
                                    int fade = 0;
                                    int deviceID = 0;

                                    // Same under-10 scaling as scene brightness: 5 becomes 50.
                                    bright = itemJSONObject.getInt("brightness");
                                    if(bright<10){
                                        bright = bright*10;
                                    }

                                    int templature = itemJSONObject.getInt("temp");
                                    // temp values 0, 14 and 100 become 2, 1 and 0; any other value
                                    // passes through unchanged and is stored as the color.
                                    switch (templature){
                                        case 0:
                                            templature = 2;
                                            break;
                                        case 14:
                                            templature = 1;
                                            break;
                                        case 100:
                                            templature = 0;
                                            break;
                                    }

                                    color = templature;
                                    fade = itemJSONObject.getInt("fade");

                                    int br30 = itemJSONObject.getInt("br30");
                                    // br30 values 11, 23, 61 and 100 become 3, 2, 1 and 0; other
                                    // values pass through unchanged.
                                    switch (br30){
                                        case 11:
                                            br30 = 3;
                                            break;
                                        case 23:
                                            br30 = 2;
                                            break;
                                        case 61:
                                            br30 = 1;
                                            break;
                                        case 100:
                                            br30 = 0;
                                            break;
                                    }

                                    br30Value = br30;
                                    deviceID = itemJSONObject.getInt("itemID");

                                    // For the turn-on scene every action has bulbIsOn true; the
                                    // argument order here is on, bright, color, fade, br30,
                                    // device.
                                    ActionScene actionScene = new ActionScene(bulbIsOn, bright, color, fade, br30Value, deviceID);
                                    actionsArray.add(actionScene);
                                }
                                SceneBean sceneBean = new SceneBean(scheduleID+50, 5, "groupScene", false, false, actionsArray, null, null);
                                placeExtend.getSceneArray().add(sceneBean);
                            }

                            // The turn-off scene repeats the item conversion with bulbIsOn false,
                            // under ID 151 - scheduleID.
                            if(scheduleJSONObject.has("isGroupTurnOff") && scheduleJSONObject.getBoolean("isGroupTurnOff")){
                                List<ActionScene> actionsArray = new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject itemJSONObject = jsonArray.getJSONObject(j);
                                    boolean bulbIsOn = false;
                                    int bright =0;
                                    int color = 0;
                                    int br30Value = 0;
                                    int fade = 0;
                                    int deviceID = 0;

                                    bright = itemJSONObject.getInt("brightness");
                                    if(bright<10){
                                        bright = bright*10;
                                    }
                                    int templature = itemJSONObject.getInt("temp");
                                    switch (templature){
                                        case 0:
                                            templature = 2;
                                            break;
                                        case 14:
                                            templature = 1;
                                            break;
                                        case 100:
                                            templature = 0;
                                            break;
                                    }
                                    color = templature;
                                    fade = itemJSONObject.getInt("fade");
                                    int br30 = itemJSONObject.getInt("br30");
                                    switch (br30){
                                        case 11:
                                            br30 = 3;
                                            break;
                                        case 23:
                                            br30 = 2;
                                            break;
                                        case 61:
                                            br30 = 1;
                                            break;
                                        case 100:
                                            br30 = 0;
                                            break;
                                    }

                                    br30Value = br30;
                                    deviceID = itemJSONObject.getInt("itemID");

                                    ActionScene actionScene = new ActionScene(bulbIsOn, bright, color, fade, br30Value, deviceID);
                                    actionsArray.add(actionScene);
                                }
                                SceneBean sceneBean = new SceneBean(151-scheduleID, 5, "groupScene", false, false, actionsArray, null, null);
                                placeExtend.getSceneArray().add(sceneBean);
                            }
                        }
                    }else if(triggerType == 0){
                        // Scene schedule: the start time comes from sceneTime and the end time is
                        // always empty.
                        if (scheduleJSONObject.has("sceneCyc")) {
                            triggerBean.setCyc(scheduleJSONObject.getInt("sceneCyc"));
                        }

                        if (scheduleJSONObject.has("sceneTime")) {
                            triggerBean.setStartTime(scheduleJSONObject.getString("sceneTime"));
                        }

                        triggerBean.setEndTime("");

                        SceneActionBean actionBean = new SceneActionBean();

                        if(scheduleJSONObject.has("itemArray")){
                            JSONArray jsonArray = scheduleJSONObject.getJSONArray("itemArray");
                            // Every item overwrites the same action bean, so the last item with an
                            // itemID decides the scene. With no itemArray, or an empty one, the
                            // bean keeps its defaults, including trigger type and time ID.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject itemJSONObject = jsonArray.getJSONObject(j);

                                actionBean.setTriggerType(triggerType);

                                if(itemJSONObject.has("itemID")){
                                    // Applies the same +3 shift as scene IDs from 5 to 199, so a
                                    // schedule pointing at legacy scene 6 now points at scene 9;
                                    // IDs below 5 are kept.
                                    if(itemJSONObject.getInt("itemID") >=5){
                                        actionBean.setSceneID(itemJSONObject.getInt("itemID")+5-2);
                                    }else{
                                        actionBean.setSceneID(itemJSONObject.getInt("itemID"));
                                    }
                                }

                                // The time ID uses the same scheduleID + 50 offset as group start
                                // IDs.
                                actionBean.setTimeID(scheduleID+50);
                            }
                        }

                        triggerBean.setAction(actionBean);
                    }

                    // The schedule keeps its original ID but stores the inverted trigger type.
                    ScheduleBean scheduleBean = new ScheduleBean(scheduleID, scheduleName, scheduleState, triggerType, triggerBean);
                    scheduleBeanList.add(scheduleBean);
                }

                placeExtend.setSchedules(scheduleBeanList);
            }
        } catch (JSONException e) {
            // Logged under a fixed tag; execution falls through to return the partly filled
            // object.
            Log.v("cjh","dataUpgrade error->"+e.toString());
            e.printStackTrace();
        }

        return placeExtend;
    }

    /**
     * Resets the counters and snapshots the map size before any request is sent. An empty map
     * calls onFinish at once, before returning. Otherwise each entry is converted and uploaded in
     * turn, and onFinish comes from whichever callback brings now up to all.
     */
    public void startUpgradeData(final OnUpgradeFinishListener onUpgradeFinishListener){
        now = 0;
        all = upgradeList.size();
        if(all == 0){
            onUpgradeFinishListener.onFinish();
            return;
        }else {
            // Each callback captures its own placeSort, so a successful answer removes the right
            // entry.
            for (Map.Entry<PlaceSort, String> entry : upgradeList.entrySet()) {
                final PlaceSort placeSort = entry.getKey();
                String oldValueString = entry.getValue();
                PlaceExtend placeExtend = dataUpgrade(placeSort, oldValueString);
                HttpHelper.ResultCallback<String> stringResultCallback = new HttpHelper.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    	// An error counts toward completion but leaves the entry in the map for a
                    	// later run.
                    	now++;
                        Log.v("cjh", "onError now->" + now);
                        Log.v("cjh", "onError all->" + all);
                        if(now == all){
                            onUpgradeFinishListener.onFinish();
                        }
                    }

                    @Override
                    public void onResponse(int code, String response) {
                    	now++;
                        Log.v("cjh", "onResponse now->" + now);
                        Log.v("cjh", "onResponse all->" + all);

                        // Only code 200 removes the entry; any other code still counts as
                        // answered.
                        if (code == 200) {
                            upgradeList.remove(placeSort);
                        }
                        if(now == all){
                            onUpgradeFinishListener.onFinish();
                        }
                    }

                };

                // Place type 0 uses PRODUCT_ID, 1 uses HUB_PRODUCTID and 2 uses SOL_PRODUCTID; any
                // other type sends no request for that entry.
                if (placeSort.getPlaceType() == 0) {
                    HttpManage.getInstance().setDeviceProperty(HttpManage.PRODUCT_ID, placeSort.getPlaceId(), placeExtend, stringResultCallback);
                } else if (placeSort.getPlaceType() == 1) {
                    HttpManage.getInstance().setDeviceProperty(HttpManage.HUB_PRODUCTID, placeSort.getPlaceId(), placeExtend, stringResultCallback);
                } else if (placeSort.getPlaceType() == 2) {
                    HttpManage.getInstance().setDeviceProperty(HttpManage.SOL_PRODUCTID, placeSort.getPlaceId(), placeExtend, stringResultCallback);
                }
            }
        }
    }

    /**
     * Called when a startUpgradeData run ends: at once for an empty map, or when the answered
     * count reaches the snapshot.
     */
    public interface OnUpgradeFinishListener{
        void onFinish();
    }
}
