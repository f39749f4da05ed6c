package com.ge.daldemex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ge.daldemex.ui.account.CreateAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The older app's start: MyApp and the launcher (CreateAccountActivity with no Type extra) under
 * Robolectric, with the cloud stand-in on loopback. Prints what the first screen shows.
 * Run: mvn -B test -pl build/daldemex -am -Dtest=DaldemexStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class DaldemexStart {

    @Test
    public void start() {
        CloudStandIn cloud = CloudStandIn.start().setSystemProperties();
        try {
            Activity launcher = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("cloud stand-in: " + cloud.url());
            System.out.println("first screen: " + launcher.getClass().getSimpleName());
            print(launcher.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog on top:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        } finally {
            cloud.stop();
        }
    }

    /** Visible texts and controls, one a line. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
