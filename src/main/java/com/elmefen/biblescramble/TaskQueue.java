/*
 * Runs queued Runnables one at a time, each on a fresh thread, in the order they were added:
 * enqueue appends to pending and starts a task only when running is empty, and onTaskDone removes
 * the finished task and starts the next. getInstance creates the shared queue on first use.
 */
package com.elmefen.biblescramble;

import java.util.ArrayList;

public class TaskQueue {
    private static TaskQueue instance;
    private ArrayList<Runnable> running;
    private ArrayList<Runnable> pending;

    public TaskQueue() {
        running = new ArrayList<Runnable>();
        pending = new ArrayList<Runnable>();
    }

    public static TaskQueue getInstance() {
        if (instance == null)
            instance = new TaskQueue();
        return instance;
    }

    private void startNext() {
        if (!pending.isEmpty()) {
            Runnable task = pending.get(0);
            pending.remove(0);
            running.add(task);
            new Thread(task).start();
        }
    }

    public void enqueue(Runnable task) {
        pending.add(task);
        if (running.size() < 1) startNext();
    }

    public void onTaskDone(Runnable task) {
        running.remove(task);
        startNext();
    }
}
