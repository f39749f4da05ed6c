package com.ge.daldemex.model;

import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.utils.GECommon;

import java.util.ArrayList;
import java.util.List;

/**
 * The bulbs of the current place. A bulb's deviceID is its mesh address (1 to 254); the place's
 * deviceIdRecord is the last address given to a new bulb.
 */
public class Lights extends DataStorageImpl<Light> {

    private static final int MAX_MESH_ADDRESS = 254;
    private static Lights mThis;

    private Lights() {
    }

    public static Lights getInstance() {
        if (mThis == null) {
            mThis = new Lights();
        }
        return mThis;
    }

    public Light getByMeshAddress(int meshAddress) {
        return get("deviceID", Integer.valueOf(meshAddress));
    }

    public Light getLightByID(int deviceID) {
        return getByMeshAddress(deviceID);
    }

    /** Reloads the current place's bulbs from the database, keeping the state of known ones. */
    public void getLightsByDb() {
        if (Places.getInstance().getCurPlace() == null) {
            return;
        }
        List<BulbBean> bulbBeans = BulbDaoUtil.getInstance().loadAll();
        List<Light> lights = new ArrayList<>();
        if (bulbBeans != null) {
            for (BulbBean bulbBean : bulbBeans) {
                Light light = getByMeshAddress(bulbBean.deviceID);
                if (light != null) {
                    light.setBulbData(bulbBean);
                } else {
                    light = new Light(bulbBean);
                }
                light.isFollowSunType = light.deviceType == 5; // as the scan and the hub's device list mark it
                lights.add(light);
            }
        }
        clear();
        add(lights);
    }

    public void saveToDatabase() {
        BulbDaoUtil.getInstance().replaceList(GECommon.getCurUserDbSub(), GECommon.getCurPlaceDbSub(), get());
    }

    /** Records mesh address as the last one given in the current place. */
    public void setCurMesh(int meshAddress) {
        PlaceSort place = Places.getInstance().getCurPlace();
        if (place != null) {
            place.setDeviceIdRecord(meshAddress);
            PlaceDaoUtil.getInstance().replace(GECommon.getCurUserDbSub(), GECommon.getCurUserDbSub(), place);
        }
    }

    /** The first free mesh address after the last one given in the current place. */
    public int getNextMeshAddress() {
        PlaceSort place = Places.getInstance().getCurPlace();
        int last = place == null || place.getDeviceIdRecord() == null ? 0 : place.getDeviceIdRecord();
        for (int i = 1; i <= MAX_MESH_ADDRESS; i++) {
            int address = (last + i - 1) % MAX_MESH_ADDRESS + 1;
            if (getByMeshAddress(address) == null) {
                return address;
            }
        }
        return -1;
    }

    /** How many bulbs run firmware older than the one the app has downloaded. */
    public int getUpdataCount() {
        int count = 0;
        for (Light light : get()) {
            if (light.isUpdata()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The group ids in a group notification's params: a byte each, 0xFF where a slot is empty;
     * a group id is the byte plus 0x8000.
     */
    public static List<Integer> getLightGroups(byte[] params) {
        List<Integer> groups = new ArrayList<>();
        if (params == null) {
            return groups;
        }
        for (byte b : params) {
            if ((b & 0xFF) != 0xFF) {
                groups.add((b & 0xFF) | 0x8000);
            }
        }
        return groups;
    }
}
