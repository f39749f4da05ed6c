package com.ge.daldemex.eventbus;

import java.util.List;
import com.telink.bluetooth.event.DataEvent;

/**
 * Event whose payload is the group ids a bulb reported.
 */
public class GetDeviceGoupEvent extends DataEvent<List<Integer>> {

	public GetDeviceGoupEvent(Object sender, String type, List<Integer> arg) {
		super(sender, type, arg);
	}

	public static GetDeviceGoupEvent newInstance(Object sender, String type, List<Integer> arg) {
		return new GetDeviceGoupEvent(sender, type, arg);
	}
}
