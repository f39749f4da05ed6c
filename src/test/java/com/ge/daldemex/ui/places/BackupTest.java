package com.ge.daldemex.ui.places;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.account.AccountActivity;
import com.ge.daldemex.ui.account.CancelAccountActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.UserUtil;

import org.junit.Test;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/** Job 12: an edit of a place is backed up to the cloud; after the phone's data is deleted, signing in restores it. */
public class BackupTest extends DaldemexTest {

    @Test
    public void renamedPlaceComesBackFromTheCloud() {
        MainActivity main = signIn();
        more(main, 2);
        PlaceListActivity list = open(PlaceListActivity.class);
        ((ListView) list.findViewById(R.id.act_place_list_listview)).performItemClick(null, 0, 0);
        PlaceActivity place = open(PlaceActivity.class);
        titleRight(place);
        menu(place.getString(R.string.place_pop_1));
        NewEditPlaceActivity rename = open(NewEditPlaceActivity.class);
        type(rename.getWindow().getDecorView(), R.id.act_new_edit_place_edittext, "Beach house");
        titleRight(rename);
        // the upload runs on the HTTP client's threads: the cloud holds the new name before the phone forgets it
        Request held = new Request.Builder().url(cloud.url() + "/product/" + HttpManage.PRODUCT_ID + "/device/" + Places.getInstance().get(0).getPlaceId()
                + "/property").header("Access-Token", UserUtil.getUser().getAccessToken()).build();
        await("the new name at the cloud", () -> {
            try {
                return HttpHelper.getInstance().execute(held).contains("\"Beach house\"");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        // Account, Delete: the phone forgets the account and its places
        more(main, 1);
        AccountActivity account = open(AccountActivity.class);
        titleRight(account);
        menu(account.getString(R.string.delete_account_title));
        CancelAccountActivity delete = open(CancelAccountActivity.class);
        tap(delete, R.id.act_cancel_accout_sure);
        CreateAccountActivity page = open(CreateAccountActivity.class);
        assertEquals(0, PlaceDaoUtil.getInstance().loadAll(EMAIL).size());

        logIn(page, EMAIL, PASSWORD);
        assertEquals(1, Places.getInstance().size());
        assertEquals("Beach house", Places.getInstance().get(0).getPlaceName());
    }
}
