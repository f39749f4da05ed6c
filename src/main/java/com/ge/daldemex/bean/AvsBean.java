/*
 * Bundles an int type, a Telink ConnectionStatus, a Light, an xlink XDevice and a short msgId into
 * one mutable object; the only constructor takes all five, and each can later be swapped through
 * its setter.
 */
package com.ge.daldemex.bean;

import com.ge.daldemex.model.Light;
import com.telink.bluetooth.light.ConnectionStatus;

import io.xlink.wifi.sdk.XDevice;

public class AvsBean {
	private int type;
	private ConnectionStatus status;
	private Light light;
	private XDevice xDevice;
	/**
	 * Because msgId is a short, it only holds values from -32768 to 32767.
	 */
	private short msgId;
	/**
	 * The constructor stores each argument as given, with no null checks.
	 */
	public AvsBean(int type, ConnectionStatus status, Light light,XDevice xDevice,short msgId) {
		this.type = type;
		this.status = status;
		this.light = light;
		this.xDevice = xDevice;
		this.msgId = msgId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ConnectionStatus getStatus() {
		return status;
	}

	public void setStatus(ConnectionStatus status) {
		this.status = status;
	}

	public Light getLight() {
		return light;
	}

	public void setLight(Light light) {
		this.light = light;
	}

	public XDevice getxDevice() {
		return xDevice;
	}

	public void setxDevice(XDevice xDevice) {
		this.xDevice = xDevice;
	}

	public short getMsgId() {
		return msgId;
	}

	public void setMsgId(short msgId) {
		this.msgId = msgId;
	}
}
