/*
 * Renames the signed-in user and changes the password from the More tab's Account screen. It then
 * checks that the cloud took the new password: after the cloud expires the tokens and five minutes
 * pass, a renewed access token must appear. Only a sign-in with the new password can yield that
 * token.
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

/** Job 6: edit the name and change the password from More, Account. */
public class EditAccountTest extends DaldemexTest {

    @Test
    public void editNameAndPassword() {
        MainActivity main = signIn();
        // More's entry at index 1 leads to the Account screen.
        more(main, 1);
        AccountActivity account = open(AccountActivity.class);
        tap(account, R.id.act_account_name);
        EditAccountActivity name = open(EditAccountActivity.class);
        type(name.getWindow().getDecorView(), R.id.fgt_account_reset_edit, "Annie");
        click(name.getWindow().getDecorView(), name.getString(R.string.save));
        // The edit screen finishes once the save went through, so its finishing marks the new name
        // as stored.
        await("the new name", name::isFinishing);
        assertEquals("Annie", UserUtil.getUser().getName());

        tap(account, R.id.act_account_password);
        EditAccountActivity password = open(EditAccountActivity.class);
        View v = password.getWindow().getDecorView();
        // The first field takes the current password; the other two repeat the new one.
        type(v, R.id.fgt_account_reset_edit, PASSWORD);
        type(v, R.id.fgt_account_reset_edit2, "N3wpass99");
        type(v, R.id.fgt_account_reset_edit3, "N3wpass99");
        tap(v, R.id.act_edit_accout_button);
        await("the new password", () -> "N3wpass99".equals(UserUtil.getUser().getPassword()));

        // the cloud took it: an expired token is renewed with the new password
        String token = UserUtil.getUser().getAccessToken();
        cloud.expireTokens();
        // Five minutes go by so that the expired token can be renewed.
        pass(5 * 60 * 1000L);
        await("a new token", () -> !token.equals(UserUtil.getUser().getAccessToken()));
    }
}
