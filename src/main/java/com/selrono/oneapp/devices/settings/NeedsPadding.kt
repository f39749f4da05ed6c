package com.selrono.oneapp.devices.settings

/**
 * Marker interface for items that need padding
 */
interface NeedsPadding
