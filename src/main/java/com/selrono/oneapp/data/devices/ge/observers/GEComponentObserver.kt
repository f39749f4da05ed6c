/*
 * Fixes ComponentObserver's id type to GEDeviceId for GE device observers.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.selrono.oneapp.data.devices.common.ComponentObserver
import com.selrono.oneapp.domain.devices.model.GEDeviceId

interface GEComponentObserver : ComponentObserver<GEDeviceId>
