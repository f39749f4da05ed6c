/*
 * Fixes the generic component observer contract to Tuya device ids.
 */
package com.selrono.oneapp.data.devices.tuya.observers

import com.selrono.oneapp.data.devices.common.ComponentObserver
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

interface TuyaComponentObserver : ComponentObserver<TuyaDeviceId>
