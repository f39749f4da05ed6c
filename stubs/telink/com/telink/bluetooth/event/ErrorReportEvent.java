// Stand-in for the BLE mesh SDK (not served by any registry): a failed login or connection.
package com.telink.bluetooth.event;

import com.telink.bluetooth.light.ErrorReportInfo;

public class ErrorReportEvent extends DataEvent<ErrorReportInfo> {

    public static final String ERROR_REPORT = "com.telink.bluetooth.light.ERROR_REPORT";

    public ErrorReportEvent(Object sender, String type, ErrorReportInfo args) {
        super(sender, type, args);
    }
}
