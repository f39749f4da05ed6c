/*
 * Runs an 8-second timeout for each pipe command sent, keyed by serial number, and retries it when
 * no reply cancels the timer. addOutTimeCache posts a Runnable on a Handler and records the
 * handler, callback and serial in a static list, so either removeHandlerBySerial overload can
 * cancel it. When the timer fires, it reads the command from PipeDataCommCache. If the current
 * place is in wifi mode and online and fewer than two retries are spent, it caches the bytes under
 * HubConstant.msgId, starts a new timer for that id and resends through WifiCmdManage.
 * pipeListener is shared by these resends: it logs each send result code and then forwards it to
 * getCallback() when that is not null.
 */
package com.ge.daldemex.manage;

import android.os.Handler;
import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.WriteBuffer;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.Iterator;

public class OverTimeManage {
    /**
     * Delay in milliseconds before a command counts as timed out: 8 * 1000 = 8000.
     */
    private static long time=8*1000;

    /**
     * Code 0 is passed on without a log line, codes -100, 5 and 10 get their own messages, and any
     * other code is logged with its number.
     */
    public static SendPipeCallbackListener pipeListener=new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice device, int code, int msgID) {
            switch (code) {
                case 0:
                    break;
                case -100:
                    LogUtil.LogXlink("发送数据,msgId:" + msgID + "超时");
                    break;
                case 5:
                    LogUtil.LogXlink("控制设备失败,当前帐号未订阅此设备，请重新订阅");
                    break;

                case 10:
                    LogUtil.LogXlink("设备不在线");
                    // Besides logging, code 10 also marks the current place offline in app state.
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;

                default:
                    LogUtil.LogXlink("控制设备其他错误码:" + code);
                    break;
            }
            // Runs after the switch, so the callback sees every code, including 0.
            if (getCallback() != null) {
                getCallback().onSendLocalPipeData(device, code, msgID);
            }

        }
    };
    /**
     * Pending timers, one entry per addOutTimeCache call. The list stays null until the first add,
     * so removals before that do nothing.
     */
    private static ArrayList<handlerCaches> arrayCaches;

    public static void addOutTimeCache(final int serialNumber) {
        if (arrayCaches==null){
            arrayCaches=new ArrayList<>();
        }
        // A Handler built with no arguments binds to the calling thread's Looper, so the callback
        // runs on that thread, which must have one.
        Handler handler=new Handler();
        Runnable callback=new Runnable() {
            @Override
            public void run() {
                Log.e("hub",serialNumber+"-超时");
                // This lookup leaves the entry in the cache, so its retry count can still be read
                // and raised here.
                PipeDataCommCache.ArrayCaches caches=PipeDataCommCache.getCacheArrayBySerial2(serialNumber);
                // With no cached entry, nothing is resent and the drop check below is skipped as
                // well.
                if (caches!=null){

                    // The buffer starts as a copy of the cached data, sized to its length.
                    WriteBuffer buffer = new WriteBuffer(caches.getDataField().length);
                    buffer.writeBytes(caches.getDataField());
                    // 如果当前有在线或离线的local设备，则使用pipe方式发送
                    if (Places.getInstance().getCurPlace() == null || !Places.getInstance().isCurPlaceWifiMode()) {
                        // Returning here also skips the drop check below, so this serial's timer
                        // entry stays in the list.
                        return;
                    }
                    // 根据数据控制灯是否在线，如果灯在线才会允许发送命令
                    if (Places.getInstance().getCurPlace().isOnline() && caches.getRetryCount()<2) {
                        // The resend is stamped with HubConstant.msgId, the same id used below to
                        // cache it and start its timer.
                        buffer.writeInt(HubConstant.msgId, 1);
                        PipeDataCommCache.addArrayCache(buffer.array(), caches.getCmd(), HubConstant.msgId);
                        // The lookup returns the first entry with that id. If it is the old entry
                        // itself, only the increment below raises the count.
                        PipeDataCommCache.ArrayCaches resent=PipeDataCommCache.getCacheArrayBySerial2(HubConstant.msgId);
                        if (resent!=null && resent!=caches){
                            // Example: the first timeout finds count 0, so the new entry gets 1
                            // and the old one is also raised to 1. At the second timeout the new
                            // entry sends again with count 1, so its own count becomes 2.
                            resent.setRetryCount(caches.getRetryCount()+1);
                        }
                        //进入超时计时
                        OverTimeManage.addOutTimeCache(HubConstant.msgId);
                        WifiCmdManage.sendTask(caches.getCmd(), Places.getInstance().getCurPlace(), buffer,pipeListener);
                        // The count is raised on the entry for the old serial and carried over to
                        // the new one cached under msgId.
                        caches.setRetryCount(caches.getRetryCount()+1);
                    }
                }

                // When the count has reached 2, the third timeout stops resending because 2 is not
                // below 2. It then removes this serial's timer entries.
                if (caches!=null && caches.getRetryCount()==2){
                    //丢弃请求
                    Log.e("hub",serialNumber+",3次超时");
                    // This only clears the timer list. The PipeDataCommCache entry is left in
                    // place.
                    removeHandlerBySerial(serialNumber);
                }

            }
        };
        // Schedules first and then records the pair, so the entry holds the exact Runnable that
        // removeCallbacks must match.
        handler.postDelayed(callback,time);
        arrayCaches.add(new handlerCaches(handler, callback, serialNumber));
    }
    /**
     *删除所有
     */

    public static void removeAllHandlerBySerial(){
        // Empties the whole list and cancels every pending callback. Each callback is removed
        // through the iterator while walking, which avoids a ConcurrentModificationException.
        if (arrayCaches!=null){
            Iterator<handlerCaches> iterator=arrayCaches.iterator();
            while (iterator.hasNext()){
                handlerCaches cache=iterator.next();
                iterator.remove();
                cache.handler.removeCallbacks(cache.callback);
                arrayCaches.remove(cache);
            }
        }
    }
    /**
     * 按序列号删除
     * @param bytes
     */
    public static void removeHandlerBySerial(byte[] bytes){
        // Turns the serial bytes into an int with XlinkUtils.bytesToInt, then matches it the same
        // way as the int overload.
        int serialNumber= XlinkUtils.bytesToInt(bytes);
        if (arrayCaches!=null){
            Iterator<handlerCaches> iterator=arrayCaches.iterator();
            while (iterator.hasNext()){
                handlerCaches cache=iterator.next();
                // Every entry with this serial is removed, not just the first, so duplicate timers
                // for one id are all cancelled.
                if (cache.getSerialNumber()==serialNumber){
                    iterator.remove();
                    cache.handler.removeCallbacks(cache.callback);
                    arrayCaches.remove(cache);
                }
            }
        }
    }
    /**
     * The timer callback itself calls this overload to drop a serial after its last retry.
     */
    public static void removeHandlerBySerial(int serialNumber){
        if (arrayCaches!=null){
            Iterator<handlerCaches> iterator=arrayCaches.iterator();
            while (iterator.hasNext()){
                handlerCaches cache=iterator.next();
                if (cache.getSerialNumber()==serialNumber){
                    iterator.remove();
                    cache.handler.removeCallbacks(cache.callback);
                    arrayCaches.remove(cache);
                }
            }
        }
    }
    /**
     *带handler
     */
    private static class handlerCaches{
        /**
         * Each entry keeps its Handler and Runnable together, so removeCallbacks can cancel
         * exactly that post.
         */
        private Handler handler;
        private Runnable callback;
        private int serialNumber;
        public handlerCaches(Handler handler,Runnable callback,int serialNumber) {
            this.handler = handler;
            this.serialNumber=serialNumber;
            this.callback=callback;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
