/*
 * One test walks More, Support and its sub-screens in turn. It checks the intent that the phone
 * link starts, the address the help page loads, the row count of the reset help, and the fragment
 * that the factory-reset button shows.
 */
package com.ge.daldemex.ui.more;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28: More, Support: the help page opens on the vendor's help address, the phone number goes to the dialer, the
 * reset help lists its steps and the device support pages open the factory-reset guide.
 */
public class SupportTest extends DaldemexTest {

    @Test
    public void helpPages() {
        MainActivity main = signIn();
        more(main, 4);
        SupportActivity support = open(SupportActivity.class);

        tap(support, R.id.act_support_phone);
        // Takes the intent that the tap started, as recorded by Robolectric.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the scheme is checked, so the test does not depend on the number itself.
        assertEquals("tel", dial.getData().getScheme());

        tap(support, R.id.act_support_item_bg);
        WebActivity web = open(WebActivity.class);
        assertEquals(WebActivity.GESupport, shadowOf((WebView) web.findViewById(R.id.view_webview)).getLastLoadedUrl());

        tap(support, R.id.act_support_item_reset);
        ResetHelpActivity reset = open(ResetHelpActivity.class);
        ListView steps = reset.findViewById(R.id.act_resethelp_list_text);
        // Thirteen steps plus one closing row give 14 adapter rows.
        assertEquals("13 steps and the closing line", 14, steps.getAdapter().getCount());

        tap(support, R.id.act_support_item_hub);
        DeviceSupportActivity devices = open(DeviceSupportActivity.class);
        tap(devices, R.id.act_support_reset_factory);
        // The guide replaces the page in the screen's realtabcontent container rather than opening
        // a new screen.
        assertTrue("the factory-reset guide shows", devices.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent) instanceof SupportFactoryResetFragment);
    }
}
