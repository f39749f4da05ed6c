@file:JvmName("MeshAddressKt")

package com.zalnorel.cbygekit.product

/**
 * Return the mesh address as Hex String.
 */
fun MeshAddress.toHexString(): String = address.toString(16)

/**
 * Return the mesh address right after this one.
 */
fun MeshAddress.next(): MeshAddress = MeshAddress((address.toInt() + 1).toUShort())

/**
 * Return the mesh address represents a multicast
 */
fun MeshAddress.isMulticast(): Boolean =
    this == MeshAddress.BROADCAST || this.isGroup
