/*
 * Builds the kit's external sensor model from a commissioning device that has a pin code component
 * and a name component. Either component being absent throws MissingCommissioningComponent with
 * that component's key.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.MissingCommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice

import javax.inject.Inject

class ThermostatSensorCommissioningDeviceToGESensorModelMapper @Inject constructor() : Mapper<CommissioningDevice, ThermostatSensorModel> {

    override suspend fun map(from: CommissioningDevice): ThermostatSensorModel {
        // The arguments are evaluated in order, pin first, so a device missing both components
        // reports the pin code key.
        return ThermostatSensorModel.ExternalSavantGenI(
            from.get<CommissioningComponent.ThermostatSensorPinCode>(CommissioningComponent.ThermostatSensorPinCode.Key)?.pin ?: throw MissingCommissioningComponent(CommissioningComponent.ThermostatSensorPinCode.Key),
            from.get<CommissioningComponent.Name>(CommissioningComponent.Name.Key)?.name ?: throw MissingCommissioningComponent(CommissioningComponent.Name.Key)
        )
    }

}
