package com.selrono.oneapp.wifi.select
