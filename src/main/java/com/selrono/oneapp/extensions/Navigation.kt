package com.selrono.oneapp.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import timber.log.Timber

/**
 * Lazily reads NavArguments from the back stack entry of the nav graph [navGraphId]
 */
inline fun <reified Args : NavArgs> Fragment.navGraphArgs(navGraphId: Int): NavArgsLazy<Args> {
    // Resolved on first access, not at creation, so read it only while navGraphId is on the back
    // stack; otherwise getBackStackEntry throws IllegalArgumentException.
    return NavArgsLazy(Args::class) {
        findNavController().getBackStackEntry(navGraphId).arguments
            ?: throw IllegalStateException("Nav graph $navGraphId has null arguments")
    }
}

/**
 * Forward moves slide in from the right and out to the left; popping reverses both directions.
 */
fun createDefaultNavOptionsBuilder(): NavOptions.Builder {
    return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
}

/**
 * The lambda runs after the default animations are set, so it can add popUpTo or override any of
 * them.
 */
fun defaultNavOptions(optionsBuilder: NavOptions.Builder.() -> Unit) =
        extendNavOptionsBuilder(createDefaultNavOptionsBuilder(), optionsBuilder)

fun extendNavOptionsBuilder(builder: NavOptions.Builder,
                            optionsBuilder: NavOptions.Builder.() -> Unit): NavOptions {
    // Applied to the caller's builder, so settings it makes replace earlier ones before build.
    optionsBuilder(builder)
    return builder.build()
}

/**
 * Opens the link in an app that can handle it, logging an error if none can
 */
fun Context.openExternalLink(@StringRes urlRes: Int) {
    openExternalLink(resources.getString(urlRes))
}

/**
 * Opens the link in an app that can handle it, logging an error if none can
 */
fun Context.openExternalLink(url: String) {
    // A malformed url throws URISyntaxException here; only a missing handler is logged.
    with(Intent.parseUri(url, 0)) {
        if (this@openExternalLink !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Checking for a handler first avoids ActivityNotFoundException from startActivity.
        if (resolveActivity(packageManager) != null) {
            startActivity(this)
        } else {
            Timber.e("Failed to find an Activity to handle: $this")
        }
    }
}

/**
 * Navigates to [direction] with [options] if current destination supports an action
 * to next destination through [NavDirections.actionId]
 */
fun NavController.safeNavigate(direction: NavDirections, options: NavOptions? = null) {
    // Navigating with an action the current destination lacks throws; this logs and stays put, for
    // example after a double tap already moved on.
    currentDestination?.getAction(direction.actionId)?.let { navigate(direction, options) }
            ?: Timber.e("Navigation action/destination ${direction::class.simpleName} " +
                    "cannot be found from the current destination $currentDestination")
}
