/*
 * Writes lists of FileLibraryBean to the database one batch at a time in arrival order.
 * outVoiceAddData tags each item with the type, queues the batch and drains the queue while
 * holding a ReentrantLock. Each batch is written through a new DbHelper, and the _isRunning flag
 * stops a nested check from starting a second drain.
 */
package com.mimeza.voicetool.manager;

import com.mimeza.voicetool.base.MyApplication;
import com.mimeza.voicetool.bean.FileLibraryBean;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class QueueDbOp {
    private static QueueDbOp singleton = null;
    private static final Object objectLock = new Object();
    /**
     * FIFO of pending batches; only touched while lock is held.
     */
    protected LinkedList<Cache> _queue = new LinkedList();
    protected boolean _isRunning = false;
    protected Lock lock = new ReentrantLock();
    public class Cache {
        public List<FileLibraryBean> list;
        public int type;
    }

    public static QueueDbOp getInstance() {
        if (singleton == null) {
            synchronized (objectLock) {
                if (singleton == null) {
                    singleton = new QueueDbOp();
                }
            }
        }
        return singleton;
    }

    /**
     * Runs on the calling thread and returns once the queue is empty; any exception, such as a
     * null list or a failed write, is caught and dropped, leaving later batches queued until the
     * next call.
     */
    public void outVoiceAddData(List<FileLibraryBean> list, int type) {
        lock.lock();
        try {
            Cache cache = new Cache();
            for(FileLibraryBean obj : list){
                obj.setType(type);
            }
            cache.list = list;
            cache.type = type;
            _queue.add(cache);
            check();
        } catch (Exception e) {
        } finally {
            lock.unlock();
        }
    }

    /**
     * Each call writes the head batch and then recurses, so recursion depth grows by one per
     * queued batch.
     */
    protected void check() {
        if (_queue.isEmpty())
            return;
        if (_isRunning)
            return;

        // Cleared in finally so a failed write does not block later drains.
        _isRunning = true;
        Cache cache = _queue.removeFirst();
        try {
            DbHelper dbHelper = new DbHelper(MyApplication.getContext());
            dbHelper.outVoiceAddData(cache.list, cache.type);
        } finally {
            _isRunning = false;
        }
        check();
    }
}
