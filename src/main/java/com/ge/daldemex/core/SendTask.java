/*
 * Sends one prepared buffer to a hub device through the Xlink pipe and maps negative result codes
 * to recovery steps. start returns -1 without sending when the device, its MAC address or its
 * address is missing, and otherwise returns the code from the first sendPipeData call.
 */
package com.ge.daldemex.core;

import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.module.DeviceInterface;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.WriteBuffer;

import io.xlink.wifi.sdk.XlinkAgent;

public class SendTask {
    private final String TAG = "hub";
    private SendPipeCallbackListener listener;
    private DeviceInterface device;
    private WriteBuffer buffer;
    private byte cmd;

    public SendTask(byte cmd, DeviceInterface device, WriteBuffer bf, SendPipeCallbackListener listener) {
        this.cmd = cmd;
        this.buffer = bf;
        this.listener = listener;
        this.device = device;
    }


    public int start() {
        int re = -1;
        if (device.getXDevice() == null || device.getXDevice().getMacAddress() == null || device.getXDevice().getAddress() == null) {
            return re;
        }
        Log.e(TAG, "向hub发送->" + XlinkUtils.getHexBinString(buffer.array()));
        re = XlinkAgent.getInstance().sendPipeData(device.getXDevice(), buffer.array(), listener);
        if (re < 0) {
            switch (re) {
                case -4:
                    Log.e(TAG, "发送数据失败，手机未连接服务器");
                    // Codes -4 and -10 both mark the current place offline; any other negative
                    // code is only logged.
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                case -6:
                    Log.e(TAG, "未找到设备");
                    // The device is re-initialised and the data sent once more, but that retry's
                    // result is not kept, so start still returns -6.
                    XlinkAgent.getInstance().initDevice(device.getXDevice());
                    XlinkAgent.getInstance().sendPipeData(device.getXDevice(), buffer.array(), listener);
                    break;
                case -10:
                    Log.e(TAG, "当前网络不可用,发送数据失败");
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                default:
                    Log.e(TAG, "发送数据失败，错误码：" + re);
                    break;
            }
        } else {
            Log.e(TAG, "发送数据成功");
        }
        return re;
    }


    public SendPipeCallbackListener getListener() {
        return this.listener;
    }


}
