/*
 * Stores places keyed by account alone: the sub that is written and filtered on holds only the
 * user part, and a place is matched through its mesh address or place id columns. It overrides the
 * current-sub helpers, the single-string loadAll and the two-string delete to fit this layout. It
 * also adds lookups that return the first match or null.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.daldemex.greendao.gen.PlaceSortDao;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;
import com.ge.daldemex.utils.GECommon;

import java.util.List;

import org.greenrobot.greendao.Property;

public class PlaceDaoUtil extends BaseDaoUtil<PlaceSortDao, PlaceSort> {

    private static PlaceDaoUtil instance;

    public static PlaceDaoUtil getInstance() {
        if (instance == null) {
            synchronized (PlaceDaoUtil.class) {
                if (instance == null) {
                    instance = new PlaceDaoUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public PlaceSortDao getDao() {
        return DatabaseUtil.getInstance().getDaoSession().getPlaceSortDao();
    }

    @Override
    protected Property getSubProperty() {
        return PlaceSortDao.Properties.DatabaseSub;
    }

    @Override
    protected Property getUniqueProperty() {
        return PlaceSortDao.Properties.Unique;
    }

    @Override
    protected String getCurSub() {
        // Both current-sub overrides return only the user part and ignore any place mesh, so
        // insertOrReplace(b) and loadAll() key places on the current user.
        return GECommon.getCurUserDbSub();
    }

    @Override
    protected String getCurSub(String placeMesh) {
        return GECommon.getCurUserDbSub();
    }

    /*
    === public ===================================================================================*/

    public void replace(String oldAccount, String newAccount, PlaceSort place) {
        // Old rows are found by the old account and the mesh address; the place is then written
        // with a sub of newAccount alone through the varargs getSub. insertOrReplace also drops
        // any rows that share its unique value.
        delete(oldAccount, place.getMeshAddress());
        insertOrReplace(place, newAccount);
    }

    public void replaceList(String oldAccount, String newAccount, PlaceSort place) {
    }

    /**
     * Because this overrides loadAll(String placeMesh), the inherited delete(String) now reads its
     * argument as an account and removes every place whose sub equals that string.
     */
    @Override
    public List<PlaceSort> loadAll(String account) {
        // Places are keyed by account only, so use the varargs overload
        return super.loadAll(new String[]{account});
    }

    public PlaceSort getPlaceByMesh(String account, String placeMesh) {
        List<PlaceSort> placeEntities = getDao().queryBuilder()
                .where(PlaceSortDao.Properties.DatabaseSub.eq(getSub(account)),
                        PlaceSortDao.Properties.MeshAddress.eq(placeMesh))
                .list();
        // If several rows match, only the first is returned; an empty result gives null.
        return placeEntities != null && placeEntities.size() > 0 ? placeEntities.get(0) : null;
    }

    public PlaceSort getPlaceByPlaceId(String account, String placeId) {
        List<PlaceSort> placeEntities = getDao().queryBuilder()
                .where(PlaceSortDao.Properties.DatabaseSub.eq(getSub(account)),
                        PlaceSortDao.Properties.PlaceId.eq(placeId))
                .list();
        return placeEntities != null && placeEntities.size() > 0 ? placeEntities.get(0) : null;
    }

    @Override
    public void delete(String account, String placeMesh) {
        List<PlaceSort> placeEntities = getDao().queryBuilder()
                .where(PlaceSortDao.Properties.DatabaseSub.eq(getSub(account)),
                        PlaceSortDao.Properties.MeshAddress.eq(placeMesh))
                .list();
        if (placeEntities == null || placeEntities.size() <= 0) {
            return;
        }
        delete(placeEntities);
    }
}
