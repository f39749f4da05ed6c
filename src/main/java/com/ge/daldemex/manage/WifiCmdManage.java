/*
 * Builds framed command packets for a Wi-Fi hub and queues them for sending. Each CMD method
 * writes a command-specific payload into a WriteBuffer, increments the shared static
 * HubConstant.msgId, and passes the payload to byteEnCode. byteEnCode adds the message id, a
 * direction flag, the command code, the length and a checksum, escapes reserved bytes through
 * translation, and wraps the result in 0x7e delimiters. The finished bytes are stored in
 * PipeDataCommCache under the command code and the new msgId, and some commands also register that
 * id with OverTimeManage. sendTask then starts a SendTask through TaskManager, and its int result
 * is what each CMD method returns. The msgId increment must come before encoding, because the
 * frame header and the cache entries both read that one static value.
 */
package com.ge.daldemex.manage;

import android.util.Log;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.core.SendTask;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.module.DeviceInterface;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.WriteBuffer;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * wifi数据管理类
 * 
 */
public class WifiCmdManage {

	// wifi数据管理类实例
	private static WifiCmdManage instance;

	// 单例模式
	public static WifiCmdManage getInstance() {
		// Creates the singleton on first use by delegating to init, and returns the same object on
		// later calls. The CMD methods touch no instance fields, only static state and local
		// buffers, so they behave the same whichever reference calls them.
		if (instance == null) {
			init();
		}
		return instance;
	}

	// 私有默认构造函数
	private WifiCmdManage() {
	}

	// 初始化单例模式
	public static void init() {
		// The null check makes repeated calls harmless: calling init after getInstance, or calling
		// it twice, keeps the existing object.
		if (instance == null) {
			instance = new WifiCmdManage();
		}
	}

	// 编码
	public static WriteBuffer byteEnCode(byte cmdCode, WriteBuffer msgContent) {
		// 构造对外全部字节数据
		WriteBuffer buffer = new WriteBuffer(9 + msgContent.size());
		// 构造用来做校验的数据包
		WriteBuffer check_buffer = new WriteBuffer(3 + msgContent.size());
		// Msg_id 4个字节
		buffer.writeInt(HubConstant.msgId);
		// 控制字 1个字节
		buffer.writeByte(HubConstant.DOWN_FLAG);
		// CMD code 1个字节
		buffer.writeByte(cmdCode);
		// Before escaping, a frame with n content bytes is 4 (msg id) + 1 (flag) + 1 (cmd) + 2
		// (length) + n + 1 (checksum) = 9 + n bytes, which is why buffer is sized 9 + size. The
		// checksum copy holds only the command code, the length and the content (3 + n bytes), so
		// the message id and the flag are framed but never summed.
		check_buffer.writeByte(cmdCode);
		// 消息长度 2个字节 = 消息内容的长度
		buffer.writeBytes(XlinkUtils.shortToByteArray2((short) msgContent.size()));

		// The length field holds the unescaped content size narrowed to short. Escaping happens
		// later and can make the wire bytes longer than this value: 6 content bytes that include
		// one 0x7e still report length 6, although 7 bytes follow.
		check_buffer
				.writeBytes(XlinkUtils.shortToByteArray2((short) msgContent
						.size()));
		// 消息内容
		buffer.writeBytes(msgContent);

		// The checksum is taken over unescaped bytes before translation runs, so a receiver must
		// unescape before verifying. The checksum byte is itself escaped if it comes out as 0x7e
		// or 0x7d.
		check_buffer.writeBytes(msgContent);
		// 校验和 = CMD CODE + 消息长度 + 消息内容
		buffer.writeByte(getCheckSum(check_buffer));
		// 转义
		buffer = translation(buffer);
		// 构造最终数据包
		WriteBuffer new_buffer = new WriteBuffer(2 + buffer.size());
		// 添加起始字节
		new_buffer.writeByte(0x7e);
		// The delimiters are added after translation, so these two 0x7e bytes are the only raw
		// 0x7e in the packet. Inside the body, every 0x7e has already become 0x7d 0x5e.
		new_buffer.writeBytes(buffer);
		// 添加结束字节
		new_buffer.writeByte(0x7e);

		return new_buffer;

	}

	// 获取校验和
	public static byte getCheckSum(WriteBuffer buffer) {
		// Adds every byte of the buffer into a byte accumulator, so the sum wraps modulo 256: 0x80
		// plus 0x90 gives 0x110, which is kept as 0x10. Signed bytes add as their two's-complement
		// values, which gives the same low eight bits as unsigned addition. An empty buffer yields
		// 0.
		byte data = 0;
		int i;
		for (i = 0; i < buffer.size(); i++) {
			data += buffer.getIndex(i);// 所有字节累加
		}

		return data;
	}

	// 转义
	public static WriteBuffer translation(WriteBuffer buffer) {

		// Works in two passes. The first pass counts 0x7e and 0x7d bytes so the output can be
		// sized exactly, with one extra byte per match. The second pass writes 0x7e as 0x7d 0x5e,
		// writes 0x7d as 0x7d 0x5d, and copies every other byte. Example: 01 7e 7d becomes 01 7d
		// 5e 7d 5d, a size of 3 + 2 = 5. 0x7d is escaped too, so that a literal 0x7d in the data
		// cannot be mistaken for an escape prefix.
		int buffer_size = buffer.size();
		int i = 0;
		// 计算转换后的大小
		for (i = 0; i < buffer.size(); i++) {
			if (buffer.getIndex(i) == 0x7e || buffer.getIndex(i) == 0x7d) {
				buffer_size++;
			}
		}

		// 构造新的数据
		WriteBuffer new_buffer = new WriteBuffer(buffer_size);

		for (i = 0; i < buffer.size(); i++) {
			if (buffer.getIndex(i) == 0x7e) {
				new_buffer.writeByte(0x7d);
				new_buffer.writeByte(0x5e);
			} else if (buffer.getIndex(i) == 0x7d) {
				new_buffer.writeByte(0x7d);
				new_buffer.writeByte(0x5d);
			} else {
				new_buffer.writeByte(buffer.getIndex(i));
			}
		}

		return new_buffer;

	}

	/**
	 * Each CMD method passes its PlaceSort here as the DeviceInterface, along with the framed
	 * bytes, the command code and the caller's listener. Nothing is sent synchronously: the work
	 * happens in the SendTask that TaskManager starts.
	 */
	public static int sendTask(byte cmdType, DeviceInterface device,
			WriteBuffer bf, SendPipeCallbackListener listener) {
		SendTask task = new SendTask(cmdType, device, bf, listener);
		return TaskManager.getInstance().startTask(task);
	}

	// 配置网络参数
	public int CMDWifiConfigure(PlaceSort placeSort, String ssid, String pswd,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(96);
		// SSID
		bf.writeBytes(ssid.getBytes());
		// PSWD
		bf.writeBytes(pswd.getBytes(), 32);
		// 获取新得msgId
		HubConstant.msgId++;

		// The SSID goes in as its default-charset bytes with no length argument, while the
		// password uses the two-argument writeBytes overload. The frame is cached and
		// timeout-registered under the id incremented just above.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_WIFI_CONFIGURE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_WIFI_CONFIGURE, HubConstant.msgId);
		// Only some commands register their msgId with OverTimeManage, mainly queries and a few
		// edits. Commands such as CMDSetLightStatus, CMDDeleteGroup and CMDExecuteScene are only
		// cached.
		OverTimeManage.addOutTimeCache(HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_WIFI_CONFIGURE, placeSort, buffer,
				listener);
	}

	/**
	 * Sends version, then 0xFF 0xFF, then a zero short: six bytes, which matches the buffer
	 * capacity.
	 */
	public int CMDGetDeviceProperty(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// Device ID
		bf.writeByte(0xff);
		bf.writeByte(0xff);
		// Device Count
		bf.writeShort(0);
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_GET_DEVICE_INFO, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_GET_DEVICE_INFO, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_GET_DEVICE_INFO, placeSort, buffer,
				listener);
	}

	/**
	 * Fills the two 2-byte slots after the version with the count and then the starting index; the
	 * no-argument overload puts 0xFF 0xFF in the first slot and 0 in the second. Both ints are
	 * narrowed to short, keeping only the low 16 bits, so 70000 is sent as 4464.
	 */
	public int CMDGetDeviceProperty(PlaceSort placeSort, int getDeviceCount,
			int startDeviceID, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// 需要获取的Device的数量
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) getDeviceCount));
		// 起始Device ID的索引
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) startDeviceID));
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_GET_DEVICE_INFO, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_GET_DEVICE_INFO, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_GET_DEVICE_INFO, placeSort, buffer,
				listener);
	}

	/**
	 * Uses the same six-byte layout as the device-property query, but under the literal command
	 * code 0x52. That code appears in byteEnCode, in the cache entry and in sendTask, and all
	 * three must match for the cached entry to describe the frame actually sent.
	 */
	public int CMDGetDeviceStatus(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// Device ID
		bf.writeByte(0xff);
		bf.writeByte(0xff);
		// Device Count
		bf.writeShort(0);
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode((byte) 0x52, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), (byte) 0x52, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask((byte) 0x52, placeSort, buffer,
				listener);
	}

	/**
	 * This paged status query uses the same slot order as the paged property query (count, then
	 * start index), under the same literal code 0x52 as the other status overload.
	 */
	public int CMDGetDeviceStatus(PlaceSort placeSort, int getDeviceCount,
			int startDeviceID, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// 需要获取的Device的数量
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) getDeviceCount));
		// 起始Device ID的索引
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) startDeviceID));
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode((byte) 0x52, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), (byte) 0x52, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask((byte) 0x52, placeSort, buffer,
				listener);

	}

	/**
	 * The group query mirrors the device query: version, then 0xFF 0xFF, then a zero count, sent
	 * as D_QUERY_GROUP and registered for timeout.
	 */
	public int CMDGetGroup(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// Group ID
		bf.writeByte(0xff);
		bf.writeByte(0xff);
		// Group Count
		bf.writeShort(0);
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_GROUP, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_GROUP, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_GROUP, placeSort, buffer,
				listener);

	}

	/**
	 * The count and the start group id are each narrowed to short in that order after the version.
	 * Values above 32767 wrap, but their low 16 bits are preserved.
	 */
	public int CMDGetGroup(PlaceSort placeSort, int getGroupCount,
			int startGroupID, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// 需要获取的Group的数量
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) getGroupCount));
		// 起始Group ID的索引
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) startGroupID));
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_GROUP, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_GROUP, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_GROUP, placeSort, buffer,
				listener);

	}

	/**
	 * The scene query has the same six-byte shape as the group and device queries, sent under
	 * D_QUERY_SCENE.
	 */
	public int CMDGetScene(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// Scene ID
		bf.writeByte(0xff);
		bf.writeByte(0xff);
		// Scene Count
		bf.writeShort(0);
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SCENE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SCENE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SCENE, placeSort, buffer,
				listener);

	}

	/**
	 * The paged scene query writes count before start index, like the other paged queries.
	 */
	public int CMDGetScene(PlaceSort placeSort, int getSceneCount,
			int startSceneID, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);
		// Version
		bf.writeShort(HubConstant.version);
		// 需要获取的Scene的数量
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) getSceneCount));
		// 起始Scene ID的索引
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) startSceneID));
		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SCENE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SCENE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SCENE, placeSort, buffer,
				listener);
	}

	/**
	 * The payload is only the 2-byte scene id. A null scene fails on scene.sceneID before msgId is
	 * incremented, so no id is consumed.
	 */
	public int CMDGetSceneDevice(PlaceSort placeSort, Scene scene,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(2);
		// Scene ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) scene.sceneID));

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SCENE_DETAIL, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SCENE_DETAIL, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SCENE_DETAIL, placeSort, buffer,
				listener);
	}

	/**
	 * The field order is sequence number, source, 2-byte device id, cluster 0xD0, vendor id, the
	 * caller's status byte, and a trailing zero short. The frame is cached but not registered with
	 * OverTimeManage.
	 */
	public int CMDSetLightStatus(PlaceSort placeSort, int DeviceID,
			byte DeviceStatus, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(13);
		// Sequence NO
		bf.writeBytes(HubConstant.Sequcne_NO);
		// Src
		bf.writeBytes(HubConstant.Src);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) DeviceID));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xD0);
		// Vendor ID
		bf.writeBytes(HubConstant.Vendor_ID);
		// On Off Status 1 byte
		bf.writeByte(DeviceStatus);
		// Light ID 2 bytes
		bf.writeShort(0);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_LIGHT_STATUS, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_LIGHT_STATUS, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_LIGHT_STATUS, placeSort, buffer,
				listener);
	}

	// 设置亮度
	public int CMDSetLightLum(PlaceSort placeSort, int DeviceID, int LightLum,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(11);
		// Sequence NO
		bf.writeBytes(HubConstant.Sequcne_NO);
		// Src
		bf.writeBytes(HubConstant.Src);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) DeviceID));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xD2);
		// Vendor ID
		bf.writeBytes(HubConstant.Vendor_ID);
		// LightLum 1 byte
		bf.writeByte(LightLum);

		// 获取新得msgId
		HubConstant.msgId++;

		// The layout matches CMDSetLightStatus up to the vendor id, with cluster 0xD2. After that
		// comes the LightLum value through writeByte, with no trailing short. It is cached without
		// timeout registration.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_LIGHT_LUM, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_LIGHT_LUM, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_LIGHT_LUM, placeSort, buffer,
				listener);
	}

	// 设置颜色温度
	public int CMDSetLightCt(PlaceSort placeSort, int DeviceID, int LightCt,
			int bulbType, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(12);
		// Sequence NO
		bf.writeBytes(HubConstant.Sequcne_NO);
		// Src
		bf.writeBytes(HubConstant.Src);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) DeviceID));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xE2);
		// Bulb Type 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) bulbType));
		// Bulb State 1 byte
		bf.writeByte(5);

		// Light Ct 1 byte
		bf.writeByte(LightCt);

		// 获取新得msgId
		HubConstant.msgId++;

		// Unlike its siblings, this packet carries no Vendor_ID. Cluster 0xE2 is followed by
		// bulbType narrowed to 2 bytes, the fixed byte 5, and then LightCt.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_LIGHT_CT, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_LIGHT_CT, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_LIGHT_CT, placeSort, buffer,
				listener);
	}

	public int CMDDeleteDevice(PlaceSort placeSort, int DeviceID,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(11);
		// Sequence NO
		bf.writeBytes(HubConstant.Sequcne_NO);
		// Src
		bf.writeBytes(HubConstant.Src);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) DeviceID));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xE3);
		// Vendor ID
		bf.writeBytes(HubConstant.Vendor_ID);
		// Type 1 byte
		bf.writeByte(0);

		// 获取新得msgId
		HubConstant.msgId++;

		// Same prefix as the other device commands, with cluster 0xE3 and a fixed zero type byte.
		// The payload is encoded under D_DEL_DEVICE.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_DEL_DEVICE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_DEL_DEVICE, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_DEL_DEVICE, placeSort, buffer,
				listener);
	}

	public int CMDSearchDevice(PlaceSort placeSort, int permitTime,
			int permitOtherTime, int permitReject,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(5);
		// permit time
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) permitTime));
		// permit other time
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) permitOtherTime));
		// permit reject
		bf.writeByte(permitReject);
		// 获取新得msgId
		HubConstant.msgId++;

		// Two 2-byte permit durations followed by one reject byte make 5 bytes, matching the
		// buffer capacity.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SEARCH_DEVICE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SEARCH_DEVICE, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SEARCH_DEVICE, placeSort, buffer,
				listener);
	}

	public int CMDRenameBulb(PlaceSort placeSort, Light light,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(52);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) light.deviceID));
		// Name
		bf.writeBytes(light.displayName.getBytes());

		// Zone
		bf.writeBytes("default".getBytes(), 32);

		// 获取新得msgId
		HubConstant.msgId++;

		// The device id comes first, then the displayName bytes in the platform default charset,
		// then "default" through the two-argument overload. A null light or displayName throws
		// before msgId changes.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_LIGHT_NAME, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_LIGHT_NAME, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_LIGHT_NAME, placeSort, buffer,
				listener);
	}

	public int CMDCreateGroup(PlaceSort placeSort, String GroupName,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(50);

		// Name
		bf.writeBytes(GroupName.getBytes());

		// Zone
		bf.writeBytes("default".getBytes(), 30);

		// 获取新得msgId
		HubConstant.msgId++;

		// The group name is written as its raw default-charset bytes, followed by "default"
		// through the two-argument overload with 30. CMDEditGroup passes 32 instead, because it
		// puts a 2-byte group id in front (2 + 50 = 52 capacity).
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_CREATE_GROUP, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_CREATE_GROUP, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_CREATE_GROUP, placeSort, buffer,
				listener);
	}

	public int CMDEditGroup(PlaceSort placeSort, int GroupId, String GroupName,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(52);
		// Group ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) GroupId));
		// Name
		bf.writeBytes(GroupName.getBytes());

		// Zone
		bf.writeBytes("default".getBytes(), 32);

		// 获取新得msgId
		HubConstant.msgId++;

		// The group id is narrowed to 2 bytes ahead of the name, which shifts the zone argument
		// from 30 to 32 compared with CMDCreateGroup.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_EDIT_GROUP, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_EDIT_GROUP, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_EDIT_GROUP, placeSort, buffer,
				listener);
	}

	// 删除群组
	public int CMDDeleteGroup(PlaceSort placeSort, int GroupId,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(2);
		// Group ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) GroupId));

		// 获取新得msgId
		HubConstant.msgId++;

		// The payload is just the 2-byte group id. Like the other delete commands, it is cached
		// but not timeout-registered.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_DELETE_GROUP, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_DELETE_GROUP, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_DELETE_GROUP, placeSort, buffer,
				listener);
	}

	public int CMDAddOrDeleteDevForGroup(PlaceSort placeSort, int GroupId,
			int DeviceId, byte action, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(13);
		// Sequence No
		bf.writeBytes(HubConstant.Sequcne_NO);
		// SRC
		bf.writeBytes(HubConstant.Src);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) DeviceId));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xD7);
		// Vendor ID
		bf.writeBytes(HubConstant.Vendor_ID);
		// action 1 byte
		bf.writeByte(action);
		// Group ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) GroupId));

		// 获取新得msgId
		HubConstant.msgId++;

		// The caller's action byte sits between the vendor id and the 2-byte group id, with
		// cluster 0xD7. The same command code, D_ADD_DEV_TO_GROUP, is used whatever action value
		// is passed, so the action byte alone distinguishes requests in the payload.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_ADD_DEV_TO_GROUP, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_ADD_DEV_TO_GROUP, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_ADD_DEV_TO_GROUP, placeSort, buffer,
				listener);

	}

	public int CMDCreateScene(PlaceSort placeSort, String SceneName,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(50);

		// Name
		bf.writeBytes(SceneName.getBytes());

		// Zone
		bf.writeBytes("default".getBytes(), 30);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_CREATE_SCENE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_CREATE_SCENE, HubConstant.msgId);
		// This overload has no scene id and uses D_CREATE_SCENE. The overload with a sceneId
		// parameter uses the literal code 0x12 instead.
		Log.v("hub", "创建普通情景");
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_CREATE_SCENE, placeSort, buffer,
				listener);
	}

	public int CMDCreateScene(PlaceSort placeSort, String SceneName,
			int sceneId, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(52);

		// Scene ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) sceneId));

		// Name
		bf.writeBytes(SceneName.getBytes());

		// Zone
		bf.writeBytes("default".getBytes(), 32);

		// 获取新得msgId
		HubConstant.msgId++;

		// The scene id is narrowed to 2 bytes before the name, and the zone argument grows from 30
		// to 32 to match (capacity 52 = 2 + 50). The frame is encoded, cached and sent under 0x12,
		// not D_CREATE_SCENE.
		WriteBuffer buffer = byteEnCode((byte) 0x12, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), (byte) 0x12, HubConstant.msgId);
		return WifiCmdManage.sendTask((byte) 0x12, placeSort, buffer,
				listener);
	}

	public int CMDAddOrDeleteGroupForScene(PlaceSort placeSort, int sceneId,
			Group group, boolean isopen, int brightness, int colorTemperature,
			int br30, int duration, int solcct,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(21);
		// Sequence No
		bf.writeBytes(HubConstant.Sequcne_NO);
		// SRC
		bf.writeBytes(HubConstant.Src);
		// Group ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) group.groupID));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xEE);
		// Vendor ID
		bf.writeBytes(HubConstant.Vendor_ID);
		// Action 1 byte 增加群组
		bf.writeByte(1);
		// Scene ode 1 byte
		bf.writeByte(sceneId);
		// action 1 byte
		bf.writeByte(isopen ? 1 : 0);
		// Here the scene id goes out as a single byte, and the action byte is always 1. When
		// isopen is false, brightness, colorTemperature, br30 and solcct are ignored and 255 is
		// written in their places, while duration is sent in both cases. Example: isopen true with
		// 80, 40, br30 10, duration 3 and solcct 20 gives the tail 1, 80, 40, 0, 0, 0, 10, 3, 20.
		if(isopen){
			bf.writeByte(brightness);
			bf.writeByte(colorTemperature);
		}else{
			bf.writeByte(255);
			bf.writeByte(255);
		}
		// Led Char 3 bytes
		bf.writeBytes(new byte[3]);
		// 关闭时发255
		bf.writeByte(isopen ? br30 : 255);
		// fade
		bf.writeByte(duration);
		bf.writeByte(isopen ? solcct : 255);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode((byte) 0xEE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), (byte) 0xEE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask((byte) 0xEE, placeSort, buffer,
				listener);

	}

	public int CMDAddOrDeleteDevForScene(PlaceSort placeSort, int sceneId,
			Light light, byte action, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(21);

		// Sequence No
		bf.writeBytes(HubConstant.Sequcne_NO);
		// SRC
		bf.writeBytes(HubConstant.Src);
		// Device ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) light.deviceID));
		// Cluster ID 1 byte
		bf.writeByte((byte) 0xEE);
		// Vendor ID
		bf.writeBytes(HubConstant.Vendor_ID);
		// Action 1 byte
		bf.writeByte(action);
		// Scene ode 1 byte
		bf.writeByte(sceneId);
		// action 1 byte
		bf.writeByte(light.sceneONorOFF ? 1 : 0);

		// The scene values come from the light's own fields, not from parameters, and the fade
		// byte is fixed at 0. When sceneONorOFF is false, the same four positions as in the group
		// variant get 255. 0xEE serves as both the cluster id and the command code.
		if (light.sceneONorOFF) {
			bf.writeByte(light.sceneBrightness);
			bf.writeByte(light.temperature);
		} else {
			bf.writeByte(255);
			bf.writeByte(255);
		}
		// Led Char 3 bytes
		bf.writeBytes(new byte[3]);
		// 关闭时发255
		bf.writeByte(light.sceneONorOFF ? light.sceneBr30 : 255);
		// fade
		bf.writeByte(0);
		bf.writeByte(light.sceneONorOFF ? light.solCCT : 255);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode((byte) 0xEE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), (byte) 0xEE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask((byte) 0xEE, placeSort, buffer,
				listener);
	}

	public int CMDEditScene(PlaceSort placeSort, int SceneId, String SceneName,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(52);
		// Scene ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) SceneId));

		// Name
		bf.writeBytes(SceneName.getBytes());

		// Zone
		bf.writeBytes("default".getBytes(), 32);

		// 获取新得msgId
		HubConstant.msgId++;

		// The edit uses the same id-plus-name-plus-zone layout as the group edit, under
		// D_EDIT_SCENE, and is registered for timeout.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_EDIT_SCENE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_EDIT_SCENE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_EDIT_SCENE, placeSort, buffer,
				listener);
	}

	public int CMDExecuteScene(PlaceSort placeSort, int SceneId,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(2);

		// Scene ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) SceneId));

		// 获取新得msgId
		HubConstant.msgId++;

		// Execution sends only the 2-byte scene id and is not timeout-registered.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_EXECUTE_SCENE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_EXECUTE_SCENE, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_EXECUTE_SCENE, placeSort, buffer,
				listener);
	}

	public int CMDDeleteScene(PlaceSort placeSort, int SceneId,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(2);

		// Scene ID 2 bytes
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) SceneId));

		// 获取新得msgId
		HubConstant.msgId++;

		// The delete payload is the 2-byte scene id, encoded under D_DELETE_SCENE.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_DELETE_SCENE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_DELETE_SCENE, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_DELETE_SCENE, placeSort, buffer,
				listener);
	}

	public int CMDGetSchedule(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(4);

		// Schedule ID
		bf.writeByte(0xff);
		bf.writeByte(0xff);
		// Schedule Count
		bf.writeShort(0);

		// 获取新得msgId
		HubConstant.msgId++;

		// Unlike the device, group and scene queries, the schedule query has no version field: the
		// four bytes are 0xFF 0xFF followed by a zero short.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SCHEDULE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SCHEDULE, placeSort, buffer,
				listener);
	}

	public int CMDGetSchedule(PlaceSort placeSort, int getScheduleCount,
			int startScheduleID, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(4);

		// 需要获取的Schedule的数量
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) getScheduleCount));
		// 起始Schedule ID的索引
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) startScheduleID));

		// 获取新得msgId
		HubConstant.msgId++;

		// Count is written before start index, with no version prefix, so the payload is exactly 4
		// bytes.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SCHEDULE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SCHEDULE, placeSort, buffer,
				listener);
	}

	public int CMDGetScheduleDetail(PlaceSort placeSort, int ScheduleID,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(2);

		// Schedule ID
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ScheduleID));

		// 获取新得msgId
		HubConstant.msgId++;

		// The payload is the 2-byte schedule id, and the frame is registered with OverTimeManage.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SCHEDULE_DETAIL, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SCHEDULE_DETAIL, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SCHEDULE_DETAIL, placeSort, buffer,
				listener);
	}

	public int CMDCreateSchedule(PlaceSort placeSort, String ScheduleName,
			boolean enable, int triggerType, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(50);

		// The name is written in the default charset, so a non-ASCII name takes more bytes than it
		// has characters. The two log lines show those bytes and their count.
		bf.writeBytes(ScheduleName.getBytes());
		Log.v("WifiCmdManage",
				"ScheduleName.getBytes()->"
						+ XlinkUtils.getHexBinString(ScheduleName.getBytes()));
		Log.v("WifiCmdManage", "ScheduleName.getBytes().length->"
				+ ScheduleName.getBytes().length);

		// setIndex(30) repositions the buffer before the remaining fields, so the zero short,
		// enable flag and trigger byte land at offset 30 whatever the name's length. They are
		// followed by 16 zero bytes.
		bf.setIndex(30);
		bf.writeShort(0);
		bf.writeByte(enable ? (byte) 1 : (byte) 0);
		bf.writeByte(triggerType);

		bf.writeBytes(new byte[16]);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_CREATE_SCHEDULE, bf);

		Log.v("WifiCmdManage", "buffer.array()->" + XlinkUtils.getHexBinString(buffer.array()));

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_CREATE_SCHEDULE, HubConstant.msgId);
		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_CREATE_SCHEDULE, placeSort, buffer,
				listener);
	}

	public int CMDEditSchedule(PlaceSort placeSort, int ScheduleID,
			String ScheduleName, boolean enable, int triggerType,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(52);
		// The 2-byte schedule id comes first, so the fixed offset for the trailing fields is 32
		// here, versus 30 in CMDCreateSchedule (2 + 30). No 16-byte zero tail is written.
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ScheduleID));

		bf.writeBytes(ScheduleName.getBytes());
		bf.setIndex(32);
		bf.writeShort(0);
		// mEnable
		bf.writeByte(enable ? (byte) 1 : (byte) 0);
		// mTriggerType
		bf.writeByte(triggerType);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_EDIT_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_EDIT_SCHEDULE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_EDIT_SCHEDULE, placeSort, buffer,
				listener);

	}

	public int CMDDeleteSchedule(PlaceSort placeSort, int ScheduleID,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(2);
		// The delete payload is just the 2-byte schedule id.
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ScheduleID));

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_DELETE_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_DELETE_SCHEDULE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_DELETE_SCHEDULE, placeSort, buffer,
				listener);

	}

	public int CMDScheduleAddAction(PlaceSort placeSort, int ScheduleID,
			int ActionID, int repeate, int hour, int minute, int SceneID,
			SendPipeCallbackListener listener) {
		// The payload is schedule id (2), action id (2), repeat (1), time as epoch seconds (4) and
		// scene id (2), which makes 11 bytes, matching the capacity.
		Calendar ca = Calendar.getInstance();
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(11);

		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ScheduleID));
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ActionID));
		bf.writeByte(repeate);

		ca.set(Calendar.HOUR_OF_DAY, hour);
		ca.set(Calendar.MINUTE, minute);
		ca.set(Calendar.SECOND, 0);

		// The tomorrow check runs only when repeate is not 0. With repeate 0, the date stays
		// today's even if checkUseTomorrow would say otherwise.
		if (repeate != 0)
		{
			// 如果使用明天的时间
			if (XlinkUtils.checkUseTomorrow(hour, minute)) {
				// Calendar is lenient by default, so adding one day on the last day of a month
				// rolls over: day 31 of a 31-day month becomes day 1 of the next month.
				ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + 1);
			}
		}

		// 设置为格林尼治时间
		ca.setTimeZone(TimeZone.getTimeZone("GMT"));

		Log.v("WifiCmdManage", "send:" + ca.getTimeInMillis() / 1000);
		// The seconds come from getTimeInMillis divided by 1000 and cast to int, so they fit the
		// 4-byte field produced by intToByteArray.
		bf.writeBytes(XlinkUtils.intToByteArray((int) (ca.getTimeInMillis() / 1000)));

		bf.writeBytes(XlinkUtils.shortToByteArray2((short) SceneID));

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_ADD_ACTION_TO_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_ADD_ACTION_TO_SCHEDULE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_ADD_ACTION_TO_SCHEDULE, placeSort, buffer,
				listener);

	}

	public int CMDScheduleEditAction(PlaceSort placeSort, int ScheduleID,
			int ActionID, int repeate, int hour, int minute,
			SendPipeCallbackListener listener) {
		Calendar ca = Calendar.getInstance();
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(11);

		// The fixed bytes 1 and 0 written before repeate make this payload 2 + 2 + 1 + 1 + 1 + 4 =
		// 11 bytes. Unlike CMDScheduleAddAction, there is no scene id and no next-day adjustment.
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ScheduleID));
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ActionID));
		bf.writeByte(1);
		bf.writeByte(0);
		bf.writeByte(repeate);

		ca.set(Calendar.HOUR_OF_DAY, hour);
		ca.set(Calendar.MINUTE, minute);
		ca.set(Calendar.SECOND, 0);

		// 设置为格林尼治时间
		ca.setTimeZone(TimeZone.getTimeZone("GMT"));

		Log.v("WifiCmdManage", "send:" + ca.getTimeInMillis() / 1000);
		bf.writeBytes(XlinkUtils.intToByteArray((int) (ca.getTimeInMillis() / 1000)));

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_EDIT_ACTION_TO_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_EDIT_ACTION_TO_SCHEDULE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_EDIT_ACTION_TO_SCHEDULE, placeSort, buffer,
				listener);

	}

	public int CMDScheduleDeleteAction(PlaceSort placeSort, int ScheduleID,
			int ActionID, int SceneID, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(6);

		// The payload is three 2-byte fields (schedule, action, scene), 6 bytes in total.
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ScheduleID));
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) ActionID));
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) SceneID));

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_DELETE_ACTION_TO_SCHEDULE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_DELETE_ACTION_TO_SCHEDULE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_DELETE_ACTION_TO_SCHEDULE, placeSort, buffer,
				listener);

	}

	/**
	 * The header is file size (4), total packets (2), this packet's index (2) and this chunk's
	 * length (2), followed by the chunk itself. The capacity of 522 is 10 + 512. The chunk length
	 * is taken from dataConfiguration.length, not from 512, so a shorter last chunk reports its
	 * real size.
	 */
	public int CMDPlaceUpgrade(PlaceSort placeSort, int maxLength,
			byte[] dataConfiguration, int index,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(522);

		// 每次的数据包的大小
		int dataPacketSize = 512;

		// 计算总共的数据包的数量
		int totalpackageNumber = maxLength / dataPacketSize;
		// Ceiling division: 1300 bytes is 2 full packets plus 276 left over, so 3 packets are
		// sent, while exactly 1024 gives 2. A maxLength of 0 gives 0 packets.
		if (maxLength % dataPacketSize != 0) {
			totalpackageNumber++;
		}

		// 文件的总大小
		bf.writeBytes(XlinkUtils.intToByteArray(maxLength));

		// 文件总包数
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) totalpackageNumber));

		// 当前的的包序号
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) index));

		// 当前发送的数据包的长度
		bf.writeBytes(XlinkUtils
				.shortToByteArray2((short) dataConfiguration.length));

		// 写入数据
		bf.writeBytes(dataConfiguration);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_PLACE_UPGRADE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_PLACE_UPGRADE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_PLACE_UPGRADE, placeSort, buffer,
				listener);

	}

	public int CMDCheckUpdate(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(32);

		// 获取新得msgId
		HubConstant.msgId++;

		// No payload fields are written before encoding. The request is cached and
		// timeout-registered.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_CHECK_UPDATE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_CHECK_UPDATE, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_CHECK_UPDATE, placeSort, buffer,
				listener);
	}

	public int CMDGetHubInfo(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer，1个字节
		WriteBuffer bf = new WriteBuffer(1);
		// version
		bf.writeByte(0x01);

		// 获取新得msgId
		HubConstant.msgId++;

		// The payload is a single version byte, 0x01. CMDGetCurVerison sends the same byte under
		// D_GET_CUR_VERSION.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_GET_HUB_INFO, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_GET_HUB_INFO, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_GET_HUB_INFO, placeSort, buffer,
				listener);
	}

	public int CMDGetCurVerison(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer，1个字节
		WriteBuffer bf = new WriteBuffer(1);
		// version
		bf.writeByte(0x01);

		// 获取新得msgId
		HubConstant.msgId++;

		// Identical to CMDGetHubInfo except for the command code, which separates the replies in
		// the cache.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_GET_CUR_VERSION, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_GET_CUR_VERSION, HubConstant.msgId);
		OverTimeManage.addOutTimeCache(HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_GET_CUR_VERSION, placeSort, buffer,
				listener);
	}

	public int CMDEnsureUpdate(PlaceSort placeSort, int status, byte[] version,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(32);

		// The status byte is followed by the caller's version array exactly as given, with no
		// length prefix.
		bf.writeByte(status);

		// version
		bf.writeBytes(version);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_ENSURE_UPDATE, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_ENSURE_UPDATE, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_ENSURE_UPDATE, placeSort, buffer,
				listener);
	}

	public int CMDTimeSet(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer buffer = new WriteBuffer(17);

		// Calendar.getInstance already holds the current instant, and nothing is set afterwards,
		// so switching the zone to GMT does not change the seconds written next.
		Calendar ca = Calendar.getInstance();

		// 设置为格林尼治时间
		ca.setTimeZone(TimeZone.getTimeZone("GMT"));

		// second
		buffer.writeBytes(XlinkUtils.intToByteArray((int) (ca.getTimeInMillis() / 1000)));
		Log.v("WifiCmdManage", "send:" + ca.getTimeInMillis() / 1000);

		long duration = TimeUtils.GetUTCOffset();
		// The UTC offset in milliseconds is split into hours and minutes: 19,800,000 ms gives hour
		// 5 and minute 30. Java's % keeps the sign, so an offset of -3 h 30 m yields hour -3 and
		// minute -30, and both negatives reach writeByte. The capacity of 17 is 4 (seconds) + 5
		// single bytes + 4 start bytes + 4 end bytes.
		int hour = (int) (duration % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
		int minute = (int) (duration % (1000 * 60 * 60) / (1000 * 60));

		Log.v("WifiCmdManage", "hour:" + hour);
		Log.v("WifiCmdManage", "minutes:" + minute);

		// hour
		buffer.writeByte(hour);

		// minute
		buffer.writeByte(minute);

		// 默认时区是否为美洲时区
		TimeZone timeZone = TimeZone.getDefault();
		// The flag is 1 only when the default zone ID begins with "America"; the daylight flag and
		// type byte that follow are fixed at 1 and 0.
		if (timeZone.getID().startsWith("America")) {
			buffer.writeByte(1);
		} else {
			buffer.writeByte(0);
		}

		// Have Daylight
		buffer.writeByte(1);

		// Type
		buffer.writeByte(0);

		// Start
		// month
		String timeString = TimeUtils.getDaylightStart();

		// The start string is read positionally as in a "yyyy-MM-dd HH:mm" layout: characters 5–6
		// are the month, 8–9 the day, 11–12 the hour and 14–15 the minute. A string shorter than
		// 16 characters throws StringIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException.
		buffer.writeByte(Integer.valueOf(timeString.substring(5, 7)));
		// day
		buffer.writeByte(Integer.valueOf(timeString.substring(8, 10)));
		// hour
		buffer.writeByte(Integer.valueOf(timeString.substring(11, 13)));
		// minute
		buffer.writeByte(Integer.valueOf(timeString.substring(14, 16)));

		// End
		// month
		timeString = TimeUtils.getDaylightEnd();

		// The end string is parsed with the same fixed positions and is fetched separately from
		// TimeUtils.getDaylightEnd.
		buffer.writeByte(Integer.valueOf(timeString.substring(5, 7)));
		// day
		buffer.writeByte(Integer.valueOf(timeString.substring(8, 10)));
		// hour
		buffer.writeByte(Integer.valueOf(timeString.substring(11, 13)));
		// minute
		buffer.writeByte(Integer.valueOf(timeString.substring(14, 16)));

		// 获取新得msgId
		HubConstant.msgId++;

		// The variable is reused: up to here it held the payload, and from here on it holds the
		// framed packet that is cached and sent.
		buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_HUB_TIME, buffer);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_HUB_TIME, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_HUB_TIME, placeSort, buffer,
				listener);
	}

	public int CMDQueryDevProductDsn(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(64);

		// 获取新得msgId
		HubConstant.msgId++;

		// No fields are written into the 64-byte buffer before encoding.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_AVS_PRODUCTDSN, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_AVS_PRODUCTDSN, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_AVS_PRODUCTDSN, placeSort, buffer,
				listener);

	}

	public int CMDQueryDevSystemVersion(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(64);

		// 获取新得msgId
		HubConstant.msgId++;

		// Like CMDQueryDevProductDsn, this writes no payload fields and is cached without timeout
		// registration.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SYSTEM_VERSION, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SYSTEM_VERSION, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SYSTEM_VERSION, placeSort, buffer,
				listener);

	}

	public int CMDLoginOutAvs(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(64);
		// Every Java platform supports UTF-8, so the catch block does not run in practice. If it
		// did, the packet would be sent without the DSN bytes.
		try {
			// dsn
			bf.writeBytes(Constant.AMAZON_PRODUCT_DSN.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_LOGIN_OUT_AVS, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_LOGIN_OUT_AVS, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_LOGIN_OUT_AVS, placeSort, buffer,
				listener);

	}

	/**
	 * The token is split into 800-byte chunks using the same header as the upgrade command, which
	 * is why the capacity is 810 = 10 + 800. For example, a 1700-byte token gives 1700 / 800 = 2
	 * with remainder 100, so 3 packets.
	 */
	public int CMDSetAVSAccessToken(PlaceSort placeSort, int maxLength,
			byte[] data, int index, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(810);

		// 每次的数据包的大小
		int dataPacketSize = 800;

		// 计算总共的数据包的数量
		int totalpackageNumber = maxLength / dataPacketSize;
		if (maxLength % dataPacketSize != 0) {
			totalpackageNumber++;
		}

		// 数据的总大小
		bf.writeBytes(XlinkUtils.intToByteArray(maxLength));

		// 总包数
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) totalpackageNumber));

		// 当前的的包序号
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) index));

		// 当前发送的数据包的长度
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) data.length));

		// 写入数据
		bf.writeBytes(data);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_AVS_ACCESSTOKEN, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_AVS_ACCESSTOKEN, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_AVS_ACCESSTOKEN, placeSort, buffer,
				listener);

	}

	/**
	 * Same chunking and header as CMDSetAVSAccessToken; only the command code differs, so the two
	 * tokens stay separate in the cache.
	 */
	public int CMDSetAVSFreshToken(PlaceSort placeSort, int maxLength,
			byte[] data, int index, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(810);

		// 每次的数据包的大小
		int dataPacketSize = 800;

		// 计算总共的数据包的数量
		int totalpackageNumber = maxLength / dataPacketSize;
		if (maxLength % dataPacketSize != 0) {
			totalpackageNumber++;
		}

		// 数据的总大小
		bf.writeBytes(XlinkUtils.intToByteArray(maxLength));

		// 总包数
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) totalpackageNumber));

		// 当前的的包序号
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) index));

		// 当前发送的数据包的长度
		bf.writeBytes(XlinkUtils.shortToByteArray2((short) data.length));

		// 写入数据
		bf.writeBytes(data);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_AVS_FRESHTOKEN, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_AVS_FRESHTOKEN, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_AVS_FRESHTOKEN, placeSort, buffer,
				listener);

	}

	// 设置token的有效期
	public int CMDSetAVSExpireTime(PlaceSort placeSort, byte[] tokenType,
			int expiredTimeSecond, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(34);

		// The tokenType bytes go in as given, followed by the expiry int encoded by intToByteArray
		// and written through the two-argument overload with 30.
		bf.writeBytes(tokenType);

		bf.writeBytes(XlinkUtils.intToByteArray(expiredTimeSecond), 30);

		// 获取新得msgId
		HubConstant.msgId++;

		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SET_AVS_EXPIRETIME, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SET_AVS_EXPIRETIME, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SET_AVS_EXPIRETIME, placeSort, buffer,
				listener);

	}

	// 重置Hub
	public int CMDResetHub(PlaceSort placeSort,
			SendPipeCallbackListener listener) {

		// 构造buffer
		WriteBuffer bf = new WriteBuffer(62);
		// Account
		bf.writeBytes(UserUtil.getUser().getAccount().getBytes());

		// Password
		bf.writeBytes(UserUtil.getUser().getPassword().getBytes(), 30);
		// 获取新得msgId
		HubConstant.msgId++;

		// The account and password are read from UserUtil before msgId is incremented, so a
		// failure there leaves msgId unchanged. The password uses the two-argument overload, while
		// the account is written without a length argument.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_RESET_HUB, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_RESET_HUB, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_RESET_HUB, placeSort, buffer,
				listener);
	}

	public int CMDSolOtherSetting(PlaceSort placeSort, boolean enable1,
			boolean enable2, boolean enable3, SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(32);
		// 是否允许向sol发送时钟，=0 不允许发送 =1允许按照时区设置显示时钟
		bf.writeByte(enable1 ? (byte) 1 : (byte) 0);

		// =0 不允许sol发送快速计时显示 =1 允许sol点击计时按钮进入快速计时（不会向hub查询闹钟计时），如果为0，sol显示会隐藏计时页面
		bf.writeByte(enable2 ? (byte) 1 : (byte) 0);

		// =0 不允许麦克风静音时，红色指示灯长亮 =1 麦克风静音时，红色指示灯长亮
		bf.writeByte(enable3 ? (byte) 1 : (byte) 0);

		// 获取新得msgId
		HubConstant.msgId++;

		// Each of the three flags becomes one byte, 1 or 0, in the order given by the parameters.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_SOL_OTHER_SETTING, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_SOL_OTHER_SETTING, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_SOL_OTHER_SETTING, placeSort, buffer,
				listener);
	}

	public int CMDQuerySolOtherSetting(PlaceSort placeSort,
			SendPipeCallbackListener listener) {
		// 构造buffer
		WriteBuffer bf = new WriteBuffer(32);
		// 获取新得msgId
		HubConstant.msgId++;

		// The query writes no payload fields. Like the settings write, it is cached without
		// timeout registration.
		WriteBuffer buffer = byteEnCode(HubConstant.WifiCmdCode.D_QUERY_SOL_OTHER_SETTING, bf);

		// 添加到通讯缓存中
		PipeDataCommCache
				.addArrayCache(buffer.array(), HubConstant.WifiCmdCode.D_QUERY_SOL_OTHER_SETTING, HubConstant.msgId);

		return WifiCmdManage.sendTask(HubConstant.WifiCmdCode.D_QUERY_SOL_OTHER_SETTING, placeSort, buffer,
				listener);
	}

}
