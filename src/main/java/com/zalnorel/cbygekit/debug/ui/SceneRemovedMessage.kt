/*
 * Lambda returning the fixed confirmation text for a removed scene.
 */
package com.zalnorel.cbygekit.debug.ui

internal val sceneRemovedMessage: () -> String = { "Scene removed" }
