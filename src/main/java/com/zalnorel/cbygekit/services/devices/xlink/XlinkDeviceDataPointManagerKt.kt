package com.zalnorel.cbygekit.services.devices.xlink
