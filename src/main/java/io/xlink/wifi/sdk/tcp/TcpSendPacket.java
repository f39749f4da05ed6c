/*
 * Builds outgoing cloud packets with the PacketEncoder singleton and passes them, wrapped in
 * SendTask objects, to the TCP side for sending. Most methods encode a buffer, submit it through
 * XlinkTcpService.sendPacket and return the buffer's integer message id. Login and disconnect go
 * to PacketWriter instead, on its worker thread. Ping only builds and returns a task, which the
 * caller must submit. The lazily created singleton is the only state the class keeps.
 */
package io.xlink.wifi.sdk.tcp;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkTcpService;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.encoder.EncodeBuffer;
import io.xlink.wifi.sdk.encoder.PacketEncoder;
import io.xlink.wifi.sdk.encoder.SendTask;
import io.xlink.wifi.sdk.event.BaseListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SetDataPointListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;
import io.xlink.wifi.sdk.util.MyLog;
import io.xlink.wifi.sdk.util.XTUtils;

import java.util.List;

/** Tcp数据发送管理类 * */
public class TcpSendPacket {
    private static TcpSendPacket instance;
    /**
     * Creates the instance on the first call, then returns that same object on every later call.
     */
    public static TcpSendPacket getInstance(){
        if( instance == null ){
            instance = new TcpSendPacket();
        }
        return instance;
    }

    public void doLogin(int appid, String UID,   BaseListener listener, int timeout){
    	// A null or empty UID queues nothing and never invokes the listener.
    	if( UID != null && !"".equals(UID)){
    		EncodeBuffer encodeBuffer = PacketEncoder.getInstance().doLoginBuffer(appid, UID);
    		// Login always carries the fixed message id "1". It is set on the buffer before the
    		// buffer is wrapped in a SendTask.
    		encodeBuffer.setMeesagId("1");
    		// Unlike the other requests, login skips XlinkTcpService and is handed to
    		// PacketWriter's worker thread with the caller's timeout.
    		PacketWriter.getInstance().workerThreadSendPacket(new SendTask(encodeBuffer,  listener,timeout));
    	}
    }
    
    /**  订阅设备 */
    public void subscriptionDevice(XDevice device,String subkey,  SubscribeDeviceListener listener){
    	// Passing true asks the encoder for a subscribe frame, and the task gets a fixed timeout
    	// of 20.
    	EncodeBuffer encodeBuffer = PacketEncoder.getInstance().subscriptionBuffer(device,subkey, true,listener);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, listener,20));
    }
    
    /** 订阅设备  */
    public void subscriptionDevice(XDevice device,int subkey, SubscribeDeviceListener listener){
    	EncodeBuffer encodeBuffer = PacketEncoder.getInstance().subscriptionBuffer(device,subkey, true,listener);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, listener,20));
    }
    
    /** 取消订阅设备   */
    public void unsubscribeDevice(XDevice device,String subkey, SubscribeDeviceListener listener){
    	// Uses the same encoder call as subscribing, but with false, and builds the task without a
    	// timeout argument.
    	EncodeBuffer encodeBuffer = PacketEncoder.getInstance().subscriptionBuffer(device,subkey, false, listener);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, listener));
    }
    
    /** 取消订阅设备 */
    public void unsubscribeDevice(XDevice device,int subkey, SubscribeDeviceListener listener){
    	EncodeBuffer encodeBuffer = PacketEncoder.getInstance().subscriptionBuffer(device,subkey, false, listener);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, listener));
    }
	
    public int sendPipe(XDevice xDevice,byte cmdId,byte[] data,SendPipeListener pipeListener,int timeout){
        // This overload passes the timeout both to the encoder and to the SendTask.
        EncodeBuffer encodeBuff = PacketEncoder.getInstance().pipeBuffer(xDevice,cmdId, data, pipeListener,timeout);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuff, pipeListener,timeout));
        return encodeBuff.getIntMeeesagId();
    }

    public int sendPipe(int mDeviceId,byte cmdId,byte[] data,SendPipeListener pipeListener,int timeout){
        // Here the timeout reaches only the encoder; the SendTask is built with the two-argument
        // constructor.
        EncodeBuffer encodeBuff = PacketEncoder.getInstance().pipeBuffer(mDeviceId,cmdId, data, pipeListener,timeout);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuff, pipeListener));
        return encodeBuff.getIntMeeesagId();
    }

    public int syncPipeResponse(int mDeviceId,short pipeId,byte status,int timeout){
        // Answers a pipe message identified by pipeId with a status byte. Because the task has no
        // listener, no callback follows.
        EncodeBuffer encodeBuff = PacketEncoder.getInstance().pipeBufferResponse(mDeviceId,pipeId, status,timeout);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuff,null));
        return encodeBuff.getIntMeeesagId();
    }
    
    /**
     * Nothing is sent here; the caller must submit the returned task itself.
     */
    public SendTask sendPing(){
        EncodeBuffer encodeBuff = PacketEncoder.getInstance().pingBuffer();
        return new SendTask(encodeBuff);
    }
    
    public int sendSetPWD(XDevice xDevice,String oldPWD,String newPWD,SetDeviceAccessKeyListener setPWDListener,int timeout){
		EncodeBuffer encodeBuffer = PacketEncoder.getInstance().setPassWord(xDevice,oldPWD,newPWD);
		XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, setPWDListener,timeout));
		return encodeBuffer.getIntMeeesagId();
	}

    public void sendDisconnect(int reason){
        // The reason is narrowed to a byte, so values outside -128..127 wrap, e.g. 300 becomes 44.
        // Both locals are final because the Runnable captures them.
        final EncodeBuffer encodeBuff = PacketEncoder.getInstance().disconnectBuffer((byte)reason);
        final SendTask task = new SendTask(encodeBuff);
        // The write runs on the worker thread through PacketWriter.sendTcpData, bypassing
        // XlinkTcpService's queue.
        XTUtils.postToWorkerThread(new Runnable() {
            @Override
            public void run() {
                PacketWriter.getInstance().sendTcpData(task);
            }
        });

    }

	public void sendRegister(String phoneNo, String password, String verifyCode,
			BaseListener xLinkBindPhoneNoListener) {
	}
	public void sendProbe(XDevice xDevice,int timeout,BaseListener linkDetectListener,int tryCount){
		EncodeBuffer encodeBuffer = PacketEncoder.getInstance().probeDevice(xDevice,timeout);
		// tryCount, not timeout, is the SendTask's third argument; the timeout goes only to the
		// encoder.
		XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, linkDetectListener,tryCount));
	}

    public int sendSetDataPoint(XDevice xDevice, List<DataPoint> dataPointList, SetDataPointListener setDataPointListener){
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().setDataPointBuffer(xDevice, dataPointList);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, setDataPointListener));
        return encodeBuffer.getIntMeeesagId();
    }
    public int sendSetDeviceName(XDevice xDevice, byte[] name, BaseListener baseListener){
        EncodeBuffer encodeBuffer = PacketEncoder.getInstance().renameDeviceOuterBuffer(xDevice, name);
        XlinkTcpService.getInstance().sendPacket(new SendTask(encodeBuffer, baseListener));
        return encodeBuffer.getIntMeeesagId();
    }

    /**
     * Writes at error level under the tag "TCPSend".
     */
    private void Log(String msg){
    	MyLog.e("TCPSend", msg);
    }
    

}
