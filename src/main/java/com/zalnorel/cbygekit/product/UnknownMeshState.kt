/*
 * Pairs a mesh device address with raw, uninterpreted state bytes.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.util.DataBytes

data class UnknownMeshState(override val deviceAddress: MeshAddress, val data: DataBytes): MeshState()
