/*
 * Keeps one app-wide text buffer for debug log lines. The buffer is created with a header line
 * when the singleton is first requested, and clear swaps in a fresh buffer holding only that
 * header.
 */
package com.ge.daldemex.manage;

public class DebugLogManager {
    private static DebugLogManager instance = null;
    public final String TAG = "DebugLogManager";
    public static StringBuffer logBuffer;

    public static DebugLogManager getInstance() {
        if (instance == null) {
            instance = new DebugLogManager();
            init();
        }
        return instance;
    }

    private static void init() {
        logBuffer = new StringBuffer();
        logBuffer.append("-----------------------APP log--------------------\n");
    }

    public DebugLogManager() {
    }

    public StringBuffer getLogBuffer() {
        return logBuffer;
    }

    public void clear() {
        init();
    }
}
