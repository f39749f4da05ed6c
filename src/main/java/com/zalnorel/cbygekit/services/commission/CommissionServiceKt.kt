package com.zalnorel.cbygekit.services.commission
