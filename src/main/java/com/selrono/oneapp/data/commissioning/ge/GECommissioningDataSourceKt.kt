package com.selrono.oneapp.data.commissioning.ge
