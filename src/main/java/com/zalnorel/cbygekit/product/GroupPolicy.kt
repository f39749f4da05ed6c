package com.zalnorel.cbygekit.product

/**
 * UNDEFINED and UNSUPPORTED make getGroupAddressList throw.
 */
enum class GroupPolicy {
    /**
     * State cannot be assumed, probably do not want to add it to anything.
     */
    UNDEFINED,

    /**
     * Room and group are not supported at all.
     */
    UNSUPPORTED,

    /**
     * Can be in group or in subgroup.
     */
    GROUP_OR_SUBGROUP,

    /**
     * Can be in group and subgroup simultaneously.
     */
    GROUP_AND_SUBGROUP,

    /**
     * The device can be in group for RXTX messages, or in group for RX messages
     * and in subgroup for RXTX messages simultaneously.
     */
    RXTX_GROUP_OR_RX_GROUP_AND_RXTX_SUBGROUP
}
