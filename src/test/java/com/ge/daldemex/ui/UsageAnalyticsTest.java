package com.ge.daldemex.ui;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.MyApp;
import com.ge.daldemex.database.newdatabase.daoutils.BuriedDataPointDaoUtil;
import com.ge.daldemex.utils.UserUtil;
import com.telink.bluetooth.event.ErrorReportEvent;
import com.telink.bluetooth.light.ErrorReportInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 29: a failed mesh login is kept as a usage data point, and the next start of the main screen hands it to
 * the cloud, which empties the local store.
 */
public class UsageAnalyticsTest extends DaldemexTest {

    @Test
    public void failedLoginReachesTheCloud() {
        signIn();
        ErrorReportInfo failure = new ErrorReportInfo();
        failure.stateCode = 3; // login
        failure.errorCode = 3; // the mesh refused the password
        MyApp.getApp().dispatchEvent(new ErrorReportEvent(this, ErrorReportEvent.ERROR_REPORT, failure));
        assertEquals(1, BuriedDataPointDaoUtil.getInstance().getDao().count());

        Robolectric.buildActivity(MainActivity.class).setup();
        await("the data point at the cloud", () -> cloud.buriedDataPoints().size() == 1);
        String point = cloud.buriedDataPoints().get(0).replace(" ", "");
        assertTrue(point, point.contains("\"errorCode\":\"1-3-3\"") && point.contains("\"errorAction\":\"login\"")
                && point.contains("\"user_id\":\"" + UserUtil.getUser().getUid() + "\""));
        await("the local copy dropped", () -> BuriedDataPointDaoUtil.getInstance().getDao().count() == 0);
    }
}
