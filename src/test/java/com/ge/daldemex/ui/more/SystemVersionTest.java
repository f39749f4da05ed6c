package com.ge.daldemex.ui.more;

import android.view.View;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 28 in a SOL's or a hub's place: the hidden system-version page (six taps on the version) shows the versions the device reports. */
public class SystemVersionTest extends WifiDeviceTest {

    /** The SOL is asked on the page (0xA6) for its MAC and six versions. */
    @Test
    public void systemVersionsOfTheSol() {
        System.setProperty("xlink.standin.hub.versions", "a31:A31 1.2,dsp:DSP 3.4,app:APP 5.6,ble:BLE 7.8,mcu:MCU 9.0,speaker:SPK 1.1");
        View page = versionPage(signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C5", "1:80:ACCF23A1B2C5:V1.0:SOL"));
        await("the SOL's answer", () -> "SPK 1.1".equals(text(page, R.id.act_system_version_text_tips7)));
        assertText("ACCF23A1B2C5", page, R.id.act_system_version_text_tips6);
        assertText("APP 5.6", page, R.id.act_system_version_text_tips1);
    }

    /** A hub's versions come from its place's loading: its hub info (0x4B) and its versions (0x4E). */
    @Test
    public void systemVersionsOfTheHub() {
        System.setProperty("xlink.standin.hub.versions", "hub:1.2,svn:345,ble:7.8,wifi:2.0");
        View page = versionPage(signInWithDevice(HttpManage.HUB_PRODUCTID, "ACCF23A1B2C8", "5:5:A4C138000005:V2.4:Lamp"));
        assertText("ACCF23A1B2C8", page, R.id.act_system_version_text_tips6);
        assertText("1.2.345", page, R.id.act_system_version_text_tips1);
        assertText("7.8", page, R.id.act_system_version_text_tips4);
    }

    /** More, Support, then six taps on the version: the system-version page. */
    private View versionPage(MainActivity main) {
        more(main, 4);
        SupportActivity support = open(SupportActivity.class);
        for (int i = 0; i < 6; i++) {
            tap(support, R.id.verison_layout);
        }
        return open(SystemVersionActivity.class).getWindow().getDecorView();
    }
}
