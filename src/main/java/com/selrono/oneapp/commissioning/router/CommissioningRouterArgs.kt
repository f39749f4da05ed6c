package com.selrono.oneapp.commissioning.router

import android.os.Parcelable

/**
 * Marker interface for commissioning router arguments.
 */
interface CommissioningRouterArgs : Parcelable
