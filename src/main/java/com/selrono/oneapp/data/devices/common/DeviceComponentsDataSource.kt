package com.selrono.oneapp.data.devices.common
