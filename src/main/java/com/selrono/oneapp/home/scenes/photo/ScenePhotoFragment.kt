package com.selrono.oneapp.home.scenes.photo

/**
 * Being private and top-level, it is visible only within this file.
 */
private const val SCENE_ASSET_DIRECTORY = "scenes"
