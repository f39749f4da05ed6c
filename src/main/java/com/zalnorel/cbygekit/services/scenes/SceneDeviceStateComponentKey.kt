/*
 * Typed key naming which component type a lookup returns.
 */
package com.zalnorel.cbygekit.services.scenes

interface SceneDeviceStateComponentKey<C : SceneDeviceStateComponent>
