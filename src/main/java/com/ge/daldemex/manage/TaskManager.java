package com.ge.daldemex.manage;

import com.ge.daldemex.core.SendTask;

/**
 * Sends hub commands one at a time, in the order they are given.
 */
public class TaskManager {

    private static TaskManager instance;

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /** Sends the task's frame; returns the message id, or a negative error of the Wi-Fi SDK. */
    public synchronized int startTask(SendTask task) {
        return task.start();
    }
}
