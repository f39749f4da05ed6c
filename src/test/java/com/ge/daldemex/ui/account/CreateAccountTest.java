/*
 * Drives the launcher's login and create-account pages. One test makes an account on the create
 * page, then signs in with it from the login page and reaches the main screen. The other leaves
 * the launcher right after asking for the account, then signs in with it on a fresh launch. Both
 * need the account to exist on the cloud once the create request went out.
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

/** Job 4: create an account on the launcher's second page, then sign in with it. */
public class CreateAccountTest extends DaldemexTest {

    @Test
    public void createAnAccountThenSignInWithIt() {
        CreateAccountActivity launcher = launch();
        View login = page(launcher, LoginFragment.class);
        // The login page's create link switches the launcher to the create page, so that page's
        // view is fetched only after this tap.
        tap(login, R.id.fgt_create_account_login);
        View create = page(launcher, CreateAccountFragment.class);
        type(create, R.id.fgt_create_account_name_edit, "Bob");
        type(create, R.id.fgt_create_account_email_edit, "bob@example.com");
        type(create, R.id.fgt_create_account_password_edit, "Pass1word");
        tap(create, R.id.fgt_create_account_button);
        // Waits on the activity's static success flag, so the login page is used only once the
        // account is made.
        await("the account", () -> CreateAccountActivity.isCreatAccountSuccess);

        // Reuses the login view held from before the create page was shown.
        type(login, R.id.fgt_create_account_email_edit, "bob@example.com");
        type(login, R.id.fgt_create_account_password_edit, "Pass1word");
        tap(login, R.id.fgt_create_account_button);
        open(MainActivity.class);
        // The name typed on the create page must come back with the signed-in user.
        assertEquals("Bob", UserUtil.getUser().getName());
    }

    /** The user leaves the launcher while the account is made: its answer, a second later, finds no page; the account signs in. */
    @Test
    public void leaveWhileTheAccountIsMade() {
        CreateAccountActivity launcher = launch();
        tap(page(launcher, LoginFragment.class), R.id.fgt_create_account_login);
        View create = page(launcher, CreateAccountFragment.class);
        type(create, R.id.fgt_create_account_name_edit, "Bob");
        type(create, R.id.fgt_create_account_email_edit, "bob@example.com");
        type(create, R.id.fgt_create_account_password_edit, "Pass1word");
        tap(create, R.id.fgt_create_account_button);
        // Leaves straight after the tap, before the create answer can arrive.
        leave(launcher);

        logIn(launch(), "bob@example.com", "Pass1word");
        // Lets the late answer arrive with no page to show it on; the sign-in must hold
        // regardless.
        pass(1000);
        assertEquals("Bob", UserUtil.getUser().getName());
    }
}
