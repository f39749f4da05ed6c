package com.ge.daldemex.bean;

/**
 * One cloud device the user subscribes to: a mesh place (its mac is the mesh name), a hub or a
 * SOL. role 0 is the admin, 1 a guest the place is shared with.
 */
public class DeviceBean {
    private int id;
    private String name;
    private String mac;
    private String product_id;
    private int access_key;
    private int mcu_version;
    private int firmware_version;
    private boolean is_online;
    private int role;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getAccess_key() {
        return access_key;
    }

    public int getMcu_version() {
        return mcu_version;
    }

    public int getFirmware_version() {
        return firmware_version;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public int getRole() {
        return role;
    }
}
