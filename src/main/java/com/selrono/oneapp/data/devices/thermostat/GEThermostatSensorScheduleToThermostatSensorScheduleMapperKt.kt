package com.selrono.oneapp.data.devices.thermostat
