/*
 * Registers a new place with the host and, only when the host answers HTTP 200, finishes it
 * locally. The reply is read as a JSON object, and its "device_id" value becomes the place id. The
 * master and database fields are then filled from the logged-in user. After that, the place is
 * stored in Places, written to the database, its mesh password is saved and all its data is pushed
 * to the host.
 */
package com.ge.daldemex.manage;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.Request;

public class PlacesManage {


    /**
     * 添加分组
     *
     * @param placeSort
     */
    public static void addPlace(final PlaceSort placeSort) {
        // onError is empty, so a failed request leaves placeSort and every local store unchanged.
        DataToHostManage.addPlaceToHost(placeSort, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final int httpResponeCode, final String response) {
                // Any status other than 200 is also ignored without any change.
                if (httpResponeCode == 200) {
                    Gson gson=new Gson();
                    // The TypeToken carries the generic Map<String, String> type, which Gson
                    // cannot get from a plain class literal because of erasure.
                    Map<String, String> map = gson.fromJson(response, new TypeToken<Map<String, String>>() {}.getType());
                    // If the reply has no "device_id", the place id is set to null.
                    final String placeid = map.get("device_id");
                    placeSort.setPlaceId(placeid);
                    placeSort.setMasterAccount(UserUtil.getUser().getAccount());
                    placeSort.setMasterName(UserUtil.getUser().getName());
                    // The user's uid is held as a string here, and a non-numeric uid makes
                    // Long.parseLong throw NumberFormatException.
                    placeSort.setMasterUid(Long.parseLong(UserUtil.getUser().getUid()));
                    placeSort.setDbAccount(UserUtil.getUser().getAccount());
                    // The in-memory place list is updated before the database write, the password
                    // save and the full upload.
                    Places.getInstance().setByMeshAddress(placeSort);
                    //存数据库
                    PlaceDaoUtil.getInstance().replace("no_master",UserUtil.getUser().getAccount(),placeSort);
                    //组密码存flash
                    DataToHostManage.toSaveMeshPasswordString(placeSort);
                    //更新所有数据到host上
                    DataToHostManage.upAllDataToHost(placeSort,false,false);
                }
            }
        });
    }


}
