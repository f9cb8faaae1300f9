/*
 * Groups file paths and their times under one user name; Create empties the map, and Push
 * overwrites a repeated path.
 */
package com.mimeza.voicetool.toolBox.tool45;

import java.util.HashMap;

public class WxVoice {
    public String WxUserName;
    public HashMap<String, Long> path = new HashMap<>();
    public void Create(String userName)
    {
        WxUserName = userName;
        path.clear();
    }
    public void Push(String file, Long time)
    {
        path.put(file, time);
    }
}
