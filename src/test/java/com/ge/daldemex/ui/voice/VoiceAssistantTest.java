package com.ge.daldemex.ui.voice;

import android.webkit.WebView;
import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.ui.settings.SettingsActivity;
import com.ge.daldemex.ui.voice.amazon.LoginWithAmazonActivity;
import com.ge.daldemex.utils.ConvertUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24: link Alexa to a SOL from Settings. The SOL is asked for its serial number; the user signs in with
 * Amazon, whose code is exchanged for the tokens the SOL needs, and the SOL is connected to take them.
 */
public class VoiceAssistantTest extends WifiDeviceTest {

    @Test
    public void alexaSignInGetsTheTokensForTheSol() {
        MainActivity main = signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C3");
        more(main, 3);
        SettingsActivity settings = open(SettingsActivity.class);
        row((ListView) settings.findViewById(R.id.act_settings_list), 0);
        SelectVoiceActivity voice = open(SelectVoiceActivity.class);
        row((ListView) page(voice).findViewById(R.id.list_device), 0);
        LoginWithAmazonActivity login = open(LoginWithAmazonActivity.class);

        pass(10500); // no serial number comes back: one reconnect, then the error
        android.widget.PopupWindow error = shadowOf(app()).getLatestPopupWindow();
        assertTrue(error != null && error.isShowing());
        assertEquals(login.getString(R.string.login_get_dsn_error_tips), text(error.getContentView(), R.id.update_fail_tips_1));

        tap(login, R.id.btn_sign);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("no Amazon sign-in page", request);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, request.intent).setup().get();
        WebView page = web.findViewById(R.id.view_webview);
        assertEquals(ConvertUtil.getAvsLoginPageUrl(), shadowOf(page).getLastLoadedUrl());
        // Amazon sends the browser back to the redirect address with the authorization code
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://localhost:3000/authresponse?code=ANdcKlmQ&scope=alexa%3Aall");
        assertTrue(web.isFinishing());
        shadowOf(login).receiveResult(request.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        await("Amazon's tokens", () -> login.accessToken != null);
        assertEquals("bearer", login.tokenType);
        assertEquals("3600", login.expireTime);
    }
}
