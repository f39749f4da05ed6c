package com.selrono.oneapp.home

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.selrono.oneapp.OneAppTest
import com.selrono.oneapp.R
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog

/**
 * What the tests of the account and home screens share on top of [OneAppTest]: signing in and
 * out through the app's screens, the way to the settings entries, the app's strings and its dialogs.
 */
abstract class ScreensTest : OneAppTest() {

    protected fun string(@StringRes id: Int, vararg args: Any): String = activity.getString(id, *args)

    /** From a start without a session: the login form, filled in and sent. */
    protected fun logIn(email: String, password: String = PASSWORD) {
        launch()
        // After a sign-out the start goes to the login form at once.
        if (destination() == R.id.walkthroughFragment) click(R.id.loginContainer)
        awaitScreen(R.id.loginFragment)
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, password)
        click(R.id.loginButton)
    }

    /**
     * On the two-factor screen: enters the code mailed to [email] and sends it. The screen mails a new code when it
     * opens; on a sign-in again, [previousCode] is the last sign-in's code, still in the stand-in's mailbox.
     */
    protected fun enterMailedCode(email: String, previousCode: String? = null) {
        awaitScreen(R.id.twoFactorFragment)
        await("the mailed code") { cloud.lastCode(email) != null && cloud.lastCode(email) != previousCode }
        type(R.id.verificationEditText, cloud.lastCode(email)!!)
        click(R.id.verifyButton)
    }

    /**
     * On the first screen of a home's setup: names the home and takes the first bundled photo for
     * it, as a user who goes through the whole setup does; ends on the first device setup screen.
     */
    protected fun createHomeWithPhoto(name: String) {
        createHome(name)
        awaitScreen(R.id.customizeLocationFragment)
        click(R.id.nextButton)
        awaitScreen(R.id.editHomePhotoFragment)
        click(R.id.nextButton)
        awaitScreen(R.id.homePhotoPreviewFragment)
        click(R.id.nextButton)
        awaitScreen(R.id.initialDeviceSetupFragment)
    }

    /** A new account, signed in, with the home [home] set up with its photo; ends on the home screen. Returns the address. */
    protected fun startSignedInWithPhotographedHome(home: String = "Lake house"): String {
        val email = addAccount()
        launch()
        signIn(email)
        createHomeWithPhoto(home)
        launch()
        awaitScreen(R.id.homePagerFragment)
        return email
    }

    /** From the home screen: the settings page. */
    protected fun openSettings() {
        awaitScreen(R.id.homePagerFragment)
        click(R.id.settingsButton)
        pass(1000)
        await("the settings page") { view<View>(R.id.signOutButton).isShown }
    }

    /** From the home screen: the settings page, then its entry [label]. */
    protected fun openSetting(@StringRes label: Int) {
        openSettings()
        clickRow(string(label))
    }

    /** From the home screen: signs out on the settings page. */
    protected fun signOut() {
        openSettings()
        click(R.id.signOutButton)
        await("the sign-out") { destination() != R.id.homePagerFragment }
    }

    /** As the signed-in admin of a home: invites [guest] from the users page; ends on the invitation's success page. */
    protected fun invite(guest: String) {
        openSetting(R.string.users)
        awaitScreen(R.id.usersFragment)
        click(R.id.addUserPlus)
        awaitScreen(R.id.addGuestFragment)
        type(R.id.emailEditText, guest)
        click(R.id.doneButton)
        awaitScreen(R.id.addGuestSuccessFragment)
    }

    /** From the home screen: the settings page's rooms and devices menu, then the settings of the room [room]. */
    protected fun openRoomSettings(room: String) {
        openSetting(R.string.rooms_and_devices)
        clickRow(room)
        awaitScreen(R.id.roomSettingsFragment)
    }

    /** On a device's naming screen while it is added: names it [name], then makes the new room [room] for it. */
    protected fun nameInNewRoom(name: String, room: String) {
        awaitScreen(R.id.commissioningNameFragment)
        type(R.id.nameEditText, name)
        await("the name to be accepted") { view<View>(R.id.nextButton).isEnabled }
        click(R.id.nextButton)
        awaitScreen(R.id.commissioningSelectRoomFragment)
        addNew(R.id.addNewRoom, R.id.commissioningAddRoomFragment, room)
    }

    /** On a list with the "new" row [row]: its naming screen [screen], where [name] is typed and taken with Done. */
    protected fun addNew(@IdRes row: Int, @IdRes screen: Int, name: String) {
        await("the new row") { view<View>(row).isShown }
        click(row)
        awaitScreen(screen)
        type(R.id.nameEditText, name)
        await("the name to be accepted") { view<View>(R.id.doneButton).isEnabled }
        click(R.id.doneButton)
    }

    /** Waits for a list row (or card) that shows [text], then clicks it. */
    protected fun clickRow(text: String) {
        await("a row showing \"$text\"") { find(activity.window.decorView, text) != null }
        var view: View = find(activity.window.decorView, text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Clicks the view [button] of the card (or list row) that shows [text]. */
    protected fun clickInCard(text: String, @IdRes button: Int) {
        await("a card showing \"$text\"") { find(activity.window.decorView, text) != null }
        var parent = find(activity.window.decorView, text)!!.parent
        while (parent is View && parent.findViewById<View>(button) == null) parent = parent.parent
        checkNotNull((parent as View).findViewById<View>(button)).performClick()
        idle()
    }

    /** Waits for a showing dialog that shows [text]; returns it. */
    protected fun awaitDialog(text: String): Dialog {
        await("a dialog showing \"$text\"") { dialogShowing(text) != null }
        return dialogShowing(text)!!
    }

    /** Clicks [text] in the dialog that shows it. */
    protected fun clickInDialog(text: String) {
        val view = find(awaitDialog(text).window!!.decorView, text)
        assertNotNull(view)
        view!!.performClick()
        idle()
    }

    protected fun shows(root: View, text: String): Boolean = find(root, text) != null

    protected fun dialogShowing(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shows(it.window!!.decorView, text) }

    private fun find(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
