package com.selrono.tuyasdk.device

/**
 * Key that identifies a specific DP type by its DP [id].
 */
interface TuyaDpsKey<C : TuyaDps> { val id: String }
