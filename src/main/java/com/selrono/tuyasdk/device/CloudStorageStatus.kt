package com.selrono.tuyasdk.device

/** Cloud-storage status codes reported by a Tuya camera. */
enum class CloudStorageStatus(val code: Int) {
    NotOpened(10001),
    OpenedNoData(10002),
    Opened(10003),
    Expired(10004),
    ExpiredNoData(10005);

    /** Cloud recordings can be queried (the plan is active, with data or awaiting it). */
    fun available(): Boolean = this == OpenedNoData || this == Opened

    companion object {
        /**
         * Returns null for any code outside 10001–10005, so callers must handle an unknown status.
         */
        fun fromCode(code: Int): CloudStorageStatus? =
            values().firstOrNull { it.code == code }
    }
}
