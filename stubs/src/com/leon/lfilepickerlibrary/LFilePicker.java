// Replaces com.leon.lfilepickerlibrary.LFilePicker (the builder the app calls in ActivityExternal).
// start() opens LFilePickerActivity, a plain list of the files under external storage whose names
// end with one of the filter's extensions; the chosen paths come back to the activity's
// onActivityResult as the ArrayList<String> extra "paths".
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

public class LFilePicker {

    private Activity mActivity;
    private int mRequestCode;
    private boolean mMutilyMode = true;
    private int mMaxNum = Integer.MAX_VALUE;
    private String[] mFileFilter;

    public LFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** The plain list shows no icons, so every style looks the same. */
    public LFilePicker withIconStyle(int style) {
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        mMaxNum = maxNum;
        return this;
    }

    /** false: one tap picks one file; true: files are checked, then confirmed. */
    public LFilePicker withMutilyMode(boolean mutilyMode) {
        mMutilyMode = mutilyMode;
        return this;
    }

    /** Extensions such as ".mp3"; without a filter every file is listed. */
    public LFilePicker withFileFilter(String[] fileFilter) {
        mFileFilter = fileFilter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, mFileFilter);
        intent.putExtra(LFilePickerActivity.EXTRA_MUTILY, mMutilyMode && mMaxNum != 1);
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_NUM, mMaxNum);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
