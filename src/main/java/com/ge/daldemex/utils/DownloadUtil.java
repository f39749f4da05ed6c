/*
 * Downloads a file over HTTP into the DownLoad folder on external storage on a worker thread,
 * reads the saved file back, parses a version from its header bytes and passes both to a listener.
 * The public downloadFile takes the one-permit semaphore, stores the listener and URL in shared
 * fields and calls the private downloadFile. That method either reuses a completed copy or streams
 * the file again through writeBuffer. Results go through the handler: message 0 runs openFile and
 * message 1 releases the permit; as both share one queue, 0 is handled first.
 */
package com.ge.daldemex.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Semaphore;

/**
 * 作用：下载文件
 */

public class DownloadUtil {

    /**
     * The handler field binds to the looper of the thread that makes the first getInstance call,
     * so openFile and the listener run on that thread.
     */
    private static DownloadUtil instance=null;
    private String downLoadUrl;
    private DownloadListener listener;
    private FileOutputStream outputStream;
    private String saveFilePath;
    private HttpURLConnection connection;
    private String filename;
    private InputStream inputStream;
    private int downedFileLength;
    private byte[] firmware;

    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    private double cVersion;

    private boolean isComplete;

    /**
     * Downloads run one at a time because they share the fields above; the permit is taken on the
     * worker thread and given back by the handler.
     */
    private final Semaphore busy = new Semaphore(1);

    /**
     * 下载文件
     */
    public void downloadFile(final String url, final DownloadListener listener) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    busy.acquire();
                } catch (InterruptedException e) {
                    return;
                }
                DownloadUtil.this.listener = listener;
                downLoadUrl = url;
                try {
                    downloadFile(downLoadUrl);
                } catch (Exception e) {
                } finally {
                    // Sent from finally, so the permit is released after a failed download too.
                    handler.sendEmptyMessage(1);
                }
            }
        };
        thread.start();
    }

    /**
     * 创建文件并下载文件
     */
    private void downloadFile(String downLoadUrl) {
        String savePAth = Environment.getExternalStorageDirectory() + "/DownLoad";
        File saveDir = new File(savePAth);
        if (!saveDir.exists()) {
            saveDir.mkdir(); //如果没有文件夹，则创建
        }
        // Takes the text after the last '/', so ".../fw/light.bin" gives "light.bin"; without a
        // '/', the whole URL is used.
        filename = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);

        saveFilePath = Environment.getExternalStorageDirectory() + "/DownLoad/" + filename;
         // openFile sets this flag only after reading the file and parsing its version, so an
         // existing file without the flag counts as a partial download.
         isComplete = SharedPreferencesUtil.queryBooleanValue("isDown" + filename + "complete");
        File file = new File(saveFilePath);
        if (file.exists()) {
            if (!isComplete) {
                //如果下载没有完成，则重新下载
                Log.v("otaFirmware", "文件存在，进行删除，后再写入");
                file.delete();
                writeBuffer(file);
            } else {
                handler.sendMessage(handler.obtainMessage(0));
            }
        } else {
            Log.v("otaFirmware", "文件不存在,创建后写入");
            writeBuffer(file);
        }
    }

    private void writeBuffer(File file) {
        try {
            URL url = new URL(downLoadUrl);
            connection = (HttpURLConnection) url.openConnection();
            inputStream = connection.getInputStream(); //获取字节输入流
            outputStream = new FileOutputStream(file);  //获取文件输出流
            BufferedInputStream bis = new BufferedInputStream(inputStream); //为字节输入流替换成缓存字节流
            byte[] buffer = new byte[1024 * 4];
            while ((downedFileLength = bis.read(buffer)) != -1) {
                outputStream.write(buffer, 0, downedFileLength);
                Log.v("otaFirmware", "outputStream write length：" + downedFileLength);
            }
            // Reached only after the whole stream is copied; on an IO error no message 0 is sent,
            // so neither the flag nor the listener is touched.
            handler.sendMessage(handler.obtainMessage(0));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            {
                try {
                    if (connection != null) connection.disconnect();
                    if (inputStream != null) inputStream.close();
                    if (outputStream != null) outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0://下载文件完毕
                        Log.v("otaFirmware", "isDown" + filename + "complete");
                        openFile();
                        break;
                    case 1:
                        busy.release();
                        break;
                }
            }
        }
    };

    private void openFile() {
        try {
            // Reads the whole file into an array sized by available(), takes bytes 2 to 4 as three
            // characters, passes them through XlinkUtils.reverse and parses the result as a
            // double.
            byte[] version = new byte[3];
            InputStream inStream = new FileInputStream(saveFilePath);
            int size = inStream.available();
            firmware = new byte[size];
            inStream.read(firmware);
            inStream.close();
            System.arraycopy(firmware, 2, version, 0, 3);
            String versionStrCLife = new String(version);
            cVersion = Double.parseDouble(XlinkUtils.reverse(versionStrCLife));
            // A file under five bytes or a non-numeric version throws before this line, leaving
            // the flag unset so the next call downloads again.
            SharedPreferencesUtil.keepShared("isDown" + filename + "complete", true);
            listener.finish(firmware, cVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DownloadListener {
        public void finish(byte[] firmware, double cVersion);
    }
}
