/*
 * Passes every XlinkCommandDelegate member on to the given delegate, except ignoreResult, which is
 * always true.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate

internal class IgnoreResultXlinkCommandDelegate(
        delegate: XlinkCommandDelegate
) : XlinkCommandDelegate by delegate {
    override val ignoreResult = true
}
