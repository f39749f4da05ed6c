package com.ge.daldemex;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the older app's tests share: each starts from MyApp (made by Robolectric) and the launcher, with the
 * cloud stand-in on loopback, and moves on through the screens the app itself opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGifInfoHandle.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class DaldemexTest {

    protected static final String EMAIL = "ann@example.com";
    protected static final String PASSWORD = "secret12";

    protected CloudStandIn cloud;

    @Before
    public void startCloud() {
        cloud = CloudStandIn.start().setSystemProperties();
    }

    /** Ends with the app's process: the cloud stand-in and the Wi-Fi SDK's agent (its session) stop. */
    @After
    public void stopCloud() {
        cloud.stop();
        System.clearProperty("telink.standin.bulbs");
        io.xlink.wifi.sdk.XlinkAgent.getInstance().stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher as the system opens it (no Type extra); accepts the terms when they show. */
    protected CreateAccountActivity launch() {
        CreateAccountActivity launcher = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        idle();
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            click(terms.getWindow().getDecorView(), "Accept");
        }
        return launcher;
    }

    /** Runs the main looper until the condition holds, letting the cloud's answers arrive. */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            pass(50);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (delayed posts, timeouts). */
    protected void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The next activity of this class that the app starts (waiting for it), created and resumed from its intent. As the
     * system does, it is created right after the task that started it: until then the main looper runs one task at a
     * time, so the answers that come later (the cloud's, a hub's) find the new screen.
     */
    protected <T extends Activity> T open(Class<T> expected) {
        Intent found = null;
        long end = System.currentTimeMillis() + 10000;
        while (found == null) {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) {
                if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                    found = intent;
                }
                continue;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + expected.getSimpleName());
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        }
        T activity = Robolectric.buildActivity(expected, found).setup().get();
        idle();
        return activity;
    }

    /** Comes back to this screen as when the one on top of it closes: it is paused, then resumed. */
    protected void resume(Activity activity) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnResume(activity);
        idle();
    }

    /** Pauses, stops and destroys the screen, as the system does when the user leaves it. */
    protected void leave(Activity screen) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnDestroy(screen);
    }

    /** Creates and starts the services the app asked for, as the system would. */
    protected void startServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Signs in through the login page of the launcher with an account made on the cloud; returns the main screen. */
    protected MainActivity signIn() {
        cloud.addAccount(EMAIL, PASSWORD, "Ann", false);
        MainActivity main = logIn(launch(), EMAIL, PASSWORD);
        turnOnBluetooth(main);
        return main;
    }

    /** Types the account on the login page (page 0) of this CreateAccountActivity and signs in; returns the main screen. */
    protected MainActivity logIn(CreateAccountActivity page, String email, String password) {
        View login = page(page, com.ge.daldemex.ui.account.LoginFragment.class);
        type(login, R.id.fgt_create_account_email_edit, email);
        type(login, R.id.fgt_create_account_password_edit, password);
        tap(login, R.id.fgt_create_account_button);
        return open(MainActivity.class);
    }

    /** The view of the launcher's page of this class (login, create account, reset). */
    protected static View page(CreateAccountActivity activity, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + fragment.getSimpleName());
    }

    /** Logs out through More, Account, Log out; returns the login page that opens. */
    protected CreateAccountActivity logOut(MainActivity main) {
        more(main, 1);
        com.ge.daldemex.ui.account.AccountActivity account = open(com.ge.daldemex.ui.account.AccountActivity.class);
        tap(account, R.id.act_account_button);
        com.ge.daldemex.ui.account.CancelAccountActivity logout = open(com.ge.daldemex.ui.account.CancelAccountActivity.class);
        tap(logout, R.id.act_cancel_accout_sure);
        return open(CreateAccountActivity.class);
    }

    /** Answers the main screen's request to turn Bluetooth on with yes, which starts the mesh service. */
    protected void turnOnBluetooth(MainActivity main) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(main).getNextStartedActivityForResult();
            assertNotNull("Bluetooth was not asked for", request);
        } while (!android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.intent.getAction()));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        startServices();
    }

    /** Signs in (see signIn) with two stand-in bulbs in range on their factory mesh: a two-tone lamp (product type 5, firmware 2.4) and a dimmable spot (1, firmware 2.3). */
    protected MainActivity signInNearBulbs() {
        System.setProperty("telink.standin.bulbs", LAMP + ":5:V2.4," + SPOT + ":1:V2.3");
        return signIn();
    }

    protected static final String LAMP = "A4:C1:38:00:00:0A";
    protected static final String SPOT = "A4:C1:38:00:00:0B";

    /** Opens adding a bulb, as the Bulbs tab's menu does, for the first kind of bulb (white bulbs). */
    protected com.ge.daldemex.ui.bulbs.AddBulbActivity startAddingBulbs(MainActivity main) {
        pickDevice(main, 0, 0);
        return open(com.ge.daldemex.ui.bulbs.AddBulbActivity.class);
    }

    /** Picks the device list's entry (group, child) from the Bulbs tab's menu; its set-up opens next. */
    protected void pickDevice(MainActivity main, int group, int child) {
        main.setCurrentTab(2);
        idle();
        titleRight(main);
        menu(main.getString(R.string.pop_mian_home_menu_9));
        com.ge.daldemex.ui.SelectDeviceActivity select = open(com.ge.daldemex.ui.SelectDeviceActivity.class);
        android.widget.ExpandableListView kinds = select.findViewById(R.id.list_device);
        kinds.expandGroup(group);
        int flat = kinds.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(group, child));
        kinds.performItemClick(kinds.getAdapter().getView(flat, null, kinds), flat, kinds.getAdapter().getItemId(flat));
        idle();
    }

    /** Adds the bulbs in range to the current place: the scan finds both, then "name bulbs" connects; waits until both report on. */
    protected com.ge.daldemex.ui.bulbs.AddBulbActivity addBulbs(MainActivity main) {
        com.ge.daldemex.ui.bulbs.AddBulbActivity add = startAddingBulbs(main);
        await("two bulbs found", () -> add.scanLights.size() == 2);
        pass(30000); // the scan's timeout
        await("found", () -> add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.ge.daldemex.ui.bulbs.FindBulbFragment));
        tap(add, R.id.view_guide_found_new_name);
        await("both bulbs on", () -> bulb(LAMP) != null && bulb(LAMP).status == com.telink.bluetooth.light.ConnectionStatus.ON
                && bulb(SPOT) != null && bulb(SPOT).status == com.telink.bluetooth.light.ConnectionStatus.ON);
        return add;
    }

    /** Makes a group of these rows of the bulb list through the Bulbs tab's menu; returns the screen, which closes once the bulbs answered. */
    protected com.ge.daldemex.ui.group.NewGroupActivity newGroup(MainActivity main, String name, int... rows) {
        main.setCurrentTab(2);
        idle();
        titleRight(main);
        menu(main.getString(R.string.pop_mian_group_menu_1));
        com.ge.daldemex.ui.group.NewGroupActivity create = open(com.ge.daldemex.ui.group.NewGroupActivity.class);
        android.widget.ListView bulbs = create.findViewById(R.id.act_new_group_listview);
        for (int row : rows) {
            bulbs.getAdapter().getView(row, null, bulbs).performClick(); // the row ticks itself
        }
        titleRight(create);
        type(create.getWindow().getDecorView(), R.id.act_group_name_edittext, name);
        titleRight(create);
        pass(1000);
        return create;
    }

    /** The current place's bulb with this MAC address, or null. */
    protected static com.ge.daldemex.model.Light bulb(String mac) {
        for (com.ge.daldemex.model.Light light : com.ge.daldemex.model.Lights.getInstance().get()) {
            if (mac.equals(light.macAddress)) {
                return light;
            }
        }
        return null;
    }

    /** The bulb's screen, from the arrow of its row on the Bulbs tab. */
    protected com.ge.daldemex.ui.bulbs.BulbActivity openBulb(MainActivity main, com.ge.daldemex.model.Light light) {
        main.setCurrentTab(2);
        idle();
        android.widget.ListView rows = main.findViewById(R.id.ls_devices);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            com.ge.daldemex.bean.greenDao.GeneralSort row = (com.ge.daldemex.bean.greenDao.GeneralSort) rows.getAdapter().getItem(i);
            if (row != null && row.getGeneralType() == 0 && row.getMeshAddress() == light.deviceID) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.view_groups_item_right_image).performClick();
            }
        }
        return open(com.ge.daldemex.ui.bulbs.BulbActivity.class);
    }

    /** Taps row i of a list, as a finger on that row would. */
    protected void row(android.widget.ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        idle();
    }

    /** Taps a row of the More tab (0 shop, 1 account, 2 places, 3 settings, 4 support, 5 privacy). */
    protected void more(MainActivity main, int row) {
        main.setCurrentTab(4);
        idle();
        android.widget.ListView list = main.findViewById(R.id.fgt_more_list);
        list.performItemClick(null, row, row);
        idle();
    }

    /** Clicks the view with this id under root, then lets the main thread run (ButterKnife takes one click per turn). */
    protected void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    protected void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Taps the right-hand button of the screen's title bar (the menu, or Save). */
    protected void titleRight(Activity activity) {
        com.ge.daldemex.view.MyTitleBar bar = findTitleBar(activity.getWindow().getDecorView());
        assertNotNull("no title bar", bar);
        try {
            java.lang.reflect.Field f = com.ge.daldemex.view.MyTitleBar.class.getDeclaredField("rightContainer");
            f.setAccessible(true);
            android.view.ViewGroup right = (android.view.ViewGroup) f.get(bar);
            View target = right;
            for (int i = 0; i < right.getChildCount(); i++) {
                if (right.getChildAt(i).hasOnClickListeners()) {
                    target = right.getChildAt(i); // a button with a listener of its own takes the tap
                }
            }
            target.performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static com.ge.daldemex.view.MyTitleBar findTitleBar(View v) {
        if (v instanceof com.ge.daldemex.view.MyTitleBar) {
            return (com.ge.daldemex.view.MyTitleBar) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.ge.daldemex.view.MyTitleBar b = findTitleBar(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Taps the item with this text in the pop-up menu shown last. */
    protected void menu(String item) {
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no pop-up menu", popup);
        android.widget.ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.getAdapter().getView(i, null, list).performClick();
                idle();
                return;
            }
        }
        fail("no \"" + item + "\" in the menu");
    }

    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the first visible view under root whose text is the given one. */
    protected void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" to click", v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent(); // a tap lands on the first clickable view under the finger
        }
        v.performClick();
        idle();
    }

    protected static View find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertText(String expected, View root, int id) {
        assertEquals(expected, text(root, id));
    }
}
