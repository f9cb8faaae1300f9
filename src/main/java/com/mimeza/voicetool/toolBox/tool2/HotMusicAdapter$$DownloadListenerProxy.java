/*
 * Forwards Aria's task-complete event to taskComplete on the HotMusicAdapter that setListener
 * stored.
 */
package com.mimeza.voicetool.toolBox.tool2;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HotMusicAdapter$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private HotMusicAdapter obj;

  public void onTaskComplete(DownloadTask task) {
    (obj).taskComplete(task);
  }

  @Override()
  public void setListener(Object obj) {
    this.obj = (HotMusicAdapter) obj;
  }
}
