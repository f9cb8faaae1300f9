package com.mimeza.voicetool.toolBox.tool2;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Relays Aria's running, complete and fail events to the registered ItemChoseMusic's running,
 * taskComplete and taskFail; setListener sets the target.
 */
public final class ItemChoseMusic$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ItemChoseMusic obj;

  public void onTaskRunning(DownloadTask task) {
    (obj).running(task);
  }

  public void onTaskComplete(DownloadTask task) {
    (obj).taskComplete(task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    (obj).taskFail(task);
  }

  @Override()
  public void setListener(Object obj) {
    this.obj = (ItemChoseMusic) obj;
  }
}
