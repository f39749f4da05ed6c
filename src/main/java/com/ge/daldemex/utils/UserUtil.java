/*
 * Keeps the signed-in user in a static field and persists it in a greenDAO table plus a
 * shared-preferences key. initUser must run first, because it binds the DAO that every save and
 * delete uses, then reloads the last user whose uid is stored under the key. Saving passes each
 * string field through XlinkUtils.encode, and loading reverses it with XlinkUtils.decode.
 * clearUser either blanks credentials and saves, or deletes the record and forgets the user, and
 * both paths raise the logout flag.
 */
package com.ge.daldemex.utils;

import android.text.TextUtils;

import com.daldemex.greendao.gen.UserBeanDao;
import com.ge.daldemex.bean.UserBean;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;

import java.util.List;

public class UserUtil {
	
	/**
	 * Current in-memory user, null when none is loaded or after clearUser(false).
	 */
	public static UserBean mUser = null;
	private static final String LAST_USER_KEY = "lastLoginUser_v2";
	private static UserBeanDao userDao;
	/**
	 * Changed only through setGetAccessToken, which clearUser(true) calls with false.
	 */
	private static boolean isGetAccessToken = true;
	private static boolean isLogout = false;
	
	public static void setUser(UserBean user) {
		mUser = user;
		saveUserData();
	}
	
	public static void updataUser() {
		saveUserData();
	}

	public static UserBean getUser(){
		return mUser;
	}
	
	public static boolean isGetAccessToken() {
		return isGetAccessToken;
	}

	public static void setGetAccessToken(boolean getAccessToken) {
		isGetAccessToken = getAccessToken;
	}
	
	public static boolean isIsLogout() {
		return isLogout;
	}

	/**
	 * A user blanked by clearUser(true) has an empty access token and so counts as logged out.
	 */
	public static boolean isLogin(){
		return mUser != null && !TextUtils.isEmpty(mUser.getAccessToken());
	}
	
	private static void saveUserData(){
		addUserToDb(mUser);
	}

	private static void delUser(){
		 SharedPreferencesUtil.keepShared(LAST_USER_KEY,"");
		 if (mUser != null) {
			 List<UserBean> userBeans = userDao.queryBuilder().where(UserBeanDao.Properties.Uid.eq(XlinkUtils.encode(mUser.getUid()))).list(); 
			 for (UserBean userBean : userBeans) {
				 userDao.deleteInTx(userBean);
			 }
		 }
	}
	
	/**
	 * The preference value is the encoded uid plus a fixed suffix, and initUser strips that suffix
	 * to recover the encoded uid it queries by. Insert failures are only logged, so callers see no
	 * error.
	 */
	private static void addUserToDb(UserBean user) {
		String encodeUid = XlinkUtils.encode(mUser.getUid());
		SharedPreferencesUtil.keepShared(LAST_USER_KEY, encodeUid + "-lastLoginUser_v2");
		try {
			userDao.insertOrReplace(UserUtil.userEncode(user));
		} catch (Exception e) {
			LogUtil.e(e.toString());
		}
	}

	public static void clearUser(boolean isLogOut){
		if(mUser!=null){
			if(isLogOut){
				mUser.setPassword("");
				mUser.setAuthKey("");
				mUser.setAccessToken("");
				mUser.setRefreshToken("");
				setGetAccessToken(false);
				saveUserData();
			}else{
				delUser();
				mUser = null;
			}
			isLogout = true;
		}
	}
	
	public static void setIsLogout(boolean flag) {
		isLogout = flag;
	}
	
	public static void initUser(){
		userDao = DatabaseUtil.getInstance().getDaoSession().getUserBeanDao();
		// A cleared or missing preference leaves uid empty, so no user is restored.
		String uid = SharedPreferencesUtil.queryValue(LAST_USER_KEY).replace("-lastLoginUser_v2", "");
		if (TextUtils.isEmpty(uid)) {
			mUser = null;
		} else {
			List<UserBean> userBeans = userDao.queryBuilder().where(UserBeanDao.Properties.Uid.eq(uid)).list();
			// Only the first matching row is used, and only if its stored password field is
			// non-empty, and a decode failure also leaves no user.
			if (userBeans != null && userBeans.size() > 0 && !TextUtils.isEmpty(userBeans.get(0).getPassword())) {
				try {
					mUser = userDecode(userBeans.get(0));
				} catch (Exception e) {
					mUser = null;
				}
			} else {
				mUser = null;
			}
		}
	}
	
	private static UserBean userEncode(UserBean olduser) {
		UserBean user = new UserBean();
		user.setAccount(XlinkUtils.encode(olduser.getAccount()));
		user.setPassword(XlinkUtils.encode(olduser.getPassword()));
		user.setUid(XlinkUtils.encode(olduser.getUid()));
		user.setName(XlinkUtils.encode(olduser.getName() == null ? "" : olduser.getName()));
		user.setAuthKey(XlinkUtils.encode(olduser.getAuthKey()));
		user.setAccessToken(XlinkUtils.encode(olduser.getAccessToken()));
		user.setRefreshToken(XlinkUtils.encode(olduser.getRefreshToken()));
		return user;
	}
	
	private static UserBean userDecode(UserBean encodedUser) {
		UserBean user = new UserBean();
		user.setAccount(XlinkUtils.decode(encodedUser.getAccount()));
		user.setPassword(XlinkUtils.decode(encodedUser.getPassword()));
		user.setUid(XlinkUtils.decode(encodedUser.getUid()));
		user.setName(XlinkUtils.decode(encodedUser.getName() == null ? "" : encodedUser.getName()));
		user.setAuthKey(XlinkUtils.decode(encodedUser.getAuthKey()));
		user.setAccessToken(XlinkUtils.decode(encodedUser.getAccessToken()));
		user.setRefreshToken(XlinkUtils.decode(encodedUser.getRefreshToken()));
		return user;
	}
}
