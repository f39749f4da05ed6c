/*
 * Wraps one DeviceBean as a function that folds it into a TuyaBeanBag through update.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.tuya.smart.sdk.bean.DeviceBean

internal class DeviceBeanUpdate(private val bean: DeviceBean) : (TuyaBeanBag) -> TuyaBeanBag {
    override fun invoke(beanBag: TuyaBeanBag) = beanBag.update(TuyaBean.Device(bean))
}
