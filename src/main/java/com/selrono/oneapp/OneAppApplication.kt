/*
 * Initializes Firebase at process start and then installs the injected StrictMode thread and VM
 * policies. The injected fields are read only after super.onCreate, where Hilt's generated base
 * class performs injection.
 */
package com.selrono.oneapp

import android.os.StrictMode
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class OneAppApplication : Hilt_OneAppApplication() {

    @Inject lateinit var threadPolicy: StrictMode.ThreadPolicy
    @Inject lateinit var vmPolicy: StrictMode.VmPolicy

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        StrictMode.setThreadPolicy(threadPolicy)
        StrictMode.setVmPolicy(vmPolicy)
    }
}
