package com.selrono.oneapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Test

/**
 * The app's start (not a test; the README's start command runs it): the real OneAppApplication
 * and MainActivity under Robolectric, with the cloud stand-in on loopback and the app's settings
 * pointing at it. It prints what the first screen shows, and what the login screen shows when
 * the first screen leads there, and saves a screenshot of each under target/ when Robolectric's
 * native graphics are on (-Drobolectric.graphicsMode=NATIVE).
 */
class OneAppStart : OneAppTest() {

    @Test
    fun start() {
        launch()
        show("first screen")

        // Without a session the first screen is the walkthrough of the sign-in flow; its
        // "Log in" link opens the login screen.
        if (destination() == R.id.walkthroughFragment) {
            click(R.id.loginContainer)
            awaitScreen(R.id.loginFragment)
            show("login screen")
        }
    }

    private fun destinationLabel(): String? =
        destination()?.let { activity.resources.getResourceEntryName(it) }

    private fun show(title: String) {
        println("=== $title: ${destinationLabel()}")
        describe(activity.window.decorView, "")
        screenshot(title.replace(' ', '-'))
    }

    private fun describe(view: View, indent: String) {
        if (!view.isShown) return
        val line = when (view) {
            is EditText -> "field \"${view.hint ?: (view.parent?.parent as? TextInputLayout)?.hint ?: ""}\" = \"${view.text}\""
            is CompoundButton -> "checkbox \"${view.text}\" ${if (view.isChecked) "checked" else "unchecked"}"
            is TextView -> if (view.text.isNullOrBlank()) null else
                (if (view.isClickable) "button" else "text") + " \"${view.text}\"" + (if (view.isEnabled) "" else " (disabled)")
            is ImageView -> view.contentDescription?.let { "image \"$it\"" }
            else -> if (view.isClickable && view !is ViewGroup) "control ${view.javaClass.simpleName}" else null
        }
        line?.let { println("$indent$it") }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) describe(view.getChildAt(i), indent)
        }
    }

    private fun screenshot(name: String) {
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("build.dir", "target"), "oneapp-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
