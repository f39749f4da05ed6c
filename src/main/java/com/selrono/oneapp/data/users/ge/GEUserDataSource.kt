package com.selrono.oneapp.data.users.ge
