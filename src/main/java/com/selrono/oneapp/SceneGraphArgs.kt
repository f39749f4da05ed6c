/*
 * Wraps a SceneGraphMode navigation argument and stores it in a Bundle as Parcelable or
 * Serializable, whichever the type implements; the type is checked at runtime by reflection.
 * fromBundle requires the "mode" key with a non-null value and throws otherwise.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.home.scenes.SceneGraphMode
import java.io.Serializable

data class SceneGraphArgs(
  val mode: SceneGraphMode,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SceneGraphMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneGraphMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            // Reached only if SceneGraphMode implements neither interface. The message mentions
            // enums because every Kotlin or Java enum is Serializable.
            throw UnsupportedOperationException(SceneGraphMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SceneGraphArgs {
            bundle.classLoader = SceneGraphArgs::class.java.classLoader
            val __mode : SceneGraphMode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(SceneGraphMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneGraphMode::class.java)) {
                    // The value is read without regard to how it was written, and the cast fails
                    // with a ClassCastException if the key holds some other type.
                    __mode = bundle.get("mode") as SceneGraphMode?
                } else {
                    throw UnsupportedOperationException(SceneGraphMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return SceneGraphArgs(__mode)
        }
    }
}
