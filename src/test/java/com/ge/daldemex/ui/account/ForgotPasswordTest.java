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

/** Job 5: the reset page sends the forgotten-password mail for the address typed on the login page. */
public class ForgotPasswordTest extends DaldemexTest {

    @Test
    public void forgotPasswordMailsACode() {
        cloud.addAccount(EMAIL, PASSWORD, "Ann", false);
        CreateAccountActivity launcher = launch();
        View login = page(launcher, LoginFragment.class);
        type(login, R.id.fgt_create_account_email_edit, EMAIL);
        tap(login, R.id.fgt_create_account_respassword);
        idle();
        View reset = page(launcher, ResetFragment.class);
        assertEquals(EMAIL, text(reset, R.id.fgt_account_reset_edit));
        tap(reset, R.id.fgt_account_reset_button);
        await("the mail", () -> cloud.lastCode(EMAIL) != null);
    }

    /** The user leaves the launcher while the mail is asked for: the answer, a second later, finds no page; the user signs in. */
    @Test
    public void leaveWhileTheMailIsAskedFor() {
        cloud.addAccount(EMAIL, PASSWORD, "Ann", false);
        CreateAccountActivity launcher = launch();
        View login = page(launcher, LoginFragment.class);
        type(login, R.id.fgt_create_account_email_edit, EMAIL);
        tap(login, R.id.fgt_create_account_respassword);
        tap(page(launcher, ResetFragment.class), R.id.fgt_account_reset_button);
        pass(100); // the request goes out
        leave(launcher);
        await("the mail", () -> cloud.lastCode(EMAIL) != null);

        logIn(launch(), EMAIL, PASSWORD);
        pass(1000);
        assertEquals("Ann", UserUtil.getUser().getName());
    }
}
