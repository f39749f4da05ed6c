/*
 * Wraps a greenDAO DAO so that every stored bean carries a "sub" key that partitions rows; the key
 * is built by joining parts such as an account and a place mesh with "-". Subclasses supply the
 * DAO and two columns: one holding the sub key and one holding a unique value. Writes first stamp
 * the sub key onto each bean and then store it, while loads and deletes filter on the sub key.
 * Overloads without an account use the current user from GECommon, and overloads without a place
 * use the current place.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.ge.daldemex.database.newdatabase.DaoSubInterface;
import com.ge.daldemex.utils.GECommon;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public abstract class BaseDaoUtil<D extends AbstractDao, B extends DaoSubInterface> {

    protected abstract Property getSubProperty();

    protected abstract Property getUniqueProperty();

    public abstract D getDao();

    /*
    === public ===================================================================================*/

    //insertOrReplace

    public void insertOrReplace(B b) {
        b.setDatabaseSub(getCurSub());
        // The lookup uses the unique column alone, not the sub, so a matching row stored under any
        // other sub is also deleted before the bean is written.
        List<B> list = getDao().queryBuilder().where(getUniqueProperty().eq(b.getUnique())).list();
        if (list.size() == 0) {
            getDao().insertOrReplace(b);
        } else {
            // A row already exists, so the matching rows are removed and the bean is written in
            // their place.
            getDao().deleteInTx(list);
            getDao().insertOrReplace(b);
        }
    }

    public void insertOrReplace(String placeMesh, B b) {
        b.setDatabaseSub(getCurSub(placeMesh));
        List<B> list = getDao().queryBuilder().where(getUniqueProperty().eq(b.getUnique())).list();
        if (list.size() == 0) {
            getDao().insertOrReplace(b);
        } else {
            getDao().deleteInTx(list);
            getDao().insertOrReplace(b);
        }
    }

    public void insertOrReplace(String account, String placeMesh, B b) {
        b.setDatabaseSub(getSub(account, placeMesh));
        List<B> list = getDao().queryBuilder().where(getUniqueProperty().eq(b.getUnique())).list();
        if (list.size() == 0) {
            getDao().insertOrReplace(b);
        } else {
            getDao().deleteInTx(list);
            getDao().insertOrReplace(b);
        }
    }

    public void insertOrReplace(B b, String... sub) {
        b.setDatabaseSub(getSub(sub));

        List<B> list = getDao().queryBuilder().where(getUniqueProperty().eq(b.getUnique())).list();
        if (list.size() == 0) {
            getDao().insertOrReplace(b);
        } else {
            getDao().deleteInTx(list);
            getDao().insertOrReplace(b);
        }
    }


    //replace
    public void replaceList(String account, String placeMesh, List<? extends B> list) {
        // Deleting first means only the given list remains in the partition afterwards; a null
        // list therefore just empties that account-place partition.
        delete(account, placeMesh);
        if (list == null) {
            return;
        }
        insertOrReplaceInTx(account, placeMesh, list);
    }

    //insertOrReplaceInTx

    public void insertOrReplaceInTx(List<? extends B> list) {
        // Every bean gets the sub key before the single transactional write; unlike
        // insertOrReplace, rows that share a unique value under another sub are left in place.
        for (B b : list) {
            b.setDatabaseSub(getCurSub());
        }
        getDao().insertOrReplaceInTx(list);
    }

    public void insertOrReplaceInTx(String placeMesh, List<? extends B> list) {
        for (B b : list) {
            b.setDatabaseSub(getCurSub(placeMesh));
        }
        getDao().insertOrReplaceInTx(list);
    }

    public void insertOrReplaceInTx(String account, String placeMesh, List<? extends B> list) {
        for (B b : list) {
            b.setDatabaseSub(getSub(account, placeMesh));
        }
        getDao().insertOrReplaceInTx(list);
    }

    public void insertOrReplaceInTx(List<? extends B> list, String... sub) {
        for (B b : list) {
            b.setDatabaseSub(getSub(sub));
        }
        getDao().insertOrReplaceInTx(list);
    }

    //Delete

    public void delete(B b) {
        // This overwrites the sub on the caller's bean with the current user and place before the
        // delete.
        b.setDatabaseSub(getCurSub());
        getDao().delete(b);
    }

    public void delete(String placeMesh) {
        // Goes through loadAll(placeMesh), so a subclass that overrides that overload also changes
        // which rows this removes.
        List<B> list = loadAll(placeMesh);
        delete(list);
    }

    public void delete(String account, String placeMesh) {
        List<B> list = loadAll(account, placeMesh);
        delete(list);
    }

    protected void delete(List<B> list) {
        getDao().deleteInTx(list);
    }

    //Load

    public List<B> loadAll() {
        return getDao().queryBuilder().where(getSubProperty().eq(getCurSub())).list();
    }

    public List<B> loadAll(String placeMesh) {
        return getDao().queryBuilder().where(getSubProperty().eq(getCurSub(placeMesh))).list();
    }

    public List<B> loadAll(String account, String placeMesh) {
        return getDao().queryBuilder().where(getSubProperty().eq(getSub(account, placeMesh))).list();
    }

    public List<B> loadAll(String... sub) {
        return getDao().queryBuilder().where(getSubProperty().eq(getSub(sub))).list();
    }

    /*
    === protected ===============================================================================*/

    protected String getCurSub() {
        // The current user comes first and the current place second, the same order as the
        // explicit (account, placeMesh) overloads.
        return getSub(GECommon.getCurUserDbSub(), GECommon.getCurPlaceDbSub());
    }

    protected String getCurSub(String placeMesh) {
        return getSub(GECommon.getCurUserDbSub(), placeMesh);
    }

    // Joins the parts with "-" to form the database sub key
    protected String getSub(String... sub) {
        // Example: getSub("u1", "7") gives "u1-7" and getSub("u1") gives "u1"; an empty array
        // throws ArrayIndexOutOfBoundsException at sub[0], and a null part is appended as "null".
        String result = sub[0];
        for (int i = 1; i < sub.length; i++) {
            result += "-" + sub[i];
        }
        return result;
    }
}
