package com.ge.daldemex.bean.greenDao;

import android.text.TextUtils;

import com.ge.daldemex.database.newdatabase.DaoSubInterface;
import com.ge.daldemex.manage.OverTimeManage;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.module.DeviceInterface;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.utils.GsonUtil;
import com.ge.daldemex.utils.LogUtil;
import com.telink.bluetooth.light.ConnectionStatus;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场景(房间)表
 */
@Entity
public class PlaceSort implements DeviceInterface , DaoSubInterface {

    @Id(autoincrement = true)
    private Long id;

    private String placeId;

    /**
     * 场景(房间)的名字
     */
    private String placeName;

    /**
     * 场景(房间)的MeshAddress
     */
    private String meshAddress;

    private String meshKey;

    private String meshKeyString;

    private String factoryName;

    /**
     * 恢复出厂设置的密码
     */
    private String factoryMeshKey;

    /**
     * 场景(房间)的的master name
     */
    private String masterName;

    /**
     * 场景(房间)管理员
     */
    private String masterAccount;
    private Long masterUid;

    /**
     * 创建这个场景(房间)使用人的的帐号  DbUser account
     */
    private String dbAccount;

    /**
     * 场景(房间)创建日期
     */
    private String createDate;

    /**
     * 最新一次操作日期
     */
    private String lastUseDate;

    /**
     * 邀请码
     */
    private String inviteCode;

    /**
     * 固件版本号
     */
    private String placeVersion;

    private Integer  deviceIdRecord;

    private String Type;

    private Integer placeType ;
    private  Integer role;

    @Convert(converter = XDeviceConverter.class, columnType = String.class)
    private XDevice xDevice =null;

    @GsonUtil.GsonTransient
    private String databaseSub;// from DaoSubInterface ; 数据库命名标记符


    private transient int connectType=-1;

    @GsonUtil.GsonTransient
    private String unique;//from Device Interface ;设备唯一标记符: databaseSub+ "-" +meshAddress  in order to build unique device


    public static final class XDeviceConverter implements PropertyConverter<XDevice, String> {

        @Override
        public XDevice convertToEntityProperty(String databaseValue) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(databaseValue);
            } catch (JSONException e) {
                e.printStackTrace();
                return  null;
            }
            return XlinkAgent.JsonToDevice(jsonObject);
        }

        @Override
        public String convertToDatabaseValue(XDevice entityProperty) {
            JSONObject jsonObject = XlinkAgent.deviceToJson(entityProperty);
            return jsonObject.toString();
        }
    }

    @Generated(hash = 619479099)
    public PlaceSort(Long id, String placeId, String placeName,
            String meshAddress, String meshKey, String meshKeyString,
            String factoryName, String factoryMeshKey, String masterName,
            String masterAccount, Long masterUid, String dbAccount,
            String createDate, String lastUseDate, String inviteCode,
            String placeVersion, Integer deviceIdRecord, String Type,
            Integer placeType, Integer role, XDevice xDevice, String databaseSub,
            String unique) {
        this.id = id;
        this.placeId = placeId;
        this.placeName = placeName;
        this.meshAddress = meshAddress;
        this.meshKey = meshKey;
        this.meshKeyString = meshKeyString;
        this.factoryName = factoryName;
        this.factoryMeshKey = factoryMeshKey;
        this.masterName = masterName;
        this.masterAccount = masterAccount;
        this.masterUid = masterUid;
        this.dbAccount = dbAccount;
        this.createDate = createDate;
        this.lastUseDate = lastUseDate;
        this.inviteCode = inviteCode;
        this.placeVersion = placeVersion;
        this.deviceIdRecord = deviceIdRecord;
        this.Type = Type;
        this.placeType = placeType;
        this.role = role;
        this.xDevice = xDevice;
        this.databaseSub = databaseSub;
        this.unique = unique;
    }

    public PlaceSort(){

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getMeshAddress() {
        return this.meshAddress;
    }

    public void setMeshAddress(String meshAddress) {
        this.meshAddress = meshAddress;
    }

    public String getMeshKey() {
        return this.meshKey;
    }

    public void setMeshKey(String meshKey) {
        this.meshKey = meshKey;
    }

    public String getFactoryName() {
        return this.factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryMeshKey() {
        return this.factoryMeshKey;
    }

    public void setFactoryMeshKey(String factoryMeshKey) {
        this.factoryMeshKey = factoryMeshKey;
    }

    public String getMasterName() {
        return this.masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterAccount() {
        return this.masterAccount;
    }

    public void setMasterAccount(String masterAccount) {
        this.masterAccount = masterAccount;
    }

    public Long getMasterUid() {
        return this.masterUid;
    }

    public void setMasterUid(Long masterUid) {
        this.masterUid = masterUid;
    }

    public String getDbAccount() {
        return this.dbAccount;
    }

    public void setDbAccount(String dbAccount) {
        this.dbAccount = dbAccount;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastUseDate() {
        return this.lastUseDate;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getPlaceVersion() {
        return this.placeVersion;
    }

    public void setPlaceVersion(String placeVersion) {
        this.placeVersion = placeVersion;
    }

    public Integer getDeviceIdRecord() {
        return this.deviceIdRecord;
    }

    public void setDeviceIdRecord(Integer deviceIdRecord) {
        this.deviceIdRecord = deviceIdRecord;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public Integer getPlaceType() {
        return this.placeType;
    }

    public void setPlaceType(Integer placeType) {
        this.placeType = placeType;
    }



    @Override
    public XDevice getXDevice() {
        return xDevice;
    }

    public void setXDevice(XDevice xDevice) {
        this.xDevice = xDevice;
    }

    private transient boolean lanIsOnline =false;
    private transient boolean outIsOnline =false;
    private transient boolean isGetDevInfoOk =false;
    private transient boolean isConecting =false;
    private transient boolean isInitData =false;
    private transient int accessKey =0;
    private transient boolean isClockDisplay =false;
    private transient boolean isTimerDisplay =false;
    private transient boolean isMicrophoneOffRedLight =false;

    public void setOffline(){
        lanIsOnline =false;
        outIsOnline =false;
        connectType=-1;
        isGetDevInfoOk=false;
    }

    public boolean isOnline(){
        return  lanIsOnline || outIsOnline;
    }

    public boolean isLanOnline() {
        return lanIsOnline;
    }

    public void setLanIsOnline(boolean lanIsOnline) {
        this.lanIsOnline = lanIsOnline;
        if(lanIsOnline==false){
            connectType=-1;
            isGetDevInfoOk=false;
        }
    }

    public boolean isOutOnline() {
        return outIsOnline;
    }

    public void setOutIsOnline(boolean outIsOnline) {
        this.outIsOnline = outIsOnline;
        if(outIsOnline==false){
            connectType=-1;
            isGetDevInfoOk=false;
        }
    }

    public void setGetDevInfoOk(boolean getDevInfoOk) {
        isGetDevInfoOk = getDevInfoOk;
    }

    public boolean isGetDevInfoOk() {
        return isGetDevInfoOk;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public boolean isConecting() {
        return isConecting;
    }

    public void setConecting(boolean conecting) {
        isConecting = conecting;
    }

    public boolean isInitData() {
        return isInitData;
    }

    public void setInitData(boolean initData) {
        isInitData = initData;
    }

    public int getAccessKey() {
        if(accessKey<=0) {
            if(xDevice!=null) {
                accessKey = xDevice.getAccessKey();
            }
        }
        return accessKey;
    }

    public void setAccessKey(int accessKey) {
        this.accessKey = accessKey;
    }

    public boolean isClockDisplay() {
        return isClockDisplay;
    }

    public void setClockDisplay(boolean clockDisplay) {
        isClockDisplay = clockDisplay;
    }

    public boolean isTimerDisplay() {
        return isTimerDisplay;
    }

    public void setTimerDisplay(boolean timerDisplay) {
        isTimerDisplay = timerDisplay;
    }

    public boolean isMicrophoneOffRedLight() {
        return isMicrophoneOffRedLight;
    }

    public void setMicrophoneOffRedLight(boolean microphoneOffRedLight) {
        isMicrophoneOffRedLight = microphoneOffRedLight;
    }

    public int CMDWifiConfigure(String ssid, String pwd, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDWifiConfigure(this, ssid, pwd, callback);
    }

    public int getDeviceProperty(SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDGetDeviceProperty(this, callback);
    }

    public int CMDSearchDevice(int openTime, int outTime, int deviceCount, SendPipeCallbackListener callback) {
        OverTimeManage.removeAllHandlerBySerial();
        return WifiCmdManage.getInstance().CMDSearchDevice(this, openTime, outTime, deviceCount, callback);
    }

    public int CMDRenameBulb(Light light, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDRenameBulb(this,light,callback);
    }

    // toggles: an OFF light is sent 1, an ON light is sent 0
    public int CMDChangeLightStatus(Light light, SendPipeCallbackListener callback) {
        int status =0 ;
        if(light.status ==ConnectionStatus.OFF){
            status =1;
        }
        if(light.status== ConnectionStatus.ON){
            status =0;
        }
        return WifiCmdManage.getInstance().CMDSetLightStatus(this,light.deviceID,(byte)status,callback);
    }

    public int CMDSetLightStatus(Light light, ConnectionStatus status, SendPipeCallbackListener callback) {
        if(light!=null) {
            if (status == ConnectionStatus.OFF) {
                return WifiCmdManage.getInstance().CMDSetLightStatus(this, light.deviceID, (byte) 0, callback);
            } else {
                return WifiCmdManage.getInstance().CMDSetLightStatus(this, light.deviceID, (byte) 1, callback);
            }
        }
        return 0;
    }

    public int CMDSetGroupStatus(Group group, ConnectionStatus status, SendPipeCallbackListener callback) {
        if(group!=null) {
            if (status == ConnectionStatus.OFF) {
                return WifiCmdManage.getInstance().CMDSetLightStatus(this, group.groupID, (byte) 1, callback);
            } else {
                return WifiCmdManage.getInstance().CMDSetLightStatus(this, group.groupID, (byte) 0, callback);
            }
        }
        return 0;
    }

    public int CMDSetLightCt(Light light,SendPipeCallbackListener callback) {
        if(light==null){
            return 0;
        }
        return WifiCmdManage.getInstance().CMDSetLightCt(this, light.deviceID, light.temperature,light.getDeviceType(), callback);
    }

    public int CMDSetGroupCt(Group group,int Ct,int bulbType,SendPipeCallbackListener callback) {
        if(group==null){
            return 0;
        }
        return WifiCmdManage.getInstance().CMDSetLightCt(this, group.groupID, Ct,bulbType, callback);
    }

    public int CMDSetLightLum(Light light,SendPipeCallbackListener callback) {
        if(light==null){
            return 0;
        }
        return WifiCmdManage.getInstance().CMDSetLightLum(this, light.deviceID,light.brightness, callback);
    }

    public int CMDSetGroupLum(Group group,SendPipeCallbackListener callback) {
        if(group==null){
            return 0;
        }
        return WifiCmdManage.getInstance().CMDSetLightLum(this, group.groupID,group.brightness, callback);
    }

    public int CMDCreateGroup(String group_name, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDCreateGroup(this,group_name,callback);
    }

    public int CMDEditGroup(Group group, String group_name, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDEditGroup(this,group.groupID,group_name,callback);
    }

    public int CMDDeleteGroup(Group group, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDDeleteGroup(this,group.groupID,callback);
    }

    public int CMDAddDeviceGroup(Group group, int deviceID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDAddOrDeleteDevForGroup(this,group.groupID,deviceID, (byte) 1,callback);
    }

    public int CMDDeleteDeviceGroup(Group group, int deviceID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDAddOrDeleteDevForGroup(this,group.groupID,deviceID,(byte) 0,callback);
    }

    public int CMDDeleteDevice(Light light, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDDeleteDevice(this,light.deviceID,callback);
    }

    public int CMDDeleteDevice(int deviceID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDDeleteDevice(this,deviceID,callback);
    }

    public int CMDCreateScene(String scene_name, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDCreateScene(this,scene_name,callback);
    }

    public int CMDCreateScene(String scene_name, int sceneID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDCreateScene(this,scene_name,sceneID,callback);
    }


    public int CMDAddGroupScene(Group group, int sceneID, boolean isopen, int brightss, int cct ,int br30, int fadetime, int solCct, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDAddOrDeleteGroupForScene(this,sceneID,group,isopen,brightss,cct,br30,fadetime,solCct, callback);
    }

    public int CMDAddDeviceScene(Scene scene, Light light, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDAddOrDeleteDevForScene(this,scene.sceneID,light, (byte) 1,callback);
    }

    public int CMDDeleteDeviceScene(Scene scene, Light light, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDAddOrDeleteDevForScene(this,scene.sceneID,light,(byte) 0,callback);
    }

    public int CMDDeleteScene(Scene scene, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDDeleteScene(this,scene.sceneID,callback);
    }

    public int CMDEditScene(Scene scene, String scene_name, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDEditScene(this,scene.sceneID,scene_name,callback);
    }

    public int CMDExecuteScene(Scene scene, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDExecuteScene(this,scene.sceneID,callback);
    }

    public int CMDCheckUpdate(SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDCheckUpdate(this,callback);
    }

    public int CMDEnsureUpdate(int state, byte[] type, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDEnsureUpdate(this,state,type,callback);
    }

    public int CMDGetVersion(SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDGetCurVerison(this,callback);
    }

    public int CMDCreateSchedule(String name, boolean isOn, int type, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDCreateSchedule(this,name,isOn,type,callback);
    }

    public int CMDEditSchedule(int scheduleID, String name, boolean isOn, int type, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDEditSchedule(this,scheduleID,name,isOn,type,callback);
    }

    public int CMDDeleteSchedule(int scheduleID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDDeleteSchedule(this,scheduleID,callback);
    }

    public int CMDScheduleAddAction(int scheduleID, int timerID, int workDay, int workHour, int workMinute, int sceneID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDScheduleAddAction(this,scheduleID,timerID,workDay,workHour,workMinute,sceneID,callback);
    }

    public int CMDScheduleEditAction(int scheduleID, int timerID, int workDay, int workHour, int workMinute, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDScheduleEditAction(this,scheduleID,timerID,workDay,workHour,workMinute,callback);
    }

    public int CMDScheduleDeleteAction(int scheduleID, int timerID, int sceneID, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDScheduleDeleteAction(this,scheduleID,timerID,sceneID,callback);
    }

    public int CMDSolOtherSetting(boolean isClockDisplay, boolean isTimerDisplay, boolean isMicrophoneOffRedLight, SendPipeCallbackListener callback) {
        return WifiCmdManage.getInstance().CMDSolOtherSetting(this,isClockDisplay,isTimerDisplay,isMicrophoneOffRedLight,callback);
    }



    //--------------------------------------------------------------------------
    // from DaoSubInterface

    @Override
    public void setDatabaseSub(String dab) {
        this.databaseSub = dab;
    }

    @Override
    public String getDatabaseSub() {
        return this.databaseSub;
    }


    @Override
    public String getUnique() {
       unique =getDatabaseSub() + "-" + this.meshAddress;
       return unique;
    }

    public void setUnique(String unique){
        this.unique =unique;
    }


    public Integer getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "PlaceSort{" +
                "id=" + id +
                ", placeId='" + placeId + '\'' +
                ", placeName='" + placeName + '\'' +
                ", meshAddress='" + meshAddress + '\'' +
                ", meshKey='" + meshKey + '\'' +
                ", factoryName='" + factoryName + '\'' +
                ", factoryMeshKey='" + factoryMeshKey + '\'' +
                ", masterName='" + masterName + '\'' +
                ", masterAccount='" + masterAccount + '\'' +
                ", masterUid=" + masterUid +
                ", dbAccount='" + dbAccount + '\'' +
                ", createDate='" + createDate + '\'' +
                ", lastUseDate='" + lastUseDate + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", placeVersion='" + placeVersion + '\'' +
                ", deviceIdRecord=" + deviceIdRecord +
                ", Type='" + Type + '\'' +
                ", placeType=" + placeType +
                ", role=" + role +
                ", xDevice=" + xDevice +
                ", databaseSub='" + databaseSub + '\'' +
                ", unique='" + unique + '\'' +
                ", isConecting=" + isConecting +
                ", isInitData=" + isInitData +
                ", accessKey=" + accessKey +
                ", isClockDisplay=" + isClockDisplay +
                ", isTimerDisplay=" + isTimerDisplay +
                ", isMicrophoneOffRedLight=" + isMicrophoneOffRedLight +
                "}\n";
    }

    public String getMeshKeyString() {
        return this.meshKeyString;
    }

    public void setMeshKeyString(String meshKeyString) {
        this.meshKeyString = meshKeyString;
    }

    public String getFinalMeshKey(){
        String mk;
        if(TextUtils.isEmpty(getMeshKeyString())){
            mk=getMeshKey();
            LogUtil.e("getMeshKeyString() is empty!");
        }else{
            mk=getMeshKeyString();
            LogUtil.d("use meshKeyString");
        }
        return mk;
    }
}
