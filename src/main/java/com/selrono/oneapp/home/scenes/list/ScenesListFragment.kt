package com.selrono.oneapp.home.scenes.list

/**
 * These three indices must stay distinct so the empty, list and error states never share a
 * position.
 */
private const val EMPTY_INDEX = 0
private const val LIST_INDEX = 1
private const val ERROR_INDEX = 2
