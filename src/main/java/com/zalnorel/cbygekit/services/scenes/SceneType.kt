package com.zalnorel.cbygekit.services.scenes

/**
 * Contains a list of available scene types
 */
enum class SceneType(
    /**
     * Scene type identifier.
     */
    val id: Int,
) {
    GOOD_MORNING(1),
    GOOD_NIGHT(2),
    IM_HOME(3),
    LEAVING(4),
    MOVIE(6),
    PARTY(7),
    CUSTOM(5),
    ;

    companion object {
        /**
         * Unknown ids map to CUSTOM; ids are not in declaration order, and CUSTOM is 5.
         */
        fun fromId(id: Int): SceneType {
            return values().firstOrNull { it.id == id } ?: CUSTOM
        }
    }
}
