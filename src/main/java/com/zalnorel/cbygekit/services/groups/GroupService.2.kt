package com.zalnorel.cbygekit.services.groups

/**
 * The old name stays as an alias so existing callers still compile.
 */
@Deprecated("Renamed to `GroupService`")
public typealias GroupService2 = GroupService
