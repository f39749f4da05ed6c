package com.zalnorel.cbygekit
