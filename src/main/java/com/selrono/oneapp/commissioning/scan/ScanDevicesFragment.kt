package com.selrono.oneapp.commissioning.scan

/**
 * Separate indices for the loading, error and success states; each must stay distinct.
 */
private const val LOADING_INDEX = 0
private const val ERROR_INDEX = 1
private const val SUCCESS_INDEX = 2
