package com.selrono.oneapp.commissioning.thermostat.schedules
