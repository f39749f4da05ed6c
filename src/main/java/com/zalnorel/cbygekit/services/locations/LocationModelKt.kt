@file:JvmName("LocationModelKt")

package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.product.ProductType

val LocationModel.productType: ProductType?
    get() = ProductType.getById(productId)

/**
 * Also false when productType is null for this productId.
 */
fun LocationModel.isHub(): Boolean = productType?.isHub == true

// The mesh is named after the location's MAC address
val LocationModel.meshName: String
    get() = mac
