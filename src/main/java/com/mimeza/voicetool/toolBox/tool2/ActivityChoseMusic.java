/*
 * Shows hot background music by category from the server and offers a local MP3 instead. getData
 * requests the list through Retrofit. The body's obj field holds a JSON string that Gson turns
 * into HotMusicBean, and each category becomes a HotMusic page in the ViewPager, with its type as
 * the tab title. The right button opens ActivityUseLocalMp3, and any return from it closes this
 * screen too.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.HotMusicBean;
import com.mimeza.voicetool.bean.MaterailTextBean;
import com.mimeza.voicetool.databinding.ActivityChoseMusicBinding;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityChoseMusic extends FastActivity {
    ActivityChoseMusicBinding _bind;
    /**
     * Request code for ActivityUseLocalMp3, matched in onActivityResult.
     */
    protected static int ENTER_CODE = 2453;

    protected void getData() {
        Call<MaterailTextBean> l_req = NetManager.getInstance().create(Net.Req.class).GetHotMusic();
        l_req.enqueue(new NetManager.CallbackEx<MaterailTextBean>() {
            @Override
            public void onOk(Call<MaterailTextBean> call, Response<MaterailTextBean> response) {
                MaterailTextBean l_val = response.body();
                // Pages are built only for a non-null body whose obj passes Tool.isOkStr; onFailed
                // does nothing, so after a failure the pager stays without pages.
                if (l_val != null && Tool.isOkStr(l_val.getObj())) {
                    HotMusicBean l_data = new Gson().fromJson(l_val.getObj(), HotMusicBean.class);
                    List<View> views = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    // One page and one title per category in response order, so page i and title i
                    // belong together.
                    for (int i = 0; i < l_data.getAll().size(); i++) {
                        HotMusicBean.AllBean l_it = l_data.getAll().get(i);
                        HotMusic l_hot = new HotMusic(ActivityChoseMusic.this);
                        l_hot.refresh(l_it.getList(), DialogChoseBgSetting.sDlgChose, ActivityChoseMusic.this);
                        views.add(l_hot);
                        titles.add(l_it.getType());
                    }
                    // Titles become an array of the same length as views, so the tab strip and the
                    // pager agree on positions.
                    _bind.viewPager.setAdapter(new MyPagerAdapter(views));
                    _bind.tab.setViewPager(_bind.viewPager, titles.toArray(new String[titles.size()]));
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * ViewPager适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * All pages are built up front and kept here; the adapter only attaches and detaches them.
         */
        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page but keeps it in views, so it can be attached again when the user
            // swipes back.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _bind = DataBindingUtil.setContentView(this, R.layout.activity_chose_music);
    }

    @Override
    protected void refresh() {
        getData();

        _bind.btBack.setOnClickListener(v -> {
            finish();
        });
        _bind.btRight.setOnClickListener(v -> {
            Intent l_it = new Intent(this, ActivityUseLocalMp3.class);
            startActivityForResult(l_it, ENTER_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ENTER_CODE) {
            // Closes on any result code from that screen, including a cancel by back.
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.getInstance().stop();
    }
}
