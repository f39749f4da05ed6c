/*
 * Two tests share a place from Ann's account with Bob's, switching accounts on one phone through
 * logOut and logIn. In the first, Bob accepts the share offered by the dialog at his sign-in, then
 * Ann revokes it from her place's share list. In the second, Bob cancels the offer at sign-in and
 * again when it reappears on his places list, and the test waits until no dialog opened by that
 * list is still showing. The shared helpers open Ann's first place and find the accepted copy of a
 * place by name and role.
 */
package com.ge.daldemex.ui.places;

import android.app.Dialog;
import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Shares;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Jobs 10 and 11: Ann shares her place with Bob, Bob accepts it when he signs in, Ann revokes it. */
public class ShareTest extends DaldemexTest {

    @Test
    public void shareAcceptRevoke() {
        // Bob's account must exist on the cloud before Ann can name it in the share form.
        cloud.addAccount("bob@example.com", "Bobpass1", "Bob", false);
        MainActivity main = signIn();
        // The name is recorded now because Bob's copy is later found by this name.
        String home = Places.getInstance().getCurPlace().getPlaceName();
        PlaceActivity place = openPlace(main);
        titleRight(place);
        menu(place.getString(R.string.place_pop_2));
        ShareActivity share = open(ShareActivity.class);
        type(share.getWindow().getDecorView(), R.id.fgt_share_with_to_edittext, "bob@example.com");
        titleRight(share);
        // The share screen's pager moves to page 1 once the invitation is sent, so this is the cue
        // that the cloud holds it.
        await("the invitation", () -> ((android.support.v4.view.ViewPager) share.findViewById(R.id.act_share_viewvager)).getCurrentItem() == 1);

        // Bob signs in on this phone and is asked
        main = logIn(logOut(main), "bob@example.com", "Bobpass1");
        // The offer shows as a dialog after Bob signs in, so the test waits for one that is
        // showing.
        await("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog question = ShadowDialog.getLatestDialog();
        click(question.getWindow().getDecorView(), "Accept");
        // Bob's own place plus the accepted one make two.
        await("the shared place", () -> Places.getInstance().size() == 2);
        // byName needs a set, non-zero role, so this finds the shared copy and not a place of
        // Bob's own that has the same name.
        assertNotNull(byName(home));

        // Ann revokes it
        main = logIn(logOut(main), EMAIL, PASSWORD);
        place = openPlace(main);
        // The list must hold Bob's share before its row can be clicked.
        await("the share list", () -> Shares.getInstance().size() == 1);
        ListView list = place.findViewById(R.id.act_place_list);
        // Row 1 of the place screen's list is taken as Bob's share row; its right-hand view starts
        // the revoke.
        list.getAdapter().getView(1, null, list).findViewById(R.id.view_home_item_right).performClick();
        RevokeAccessActivity revoke = open(RevokeAccessActivity.class);
        tap(revoke, R.id.activity_group_delete_sure);
        await("the revoke", revoke::isFinishing);
        // The screen closing and the share list emptying together show that the revoke finished.
        assertEquals(0, Shares.getInstance().size());
    }

    /** Bob puts Ann's share off on signing in and again on his places list, which then stops loading. */
    @Test
    public void sharePutOffOnThePlacesList() {
        cloud.addAccount("bob@example.com", "Bobpass1", "Bob", false);
        MainActivity main = signIn();
        PlaceActivity place = openPlace(main);
        titleRight(place);
        menu(place.getString(R.string.place_pop_2));
        ShareActivity share = open(ShareActivity.class);
        type(share.getWindow().getDecorView(), R.id.fgt_share_with_to_edittext, "bob@example.com");
        titleRight(share);
        await("the invitation", () -> ((android.support.v4.view.ViewPager) share.findViewById(R.id.act_share_viewvager)).getCurrentItem() == 1);

        main = logIn(logOut(main), "bob@example.com", "Bobpass1");
        await("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog question = ShadowDialog.getLatestDialog();
        // Cancelling puts the offer off instead of accepting or declining it.
        question.cancel();
        more(main, 2);
        // Dialogs already shown are counted so the final wait considers only those opened from the
        // places list.
        int before = ShadowDialog.getShownDialogs().size();
        open(PlaceListActivity.class);
        // A new dialog, distinct from the cancelled one and offering Accept, shows that the list
        // asks again.
        await("the question again", () -> ShadowDialog.getLatestDialog() != question && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept") != null);
        ShadowDialog.getLatestDialog().cancel();
        // Skipping the earlier dialogs, the list has finished loading once none of its own dialogs
        // is still showing.
        await("the places list loaded", () -> ShadowDialog.getShownDialogs().stream().skip(before).noneMatch(Dialog::isShowing));
    }

    private PlaceActivity openPlace(MainActivity main) {
        more(main, 2);
        PlaceListActivity list = open(PlaceListActivity.class);
        ((ListView) list.findViewById(R.id.act_place_list_listview)).performItemClick(null, 0, 0);
        return open(PlaceActivity.class);
    }

    /**
     * Returns the first place whose name matches and whose role is set and non-zero, or null when
     * none matches.
     */
    private static com.ge.daldemex.bean.greenDao.PlaceSort byName(String name) {
        for (com.ge.daldemex.bean.greenDao.PlaceSort p : Places.getInstance().get()) {
            // The null check comes first so that comparing a missing role does not unbox null.
            if (name.equals(p.getPlaceName()) && p.getRole() != null && p.getRole() != 0) {
                return p;
            }
        }
        return null;
    }
}
