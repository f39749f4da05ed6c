/*
 * Event type carrying an Integer payload, with the SearchDeviceAction constant for use as its
 * type; newInstance is a static shortcut that forwards sender, type and value to the constructor.
 */
package com.ge.daldemex.eventbus;

import com.telink.bluetooth.event.DataEvent;

public class SearchDeviceEvent extends DataEvent<Integer> {
	public static final String SearchDeviceAction = "SearchDeviceAction";

	public SearchDeviceEvent(Object sender, String type, Integer arg) {
		super(sender, type, arg);
	}

	public static SearchDeviceEvent newInstance(Object sender, String type, Integer arg){
		return new SearchDeviceEvent(sender, type, arg);
	}
}
