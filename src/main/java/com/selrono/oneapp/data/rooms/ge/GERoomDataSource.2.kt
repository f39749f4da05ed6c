package com.selrono.oneapp.data.rooms.ge
