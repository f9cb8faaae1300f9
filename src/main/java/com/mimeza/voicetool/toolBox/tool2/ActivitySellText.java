/*
 * Fetches a catalogue of text materials grouped by type and lets the user pick one text to hand
 * back to the calling screen. `initView` shows a loading prompt and `refresh` builds the list
 * adapter before starting the request, so the asynchronous callback always has an adapter to fill.
 * A successful response is parsed into `materailDetailBean`, one radio button is built per type,
 * and `refreshList` shows the selected type's items and closes the prompt. Tapping an item's
 * `btnDo` serializes that item to JSON and finishes with `ActivityTextVoice.RESULT_CODE`.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.MaterailDetailBean;
import com.mimeza.voicetool.bean.MaterailTextBean;
import com.mimeza.voicetool.databinding.ActivitySellTextBinding;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.weight.RadioButtonView;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySellText extends FastActivity {

    protected ActivitySellTextBinding _binding;
    private MaterailAdapetr materailAdapetr;
    /**
     * Buttons are kept in the same order as the type list, so the checked-change listener can
     * index this list directly with the checked id.
     */
    List<RadioButtonView> radioButtonViewList = new ArrayList<>();
    /**
     * Stays null until a request succeeds; `refreshList` reads it, so it must only run after the
     * response has been parsed.
     */
    private MaterailDetailBean materailDetailBean;
    private PromptDialog promptDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sell_text);
        promptDialog = new PromptDialog(this);
        // The loading prompt is dismissed in refreshList, so it stays up until a type list has
        // been shown, or until a failed request replaces it with a warning.
        promptDialog.showLoading("", false);
    }

    @Override
    protected void refresh() {

        _binding.btBack.setOnClickListener(v -> finish());

        // Starts with no data, because the items come from the network response.
        materailAdapetr = new MaterailAdapetr(R.layout.materail_item_view, null);
        initRecyclerView(_binding.rvText, materailAdapetr, LinearLayoutManager.VERTICAL);
        GetSellData();

        materailAdapetr.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.btnDo:

                        // The caller gets the whole item as JSON under "dataText" and must decode
                        // it with the same bean type.
                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("dataText", new Gson().toJson(materailAdapetr.getData().get(position)));
                        setResult(ActivityTextVoice.RESULT_CODE, dataIntent);
                        finish();

                        break;
                }
            }
        });

    }

    private void GetSellData() {

        // The response body's `obj` is itself a JSON string, so it is parsed a second time into
        // `MaterailDetailBean`.
        NetManager.getInstance().create(Net.Req.class).GetSellList("").enqueue(new Callback<MaterailTextBean>() {
            @Override
            public void onResponse(Call<MaterailTextBean> call, Response<MaterailTextBean> response) {

                MaterailTextBean dataBody = response.body();
                // A missing body or an empty `obj` builds no buttons and shows a load-failed
                // warning instead.
                if (dataBody != null && Tool.isOkStr(dataBody.getObj())) {

                    materailDetailBean = new Gson().fromJson(dataBody.getObj(), MaterailDetailBean.class);

                    List<String> titleNameList = new ArrayList<>();

                    // Titles are collected in data order, so title j and `getData().get(j)` always
                    // describe the same type.
                    for (int i = 0; i < materailDetailBean.getData().size(); i++) {

                        titleNameList.add(materailDetailBean.getData().get(i).getType());
                    }

                    setTitleView(titleNameList);
                } else {
                    promptDialog.showWarn("加载失败");
                }


            }

            @Override
            public void onFailure(Call<MaterailTextBean> call, Throwable t) {
                // The warning replaces the loading prompt and closes itself.
                promptDialog.showWarn("加载失败");
            }
        });
    }

    private void setTitleView(List<String> titleNameList) {
        radioButtonViewList.clear();
        for (int j = 0; j < titleNameList.size(); j++) {
            RadioButtonView radioButton = new RadioButtonView(this, _binding.radioGroup);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setText(titleNameList.get(j));
            // the button id doubles as its index in the type list
            radioButton.setId(j);
            _binding.radioGroup.addView(radioButton);
            radioButtonViewList.add(radioButton);
            // Only the first button is coloured as selected, to match the first type's items shown
            // below; no button is set as checked here.
            if (j == 0) {
                radioButton.setTextColor(ContextCompat.getColor(this, R.color.baseColor));
            } else {
                radioButton.setTextColor(ContextCompat.getColor(this, R.color.black));
            }

            // Fills the list with the first type's items and closes the loading prompt; with an
            // empty title list this is never reached and the prompt stays up.
            refreshList(0);

        }
        _binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                Log.i("dadadsadad", checkedId + "");
                for (int i = 0; i < radioButtonViewList.size(); i++) {

                    radioButtonViewList.get(i).setTextColor(ContextCompat.getColor(ActivitySellText.this, R.color.black));
                }
                // Works because each button's id was set to its index, e.g. tapping the third type
                // gives `checkedId` 2, which selects both the button and the data entry.
                radioButtonViewList.get(checkedId).setTextColor(ContextCompat.getColor(ActivitySellText.this, R.color.baseColor));

                refreshList(checkedId);
            }
        });
    }

    /**
     * Any orientation accepted by `LinearLayoutManager` works, such as `VERTICAL` for the text
     * list.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's list in place with the chosen type's items, e.g. position 1 shows the
     * second type's list, then closes the loading prompt if it is still up.
     */
    private void refreshList(int position) {
        materailAdapetr.getData().clear();
        materailAdapetr.addData(materailDetailBean.getData().get(position).getList());
        materailAdapetr.notifyDataSetChanged();
        if (promptDialog != null) {
            promptDialog.dismiss();
        }

    }
}
