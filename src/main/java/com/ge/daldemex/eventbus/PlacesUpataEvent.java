package com.ge.daldemex.eventbus;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.telink.bluetooth.event.DataEvent;

/**
 * Event whose payload is a place whose data was updated.
 */
public class PlacesUpataEvent extends DataEvent<PlaceSort> {

	public PlacesUpataEvent(Object sender, String type, PlaceSort arg) {
		super(sender, type, arg);
	}

	public static PlacesUpataEvent newInstance(Object sender, String type, PlaceSort arg) {
		return new PlacesUpataEvent(sender, type, arg);
	}
}
