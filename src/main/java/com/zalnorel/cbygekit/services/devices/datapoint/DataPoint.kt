package com.zalnorel.cbygekit.services.devices.datapoint

import java.util.EnumSet

/**
 * A typed value of one device data point. Each concrete type names its [Key], whose [MetaData]
 * gives the data point index and name on the device, its role, who may read or write it, and the
 * mapper to and from the raw value.
 */
interface DataPoint {
    val key: Key<*>

    /** Where this value came from. */
    val source: Source

    /** When this value was made. */
    val timestamp: Long

    val simpleName: String
        get() = javaClass.simpleName

    abstract class Key<T : DataPoint>(val metaData: MetaData<T>) {
        open val simpleName: String
            get() = javaClass.enclosingClass?.simpleName ?: javaClass.simpleName

        override fun toString(): String = simpleName
    }

    /**
     * Without [authorities], a setting may be read and written by the app and reported by the
     * device, a status only read and reported. Settings and statuses are cacheable.
     */
    class MetaData<T : DataPoint>(
        val index: Int,
        val name: String? = null,
        val role: Role,
        val mapper: DataPointMapper<T>,
        val authorities: Set<Authority> = defaultAuthorities(role),
        val cacheable: Boolean = role != Role.OTHER,
        val evictOnChangeOf: Collection<Key<*>> = emptyList(),
    ) {
        override fun toString(): String = "MetaData(index=$index, name=$name, role=$role)"

        companion object {
            fun defaultAuthorities(role: Role): Set<Authority> = when (role) {
                Role.SETTING -> EnumSet.of(Authority.APP_READ, Authority.APP_WRITE, Authority.DEVICE_REPORT)
                Role.STATUS -> EnumSet.of(Authority.APP_READ, Authority.DEVICE_REPORT)
                Role.OTHER -> EnumSet.noneOf(Authority::class.java)
            }
        }
    }

    enum class Role { SETTING, STATUS, OTHER }

    enum class Authority { APP_READ, APP_WRITE, DEVICE_REPORT }

    enum class Source { NONE, READ_RESULT, NOTIFICATION }
}
