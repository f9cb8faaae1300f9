/*
 * A bottom-sheet panel lists hosts read from host.json, plays a voice preview for a row, and hands
 * the chosen host to a callback. initView inflates and binds the layout, wires cancel, builds the
 * adapter and loads the rows. setCallBack attaches the row-child listener, and setDialog supplies
 * the sheet that cancel and choose dismiss. curPosition and each item's playing flag together
 * track the one preview that is playing. Every exit path stops MediaPlayerManager before
 * dismissing.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.baidu.LocalLanguageJson;
import com.mimeza.voicetool.bean.HostBean;
import com.mimeza.voicetool.databinding.ChangeHostViewBinding;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.toolBox.tool2.HostDataAdapter;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.google.gson.Gson;

public class ChangeHostDialog extends LinearLayout {

    private View view;
    protected ChangeHostViewBinding _binding;
    private BottomSheetDialog _dlg = null;
    private CallBack callBack;
    private HostDataAdapter hostDataAdapter;
    /**
     * Index of the row whose preview is playing; -1 means none.
     */
    private int curPosition = -1;
    private Context context;

    public ChangeHostDialog(Context context) {
        super(context);
        initView(context);
    }

    public ChangeHostDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChangeHostDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public interface CallBack {
        void callback(HostBean.HostDataBean item);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        // Row buttons are wired only here, so before setCallBack they do nothing.
        hostDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.openMusic:
                    // Clears every flag first, so at most one row shows as playing.
                    for (HostBean.HostDataBean hostDataBean : hostDataAdapter.getData()) {
                        hostDataBean.setPlaying(false);
                    }
                    // Tapping the item that is playing stops it
                    if(curPosition == position) {
                        curPosition = -1;
                        MediaPlayerManager.getInstance().stop();
                        hostDataAdapter.notifyItemChanged(position);
                        return;
                    }

                    hostDataAdapter.getData().get(position).setPlaying(true);
                    // Full refresh, because the row that was playing before changes too.
                    hostDataAdapter.notifyDataSetChanged();
                    curPosition = position;
                    // Builds the URL as base URL + "Content/Voice/" + host name + ".mp3"; a host
                    // named "A" gives base + "Content/Voice/A.mp3". The completion listener resets
                    // curPosition and every flag.
                    MediaPlayerManager.getInstance().setMediaPlayer(ConfigManager.getInstance().getBaseUrl() + "Content/Voice/" + hostDataAdapter.getData().get(position).getName() + ".mp3", isFinish -> {
                        curPosition = -1;
                        for (HostBean.HostDataBean hostDataBean : hostDataAdapter.getData()) {
                            hostDataBean.setPlaying(false);
                        }
                        hostDataAdapter.notifyItemChanged(position);
                    }, 1, 0);
                    break;
                case R.id.btnDo:
                    // The preview must not outlive the sheet.
                    MediaPlayerManager.getInstance().stop();
                    _dlg.dismiss();
                    // The sheet is dismissed first, and the callback then gets the item at the
                    // tapped position.
                    callBack.callback(hostDataAdapter.getItem(position));
                    break;
            }
        });
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    private void initView(Context context) {
        view = inflate(context, R.layout.change_host_view, this);
        // The tag follows the "layout/<name>_0" form that generated bindings look for, so
        // DataBindingUtil.bind can bind this view.
        view.setTag("layout/change_host_view_0");
        _binding = DataBindingUtil.bind(view);
        this.context = context;
        // Tapping cancel before setDialog has supplied the sheet reaches a null _dlg.
        _binding.cancel.setOnClickListener(v -> {
            MediaPlayerManager.getInstance().stop();
            _dlg.dismiss();
        });
        // Starts with no data; setData fills it from host.json.
        hostDataAdapter = new HostDataAdapter(R.layout.item_deal_audio_item, null);
        initRecyclerView(_binding.rvHost, hostDataAdapter, RecyclerView.VERTICAL);
        setData();
    }

    public void setData() {
        // Parses host.json with Gson and appends with addData, so a second call to setData lists
        // each host twice.
        HostBean hostBean = new Gson().fromJson(LocalLanguageJson.getJson(context,"host.json"),HostBean.class);
        hostDataAdapter.addData(hostBean.getHostData());
        hostDataAdapter.notifyDataSetChanged();
    }

    private void  initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
