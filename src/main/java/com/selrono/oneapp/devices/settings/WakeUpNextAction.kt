package com.selrono.oneapp.devices.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selrono.oneapp.util.NavDirectionsParceler

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * The action to take next; one of [Delete], [Navigate] or [Confirm].
 */
sealed class WakeUpNextAction : Parcelable {

    /**
     * Pops back to [popUpTo], [inclusive] telling whether that destination goes as well.
     */
    @Parcelize
    data class Delete(val popUpTo: Int, val inclusive: Boolean) : WakeUpNextAction()

    /**
     * Navigates with the given [directions], which are parcelled through [NavDirectionsParceler].
     */
    @Parcelize
    data class Navigate(val directions: @WriteWith<NavDirectionsParceler> NavDirections) : WakeUpNextAction()

    /**
     * Carries the given [code] and optional [arguments].
     */
    @Parcelize
    data class Confirm(val code: Int, val arguments: Bundle = Bundle.EMPTY) : WakeUpNextAction()
}
