/*
 * Builds the home tab from R.layout.top_fragment. onCreateView inflates it through data binding,
 * then initView wires the two import buttons, gives rvTemplate a list backed by HomeVoiceAdapter
 * and starts the GetSellList request. The response carries a JSON string in obj, which is parsed
 * with Gson into HomeTemplateBean and pushed into the adapter, which draws one row per category.
 * Video import runs a chain of callbacks: the language choice, stored in GlobalConst.language,
 * then a storage-permission request, then the image picker limited to one video.
 */
package com.mimeza.voicetool.homePage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.HomeTemplateBean;
import com.mimeza.voicetool.bean.MaterailTextBean;
import com.mimeza.voicetool.databinding.ItemHomeVoiceBinding;
import com.mimeza.voicetool.databinding.TopFragmentBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.minelio.fast.FastAdapter;
import com.minelio.fast.FastFragment;
import com.minelio.fast.Tool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Home tab: import audio (ActivityExternal), import video (language sheet, then the video picker
 * whose result MainActivity handles as request code 1) and the voice-template categories of
 * GetSellList, each opening ActivityChoseTemplate.
 */
public class TopFragment extends FastFragment {
    /**
     * Set in onCreateView and read by initView; null until the view exists.
     */
    protected TopFragmentBinding _binding;
    private View view;
    private HomeVoiceAdapter adapter;

    public static TopFragment newInstance() {

        Bundle args = new Bundle();

        TopFragment fragment = new TopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.top_fragment, container, false);
        view = _binding.getRoot();
        initView();
        return view;
    }

    private void initView() {
        _binding.btImportAudio.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivityExternal.class));
        });

        _binding.btImportVideo.setOnClickListener((View v) -> {
            // The chosen language is stored before permission is requested, so it is set even when
            // the picker never opens.
            DataManager.showLanguageBottomSheet(getMyActivity(), language -> {
                GlobalConst.language = language;
                // The picker start is handed to Tool.getPermission as the action to run for the
                // two storage permissions.
                Tool.getPermission(getMyActivity(), 1, () -> {
                    // Started on the activity, so MainActivity.onActivityResult gets request code 1.
                    ImagePicker.getInstance()
                            .setTitle("选择视频")
                            .showCamera(false)
                            .showImage(false)
                            .showVideo(true)
                            .setMaxCount(1)
                            .setSingleType(true)
                            .setImageLoader(new GlideLoader())
                            .start(getMyActivity(), 1);
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }, 1);
        });

        // LinearLayoutManager defaults to a vertical list.
        _binding.rvTemplate.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        adapter = new HomeVoiceAdapter(getMyActivity());
        _binding.rvTemplate.setAdapter(adapter);
        // Called after adapter is assigned, because the response callback calls adapter.refresh.
        getData();
    }

    private void getData() {
        // Runs asynchronously through Retrofit's enqueue, so onOk or onFailed fires later, after
        // initView has returned.
        NetManager.getInstance().create(Net.Req.class).GetSellList("").enqueue(new NetManager.CallbackEx<MaterailTextBean>() {
            @Override
            public void onOk(Call<MaterailTextBean> call, Response<MaterailTextBean> response) {
                MaterailTextBean bean = response.body();
                // A missing body, or an obj rejected by Tool.isOkStr, leaves the list as it was,
                // which is empty on first load.
                if (bean != null && Tool.isOkStr(bean.getObj())) {
                    // A JSON string that does not fit HomeTemplateBean throws inside the try and
                    // also leaves the list unchanged.
                    try {
                        HomeTemplateBean homeTemplateBean = new Gson().fromJson(bean.getObj(), HomeTemplateBean.class);
                        adapter.refresh(homeTemplateBean.getData());
                    } catch (Exception e) {
                    }
                }
            }

            // Failures show nothing, and the list keeps its current rows.
            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * One row per template category: its type, the names of its templates, and "more", which opens
     * the category in ActivityChoseTemplate.
     */
    static class HomeVoiceAdapter extends FastAdapter {
        /**
         * The adapter's own list: refresh copies into it, so later additions to or removals from
         * the caller's list don't show up here.
         */
        protected ArrayList<HomeTemplateBean.DataBean> _data = new ArrayList<>();

        public HomeVoiceAdapter(Context context) {
            super(context);
        }

        /**
         * Null data empties the list. Either way, notifyDataSetChanged redraws every row.
         */
        public void refresh(List<HomeTemplateBean.DataBean> data) {
            _data.clear();
            if (data != null)
                _data.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHomeVoiceBinding bind = DataBindingUtil.inflate(LayoutInflater.from(_context), R.layout.item_home_voice, parent, false);
            return new HolderItem(bind);
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HomeTemplateBean.DataBean data = _data.get(position);
            ItemHomeVoiceBinding bind = ((HolderItem) holder)._bind;
            bind.title.setText(data.getType());
            // Joins template names with 、 between them; for example, A, B and C give A、B、C. The
            // length check keeps a separator off the front.
            StringBuilder names = new StringBuilder();
            if (data.getList() != null) {
                for (HomeTemplateBean.DataBean.ListBean item : data.getList()) {
                    if (names.length() > 0)
                        names.append("、");
                    names.append(item.getName());
                }
            }
            bind.content.setText(names.toString());
            // One listener serves both the more button and the whole row. It captures this
            // position's data, and rebinding a recycled holder replaces it.
            View.OnClickListener open = (View v) -> {
                Intent intent = new Intent(_context, ActivityChoseTemplate.class);
                // The category's type travels as the typeStr extra.
                intent.putExtra("typeStr", data.getType());
                _context.startActivity(intent);
            };
            bind.more.setOnClickListener(open);
            bind.getRoot().setOnClickListener(open);
        }

        /**
         * Holds the item binding so onBindViewHolder can reach title, content and more without
         * view lookups.
         */
        static class HolderItem extends RecyclerView.ViewHolder {
            ItemHomeVoiceBinding _bind;

            HolderItem(ItemHomeVoiceBinding bind) {
                super(bind.getRoot());
                _bind = bind;
            }
        }
    }

    /**
     * Thumbnails for the video picker.
     */
    static class GlideLoader implements ImageLoader {

        @Override
        public void loadImage(ImageView imageView, String imagePath) {
            Glide.with(imageView.getContext()).load(imagePath).into(imageView);
        }

        @Override
        public void loadPreImage(ImageView imageView, String imagePath) {
            // The preview uses the same Glide call as the thumbnail.
            Glide.with(imageView.getContext()).load(imagePath).into(imageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }
}
