// Part of the replacement for com.lcw.library.imagepicker (see ImagePicker): the picking screen,
// its views built in code, set up from ImagePicker.getInstance(). It lists the image and/or video
// files under Environment.getExternalStorageDirectory() (sub-folders too, hidden ones skipped, to
// a bounded depth and count), each row with a thumbnail drawn by the ImageLoader, and returns
// the chosen paths as the ArrayList<String> extra "selectItems" with RESULT_OK. With a max count
// of 1 a tap picks; above that taps mark rows and a button confirms.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickerActivity extends Activity {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov", ".m4v", ".flv", ".ts", ".wmv"};
    private static final int MAX_DEPTH = 10;
    private static final int MAX_FILES = 2000;

    private final ImagePicker mPicker = ImagePicker.getInstance();
    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Files are found by walking external storage and matching name extensions, where the
        // library queries the MediaStore. A folder that cannot be listed is skipped, and items
        // past MAX_FILES or nested deeper than MAX_DEPTH folders are not shown.
        scan(Environment.getExternalStorageDirectory(), 0);

        final float density = getResources().getDisplayMetrics().density;
        final int pad = (int) (12 * density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(mPicker.mTitle != null ? mPicker.mTitle : (mPicker.mShowImage ? "选择图片" : "选择视频"));
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        layout.addView(title);
        TextView empty = new TextView(this);
        empty.setText(mPicker.mShowImage ? "没有找到图片" : "没有找到视频");
        empty.setGravity(Gravity.CENTER);
        layout.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // A single flat list, with no folder chooser, preview screen or camera entry, unlike the
        // library's grid picker.
        ListView listView = new ListView(this);
        listView.setEmptyView(empty);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(ImagePickerActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(pad, pad / 2, pad, pad / 2);
                    ImageView thumb = new ImageView(ImagePickerActivity.this);
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(thumb, new LinearLayout.LayoutParams((int) (64 * density), (int) (64 * density)));
                    TextView name = new TextView(ImagePickerActivity.this);
                    name.setPadding(pad, 0, 0, 0);
                    row.addView(name);
                }
                String path = mPaths.get(position);
                if (mPicker.mImageLoader != null) {
                    mPicker.mImageLoader.loadImage((ImageView) row.getChildAt(0), path);
                }
                ((TextView) row.getChildAt(1)).setText(new File(path).getName());
                row.setBackgroundColor(mSelected.contains(path) ? Color.parseColor("#BBDEFB") : Color.TRANSPARENT);
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(mPaths.get(position)));
        if (mPicker.mMaxCount > 1) {
            Button sure = new Button(this);
            sure.setText("确定");
            sure.setOnClickListener(v -> {
                if (mSelected.isEmpty()) {
                    Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(mSelected);
                }
            });
            layout.addView(sure);
        }
        setContentView(layout);
    }

    private void choose(String path) {
        if (mPicker.mMaxCount <= 1) {
            mSelected.add(path);
            finishWith(mSelected);
            return;
        }
        if (mSelected.remove(path)) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (mSelected.size() >= mPicker.mMaxCount) {
            Toast.makeText(this, "最多选择" + mPicker.mMaxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPicker.mSingleType && !mSelected.isEmpty() && isVideo(mSelected.get(0)) != isVideo(path)) {
            Toast.makeText(this, "图片和视频不能同时选择", Toast.LENGTH_SHORT).show();
            return;
        }
        mSelected.add(path);
        mAdapter.notifyDataSetChanged();
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        finish();
    }

    private void scan(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (mPaths.size() >= MAX_FILES) {
                return;
            }
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    scan(file, depth + 1);
                }
            } else if ((mPicker.mShowImage && endsWith(file.getName(), IMAGE_EXTENSIONS))
                    || (mPicker.mShowVideo && endsWith(file.getName(), VIDEO_EXTENSIONS))) {
                mPaths.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean isVideo(String path) {
        return endsWith(path, VIDEO_EXTENSIONS);
    }

    private static boolean endsWith(String name, String[] extensions) {
        String lower = name.toLowerCase();
        for (String ext : extensions) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
