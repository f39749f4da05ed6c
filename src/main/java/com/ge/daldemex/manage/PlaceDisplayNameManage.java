/*
 * Keeps one shared map from a place's mesh address to the name shown for it on screen. initName
 * clears the map and refills it from the Places list with ConvertUtil.getDisplayPlaceName.
 * getDisplayName reads the map and, when an address has no entry, falls back to the place's own
 * name from Places.
 */
package com.ge.daldemex.manage;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.utils.ConvertUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *显示名称管理类
 */
public class PlaceDisplayNameManage {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PlaceDisplayNameManage instance;
    //这个是meshAddress和当前界面显示的placename的
    private Map<String, String> displayNameMap = new HashMap<String, String>();

    public static PlaceDisplayNameManage getInstance() {
        if (instance == null) {
            instance = new PlaceDisplayNameManage();
        }
        return instance;
    }

    /**
     *  设置
     * @param placeId
     * @param name
     */
    public void put(String placeId, String name) {
        // A later put for the same address overwrites the earlier name.
        displayNameMap.put(placeId, name);
    }

    /**
     * 得到名称
     * @param placeId
     * @return
     */
    public String getDisplayName(String placeId) {
        String name;
        // A stored null counts as missing. The fallback name comes from Places and is not written
        // into the map.
        if (displayNameMap.get(placeId) == null) {
            name = Places.getInstance().getByMeshAddress(placeId).getPlaceName();
        } else {
            name = displayNameMap.get(placeId);
        }
        return name;
    }
    /**
     * Returns the live map, not a copy, so changes made through it change what getDisplayName
     * returns.
     */
    public Map<String, String> getDisplayNameMap() {
        return displayNameMap;
    }
    /**
     * 清除map
     */
    public void clearMap() {
        displayNameMap.clear();
    }

    public void initName(){
        // Clearing first means each ConvertUtil call sees only names added earlier in this loop.
        // For example, the third place sees the entries for the first two non-null places.
        PlaceDisplayNameManage.getInstance().clearMap();
        List<PlaceSort> placeList = Places.getInstance().get();

        for (PlaceSort place : placeList) {
            // Null places in the list are skipped, so they get no map entry.
            if (place != null) {
                String displayName;
                if (place.getPlaceType() == 0) {
                    displayName = ConvertUtil.getDisplayPlaceName(MyApp.getApp(), place, PlaceDisplayNameManage.getInstance().getDisplayNameMap());
                } else {
                    displayName = ConvertUtil.getDisplayPlaceName(MyApp.getApp(), place, PlaceDisplayNameManage.getInstance().getDisplayNameMap());
                }
                // The key is the mesh address, which matches the key getDisplayName falls back on.
                PlaceDisplayNameManage.getInstance().put(place.getMeshAddress(), displayName);
            }
        }
    }
}
