/*
 * Signs in with the cloud account and checks what the sign-in stores. These are the accepted-terms
 * flag, the account e-mail and name, the Wi-Fi SDK's outer-net connection and exactly one place.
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

/** Job 2: sign in with an account of the cloud; a later start goes straight to the main screen. */
public class SignInTest extends DaldemexTest {

    @Test
    public void signInBringsTheAccountAndItsPlace() {
        signIn();
        assertTrue("terms accepted", SharedPreferencesUtil.queryBooleanValue("SHOW_TERMS_AND_CONDITIONS"));
        assertEquals(EMAIL, UserUtil.getUser().getAccount());
        assertEquals("Ann", UserUtil.getUser().getName());
        assertTrue(XlinkAgent.getInstance().isConnectedOuterNet());
        assertEquals(1, Places.getInstance().size());

        // A second launch, with the user kept, must lead straight to the main screen rather than
        // the login page.
        launch();
        open(MainActivity.class);
    }
}
