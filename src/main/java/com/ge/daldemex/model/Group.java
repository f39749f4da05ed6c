/*
 * Group model that adds runtime-only state to the stored group bean: brightness, colour, icon,
 * on/off status and the resolved Light members. It keeps two views of membership in step, the
 * members list of Light objects and the bean's deviceIDArray of IDs, and every add, remove or set
 * updates both. Its overall status is derived on demand from each member's status as held in the
 * Lights registry, and the result is cached in the status field, which later calls read back.
 */
package com.ge.daldemex.model;

import android.content.res.ColorStateList;

import com.ge.daldemex.bean.GroupBean;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

public class Group extends GroupBean {
    /**
     * Transient, so none of these runtime values are written out by Java serialization along with
     * the bean data.
     */
    public transient int brightness, color;
    /**
     * Defaults to -1 rather than 0, unlike brightness and color.
     */
    public transient int temperature = -1;
    public transient boolean checked;
    public transient ColorStateList textColor;
    public transient int icon;
    private transient List<Light> members = new ArrayList<>();
    public transient boolean isOn = false;
    public transient ConnectionStatus status = ConnectionStatus.OFFLINE;

    public transient String createDate;
    public transient String modifyDate;


    public Group() {
    }

    public Group(GroupBean groupBean) {
        setGroupData(groupBean);
    }

    public void setGroupData(GroupBean groupBean) {
        // Copies each bean field into this object; deviceIDArray is assigned as the same list
        // reference, not rebuilt.
        setGroupID(groupBean.getGroupID());
        setDisplayName(groupBean.getDisplayName());
        setDeviceIDArray(groupBean.getDeviceIDArray());
        setDatabaseSub(groupBean.getDatabaseSub());
        setShowOnHome(groupBean.getShowOnHome());
        setUnique(groupBean.getUnique());
        setId(groupBean.getId());
    }

    public String getLabel() {
        // groupID is printed in hex, so groupID 32769 with brightness 50 gives "8001:50".
        return Integer.toString(groupID, 16) + ":" + this.brightness;
    }

    public String getLabel1() {
        return displayName + "  " + Integer.toString(groupID, 16);
    }

    public String getLabel2() {
        return Integer.toString(groupID, 16);
    }

    public List<Light> getMembers() {
        return members;
    }

    public void setMembers(List<Light> members) {
        // Stores the caller's list itself, then rebuilds the ID list from it so both views match.
        this.members = members;
        if (getDeviceIDArray() == null) {
            setDeviceIDArray(new ArrayList<>());

        } else {
            getDeviceIDArray().clear();
        }
        for (Light l : members) {
            getDeviceIDArray().add(l.getDeviceID());
        }
    }

    public void addMember(Light l) {
        // Both lists stay free of duplicates; a Light matches by deviceID through Light.equals.
        if (!members.contains(l)) {
            members.add(l);
        }

        if (getDeviceIDArray() == null) {
            setDeviceIDArray(new ArrayList<>());
        }

        if (!getDeviceIDArray().contains(l.getDeviceID())) {
            getDeviceIDArray().add(l.getDeviceID());

        }

    }

    public void removeMember(Light l) {
        members.remove(l);
        if (getDeviceIDArray() != null) {
            // Removes only the first matching ID, then stops.
            for (int i = 0; i < getDeviceIDArray().size(); i++) {
                if (getDeviceIDArray().get(i) == l.getDeviceID()) {
                    getDeviceIDArray().remove(i);
                    break;
                }
            }
        }
    }

    public void clearMember() {
        members.clear();
        if (getDeviceIDArray() != null) {
            getDeviceIDArray().clear();
        }
    }

    /**
     * A member whose light is not found in Lights is counted in none of the three tallies. All
     * offline gives OFFLINE; any member on gives ON; all members found and none on gives OFF.
     * Otherwise the previous status decides: from OFFLINE, OFF only when more members are OFF than
     * ON, else the old status is kept. With an empty list offLine equals size at 0, so the result
     * is OFFLINE.
     */
    public ConnectionStatus status() {
        int onCount = 0;
        int onLine = 0;
        int offLine = 0;
        if (members != null) {
            for (Light l : members) {

                if (Lights.getInstance().getByMeshAddress(l.deviceID) != null) {
                    Light light = Lights.getInstance().getByMeshAddress(l.deviceID);
                    if (light.status == ConnectionStatus.ON) {
                        onCount++;
                    } else if (light.status == ConnectionStatus.OFF) {
                        onLine++;
                    } else {
                        offLine++;
                    }
                }
            }
            if (offLine == members.size()) {
                this.status = ConnectionStatus.OFFLINE;
                return status;
            }
            if (onCount > 0) {
                this.status = ConnectionStatus.ON;
                return status;
            }
            if ((onLine + offLine) == members.size()) {
                this.status = ConnectionStatus.OFF;
                return status;
            }
            if (status == ConnectionStatus.OFFLINE) {
                if (onLine > onCount) {
                    this.status = ConnectionStatus.OFF;
                    return status;
                } else {
                    this.status = ConnectionStatus.OFFLINE;
                    return status;
                }
            } else {
                return status;
            }

        } else {
            return status;
        }
    }

}
