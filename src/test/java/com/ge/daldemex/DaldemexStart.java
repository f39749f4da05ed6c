package com.ge.daldemex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ge.daldemex.ui.account.CreateAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older app's start: MyApp and the launcher (CreateAccountActivity with no Type extra) under
 * Robolectric, with the cloud stand-in on loopback (see DaldemexTest). Prints what the first screen shows.
 * Run: mvn -B test -pl build/daldemex -am -Dtest=DaldemexStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class DaldemexStart extends DaldemexTest {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        idle();
        System.out.println("cloud stand-in: " + cloud.url());
        System.out.println("first screen: " + launcher.getClass().getSimpleName());
        print(launcher.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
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
