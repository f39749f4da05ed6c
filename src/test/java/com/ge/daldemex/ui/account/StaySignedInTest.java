/*
 * Signs in, makes the cloud expire its tokens and lets five minutes pass. The user's access token
 * must then differ from the one held before, and the user must still count as logged in.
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

/** Job 3: an expired access token is renewed by signing in again with the saved account (CheckLoginService, TokenInterceptor). */
public class StaySignedInTest extends DaldemexTest {

    @Test
    public void anExpiredTokenIsRenewed() {
        signIn();
        // The token is read before expiry so the wait below can tell a renewed one from it.
        String token = UserUtil.getUser().getAccessToken();
        cloud.expireTokens();
        pass(5 * 60 * 1000L);
        await("a new token", () -> !token.equals(UserUtil.getUser().getAccessToken()));
        assertTrue(UserUtil.isLogin());
    }
}
