package com.selrono.oneapp.data.devices.ge.mappers
