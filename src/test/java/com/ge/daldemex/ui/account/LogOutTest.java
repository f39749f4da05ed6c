/*
 * Signs in, logs out through the shared logOut helper and checks that the session's state is gone.
 * The launcher shows its login type, no user is kept, the place list is empty and the Wi-Fi SDK no
 * longer reports an outer-net connection.
 */
package com.ge.daldemex.ui.account;

import android.view.View;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.UserUtil;

import org.junit.Test;

import io.xlink.wifi.sdk.XlinkAgent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: log out from More, Account: the password and the Wi-Fi SDK session are dropped, the login page opens. */
public class LogOutTest extends DaldemexTest {

    @Test
    public void logOut() {
        MainActivity main = signIn();
        CreateAccountActivity login = logOut(main);
        // getCurType tells which page the launcher shows; Type_Login is the login page.
        assertEquals(CreateAccountActivity.Type_Login, login.getCurType());
        assertFalse(UserUtil.isLogin());
        assertEquals(null, UserUtil.getUser());
        assertEquals(0, Places.getInstance().size());
        assertFalse(XlinkAgent.getInstance().isConnectedOuterNet());
    }
}
