/*
 * Wraps a PlaceSort in a DataEvent, built the same way by the constructor and by newInstance from
 * the given sender and type.
 */
package com.ge.daldemex.eventbus;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.telink.bluetooth.event.DataEvent;

/**
 * Event whose payload is the place that became current.
 */
public class ChangePlaceEvent extends DataEvent<PlaceSort> {

	public ChangePlaceEvent(Object sender, String type, PlaceSort arg) {
		super(sender, type, arg);
	}

	public static ChangePlaceEvent newInstance(Object sender, String type, PlaceSort arg) {
		return new ChangePlaceEvent(sender, type, arg);
	}
}
