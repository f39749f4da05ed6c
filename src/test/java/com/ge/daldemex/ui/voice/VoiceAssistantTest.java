/*
 * Links Alexa to a SOL: both tests go through Settings, the first settings row and the first
 * device on the voice page to reach the Amazon sign-in screen. The success test takes the activity
 * started for a result, builds the WebActivity from its intent, checks the loaded URL, feeds it
 * the redirect carrying a code and hands the result back to the sign-in screen, then follows the
 * signed-in and signed-out button states. The error test feeds an error redirect and checks that
 * no RESULT_OK comes back.
 */
package com.ge.daldemex.ui.voice;

import android.view.View;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24: link Alexa to a SOL from Settings. The SOL gives its serial number for Amazon's sign-in page; the user
 * signs in with Amazon, whose code is exchanged for the tokens, which the SOL takes page by page; then the screen
 * shows the SOL signed in, until signing out.
 */
public class VoiceAssistantTest extends WifiDeviceTest {

    @Test
    public void alexaSignInGivesTheSolAmazonsTokens() {
        MainActivity main = signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C3", "1:80:ACCF23A1B2C3:V1.0:SOL");
        more(main, 3);
        SettingsActivity settings = open(SettingsActivity.class);
        row((ListView) settings.findViewById(R.id.act_settings_list), 0);
        SelectVoiceActivity voice = open(SelectVoiceActivity.class);
        row((ListView) page(voice).findViewById(R.id.list_device), 0);
        LoginWithAmazonActivity login = open(LoginWithAmazonActivity.class);
        // The wait ends once the loading layout is gone, after the SOL's sign-in state has been
        // read.
        await("the SOL's sign-in state", () -> login.findViewById(R.id.lay_deleteing).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_sign).getVisibility());

        tap(login, R.id.btn_sign);
        // Robolectric records the request without starting it; null means the sign button started
        // nothing for a result.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("no Amazon sign-in page", request);
        // The web page is built and set up by hand from the recorded intent so its lifecycle runs.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, request.intent).setup().get();
        WebView page = web.findViewById(R.id.view_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(ConvertUtil.getAvsLoginPageUrl(), url);
        // The URL must carry the SOL's serial, the value given at sign-in, as a JSON field.
        assertTrue(url, url.contains("\"deviceSerialNumber\":\"ACCF23A1B2C3\""));
        // Amazon sends the browser back to the redirect address with the authorization code
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://localhost:3000/authresponse?code=ANdcKlmQ&scope=alexa%3Aall");
        // Handling the redirect must finish the web page.
        assertTrue(web.isFinishing());
        // The web page's result code and intent are passed to the sign-in screen by hand, as
        // Robolectric delivers no result itself.
        shadowOf(login).receiveResult(request.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        await("the SOL signed in", () -> login.findViewById(R.id.btn_login_out).getVisibility() == View.VISIBLE);
        // While signed in, the sign button is hidden and the sign-out button shown.
        assertEquals(View.GONE, login.findViewById(R.id.btn_sign).getVisibility());

        tap(login, R.id.btn_login_out);
        await("the SOL signed out", () -> login.findViewById(R.id.btn_sign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.btn_login_out).getVisibility());
        // After signing out, the loading layout must be gone as well.
        assertEquals(View.GONE, login.findViewById(R.id.lay_deleteing).getVisibility());
    }

    /** Amazon sends the browser back with an error other than the plain denial: no code goes back as a success. */
    @Test
    public void anAmazonSignInErrorGivesNoCode() {
        MainActivity main = signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C3", "1:80:ACCF23A1B2C3:V1.0:SOL");
        more(main, 3);
        SettingsActivity settings = open(SettingsActivity.class);
        row((ListView) settings.findViewById(R.id.act_settings_list), 0);
        SelectVoiceActivity voice = open(SelectVoiceActivity.class);
        row((ListView) page(voice).findViewById(R.id.list_device), 0);
        LoginWithAmazonActivity login = open(LoginWithAmazonActivity.class);
        // The same wait as in the success test: the SOL's state has loaded before the sign button
        // is tapped.
        await("the SOL's sign-in state", () -> login.findViewById(R.id.lay_deleteing).getVisibility() == View.GONE);

        tap(login, R.id.btn_sign);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, request.intent).setup().get();
        WebView page = web.findViewById(R.id.view_webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://localhost:3000/authresponse?error=server_error&error_description=Try+again+later.");
        assertTrue(web.isFinishing());
        // The page finishes, but its result code must be anything except RESULT_OK, so the sign-in
        // screen gets no code.
        assertNotEquals(android.app.Activity.RESULT_OK, shadowOf(web).getResultCode());
    }
}
