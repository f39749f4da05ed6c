package com.selrono.oneapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.zalnorel.cbygekit.foundation.storage.FakeAndroidKeyStore
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import standin.cloud.CloudStandIn
import timber.log.Timber

/**
 * What the app's job tests share: the real OneAppApplication and MainActivity with the whole Hilt
 * graph, the cloud stand-in on loopback (started before Robolectric makes the application, so every
 * setting the app reads points at it), and helpers that wait for the app, find views and sign a
 * stand-in account in through the app's own screens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class OneAppTest {

    protected val cloud: CloudStandIn get() = standIn

    private var controller: ActivityController<MainActivity>? = null

    protected val activity: MainActivity get() = checkNotNull(controller) { "launch() first" }.get()

    @Before
    fun showLog() {
        // ONEAPP_LOG=1 prints the app's log (Timber, Android Log) with the test output
        if (System.getenv("ONEAPP_LOG") != null) {
            ShadowLog.stream = System.out
            // Timber's trees outlive a test within one Robolectric sandbox
            if (Timber.forest().none { it is Timber.DebugTree }) Timber.plant(Timber.DebugTree())
        }
    }

    @After
    fun closeActivity() {
        // the process lifecycle sees the app leave the foreground 700 ms after its last activity pauses
        controller?.pause()?.stop()?.destroy()?.also { pass(1000) }
        controller = null
    }

    /**
     * Starts MainActivity as the launcher does (closing one started before) and waits until the
     * splash has routed.
     */
    protected fun launch(): MainActivity {
        closeActivity()
        // Android starts the manifest's startup provider (the app's initializers, the process lifecycle)
        // with the app; Robolectric starts no provider, and AppInitializer keeps the last test's app in a static
        if (started.add(RuntimeEnvironment.getApplication())) {
            ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.selrono.oneapp.androidx-startup")
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("the splash to route") { destination() != R.id.launchFragment }
        reportNetwork()
        return activity
    }

    /** A configuration change, as when the phone is turned: MainActivity is made again, its view models kept. */
    protected fun recreate() {
        checkNotNull(controller).recreate()
        idle()
    }

    /**
     * The process ended in the background and started again: MainActivity is made afresh, without
     * its view models, from the state it saved.
     */
    protected fun restoreAfterProcessDeath() {
        val saved = Bundle()
        checkNotNull(controller).pause().stop().saveInstanceState(saved).destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        idle()
    }

    /**
     * The phone's part: its default network has internet, and the callbacks registered for it hear
     * so, as on a phone (Robolectric keeps them without calling them).
     */
    private fun reportNetwork() {
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = activity.getSystemService(ConnectivityManager::class.java).activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(network, capabilities)
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        idle()
    }

    /**
     * The app's singleton that its graph (the application's Hilt component) holds in the provider
     * field [provider] (such as "demoDeviceRepositoryProvider").
     */
    protected fun <T> singleton(provider: String): T {
        val graph = (activity.application as GeneratedComponentManagerHolder).generatedComponent()
        return ReflectionHelpers.getField<Provider<T>>(graph, provider).get()
    }

    protected fun navController(): NavController = activity.findNavController(R.id.nav_host_fragment)

    /** The id of the screen shown now (R.id.<destination>). */
    protected fun destination(): Int? = navController().currentDestination?.id

    /**
     * Runs the main looper, while the app's work on other threads goes on, until [condition] holds;
     * fails after [timeoutMillis] (20 s by default, as builds share the machine; longer for the
     * app's own longer timeouts).
     */
    protected fun await(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for $what, on ${destination()?.let { activity.resources.getResourceEntryName(it) }}")
            }
            Thread.sleep(20)
            pass(100)
        }
        idle()
    }

    /** Waits until the screen [id] shows. */
    protected fun awaitScreen(@IdRes id: Int) =
        await("screen ${activity.resources.getResourceEntryName(id)}") { destination() == id }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the given time pass on the main looper (delayed posts, debounces, animations). */
    protected fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    protected fun <T : View> view(@IdRes id: Int): T =
        checkNotNull(activity.findViewById<T>(id)) { "no view ${activity.resources.getResourceEntryName(id)}" }

    /** The shown TextView (or button) whose text is [text]. */
    protected fun viewWithText(text: CharSequence): TextView {
        val found = findText(activity.window.decorView, text.toString())
        assertNotNull("no view shows \"$text\"", found)
        return found!!
    }

    protected fun click(@IdRes id: Int) {
        view<View>(id).performClick()
        idle()
    }

    protected fun clickText(text: CharSequence) {
        viewWithText(text).performClick()
        idle()
    }

    protected fun type(@IdRes id: Int, text: String) {
        view<EditText>(id).setText(text)
        idle()
    }

    /**
     * Adds an account to the stand-in, which lives for the whole run, under an address no other test
     * uses (two-factor accounts sign in with a mailed code). Returns the address.
     */
    protected fun addAccount(password: String = PASSWORD, nickname: String = "Ann", twoFactor: Boolean = true): String {
        val email = "user${accounts.incrementAndGet()}@example.com"
        cloud.addAccount(email, password, nickname, twoFactor)
        return email
    }

    /**
     * Signs [email] in the way a user does, from the first screen without a session: the login form,
     * then the code the stand-in mailed. Ends on the first screen after sign-in.
     */
    protected fun signIn(email: String, password: String = PASSWORD) {
        if (destination() == R.id.walkthroughFragment) {
            click(R.id.loginContainer)
            awaitScreen(R.id.loginFragment)
        }
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, password)
        click(R.id.loginButton)
        await("sign-in") { destination() != R.id.loginFragment }
        if (destination() == R.id.twoFactorFragment) {
            await("the mailed code") { cloud.lastCode(email) != null }
            type(R.id.verificationEditText, cloud.lastCode(email)!!)
            click(R.id.verifyButton)
            await("the code to be checked") { destination() != R.id.twoFactorFragment }
        }
    }

    /** On the first screen of a new user's home setup: names the home, which the cloud then holds. */
    protected fun createHome(name: String = "Lake house") {
        awaitScreen(R.id.locationNameFragment)
        type(R.id.nameEditText, name)
        click(R.id.nextButton)
        await("the home to be made") { destination() != R.id.locationNameFragment }
    }

    /**
     * A new two-factor account, signed in with one home, started afresh: ends on the home screen.
     * Returns the address.
     */
    protected fun startSignedInWithHome(password: String = PASSWORD): String {
        val email = addAccount(password)
        launch()
        signIn(email, password)
        createHome()
        launch()
        awaitScreen(R.id.homePagerFragment)
        return email
    }

    private fun findText(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    companion object {
        const val PASSWORD = "secret-12"

        /**
         * One stand-in for the whole run: classes loaded once per Robolectric sandbox (the image URL in
         * data.BuildConfig) keep the address they first read.
         */
        private val standIn: CloudStandIn by lazy { CloudStandIn.start().setSystemProperties() }
        private val accounts = java.util.concurrent.atomic.AtomicInteger()
        private val started = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Any, Boolean>())

        /**
         * Starts the stand-in, and gives the SDK's keychain a keystore, before Robolectric makes the
         * application of the first test.
         */
        @org.junit.BeforeClass
        @JvmStatic
        fun startCloud() {
            // activities get contexts tied to a display, as on a device (screens read activity.display)
            System.setProperty("robolectric.createActivityContexts", "true")
            FakeAndroidKeyStore.install()
            standIn
        }
    }
}
