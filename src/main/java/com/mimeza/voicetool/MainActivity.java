/*
 * Main screen hosting four tab fragments inside R.id.content, switched by four bottom buttons
 * whose selected state follows the active tab. On refresh it initializes the user managers, builds
 * fresh fragments, and may open the file tab with a path passed by the caller. It also records the
 * distribution channel and asks the server for version and pricing data. Audio extracted from
 * selected videos is handed to the file tab as arguments, and the back key is swallowed.
 */
package com.mimeza.voicetool;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.bean.NewVersionBean;
import com.mimeza.voicetool.databinding.ActivityMainBinding;
import com.mimeza.voicetool.homePage.TopFragment;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabFile.FileFragment;
import com.mimeza.voicetool.tabMy.MyFragment;
import com.mimeza.voicetool.toolBox.ToolFragment;
import com.mimeza.voicetool.tools.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends FastActivity {

    protected ActivityMainBinding _binding;
    // 数据源
    private ArrayList<Fragment> _fragmentList = new ArrayList<Fragment>();
    /**
     * Button order must match _fragmentList order: index i of both lists belongs to the same tab,
     * and changeFragment uses one index for both.
     */
    private List<ImageButton> _listBt = new ArrayList<>();
    private Fragment homeFragment;
    private Fragment transFragment;
    private Fragment toolFragment;
    private Fragment fileFragment;
    private Fragment myFragment;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must be created here before refresh runs, because changeFragment reads the
        // buttons collected below.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        _listBt.add(_binding.tab1);
        _listBt.add(_binding.tab2);
        _listBt.add(_binding.tab3);
        _listBt.add(_binding.tab5);
    }

    @Override
    protected void refresh() {
        UserManager.getInstance().init(this);
        UserConfig.getInstance().init(this);
        initFragment();
        // Fragments are rebuilt first, so fileFragment is non-null here; a tab value of 1 with a
        // non-empty path passes path, language and TXT to the file tab before switching to it.
        int tab = getIntent().getIntExtra("tab", 0);
        if (tab == 1 && Tool.isOkStr(getIntent().getStringExtra("path"))) {
            Bundle bundle = new Bundle();
            bundle.putString("path", getIntent().getStringExtra("path"));
            bundle.putString("language", getIntent().getStringExtra("language"));
            bundle.putString("TXT", getIntent().getStringExtra("TXT"));
            fileFragment.setArguments(bundle);
            changeFragment(1);

        } else if (tab == 1) {
            changeFragment(1);
        } else {
            // Any tab value other than 1 keeps the home tab that initFragment already showed, and
            // the file tab gets no arguments.
            fileFragment.setArguments(null);
        }
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // The channel comes from the manifest meta-data key CHANNEL and is stored on
            // DataManager for other code to read.
            String channelName = appInfo.metaData.getString("CHANNEL");
            DataManager.getInstance()._channel = channelName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        getServerVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true keeps this activity from being closed by it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 什么都不做

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call creates new fragment instances, so arguments set on an earlier file tab are not
     * carried over.
     */
    private void initFragment() {
        _fragmentList.clear();
        homeFragment = TopFragment.newInstance();

        fileFragment = FileFragment.newInstance();
        toolFragment = ToolFragment.newInstance();
        myFragment = MyFragment.newInstance();
        _fragmentList.add(homeFragment);
        _fragmentList.add(fileFragment);
        _fragmentList.add(toolFragment);
        _fragmentList.add(myFragment);
        // Shows the home tab at index 0 by default; refresh may replace it immediately afterwards.
        changeFragment(0);

    }

    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped.
        if (Tool.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tab1Node:
                changeFragment(0);
                break;
            case R.id.tab2Node:
                changeFragment(1);
                break;
            case R.id.tab3Node:
                changeFragment(2);
                break;
            // There is no fourth node, so tab5Node maps to position 3, the fourth list entry.
            case R.id.tab5Node:
                changeFragment(3);
                break;
            default:
                break;
        }
    }

    public void changeFragment(int position) {

        // Positions 0 to 3 are valid; a larger value throws from the list lookup.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, _fragmentList.get(position)).commit();

        for (int i = 0; i < _listBt.size(); i++) {
            if (i == position) {
                _listBt.get(i).setSelected(true);
            } else {
                _listBt.get(i).setSelected(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a list of selected video paths under selectItems; a cancelled
        // result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            StringBuffer sb = new StringBuffer();
            sb.append("当前选中图片路径：\n\n");
            for (int i = 0; i < selectItems.size(); i++) {
                sb.append(selectItems.get(i) + "\n\n");
                // Each output name adds the current millisecond time, so files extracted at
                // different moments do not overwrite each other.
                String save = Tools.GetFileDir(this) + "提取视频" + new Date().getTime() + ".mp3";
                File file = new File(save);
                int result = Tools.GetVideoAudio(selectItems.get(i), file.getAbsolutePath());
                String language = GlobalConst.language;
                // A result of 0 is treated as success. With several items, each success overwrites
                // the file tab's arguments, so the last successful file is the one shown.
                if (result == 0) {
                    Toast.makeText(MainActivity.this, "提取成功!", Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", file.getAbsolutePath());
                    bundle.putString("language", language);
                    bundle.putString("TXT", "");
                    fileFragment.setArguments(bundle);
                    changeFragment(1);
                }
            }
        } else if (requestCode == 1001) {
            // Request code 1001 is forwarded to the My tab whatever the result code is.
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the shared language setting back to a fixed value when this screen is destroyed, so
        // a language chosen during this session is not kept.
        GlobalConst.language = "普通话";
    }

    private void initDemo() {
    }

    /**
     * 获取当前App服务器版本号
     */
    private void getServerVersion() {

        // The request runs asynchronously, so refresh returns before any version data arrives.
        Call<NewVersionBean> call = NetManager.getInstance().create(Net.Req.class).getAppNewVersion("");
        call.enqueue(new retrofit2.Callback<NewVersionBean>() {
            @Override
            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                NewVersionBean bean = response.body();
                if (bean != null && bean.getError() == 0)//请求成功
                {
                    // The server sends its version number as text in msg; unparsable text becomes
                    // -1 and skips the prompt.
                    int ver = Tool.getInt(bean.getMsg(), -1);
                    if (ver > 0) {
                        if (Tool.getVerCode(MainActivity.this) < ver) {
                            // The prompt appears only if the server version is above both the
                            // installed code and the last version already announced; for example,
                            // installed 16, server 17 and stored 0 shows it once and stores 17, so
                            // a later 17 shows nothing.
                            if (UserConfig.getInstance().getUserConfig().getAppVersion() < ver) {
                                Tool.createCommonDlgOneButton(
                                        MainActivity.this,
                                        "发现新版本！请前往应用商店更新！",
                                        "知道了",
                                        v -> {
                                            ((AlertDialog) v.getTag()).dismiss();
                                        });
                                // This changes memory only; saveUserConfig below writes it out
                                // with the other values.
                                UserConfig.getInstance().getUserConfig().setAppVersion(ver);
                            }
                        }
                    }
                    // Sale price falls back to 3 and the good-talk flag to 0 when the server
                    // values do not parse as numbers.
                    GlobalConst.SALE_PRICE = Tool.getInt(bean.getObj().getSellDec(), 3);
                    GlobalConst.buyTime = Tool.getOkStr(bean.getObj().getBuyTime());
                    UserConfig.getInstance().getUserConfig().setIsGoodTalk(Tool.getInt(bean.getObj().getGoodTalk(), 0));
                    UserConfig.getInstance().saveUserConfig(MainActivity.this);
                }

            }

            @Override
            public void onFailure(Call<NewVersionBean> call, Throwable e) {
                // A failed request only hides the loading indicator, and the saved config is left
                // unchanged.
                hideLoading();
            }
        });
    }
}
