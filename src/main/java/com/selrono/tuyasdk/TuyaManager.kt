/*
 * Contract for the Tuya SDK wrapper. Getters expose the SDK user, activator and push services,
 * initialize returns a TuyaManager, and setters register the login and home-change listeners. The
 * home fetches suspend and report failure as a TuyaError inside a Result rather than by throwing.
 */
package com.selrono.tuyasdk

import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.common.TuyaBean
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener
import com.tuya.smart.sdk.api.INeedLoginListener
import com.tuya.smart.sdk.api.ITuyaPush
import com.tuya.smart.sdk.api.ITuyaUser

interface TuyaManager {
    fun getUserService(): ITuyaUser
    fun getActivatorService(): ITuyaDeviceActivator
    fun getPushService(): ITuyaPush

    fun initialize(): TuyaManager
    fun setLoginListener(listener: INeedLoginListener)
    suspend fun fetchAllBeans(): Result<List<TuyaBean.Home>, TuyaError>
    suspend fun fetchHomeById(id: Long): Result<TuyaBean.Home, TuyaError>
    fun setHomeListener(listener: ITuyaHomeChangeListener)
}
