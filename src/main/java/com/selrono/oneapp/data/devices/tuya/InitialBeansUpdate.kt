/*
 * A function that applies a fixed set of initial beans to a TuyaBeanBag in a single update call.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.TuyaBeanBag

internal class InitialBeansUpdate(private val initialBeans: Set<TuyaBean>) : (TuyaBeanBag) -> TuyaBeanBag {
    override fun invoke(beanBag: TuyaBeanBag) = beanBag.update(initialBeans)
}
