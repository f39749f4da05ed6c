/*
 * Settles the mesh password string for a place and passes it to a listener. A key of six or more
 * characters is saved as it is, and a shorter key for a place with no bulbs is zero-padded and
 * saved, both at once; otherwise the task connects over Bluetooth with the stored key and waits
 * for Telink status and error events. A successful login saves the current key; a first password
 * error retries once with a padded key, and any later error report picks the raw or padded key by
 * comparing it with the place's creation timestamp. The app-wide checkOutMeshPassword flag is
 * raised on start and cleared on each result path and in cancel.
 */
package com.ge.daldemex.core;

import android.text.TextUtils;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.utils.ConvertUtil;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.ErrorReportEvent;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.ErrorReportInfo;
import com.telink.bluetooth.light.LeAutoConnectParameters;
import com.telink.bluetooth.light.Parameters;
import com.telink.util.Event;
import com.telink.util.EventListener;

import java.util.List;

public class CheckOutMeshPasswordTask {


    CheckOutResultListener checkOutResultListener;

    PlaceSort placeSort;
    /**
     * Set after the first password error so the zero-padded retry happens at most once; a second
     * error report goes to the saving branch.
     */
    boolean isTryNewPassword;


    public CheckOutMeshPasswordTask(PlaceSort placeSort, CheckOutResultListener checkOutResultListener){
        this.placeSort = placeSort;
        this.checkOutResultListener = checkOutResultListener;
    }

    public void startTask(){
        MyApp.getApp().setCheckOutMeshPassword(true);
        //没有meshPasswordString，校对meshPassword
        if (TextUtils.isEmpty(placeSort.getMeshKeyString())) {

            if (placeSort.getMeshKey().length() >= 6) {
                //6位及以上的密码直接保存为meshPasswordString
                DataToHostManage.toSaveMeshPasswordString(placeSort);
                //保存返回正确密码
                callBack();
            } else {
                List<BulbBean> lightList = BulbDaoUtil.getInstance().loadAll(UserUtil.getUser()
                        .getAccount(), placeSort.getMeshAddress());
                if (lightList.size() > 0) {
                    //房间中有灯，连接灯校对密码
                    MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", telinkEventListener);
                    MyApp.getApp().addEventListener("com.telink.bluetooth.light.ERROR_REPORT",
                            telinkEventListener);
                    bleConnect();

                } else {
                    //房间没有灯
                    //将密码补零填充
                    ConvertUtil.fillZeroToMeshPassword(placeSort);
                    //保存填充后的密码
                    DataToHostManage.toSaveMeshPasswordString(placeSort);
                    //保存密码并继续原逻辑
                    callBack();
                }
            }
        } else {
            //有meshPasswordString，不需要校对
            callBack();
        }
    }


    /**
     * Puts the light service into idle mode, clears the flag and removes the event listeners.
     */
    public void cancel(){
        MyApp.getApp().removeEventListener(telinkEventListener);
        TelinkLightService.Instance().idleMode(true);
        MyApp.getApp().setCheckOutMeshPassword(false);

    }


    /**
     * Used only by the startTask paths that finish without a Bluetooth connection; it clears the
     * flag and reports whatever key string the place now holds.
     */
    private void callBack(){
        MyApp.getApp().setCheckOutMeshPassword(false);
        checkOutResultListener.checkOutResult(placeSort.getMeshKeyString());
    }

    /**
     * 连接指定房间密码的灯，调用接口需要监听 EVENT_STATUS_CHANGED 状态
     * 来判断是否连接成功
     */
    private void bleConnect() {
        if (TelinkLightService.Instance() != null) {
            // 8: 已处于mesh模式时不重复连接
            if (TelinkLightService.Instance().getMode() != 8) {
                // Uses the place's mesh address as the mesh name and its current key, which after
                // a password error is the zero-padded one.
                LeAutoConnectParameters connectParams = Parameters.createAutoConnectParameters();
                connectParams.setMeshName(placeSort.getMeshAddress());
                connectParams.setPassword(placeSort.getMeshKey());
                connectParams.autoEnableNotification(true);
                TelinkLightService.Instance().autoConnect(connectParams);
            }
        }
    }


    private void checkMeshPassword(ErrorReportInfo info) {
        // stateCode 3 / errorCode 3: mesh密码错误
        if (!isTryNewPassword && info.stateCode == 3 && info.errorCode == 3) {
            //密码错误,补零后重新尝试连接
            ConvertUtil.fillZeroToMeshPassword(placeSort);
            LogUtil.d("密码错误,尝试使用其他密码,newMeshKey:" + placeSort.getMeshKey());
            isTryNewPassword = true;
            // Going idle stops the failed attempt before bleConnect tries again with the padded
            // key.
            TelinkLightService.Instance().idleMode(true);
            bleConnect();
        } else {
            //根据创建时间判断密码来源并保存
            MyApp.getApp().setCheckOutMeshPassword(false);
            try {
                LogUtil.d("placeSort.getCreateDate()=" + placeSort.getCreateDate());
                LogUtil.d("TimeUtils.dateToStamp(placeSort.getCreateDate())=" + TimeUtils.dateToStamp(placeSort.getCreateDate()));
                LogUtil.d("(TimeUtils.dateToStamp(placeSort.getCreateDate()) % 1000000) =" + (TimeUtils.dateToStamp(placeSort.getCreateDate()) % 1000000));
                // The last six digits of the creation timestamp are compared with the numeric key;
                // e.g. a stamp of 1500000012345 gives 12345, so key "12345" or "012345" matches
                // and is saved unchanged, while any other key is padded first; an unparsable date
                // or a non-numeric key throws and the catch pads too.
                if ((TimeUtils.dateToStamp(placeSort.getCreateDate()) % 1000000) == Integer.valueOf(placeSort.getMeshKey())) {
                    //密码与创建时间戳一致，直接保存
                    DataToHostManage.toSaveMeshPasswordString(placeSort);
                    //保存返回真实密码
                    checkOutResultListener.checkOutResult(placeSort.getMeshKeyString());
                    LogUtil.d("保存使用ios生成的5位密码，" + placeSort.getMeshKeyString());
                } else {
                    //补零后保存到placeSort
                    ConvertUtil.fillZeroToMeshPassword(placeSort);
                    //保存补齐后密码
                    DataToHostManage.toSaveMeshPasswordString(placeSort);
                    //保存密码并继续原逻辑
                    checkOutResultListener.checkOutResult(placeSort.getMeshKeyString());
                    LogUtil.d("保存使用android生成的6位密码，" + placeSort.getMeshKeyString());
                }
            } catch (Exception e) {
                ConvertUtil.fillZeroToMeshPassword(placeSort);
                //保存补齐后密码
                DataToHostManage.toSaveMeshPasswordString(placeSort);
                //保存密码并继续原逻辑
                checkOutResultListener.checkOutResult(placeSort.getMeshKeyString());
            }
            // The listener is removed only in this branch; the retry branch keeps it so the padded
            // key's result still arrives.
            MyApp.getApp().removeEventListener(telinkEventListener);
        }
    }

    /**
     * 灯连接状态改变
     * DeviceEvent的事件监听
     *
     * @param event event
     */

    private void onDeviceStatusChanged(DeviceEvent event) {
        DeviceInfo deviceInfo = event.getArgs();
        // Only status 1 ends the task; other statuses are ignored and the listener stays
        // registered until a later success or error report.
        switch (deviceInfo.status) {
            case 1:
                //连接成功，使用的是正确密码
                DataToHostManage.toSaveMeshPasswordString(placeSort);
                MyApp.getApp().setCheckOutMeshPassword(false);
                //保存密码并继续原逻辑
                checkOutResultListener.checkOutResult(placeSort.getMeshKeyString());
                MyApp.getApp().removeEventListener(telinkEventListener);
                break;
            default:
                break;
        }
    }

    /**
     * One listener instance serves both event types registered in startTask, and the same
     * reference is what removeEventListener takes off.
     */
    private EventListener telinkEventListener = new EventListener<String>() {
        @Override
        public void performed(Event<String> event) {
            switch (event.getType()) {
                case "com.telink.bluetooth.light.EVENT_STATUS_CHANGED":
                    onDeviceStatusChanged((DeviceEvent) event);
                    break;
                case "com.telink.bluetooth.light.ERROR_REPORT":
                    LogUtil.d("ERROR_REPORT");
                    ErrorReportInfo info = ((ErrorReportEvent) event).getArgs();
                    checkMeshPassword(info);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Receives the settled mesh key string, either directly from startTask or later from the
     * Bluetooth event handlers.
     */
    public interface CheckOutResultListener{
        void checkOutResult(String meshKeyString);
    }


}
