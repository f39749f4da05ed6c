/*
 * Sealed base for day picker rows, each exposing a selected flag that subclasses may override.
 */
package com.selrono.oneapp.elements.daypicker

sealed class DayPickerListItem(open val selected: Boolean)
