/*
 * Empty marker interface that groups camera preview data under one type.
 */
package com.selrono.oneapp.domain.devices.camera

interface PreviewCameraData
