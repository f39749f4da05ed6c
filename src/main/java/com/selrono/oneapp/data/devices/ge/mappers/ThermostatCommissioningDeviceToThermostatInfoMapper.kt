/*
 * Builds the kit's thermostat commissioning info from a commissioning device: it checks the device
 * is a thermostat, reads the wires and temperature unit as required components, reads furnace,
 * changeover and aux heat types as optional ones, and hands each enum conversion to an injected
 * mapper. The system metadata derived from the wires picks the HvacSystem variant and supplies the
 * stage and power line counts. A missing required component throws MissingCommissioningComponent,
 * while a wrong classification or an absent changeover on a heat pump throws
 * IllegalArgumentException.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatCommissioningInfo
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.MissingCommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemMetadata
import com.selrono.oneapp.domain.devices.thermostat.systemMetadata

import javax.inject.Inject

class ThermostatCommissioningDeviceToThermostatInfoMapper @Inject constructor(
    private val systemTypeMapper: ThermostatSystemTypeToHvacTypeMapper,
    private val temperatureUnitMapper: TemperatureUnitToGETemperatureUnitMapper,
    private val changeoverTypeMapper: ChangeoverValveToGEChangeoverValve,
    private val furnaceTypeMapper: FurnaceTypeToGEFurnaceTypeMapper
) : Mapper<CommissioningDevice, ThermostatCommissioningInfo> {

    /**
     * Classification is checked first, so a non-thermostat device fails before any component
     * lookup, even if it has wires.
     */
    override suspend fun map(from: CommissioningDevice): ThermostatCommissioningInfo {
        if (from.classification != DeviceClassification.Thermostat) throw IllegalArgumentException("Invalid device type provided")
        val wires =
            from.get<CommissioningComponent.Wires>(CommissioningComponent.Wires.Key)?.let { it.wires } ?: throw MissingCommissioningComponent(CommissioningComponent.Wires.Key)

        // Everything about the HVAC layout (system type, stage counts, power lines and which
        // branch below runs) comes from this one value derived from the wiring.
        val systemMetadata = wires.systemMetadata
        val temperatureUnit = from.get<CommissioningComponent.TemperatureUnit>(CommissioningComponent.TemperatureUnit.Key)?.let { it.unit } ?: throw MissingCommissioningComponent(CommissioningComponent.TemperatureUnit.Key)
        // These three reads return null when the component is absent. Which ones are used depends
        // on the branch: furnace only for conventional systems, changeover and aux heat only for
        // heat pumps; the others are silently ignored.
        val furnace = from.get<CommissioningComponent.FurnaceType>(CommissioningComponent.FurnaceType.Key)?.let { it.type }
        val changeover = from.get<CommissioningComponent.ChangeoverValveType>(CommissioningComponent.ChangeoverValveType.Key)?.let { it.type }
        val heatPumpAux = from.get<CommissioningComponent.AuxHeatType>(CommissioningComponent.AuxHeatType.Key)?.let { it.type }

        return ThermostatCommissioningInfo(
            temperatureUnitMapper.map(temperatureUnit),
            systemTypeMapper.map(systemMetadata.systemType),
            when (systemMetadata) {
                is ThermostatSystemMetadata.ConventionalSystemMetadata -> {
                    HvacSystem.Conventional(
                        coolStageCount = systemMetadata.coolingStages,
                        heatStageCount = systemMetadata.heatingStages,
                        furnaceType = furnace?.let { furnaceTypeMapper.map(it) },
                        powerLineCount = systemMetadata.powerLineCount
                    )
                }
                is ThermostatSystemMetadata.HeatPumpSystemMetadata -> {
                    HvacSystem.HeatPump(
                        stageCount = systemMetadata.pumpStages,
                        changeoverMode = changeover?.let { changeoverTypeMapper.map(it) } ?: throw IllegalArgumentException("Changeover valve must be selected"),
                        auxHeatStageCount = systemMetadata.auxHeatStages,
                        // Aux heat type only applies when the wiring has aux heat stages
                        auxFurnaceType = if ((heatPumpAux != null) && systemMetadata.auxHeatStages > 0) furnaceTypeMapper.map(heatPumpAux) else null,
                        powerLineCount = systemMetadata.powerLineCount
                    )
                }
            }
        )
    }
}
