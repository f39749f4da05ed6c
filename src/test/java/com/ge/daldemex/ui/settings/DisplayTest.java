/*
 * Reaches Display through More and Settings, picks the dark skin and then the light theme, and
 * checks the display background, the skin state held by SkinManager, and that Settings takes the
 * dark colour after resuming. Colours are read from ColorDrawable backgrounds and compared with
 * two ARGB constants.
 */
package com.ge.daldemex.ui.settings;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 27: the dark skin chosen under More, Settings, Display recolours the screens; the light theme brings the app's colours back. */
public class DisplayTest extends DaldemexTest {

    private static final int DARK_BG = 0xFF1E2124; // theme_act_fgt_bg of the dark skin
    private static final int LIGHT_BG = 0xFFF4F6F7; // the app's own theme_act_fgt_bg

    @Test
    public void darkThenLight() {
        MainActivity main = signIn();
        more(main, 3);
        SettingsActivity settings = open(SettingsActivity.class);
        ListView rows = settings.findViewById(R.id.act_settings_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Settings rows hold strings, so the Display row is found by equality with its string
            // resource.
            if (settings.getString(R.string.settings_display).equals(rows.getAdapter().getItem(i))) {
                row(rows, i);
            }
        }
        DisplayActivity display = open(DisplayActivity.class);
        tap(display, R.id.act_display_radiogroup_dark);
        await("the dark skin", () -> background(display) == DARK_BG);
        assertEquals("com.ge.daldemex.theme.dark", SkinManager.getInstance().getmCurSkinName());
        // Settings is resumed before its background is read, so it can pick up the skin chosen
        // meanwhile.
        resume(settings);
        assertEquals("screens take the skin when they come back", DARK_BG, background(settings.findViewById(R.id.act_settings_bg)));

        tap(display, R.id.act_display_radiogroup_light);
        await("the light theme", () -> background(display) == LIGHT_BG);
        assertEquals("Theme_Light", SkinManager.getInstance().getSkin());
    }

    private static int background(DisplayActivity display) {
        return background(display.findViewById(R.id.act_display_bg));
    }

    private static int background(android.view.View view) {
        // The cast requires a plain colour background; any other drawable throws
        // ClassCastException and fails the test.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
