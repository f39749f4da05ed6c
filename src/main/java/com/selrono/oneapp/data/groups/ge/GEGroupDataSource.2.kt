package com.selrono.oneapp.data.groups.ge
