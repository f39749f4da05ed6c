/*
 * Builds navigation requests for a fixed set of navigation-graph actions, each pairing a resource
 * action id with a Bundle of typed arguments. Callers use only the companion factories, which
 * return the NavDirections interface and keep the concrete private data classes hidden. Each data
 * class holds its arguments as properties and fills a new Bundle whenever its arguments property
 * is read. Each custom argument type is checked at runtime for Parcelable first and then
 * Serializable, and that check decides which Bundle method stores it. Actions without arguments
 * use the library's ActionOnlyNavDirections.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so it serves only as a namespace
 * for the nested directions and the companion factories.
 */
class NavGraphDirections private constructor() {
  /**
   * Both arguments are optional and default to null, so actionToDeviceControl() with no arguments
   * is a valid request.
   */
  private data class ActionToDeviceControl(
    val controlFilter: DeviceControlFilter? = null,
    val tileFilter: DeviceTileFilter? = null
  ) : NavDirections {
    /**
     * This id must name an action in the navigation graph, or the navigation call that receives
     * these directions cannot resolve it.
     */
    override val actionId = R.id.action_to_device_control

    /**
     * The casts below are to interfaces the argument types may not statically implement, so Kotlin
     * would warn that they can never succeed; the runtime isAssignableFrom checks guard them
     * instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // A new Bundle is created on every read of the property, so changing a returned Bundle does
      // not affect later reads.
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
        result.putParcelable("controlFilter", this.controlFilter as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
        result.putSerializable("controlFilter", this.controlFilter as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(DeviceTileFilter::class.java)) {
        result.putParcelable("tileFilter", this.tileFilter as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceTileFilter::class.java)) {
        result.putSerializable("tileFilter", this.tileFilter as Serializable?)
      }
      return result
    }
  }

  /**
   * The device id is required, so the camera action can only be created with a non-null value.
   */
  private data class ActionToCamera(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId = R.id.action_to_camera

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // For a required argument the cast is to a non-null Parcelable, unlike the nullable casts
      // used for optional arguments.
      if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putParcelable("deviceId", this.deviceId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putSerializable("deviceId", this.deviceId as Serializable)
      } else {
        // This exception is thrown when arguments is read, not when the directions object is
        // built. A type with neither interface therefore fails only at navigation time. Enums
        // count as Serializable on the JVM, so they take the putSerializable branch.
        throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Wraps one required DayPickerArgs value under the key "dayPicker".
   */
  private data class ActionToDaypicker(
    val dayPicker: DayPickerArgs
  ) : NavDirections {
    override val actionId = R.id.action_to_daypicker

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DayPickerArgs::class.java)) {
        result.putParcelable("dayPicker", this.dayPicker as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DayPickerArgs::class.java)) {
        result.putSerializable("dayPicker", this.dayPicker as Serializable)
      } else {
        throw UnsupportedOperationException(DayPickerArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries two required arguments, and each must pass its own type check.
   */
  private data class ActionToDeviceWakeUp(
    val deviceId: DeviceIdParcel,
    val nextAction: WakeUpNextAction
  ) : NavDirections {
    override val actionId = R.id.action_to_device_wake_up

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The deviceId check runs first, so if both types fail, the message names DeviceIdParcel.
      if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putParcelable("deviceId", this.deviceId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putSerializable("deviceId", this.deviceId as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Runs only after deviceId has been written, but the Bundle is discarded if this branch
      // throws.
      if (Parcelable::class.java.isAssignableFrom(WakeUpNextAction::class.java)) {
        result.putParcelable("nextAction", this.nextAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WakeUpNextAction::class.java)) {
        result.putSerializable("nextAction", this.nextAction as Serializable)
      } else {
        throw UnsupportedOperationException(WakeUpNextAction::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Passes a single required ErrorFragmentParams value under the key "params".
   */
  private data class ActionToError(
    val params: ErrorFragmentParams
  ) : NavDirections {
    override val actionId = R.id.action_to_error

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(ErrorFragmentParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Passes a single required LightControlSettings value under the key "settings".
   */
  private data class ActionToLightControl(
    val settings: LightControlSettings
  ) : NavDirections {
    override val actionId = R.id.action_to_light_control

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
        result.putParcelable("settings", this.settings as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
        result.putSerializable("settings", this.settings as Serializable)
      } else {
        throw UnsupportedOperationException(LightControlSettings::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Both arguments are primitives with defaults, so this getter needs no type check and cannot
   * throw.
   */
  private data class ActionToLogin(
    val skipToLogin: Boolean = true,
    val skipToLoginEnterAnim: Int = 0
  ) : NavDirections {
    override val actionId = R.id.action_to_login

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // With the defaults, the Bundle holds skipToLogin = true and skipToLoginEnterAnim = 0.
      result.putBoolean("skipToLogin", this.skipToLogin)
      result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
      return result
    }
  }

  /**
   * Uses the same DeviceIdParcel type as the camera and wake-up actions but stores it under
   * "initialDeviceId", so the receiving side must read that key rather than "deviceId".
   */
  private data class ActionToThermostatControl(
    val initialDeviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId = R.id.action_to_thermostat_control

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putParcelable("initialDeviceId", this.initialDeviceId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
        result.putSerializable("initialDeviceId", this.initialDeviceId as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The classification is required and checked strictly, while routerArgs is optional and is
   * checked by the lenient nullable path.
   */
  private data class ActionToAddSpecificDeviceType(
    val classification: DeviceClassification,
    val routerArgs: CommissioningRouterArgs? = null
  ) : NavDirections {
    override val actionId = R.id.action_to_add_specific_device_type

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
        result.putParcelable("classification", this.classification as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceClassification::class.java)) {
        result.putSerializable("classification", this.classification as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceClassification::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // When CommissioningRouterArgs is Parcelable, a null routerArgs is still written under
      // "routerArgs" as a null value, so the key exists in the Bundle.
      if (Parcelable::class.java.isAssignableFrom(CommissioningRouterArgs::class.java)) {
        result.putParcelable("routerArgs", this.routerArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CommissioningRouterArgs::class.java)) {
        result.putSerializable("routerArgs", this.routerArgs as Serializable?)
      }
      return result
    }
  }

  /**
   * Takes the same DeviceControlFilter type as the device-control action, but here it is required
   * and stored under "filter" instead of "controlFilter".
   */
  private data class ActionToTrueImageCapture(
    val filter: DeviceControlFilter
  ) : NavDirections {
    override val actionId = R.id.action_to_true_image_capture

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
        result.putParcelable("filter", this.filter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
        result.putSerializable("filter", this.filter as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceControlFilter::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each factory only forwards its parameters to a constructor. Type checks and exceptions are
   * deferred until the returned object's arguments are read.
   */
  companion object {
    /**
     * The defaults match the data class, so omitting either filter yields a null entry or no
     * entry, depending on the type check.
     */
    public fun actionToDeviceControl(
      controlFilter: DeviceControlFilter? = null,
      tileFilter: DeviceTileFilter? = null
    ): NavDirections = ActionToDeviceControl(controlFilter, tileFilter)

    public fun actionToCamera(deviceId: DeviceIdParcel): NavDirections = ActionToCamera(deviceId)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        ActionToDaypicker(dayPicker)

    public fun actionToDeviceWakeUp(
      deviceId: DeviceIdParcel,
      nextAction: WakeUpNextAction
    ): NavDirections = ActionToDeviceWakeUp(deviceId, nextAction)

    /**
     * Needs no arguments, so it returns the library's ActionOnlyNavDirections, whose Bundle is
     * empty.
     */
    public fun actionToRoomsAndDevicesMenu(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_rooms_and_devices_menu)

    public fun actionToError(params: ErrorFragmentParams): NavDirections = ActionToError(params)

    public fun actionToLightControl(settings: LightControlSettings): NavDirections =
        ActionToLightControl(settings)

    /**
     * Calling actionToLogin() yields skipToLogin = true with animation value 0. Pass false to
     * change the first flag.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
            NavDirections = ActionToLogin(skipToLogin, skipToLoginEnterAnim)

    /**
     * Like the rooms-and-devices action, this request carries only the action id and no argument
     * keys.
     */
    public fun actionToAddDevice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_add_device)

    public fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ): NavDirections = ActionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * The parameter name here matches the Bundle key "initialDeviceId" used by the getter.
     */
    public fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
        ActionToThermostatControl(initialDeviceId)

    /**
     * Returns a request whose arguments read throws if DeviceControlFilter is neither Parcelable
     * nor Serializable.
     */
    public fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
        ActionToTrueImageCapture(filter)
  }
}
