package com.ge.daldemex.ui.guide;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the terms until accepted, then the route: login page, or the guide when places exist without an account. */
public class FirstRunTest extends DaldemexTest {

    @Test
    public void termsThenGuideThenNotNow() {
        CreateAccountActivity first = launch();
        assertTrue(SharedPreferencesUtil.queryBooleanValue("SHOW_TERMS_AND_CONDITIONS"));
        assertEquals(CreateAccountActivity.Type_Login, first.getCurType());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        // bulbs added without an account leave a place of no account on the phone
        PlaceDaoUtil.getInstance().insertOrReplace(MyApp.getApp().initFirstPlace(), "no_master");
        Places.getInstance().getPlaceByDb();
        launch();
        assertFalse("terms only until accepted", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        GuidePagerActivity guide = open(GuidePagerActivity.class);
        tap(guide, R.id.btn_not_now);
        open(MainActivity.class);

        launch();
        open(MainActivity.class);
    }
}
