package com.ge.daldemex.ui.more;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.PipeDataCommCache;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.hub.WifiDeviceTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 28 in a SOL's place: the hidden system-version page (six taps on the version) shows the versions the SOL reports. */
public class SystemVersionTest extends WifiDeviceTest {

    @Test
    public void systemVersionsOfTheSol() {
        MainActivity main = signInWithDevice(HttpManage.SOL_PRODUCTID, "ACCF23A1B2C5");
        more(main, 4);
        SupportActivity support = open(SupportActivity.class);
        for (int i = 0; i < 6; i++) {
            tap(support, R.id.verison_layout);
        }
        SystemVersionActivity versions = open(SystemVersionActivity.class);
        assertEquals("the version query", (byte) 0xA6, PipeDataCommCache.getCacheArrayBySerial(HubConstant.msgId)[6]);
        String[] reported = {"ACCF23A1B2C5", "A31 1.2", "DSP 3.4", "APP 5.6", "BLE 7.8", "MCU 9.0", "SPK 1.1"};
        byte[] payload = new byte[7 * 32]; // seven texts of 32 bytes, zero-padded
        for (int i = 0; i < reported.length; i++) {
            byte[] text = reported[i].getBytes(java.nio.charset.StandardCharsets.UTF_8);
            System.arraycopy(text, 0, payload, i * 32, text.length);
        }
        deviceAnswers(payload);
        assertText("ACCF23A1B2C5", versions.getWindow().getDecorView(), R.id.act_system_version_text_tips6);
        assertText("APP 5.6", versions.getWindow().getDecorView(), R.id.act_system_version_text_tips1);
        assertText("SPK 1.1", versions.getWindow().getDecorView(), R.id.act_system_version_text_tips7);
    }
}
