package com.zalnorel.cbygekit.services.locationShare

/**
 * The invite code the cloud returns for a new share; cancel, reject, accept and delete take it.
 */
data class LocationShareInviteCode(val inviteCode: String)
