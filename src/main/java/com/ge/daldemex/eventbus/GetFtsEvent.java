/*
 * Event type carrying a raw byte array payload, with the GetFts constant for use as its type;
 * newInstance just forwards its three arguments to the constructor.
 */
package com.ge.daldemex.eventbus;

import com.telink.bluetooth.event.DataEvent;

public class GetFtsEvent extends DataEvent<byte[]> {
	public static final String GetFts = "action_getfts";

	public GetFtsEvent(Object sender, String type, byte[] arg) {
		super(sender, type, arg);
	}

	public static GetFtsEvent newInstance(Object sender, String type, byte[] arg){
		return new GetFtsEvent(sender, type, arg);
	}
}
