/*
 * A single stateless object, since this screen keeps no view state.
 */
package com.selrono.oneapp.commissioning.thermostat

import com.selrono.oneapp.BaseViewState

object CommissioningCaptureWiringPhotoViewState : BaseViewState
