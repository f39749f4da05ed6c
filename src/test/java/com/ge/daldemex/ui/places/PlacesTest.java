/*
 * One test runs a full place lifecycle from More, Places: creating a place, renaming it, making it
 * current and deleting it. It keeps the signed-in home place so it can check that the current
 * place is unchanged by creating and renaming, and that it returns to home after the cabin is
 * deleted.
 */
package com.ge.daldemex.ui.places;

import android.widget.ListView;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Jobs 8 and 9: places from More, Places: list, create (a cloud device), rename, switch, delete. */
public class PlacesTest extends DaldemexTest {

    @Test
    public void createRenameSwitchDelete() {
        MainActivity main = signIn();
        // Kept for comparison: creating and renaming must not change the current place, and
        // deleting the cabin must bring this one back.
        PlaceSort home = Places.getInstance().getCurPlace();
        more(main, 2);
        PlaceListActivity list = open(PlaceListActivity.class);
        ListView rows = list.findViewById(R.id.act_place_list_listview);
        // At sign-in there is one place, so position 1 is the footer.
        rows.performItemClick(null, 1, 1); // the footer: add a place
        NewEditPlaceActivity create = open(NewEditPlaceActivity.class);
        type(create.getWindow().getDecorView(), R.id.act_new_edit_place_edittext, "Cabin");
        titleRight(create);
        // Waits for both the second place and the closing editor, so the place screen opened next
        // is the new one.
        await("the new place", () -> Places.getInstance().size() == 2 && create.isFinishing());
        PlaceActivity place = open(PlaceActivity.class);
        PlaceSort cabin = Places.getInstance().get(1);
        assertEquals("Cabin", cabin.getPlaceName());
        assertNotNull("a cloud device id", cabin.getPlaceId());

        titleRight(place);
        menu(place.getString(R.string.place_pop_1));
        NewEditPlaceActivity rename = open(NewEditPlaceActivity.class);
        type(rename.getWindow().getDecorView(), R.id.act_new_edit_place_edittext, "Lake cabin");
        titleRight(rename);
        // The same cabin object shows the new name, so the rename updates the model entry in
        // place.
        assertEquals("Lake cabin", cabin.getPlaceName());

        assertEquals(home, Places.getInstance().getCurPlace());
        more(main, 2);
        list = open(PlaceListActivity.class);
        ((ListView) list.findViewById(R.id.act_place_list_listview)).performItemClick(null, 1, 1);
        place = open(PlaceActivity.class);
        // Only this button makes the shown place current; opening its screen alone does not.
        tap(place, R.id.act_place_button);
        assertEquals(cabin, Places.getInstance().getCurPlace());

        titleRight(place);
        menu(place.getString(R.string.place_pop_3));
        DeletePlaceActivity delete = open(DeletePlaceActivity.class);
        tap(delete, R.id.act_place_delete_sure);
        // Lets 3100 ms of test time pass before waiting, so work the delete schedules after a
        // delay can run.
        pass(3100);
        await("the place gone", () -> Places.getInstance().size() == 1);
        assertEquals(home, Places.getInstance().getCurPlace());
        // The cabin's mesh address no longer resolves to a place.
        assertNull(Places.getInstance().getByMeshAddress(cabin.getMeshAddress()));
    }
}
