/*
 * Carries the single required roomId navigation argument, packing it into a Bundle under the
 * "roomId" key and reading it back with checks.
 */
package com.selrono.oneapp.rooms.settings.name

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoomNameFragmentArgs(
  val roomId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("roomId", this.roomId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoomNameFragmentArgs {
      bundle.setClassLoader(RoomNameFragmentArgs::class.java.getClassLoader())
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return RoomNameFragmentArgs(__roomId)
    }
  }
}
