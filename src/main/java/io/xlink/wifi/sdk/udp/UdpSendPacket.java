/*
 * LAN counterpart of the cloud sender. Each method asks PacketEncoder for a local frame and
 * submits it as a SendTask through XlinkUdpService.sendPacket. Methods returning int give the
 * buffer's integer message id. Ping, product scan and pipe responses carry no listener, so they
 * get no callback. Scan by MAC also attaches the device and a MAC-derived message id to the buffer
 * before submitting. The lazily created singleton is the only state kept.
 */
package io.xlink.wifi.sdk.udp;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkUdpService;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.encoder.EncodeBuffer;
import io.xlink.wifi.sdk.encoder.PacketEncoder;
import io.xlink.wifi.sdk.encoder.SendTask;
import io.xlink.wifi.sdk.event.BaseListener;
import io.xlink.wifi.sdk.event.HandshakeWithDeviceListener;
import io.xlink.wifi.sdk.listener.GetSubscribeKeyListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SetDataPointListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;

import java.net.InetAddress;
import java.util.List;

public class UdpSendPacket {
    private static UdpSendPacket instance;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static UdpSendPacket getInstance(){
        if( instance == null ){
            instance = new UdpSendPacket();
        }
        return instance;
    }

    /**局域网设置设备密码*/
    public int sendLocalPassWord(XDevice xDevice, String oldpwd,
                                        String newpwd, SetDeviceAccessKeyListener setPWDListener){
        // Changes the device password by sending the old and new value together. No timeout is
        // given to the task.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().setLocalPassWord(xDevice,oldpwd,newpwd);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer,setPWDListener));
        return encodeBuffer.getIntMeeesagId();
    }

    /**局域网设置设备AccessKey*/
    public  int sendLocalAccessKey(XDevice xDevice,int localkey,SetDeviceAccessKeyListener setPWDListener){
        // Sets the device's local access key from an int rather than a password string.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().setLocalAccessKey(xDevice,localkey);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer,setPWDListener));
        return encodeBuffer.getIntMeeesagId();
    }

    /**局域网下发 设备数据点组
	 */
    public int sendSetDataPoint(XDevice xDevice, List<DataPoint> dataPointList, SetDataPointListener setDataPointListener){
        // Uses the local data-point encoder, not the cloud one in the TCP sender.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().setDataPointLocalBuffer(xDevice, dataPointList);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer, setDataPointListener));
        return encodeBuffer.getIntMeeesagId();
    }

    /**对单个设备Ping*/
    public void sendPing(XDevice xDevice){
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().pingLocalBuffer(xDevice);
        // No listener, so any reply to this ping produces no callback from this task.
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer));
    }

    /** 步骤一（本地）：发送握手请求给设备*/
    public void sendHandShake(XDevice xDevice,String password, HandshakeWithDeviceListener listener, int timeout){
        // The timeout goes only to the SendTask; the encoder receives just the device and
        // password.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().handshakeBuffer(xDevice,password);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer, listener,timeout));
    }

    public void sendHandShake(XDevice xDevice, int localAccessKey, HandshakeWithDeviceListener listener, int timeout){
        // Same handshake, but keyed by an int access key instead of a password string.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().handshakeBuffer(xDevice,localAccessKey);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer, listener,timeout));
    }

    /**发现PID设备*/
    public void sendScanByPid( String pid){
        // The buffer is flagged isProduct_scan before submission. There is no listener, so results
        // cannot come back through this task.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().scanBuffer(2, pid);
        encodeBuffer.isProduct_scan = true;
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer));
    }

    /**发现设备* */
    public void sendScanByMac(XDevice device, BaseListener listener){
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().scanBuffer(device, 1);
        encodeBuffer.isMac_scan = true;
        // The task is built before setDevice and setMeesagId change the buffer, and its third
        // argument is 2.
        SendTask task = new SendTask(encodeBuffer, listener,2);
        encodeBuffer.setDevice(device);
        // The message id is the MAC address with "1" appended, e.g. MAC "AABB" gives "AABB1". It
        // is set before sendPacket submits the task.
        encodeBuffer.setMeesagId(device.getMacAddress() + "1");
        XlinkUdpService.getInstance().sendPacket(task);
    }

    /** 步骤三（本地）：回复设备消息响应 */
    public int localPipeResponse(short pipeId,byte status,InetAddress address){
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().responseLocalPipe(pipeId,status,address);
        // Replies to a device's pipe message with a status byte. It is sent to the given address,
        // and the null listener means nothing is tracked.
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer,null));
        return encodeBuffer.getIntMeeesagId();
    }

    /** 步骤二、发送消息(局域网) */
    public int sendPipe(XDevice mXDevice,byte cmdid,byte[] datas,int timeout,SendPipeListener pipeListener) {
        // Unlike the cloud pipe, the encoder gets no timeout here; only the task does.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().pipeLocalBuffer(mXDevice,cmdid,datas);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer, pipeListener,timeout));
        return encodeBuffer.getIntMeeesagId();
    }

    /**获取设备订阅密钥*/
    public int sendGetDeviceSubKey(XDevice xDevice,int localkey,GetSubscribeKeyListener listener){
        // The local access key is sent to the device to request its subscribe key, and the reply
        // goes to listener.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().getDeviceSubKey(xDevice,localkey);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer,listener));
        return encodeBuffer.getIntMeeesagId();
    }

    /**局域网下发设备设置名称*/
    public int sendSetDeviceName(XDevice xDevice,byte[] name,BaseListener baseListener){
        // Renames the device by sending raw name bytes over the LAN.
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().renameDeviceLocalBuffer(xDevice, name);
        XlinkUdpService.getInstance().sendPacket(new SendTask(encodeBuffer, baseListener));
        return encodeBuffer.getIntMeeesagId();
    }

    private void Log(String msg){
    }
}
