/*
 * Tracks a true/false state for each MAC string in one shared map. Every update broadcasts a
 * ConnectStateEvent through EventBusUtils, so listeners can refresh.
 */
package com.ge.daldemex.manage;

import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.utils.EventBusUtils;

import java.util.HashMap;
import java.util.Map;

public class DevicePropertyManage {
    private static DevicePropertyManage instance = null;
    private Map<String,Boolean> deviceProperty;

    public DevicePropertyManage(){
        deviceProperty = new HashMap<String, Boolean>();
    }

    public static DevicePropertyManage getInstance(){
        if(instance == null){
            instance = new DevicePropertyManage();
        }
        return instance;
    }

    public void setdevicePropertyState(String macString, boolean state){
        deviceProperty.put(macString,state);

        // The event carries no MAC or state, so receivers have to query getdevicePropertyState
        // themselves.
        EventBusUtils.getInstance().dispatchEvent(ConnectStateEvent.newInstance("MyApp", "ConnectStateEvent", 0));
    }

    /**
     * Unknown MAC strings read as false, the same as an explicit false.
     */
    public boolean getdevicePropertyState(String macString){
        if(deviceProperty.containsKey(macString)){
           return deviceProperty.get(macString);
        }
        else{
            return false;
        }
    }

    public void clearDevicePropertyState(){
        deviceProperty.clear();
    }
}
