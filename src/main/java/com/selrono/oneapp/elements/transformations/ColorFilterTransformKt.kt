package com.selrono.oneapp.elements.transformations

/**
 * File-private, so each transformation file can declare its own ID.
 */
private const val ID = "com.selrono.oneapp.elements.transformations.ColorFilterTransform"
private const val VERSION = 1
