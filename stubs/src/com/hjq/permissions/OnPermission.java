// Stand-in for com.hjq.permissions.OnPermission (XXPermissions, pre-v10 API), which is not served
// here. Written from the app's call sites.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held; all: every requested permission is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions not held; quick: some were denied for good (no more prompts). */
    void noPermission(List<String> denied, boolean quick);
}
