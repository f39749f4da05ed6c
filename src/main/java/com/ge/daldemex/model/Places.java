/*
 * Keeps the in-memory list of places (PlaceSort) in a lazily created singleton, together with the
 * mesh address of the current place and a direct-mesh number. The current place is always found by
 * looking up the stored mesh address in the list, so it exists only while an entry with that
 * address is loaded. getPlaceByDb refills the list from the database, and deleteLocalData removes
 * a place along with its bulbs, groups, scenes and schedules. The permission checks isCanEditData
 * and isPlaceByShare combine the current place's account fields with the logged-in user from
 * UserUtil.
 */
package com.ge.daldemex.model;

import android.text.TextUtils;
import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.utils.UserUtil;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.List;

public class Places extends DataStorageImpl<PlaceSort> {

    private static Places mThis = null;
    /**
     * Mesh address of the current place. It is empty until setCurPlace is called, so getCurPlace
     * returns null at first.
     */
    private String lastMeshAddress = "";
    /**
     * Holds -1 until setDirectMesh stores a value; here it is only read back through
     * getDirectMesh.
     */
    private int directMesh = -1;

    private Places() {
    }

    public static Places getInstance() {
        if (mThis == null) {
            mThis = new Places();
        }
        return mThis;
    }

    /**
     * Linear scan that returns the first place whose mesh address equals the argument, or null if
     * none matches; a null argument never matches through String.equals.
     */
    public PlaceSort getByMeshAddress(String meshAddress) {
        PlaceSort curPlaceSort = null;
        for (PlaceSort placeSort : get()) {
            if (placeSort.getMeshAddress().equals(meshAddress)) {
                curPlaceSort = placeSort;
                break;
            }
        }
        return curPlaceSort;
    }

    /**
     * Replaces every entry with the same mesh address at its current position. The place is
     * appended only when no entry matched, so this method never adds a second entry for an
     * address.
     */
    public void setByMeshAddress(PlaceSort placeSort) {
        boolean isHad = false;
        for (int i = 0; i < get().size(); i++) {
            if (placeSort.getMeshAddress().equals(get().get(i).getMeshAddress())) {
                get().set(i, placeSort);
                isHad = true;
            }
        }
        if (!isHad) {
            add(placeSort);
        }
    }

    /**
     * Removes all entries with the given address. i is stepped back after each removal because the
     * following element shifts into the removed slot.
     */
    public void removeByMeshAddress(String MeshAddress) {
        for (int i = 0; i < get().size(); i++) {
            if (MeshAddress.equals(get().get(i).getMeshAddress())) {
                get().remove(i);
                i--;
            }
        }
    }

    /**
     * Unlike getCurPlace, this does not test for an empty address first; with an empty address the
     * scan still returns null unless some place has an empty mesh address.
     */
    public PlaceSort getLastPlaceSort() {
        return getByMeshAddress(lastMeshAddress);
    }

    public void setCurPlace(String meshAddress) {
        lastMeshAddress = meshAddress;
    }

    public String getCurmeshAdress() {
        return lastMeshAddress;
    }

    public PlaceSort getCurPlace() {
        return TextUtils.isEmpty(lastMeshAddress) ? null : getByMeshAddress(lastMeshAddress);
    }

    /**
     * True only for a current place of type 1 or 2; false when there is no current place.
     */
    public boolean isCurPlaceWifiMode() {
        return getCurPlace() != null
                && (getCurPlace().getPlaceType() == 2 || getCurPlace().getPlaceType() == 1);
    }


    /**
     * Compares the MAC address of each place's XDevice and returns the first hit, or null.
     */
    public PlaceSort getByXdevice(XDevice xDevice) {
        PlaceSort sort = null;
        for (int i = 0; i < get().size(); i++) {
            if (xDevice.getMacAddress().equals(get().get(i).getXDevice().getMacAddress())) {
                sort = get().get(i);
                break;
            }
        }
        return sort;
    }

    public void setDirectMesh(int directMesh) {
        this.directMesh = directMesh;
    }

    public int getDirectMesh() {
        return directMesh;
    }

    /**
     * Rules are checked in order. No current place or no db account denies editing, and a
     * no_master account allows it. Type 0 denies when the place is shared or when
     * DevicePropertyManage reports no binding state for its mesh address. Any other type denies
     * only when shared. For example, an unshared place of type 1 returns true.
     */
    public boolean isCanEditData() {
        boolean editCorrect = true;
        if (getCurPlace() == null) {//当前家居信息为空
            editCorrect = false;
        } else if (getCurPlace().getDbAccount() == null) {
            editCorrect = false;
        } else if (getCurPlace().getDbAccount().equals("no_master")) {//离线家居允许编辑
            editCorrect = true;
        } else if (getCurPlace().getPlaceType() == 0) {//蓝牙
            if (Places.getInstance().isCurPlaceByShare()) {//分享过权限则不能进行编辑
                editCorrect = false;
            } else if (!DevicePropertyManage.getInstance().getdevicePropertyState(getCurPlace().getMeshAddress())) {//没绑定则不能进行编辑
                editCorrect = false;
            }
        } else {//其余类型
            if (Places.getInstance().isCurPlaceByShare()) {//分享过权限不能编辑场景，分组
                editCorrect = false;
            }
        }
        return editCorrect;
    }

    public boolean isCurPlaceByShare() {
        return getCurPlace() == null ? false : isPlaceByShare(getCurPlace());
    }

    /**
     * A non-null role decides on its own: 1 means shared, any other value means not shared.
     * Without a role, the place is shared when its master account is set, is not no_master, a user
     * is logged in, and that user's account differs; for example, master account A with logged-in
     * account B gives true.
     */
    public boolean isPlaceByShare(PlaceSort placeSort) {
        boolean isPlaceByShare = false;

        if (placeSort.getRole() != null) {
            if (placeSort.getRole() == 1) {
                isPlaceByShare = true;
            } else {
                isPlaceByShare = false;
            }
        } else {
            isPlaceByShare = !TextUtils.isEmpty(placeSort.getMasterAccount()) && !placeSort.getMasterAccount().equals("no_master")
                    && UserUtil.getUser() != null && !UserUtil.getUser().getAccount().equals(placeSort.getMasterAccount());
        }
        return isPlaceByShare;
    }

    public void getPlaceByDb() {

        List<PlaceSort> placeSorts = new ArrayList<>();

        // A logged-in user with a non-empty password gets that account's places first, followed by
        // the no_master places.
        if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getPassword())) {//储存方式有两种，一种是以账号名储存，该账号下的所有家居；第二种是以离线no_master类别存当前的数据；以便对账号下家居数据r/w操作。
            String[] sub = new String[1];
            sub[0] = UserUtil.getUser().getAccount();
            List<PlaceSort> accountPlaceSorts = PlaceDaoUtil.getInstance().loadAll(sub);
            sub[0] = "no_master";
            List<PlaceSort> nomaseterPlaceSorts = PlaceDaoUtil.getInstance().loadAll(sub);
            for (PlaceSort placeSort : accountPlaceSorts) {
                placeSorts.add(placeSort);
            }
            for (PlaceSort placeSort : nomaseterPlaceSorts) {
                placeSorts.add(placeSort);
            }
            // Runs before clear(), while getCurPlace still finds the old entry. For a current
            // place that is not type 0, its connection flags are copied onto the first reloaded
            // type 1 or 2 entry whose XDevice MAC matches, so the live state carries over into the
            // new list.
            if (!(Places.getInstance().getCurPlace() == null || Places.getInstance().getCurPlace().getPlaceType() == 0)) {

                for (PlaceSort placeSort : placeSorts) {
                    if (placeSort.getPlaceType() == 1 || placeSort.getPlaceType() == 2) {
                        if (placeSort.getXDevice() != null && placeSort.getXDevice().getMacAddress() != null && placeSort.getXDevice().getMacAddress().equals(Places.getInstance().getCurPlace().getXDevice().getMacAddress())) {
                            placeSort.setConecting(Places.getInstance().getCurPlace().isConecting());
                            placeSort.setConnectType(Places.getInstance().getCurPlace().getConnectType());
                            placeSort.setLanIsOnline(Places.getInstance().getCurPlace().isLanOnline());
                            placeSort.setOutIsOnline(Places.getInstance().getCurPlace().isOutOnline());
                            placeSort.setGetDevInfoOk(Places.getInstance().getCurPlace().isGetDevInfoOk());
                            break;
                        }
                    }
                }

            }
        } else {//未登录时只加载离线no_master家居
            String[] sub = new String[1];
            sub[0] = "no_master";
            placeSorts = PlaceDaoUtil.getInstance().loadAll(sub);
        }

        // After the refill, getCurPlace resolves to the reloaded entry with the same mesh address,
        // or to null if that address is no longer present.
        clear();

        Log.e("loadByDatabase", placeSorts.toString());

        if (placeSorts != null) {
            add(placeSorts);
        }
    }

    /**
     * Deletes the bulb, group, scene and schedule rows for the account and mesh address first,
     * then removes the place from memory and from the database.
     */
    public static void deleteLocalData(String account, PlaceSort placeSort) {//删除本地该家居所有数据
        String placeMeshAddress = placeSort.getMeshAddress();
        BulbDaoUtil.getInstance().delete(account, placeMeshAddress);
        GroupDaoUtil.getInstance().delete(account, placeMeshAddress);
        SceneDaoUtil.getInstance().delete(account, placeMeshAddress);
        ScheduleDaoUtil.getInstance().delete(account, placeMeshAddress);

        // This check must run before remove(), because getCurPlace searches the list. When the
        // deleted place is current, the in-memory lights, groups and scenes are cleared, and the
        // first remaining place, if any, becomes current through changePlace.
        if (!(Places.getInstance().getCurPlace() == null || !Places.getInstance().getCurPlace().getMeshAddress().equals(placeMeshAddress))) {
            Lights.getInstance().clear();
            Groups.getInstance().clear();
            Scenes.getInstance().clear();
            MyApp.getApp().clearLastMeshAddress();

            Places.getInstance().remove(placeSort);
            PlaceDaoUtil.getInstance().delete(account, placeMeshAddress);

            if (Places.getInstance().size() > 0) {
                MyApp.getApp().changePlace(Places.getInstance().get(0));
            }
        } else {
            Places.getInstance().remove(placeSort);
            PlaceDaoUtil.getInstance().delete(account, placeMeshAddress);
        }
    }
}
