/*
 * Passes every TelinkCommandDelegate member on to the given delegate, except ignoreResult, which
 * is fixed to true.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

internal class IgnoreResultTelinkCommandDelegate(
        delegate: TelinkCommandDelegate
) : TelinkCommandDelegate by delegate {
    override val ignoreResult = true
}
