/*
 * Feeds a list of strings to BaseQuickAdapter, writing each one into the row's typeName view.
 */
package com.mimeza.voicetool.homePage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;

import java.util.List;

/**
 * One language label per row (ImportAudioDialog).
 */
public class SelectTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * layoutResId must contain a view with id typeName, which convert fills.
     */
    public SelectTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.typeName, item);
    }
}
