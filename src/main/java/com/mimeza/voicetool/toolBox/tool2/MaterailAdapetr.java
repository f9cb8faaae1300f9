/*
 * Binds each ListBean's name to the title and its HTML content, rendered by Html.fromHtml, to the
 * content view. btnDo is registered as a child click, so the adapter's item-child click listener
 * receives its taps. The caller chooses the layout.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.MaterailDetailBean;

import java.util.List;

public class MaterailAdapetr extends BaseQuickAdapter<MaterailDetailBean.DataBean.ListBean, BaseViewHolder> {

  public MaterailAdapetr(int layoutResId, @Nullable List<MaterailDetailBean.DataBean.ListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MaterailDetailBean.DataBean.ListBean item) {
    helper.setText(R.id.title, item.getName())
        .setText(R.id.content,Html.fromHtml(item.getContent()))
        .addOnClickListener(R.id.btnDo);
  }
}
