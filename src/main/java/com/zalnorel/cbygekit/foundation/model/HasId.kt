package com.zalnorel.cbygekit.foundation.model

/**
 * Signifies that this data container contains an associated id, of type [ID].
 *
 * @param ID the type of this container's id
 */
interface HasId<ID : Any> {

    /**
     * The id for this container. This is used as a unique identifier.
     */
    val id: ID
}
