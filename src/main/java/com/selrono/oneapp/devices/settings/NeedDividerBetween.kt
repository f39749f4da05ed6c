package com.selrono.oneapp.devices.settings

/**
 * Marker interface for items that need a divider between them
 */
interface NeedDividerBetween
