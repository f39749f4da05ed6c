/*
 * Copies logcat output into append-mode files inside one folder. A single lazily created instance
 * keeps the folder and a start timestamp. start() records that timestamp and each save(name) dumps
 * the log from that point into name.log. If start() was never called, save dumps the whole buffer.
 * Failures are logged rather than thrown.
 */
package com.ge.daldemex.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves the process's log (logcat) into files under a folder: start() marks where a capture
 * begins, save(name) writes what was logged since then.
 */
public class LogCatHelper {

    private static LogCatHelper instance;
    private final File dir;
    private String since;

    /**
     * The folder is fixed on the first call: later calls return that instance and ignore their
     * context and path. A null path means the log folder under the app's files directory.
     */
    public static synchronized LogCatHelper getInstance(Context context, String path) {
        if (instance == null) {
            instance = new LogCatHelper(path == null ? new File(context.getFilesDir(), "log") : new File(path));
        }
        return instance;
    }

    private LogCatHelper(File dir) {
        this.dir = dir;
    }

    public void start() {
        // Uses the month-day and millisecond time form that logcat's -T option accepts, so the
        // dump starts at this moment.
        since = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    public void save(String fileName) {
        dir.mkdirs();
        try {
            // -d makes logcat print what is buffered and exit, so the read loop below ends.
            String[] cmd = since == null ? new String[]{"logcat", "-d"} : new String[]{"logcat", "-d", "-T", since};
            Process p = Runtime.getRuntime().exec(cmd);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                 FileWriter out = new FileWriter(new File(dir, fileName + ".log"), true)) {
                String line;
                while ((line = in.readLine()) != null) {
                    out.write(line);
                    out.write('\n');
                }
            }
        } catch (Exception e) {
            // Any failure, whether starting the process or writing the file, is swallowed here
            // after logging, so callers never see an exception.
            LogUtil.e("LogCatHelper: " + e.getMessage());
        }
    }

    public static class FormatDate {
        /**
         * Gives a four-digit year, month and day, an underscore, then hours, minutes and seconds;
         * it sorts in time order and suits file names.
         */
        public static String getFormatTime() {
            return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        }
    }
}
