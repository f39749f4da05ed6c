package com.zalnorel.cbygekit.services.devices.xlink

/**
 * Const values are inlined into callers, so changes need recompiling them; probe timeout is
 * seconds, others milliseconds.
 */
object XlinkConfig {

    // 云模块版本号
    const val VERSION = 16

    // 云模块 UDP JobID
    const val UDP_JOB_ID = 383329

    // 云模块 TCP Jobid
    const val TCP_JOB_ID = 521385

    // CM 服务地址
    const val CM_SERVER_ADDRESS = "cm.service.example"

    /**
     * Port used with CM_SERVER_ADDRESS.
     */
    const val CM_SERVER_PORT = 23778

    // 连接超时时间 默认为 10S
    const val CONNECT_TIMEOUT_MILLIS = 10 * 1000L

    // 数据点读取超时时间 默认为 10S
    const val DATA_POINT_READ_RESULT_TIMEOUT = 10 * 1000L

    // 操作超时时间 默认为 15S
    const val OPERATION_TIMEOUT_MILLIS = 15 * 1000L

    // 连接测试超时时间(秒)
    const val CONNECTION_PROBE_TIMEOUT_SECONDS = 5

}
