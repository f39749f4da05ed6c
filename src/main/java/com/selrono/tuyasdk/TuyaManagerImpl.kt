/*
 * Wraps the TuyaHomeSdk singleton behind the TuyaManager interface. initialize sets the SDK up
 * with the application and sends its log output to Timber, while the service getters and listener
 * setters pass straight through to the SDK. The two fetch methods turn the SDK's callback queries
 * into suspending calls that return a Result, so home query failures come back as HomeTuyaError
 * values instead of exceptions. fetchHomeById also registers a home status listener the first time
 * each id is seen, and a shared synchronized set of ids tracks this.
 */
package com.selrono.tuyasdk

import android.app.Application
import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.common.TuyaBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.INeedLoginListener
import com.tuya.smart.sdk.api.ITuyaPush
import com.tuya.smart.sdk.api.ITuyaUser
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class TuyaManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : TuyaManager {

    /**
     * Holds the home ids that already have a status listener. It is synchronized because
     * fetchHomeById can run from several coroutines at once, and add returning false blocks a
     * second registration.
     */
    private val statusListenedHomeIds: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf<Long>())

    companion object {
        // This is a getter, not a stored value, because a Timber tag applies to one log call only,
        // so each access sets the tag again.
        private val log
            get() = Timber.tag("TuyaManager")
    }

    /**
     * Returns this so that setup can be chained, and casts the injected application context to the
     * Application the SDK needs.
     */
    override fun initialize(): TuyaManager {
        log.d("Initializing Tuya SDK")

        TuyaHomeSdk.init(context.applicationContext as Application, "YOUR_TUYA_APP_KEY", "YOUR_TUYA_APP_SECRET")
        TuyaHomeSdk.setDebugMode(false)
        // Forwards each SDK log line to Timber under a per-SDK-tag name and keeps the SDK's
        // priority.
        TuyaHomeSdk.setLogInterception(5) { priority, tag, msg -> Timber.tag("TuyaSDK:$tag").log(priority, msg) }
        return this
    }

    override fun setLoginListener(listener: INeedLoginListener) {
        TuyaHomeSdk.setOnNeedLoginListener(listener)
    }

    override fun getUserService(): ITuyaUser = TuyaHomeSdk.getUserInstance()

    override fun getActivatorService(): ITuyaDeviceActivator = TuyaHomeSdk.getActivatorInstance()

    override fun getPushService(): ITuyaPush = TuyaHomeSdk.getPushInstance()

    override fun setHomeListener(listener: ITuyaHomeChangeListener) {
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(listener)
    }

    /**
     * Suspends until the home list query answers. On success every HomeBean is mapped to
     * TuyaBean.Home, and an empty list gives Ok with an empty list. An error code and message
     * become Err(HomeTuyaError).
     */
    override suspend fun fetchAllBeans(): Result<List<TuyaBean.Home>, TuyaError> = suspendCoroutine { cont ->
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                cont.resume(Ok(homeBeans.map { TuyaBean.Home(it) }))
            }

            override fun onError(errorCode: String, error: String) {
                cont.resume(Err(HomeTuyaError(errorCode, error)))
            }
        })
    }

    /**
     * Suspends until getHomeDetail answers with Ok or Err(HomeTuyaError). The status listener
     * below is registered when the request is made, whatever its outcome, so a failed fetch still
     * marks the id as listened.
     */
    override suspend fun fetchHomeById(id: Long): Result<TuyaBean.Home, TuyaError> = suspendCoroutine { cont->
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(object : ITuyaHomeResultCallback {

            override fun onSuccess(bean: HomeBean) {
                cont.resume(Ok(TuyaBean.Home(bean)))
            }

            override fun onError(errorCode: String, errorMsg: String) {
                cont.resume(Err(HomeTuyaError(errorCode, errorMsg)))
            }
        })

        // Registered once per home id on its own newHomeInstance(id), and only mesh additions are logged.
        if (statusListenedHomeIds.add(id)) TuyaHomeSdk.newHomeInstance(id).registerHomeStatusListener(object : ITuyaHomeStatusListener {
            override fun onMeshAdded(meshId: String) {
                Timber.i("onMeshAdded $meshId")
            }

            override fun onDeviceAdded(devId: String) {
            }

            override fun onDeviceRemoved(devId: String) {
            }

            override fun onGroupAdded(groupId: Long) {
            }

            override fun onGroupRemoved(groupId: Long) {
            }
        })
    }
}
