package com.ge.daldemex.bean;

import java.util.List;

/**
 * The reply of the subscribed-devices request.
 */
public class DeviceList {
    private List<DeviceBean> list;

    public List<DeviceBean> getList() {
        return list;
    }
}
