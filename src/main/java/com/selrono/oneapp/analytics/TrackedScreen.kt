/*
 * A lifecycle-owning screen that names itself and says whether its views get reported.
 */
package com.selrono.oneapp.analytics

import androidx.lifecycle.LifecycleOwner

interface TrackedScreen : LifecycleOwner {
    val screenName: String
    val screenReporting: Boolean
}
