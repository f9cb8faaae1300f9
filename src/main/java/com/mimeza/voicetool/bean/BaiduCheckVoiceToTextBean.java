/*
 * Holds the parsed query reply as a list of task entries, each with its status string and, inside
 * task_result, the result as a list of strings.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Reply of Baidu's audio transcription "query" call.
 */
public class BaiduCheckVoiceToTextBean {
    private List<TasksInfoBean> tasks_info;

    public List<TasksInfoBean> getTasks_info() {
        return tasks_info;
    }

    /**
     * One entry per task in the reply; task_result stays null when the key is absent, so check it
     * before reading getResult.
     */
    public static class TasksInfoBean {
        private String task_status;
        private TaskResultBean task_result;

        public String getTask_status() {
            return task_status;
        }

        public TaskResultBean getTask_result() {
            return task_result;
        }

        public static class TaskResultBean {
            private List<String> result;

            public List<String> getResult() {
                return result;
            }
        }
    }
}
