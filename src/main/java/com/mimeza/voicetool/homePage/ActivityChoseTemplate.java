/*
 * Shows the templates of one category in a vertical list. The category comes from the "typeStr"
 * intent extra. The items come from a network response whose JSON payload is filtered to that
 * category, and speaker nicknames come from the host.json asset. initView must run before refresh,
 * because refresh uses the binding it creates. refresh then sets up the list and calls getData,
 * which fills the adapter when the response arrives. Leaving the foreground stops the shared media
 * player.
 */
package com.mimeza.voicetool.homePage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.HomeTemplateBean;
import com.mimeza.voicetool.bean.HostBean;
import com.mimeza.voicetool.bean.MaterailTextBean;
import com.mimeza.voicetool.databinding.ActivityChoseTemplateBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityChoseTemplate extends FastActivity {

    protected ActivityChoseTemplateBinding _bind;
    protected ChoseTemplateAdapter _adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _bind = DataBindingUtil.setContentView(this, R.layout.activity_chose_template);
    }

    @Override
    protected void refresh() {
        _bind.btBack.setOnClickListener(v -> {
            finish();
        });
        String typeStr = getIntent().getStringExtra("typeStr");
        // A missing or empty extra falls back to a fixed default category, which serves as both
        // the title and the filter passed to getData.
        if (!Tool.isOkStr(typeStr)) {
            typeStr = "餐饮美食";
        }
        _bind.title.setText(typeStr);
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            _bind.recyclerView.setLayoutManager(layoutManager);
        }
        // The gap between items comes from the y3 dimension, truncated to whole pixels.
        _bind.recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y3)));
        _adapter = new ChoseTemplateAdapter(this);
        _bind.recyclerView.setAdapter(_adapter);

        getData(typeStr);
    }

    protected void getData(final String typeStr) {
        showLoading();
        // showLoading is paired with hideLoading in both onOk and onFailed, so the indicator goes
        // away however the request ends.
        NetManager.getInstance().create(Net.Req.class).GetSellList(typeStr).enqueue(new NetManager.CallbackEx<MaterailTextBean>() {
            @Override
            public void onOk(Call<MaterailTextBean> call, Response<MaterailTextBean> response) {
                hideLoading();
                MaterailTextBean bean = response.body();
                // A null body or an empty obj leaves the adapter unchanged. obj is itself a JSON
                // string, parsed a second time below.
                if (bean != null && Tool.isOkStr(bean.getObj())) {
                    // Any exception while parsing or building the list, such as a null list or a
                    // null type, is swallowed, so the previous list stays shown.
                    try {
                        HomeTemplateBean homeTemplateBean = new Gson().fromJson(bean.getObj(), HomeTemplateBean.class);
                        List<ChoseTemplateAdapter.Info> infoList = new ArrayList<>();
                        HostBean hostBean = DataManager.getInstance().getBeanFromAsset("host.json", HostBean.class, ActivityChoseTemplate.this);
                        // voice code -> host, used to look up the nickname of each template's speaker
                        Map<String, HostBean.HostDataBean> map = new HashMap<>();
                        if (hostBean != null) {
                            for (int i = 0; i < hostBean.getHostData().size(); ++i) {
                                // When two hosts share a voice code, the later one overwrites the
                                // earlier.
                                map.put(hostBean.getHostData().get(i).getVoiceCode(), hostBean.getHostData().get(i));
                            }
                        }
                        for (int i = 0; i < homeTemplateBean.getData().size(); ++i) {
                            HomeTemplateBean.DataBean data = homeTemplateBean.getData().get(i);
                            if (data != null) {
                                // Only the first entry whose type equals typeStr is used, and the
                                // break skips the rest. If no entry matches, the adapter is
                                // refreshed with an empty list.
                                if (data.getType().equals(typeStr)) {
                                    for (int j = 0; j < data.getList().size(); ++j) {
                                        HomeTemplateBean.DataBean.ListBean listBean = data.getList().get(j);
                                        ChoseTemplateAdapter.Info info = new ChoseTemplateAdapter.Info();
                                        // A speaker absent from host.json keeps the Info's default
                                        // nickName.
                                        if (map.containsKey(listBean.getPerson())) {
                                            info.nickName = map.get(listBean.getPerson()).getName();
                                        }
                                        // The avatar path is built from the voice code; for
                                        // example, person "x01" gives "head/x01.png".
                                        info.head = "head/" + listBean.getPerson() + ".png";
                                        info.voiceCode = listBean.getPerson();
                                        info.url = listBean.getUrl();
                                        info.content = listBean.getContent();
                                        info.bg = listBean.getBg();
                                        info.bgUrl = listBean.getBgUrl();
                                        info.title = listBean.getName();
                                        infoList.add(info);
                                    }
                                    break;
                                }
                            }
                        }
                        _adapter.refresh(infoList);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared player so audio does not go on after the screen is left.
        MediaPlayerManager.getInstance().stop();
    }
}
