package com.selrono.oneapp.devices.settings.bulbtype
