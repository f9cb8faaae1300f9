/*
 * Lets the user pick a voice host from six category tabs and returns the choice to the caller.
 * Each tab carries its index as a tag. onClickTab highlights the tapped tab and calls refreshList
 * with the matching key, which reads host.json through DataManager, filters its entries by that
 * key and gives the matches to the adapter. The adapter reports a pick through the IChangeHost
 * delegate, and onChange closes the screen with result code 1 plus the host's name and voice code.
 * Back closes it with RESULT_CANCELED, and onPause stops the shared MediaPlayerManager.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minelio.fast.FastActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.HostBean;
import com.mimeza.voicetool.databinding.ActivityChoseHostBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityChoseHost extends FastActivity implements AdapterChoseHost.IChangeHost {
    AdapterChoseHost _adapter;
    ActivityChoseHostBinding _bind;
    /**
     * _allTab and _allT are parallel lists: entry i is tab i's background and its label, both
     * filled in refresh in tag order.
     */
    List<RelativeLayout> _allTab = new ArrayList<>();
    List<TextView> _allT = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        _bind = DataBindingUtil.setContentView(this, R.layout.activity_chose_host);
    }

    @Override
    protected void refresh() {
        _bind.btBack.setOnClickListener(v->{
            Intent l_res = new Intent();
            // An empty intent with RESULT_CANCELED tells the caller no host was chosen.
            setResult(RESULT_CANCELED, l_res);
            finish();
        });
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _bind.recyclerView.setLayoutManager(linearLayoutManager);
        //设置分隔线
        int spa = (int) getResources().getDimension(R.dimen.y3);
        // Item spacing comes from the y3 dimension, read in pixels by getDimension and truncated
        // to int.
        _bind.recyclerView.addItemDecoration(new SpaceItemDecoration(spa));
        //设置适配器
        _adapter = new AdapterChoseHost(this);
        _bind.recyclerView.setAdapter(_adapter);
        // With the delegate set, a pick in the list reaches onChange.
        _adapter.setDelegate(this);
        // Tags 0 to 5 index l_tip, _allTab and _allT in onClickTab, so tag order must match the
        // order the lists are filled.
        _bind.tab1.setTag(0);
        _bind.tab1.setOnClickListener(onClickTab);
        _bind.tab2.setTag(1);
        _bind.tab2.setOnClickListener(onClickTab);
        _bind.tab3.setTag(2);
        _bind.tab3.setOnClickListener(onClickTab);
        _bind.tab4.setTag(3);
        _bind.tab4.setOnClickListener(onClickTab);
        _bind.tab5.setTag(4);
        _bind.tab5.setOnClickListener(onClickTab);
        _bind.tab6.setTag(5);
        _bind.tab6.setOnClickListener(onClickTab);
        _allTab.add(_bind.tab1);
        _allTab.add(_bind.tab2);
        _allTab.add(_bind.tab3);
        _allTab.add(_bind.tab4);
        _allTab.add(_bind.tab5);
        _allTab.add(_bind.tab6);
        _allT.add(_bind.t1);
        _allT.add(_bind.t2);
        _allT.add(_bind.t3);
        _allT.add(_bind.t4);
        _allT.add(_bind.t5);
        _allT.add(_bind.t6);

        String l_str = "磁性男声";
        // The list first shows the 磁性男声 category, the same key tab 1 (tag 0) selects.
        refreshList(l_str);
    }

    protected View.OnClickListener onClickTab = v->{
        String[] l_tip = {"磁性男声", "温柔女声", "方言主播", "可爱童声", "中英双语", "外国主播"};
        int l_in = (int)v.getTag();
        // Every tab is reset to appBg with black text, then only the chosen one gets lightBlue
        // with white text; the loop stops at the shorter list.
        for (int i  = 0; i < _allTab.size() && i < _allT.size();i ++){
            _allTab.get(i).setBackgroundColor(getResources().getColor(R.color.appBg, null));
            _allT.get(i).setTextColor(getResources().getColor(R.color.black, null));
        }
        if(l_in < _allTab.size()){
            _allTab.get(l_in).setBackgroundColor(getResources().getColor(R.color.lightBlue, null));
            _allT.get(l_in).setTextColor(getResources().getColor(R.color.white, null));
        }
        // Keeps the tag inside the six keys of l_tip.
        if(l_in < 6){
            String l_key = l_tip[l_in];
            refreshList(l_key);
        }
    };

    protected void refreshList(String key){
        // host.json is read from assets on every call, so each tab switch re-reads and re-filters
        // it; a null bean leaves the shown list unchanged.
        HostBean l_bean = DataManager.getInstance().getBeanFromAsset("host.json", HostBean.class, this);
        if(l_bean != null){
            List<AdapterChoseHost.Info> l_list = new ArrayList<>();
            // An item can pass several filters, for example a male voice whose support also
            // contains 中文及中英文混合, and then appears under both tabs; an unknown key leaves l_list
            // empty and the adapter is emptied.
            switch (key){
                case "磁性男声": {
                    for (int i = 0; i < l_bean.getHostData().size(); i++) {
                        HostBean.HostDataBean l_item = l_bean.getHostData().get(i);
                        // Constant-first equals treats a null voice state as not 方言场景; voiceType
                        // and support must be non-null here.
                        if (l_item.getVoiceType().contains("男") && !"方言场景".equals(l_item.getVoiceState()) && l_item.getSupport().contains("中")) {
                            AdapterChoseHost.Info l_info = new AdapterChoseHost.Info();
                            // Avatar path is head/ plus the voice code plus .png, so code abc
                            // gives head/abc.png.
                            l_info.head = "head/" + l_item.getVoiceCode() + ".png";
                            l_info.nickName = l_item.getName();
                            l_info.show = l_item.getShow();
                            l_info.voiceCode = l_item.getVoiceCode();
                            l_list.add(l_info);
                        }
                    }
                }
                break;
                case "温柔女声":{
                    for (int i = 0; i < l_bean.getHostData().size(); i++) {
                        HostBean.HostDataBean l_item = l_bean.getHostData().get(i);
                        // Matches 女 or 姐 in voiceType, with the same non-dialect and 中 conditions
                        // as the 磁性男声 tab.
                        if ((l_item.getVoiceType().contains("女") || l_item.getVoiceType().contains("姐")) && !"方言场景".equals(l_item.getVoiceState()) && l_item.getSupport().contains("中")) {
                            AdapterChoseHost.Info l_info = new AdapterChoseHost.Info();
                            l_info.head = "head/" + l_item.getVoiceCode() + ".png";
                            l_info.nickName = l_item.getName();
                            l_info.show = l_item.getShow();
                            l_info.voiceCode = l_item.getVoiceCode();
                            l_list.add(l_info);
                        }
                    }
                }
                break;
                case "方言主播":{
                    for (int i = 0; i < l_bean.getHostData().size(); i++) {
                        HostBean.HostDataBean l_item = l_bean.getHostData().get(i);
                        // Exact match on voiceState alone, regardless of voice type or language
                        // support.
                        if (l_item.getVoiceState().equals("方言场景")) {
                            AdapterChoseHost.Info l_info = new AdapterChoseHost.Info();
                            l_info.head = "head/" + l_item.getVoiceCode() + ".png";
                            l_info.nickName = l_item.getName();
                            l_info.show = l_item.getShow();
                            l_info.voiceCode = l_item.getVoiceCode();
                            l_list.add(l_info);
                        }
                    }
                }
                break;
                case "可爱童声":{
                    for (int i = 0; i < l_bean.getHostData().size(); i++) {
                        HostBean.HostDataBean l_item = l_bean.getHostData().get(i);
                        // Either a 童 voice type or the 童声场景 state qualifies, with no language
                        // condition.
                        if (l_item.getVoiceType().contains("童") || (l_item.getVoiceState().equals("童声场景"))) {
                            AdapterChoseHost.Info l_info = new AdapterChoseHost.Info();
                            l_info.head = "head/" + l_item.getVoiceCode() + ".png";
                            l_info.nickName = l_item.getName();
                            l_info.show = l_item.getShow();
                            l_info.voiceCode = l_item.getVoiceCode();
                            l_list.add(l_info);
                        }
                    }
                }
                break;
                case "中英双语":{
                    for (int i = 0; i < l_bean.getHostData().size(); i++) {
                        HostBean.HostDataBean l_item = l_bean.getHostData().get(i);
                        // The whole phrase 中文及中英文混合 must appear, so a support value of just 中 does
                        // not match.
                        if (l_item.getSupport().contains("中文及中英文混合")) {
                            AdapterChoseHost.Info l_info = new AdapterChoseHost.Info();
                            l_info.head = "head/" + l_item.getVoiceCode() + ".png";
                            l_info.nickName = l_item.getName();
                            l_info.show = l_item.getShow();
                            l_info.voiceCode = l_item.getVoiceCode();
                            l_list.add(l_info);
                        }
                    }
                }
                break;
                case "外国主播":{
                    for (int i = 0; i < l_bean.getHostData().size(); i++) {
                        HostBean.HostDataBean l_item = l_bean.getHostData().get(i);
                        // Any one of the three single-language support values qualifies.
                        if (l_item.getSupport().contains("纯日文") || l_item.getSupport().contains("纯印尼语") || l_item.getSupport().contains("纯英文")) {
                            AdapterChoseHost.Info l_info = new AdapterChoseHost.Info();
                            l_info.head = "head/" + l_item.getVoiceCode() + ".png";
                            l_info.nickName = l_item.getName();
                            l_info.show = l_item.getShow();
                            l_info.voiceCode = l_item.getVoiceCode();
                            l_list.add(l_info);
                        }
                    }
                }
                break;
            }

            // Replaces the adapter contents with this tab's matches.
            _adapter.refresh(l_list);
        }
    }

    /**** 实现委托 ****/
    @Override
    public void onChange(String nickName, String voiceCode) {
        Intent l_res = new Intent();
        l_res.putExtra("hostName", nickName);
        l_res.putExtra("hostCode", voiceCode);
        // Result code 1 is not RESULT_OK (-1), so the caller must compare against 1 before reading
        // hostName and hostCode.
        setResult(1, l_res);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops shared playback whenever the screen loses focus, including when onChange or back
        // finishes it.
        MediaPlayerManager.getInstance().stop();
    }
}
