package com.selrono.oneapp.data.scenes.ge
