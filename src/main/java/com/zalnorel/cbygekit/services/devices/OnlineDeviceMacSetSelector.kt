/*
 * Returns the address set unchanged and ignores the Unit trigger argument.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.MeshAddress

private class OnlineDeviceMacSetSelector {
    operator fun invoke(addresses: Set<MeshAddress>, trigger: Unit) = addresses
}
