// Part of the replacement for com.leon.lfilepickerlibrary (see LFilePicker): the picking screen,
// its views built in code. It lists the files under Environment.getExternalStorageDirectory()
// (sub-folders too, hidden ones skipped, to a bounded depth and count) that match the filter and
// returns the chosen paths as the ArrayList<String> extra "paths" with RESULT_OK.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LFilePickerActivity extends Activity {

    static final String EXTRA_FILTER = "filter";
    static final String EXTRA_MUTILY = "mutily";
    static final String EXTRA_MAX_NUM = "maxNum";
    private static final int MAX_DEPTH = 10;
    private static final int MAX_FILES = 2000;

    private final List<String> mPaths = new ArrayList<>();
    private ListView mListView;
    private int mMaxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] filter = getIntent().getStringArrayExtra(EXTRA_FILTER);
        boolean mutily = getIntent().getBooleanExtra(EXTRA_MUTILY, false);
        mMaxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, Integer.MAX_VALUE);

        File root = Environment.getExternalStorageDirectory();
        // Matching files from every sub-folder are gathered into one flat list, each named by its
        // path under the storage root, where the library shows one folder at a time to browse.
        // Files past MAX_FILES or nested deeper than MAX_DEPTH folders are left out.
        scan(root, filter, 0);
        List<String> names = new ArrayList<>();
        for (String path : mPaths) {
            names.add(path.substring(root.getAbsolutePath().length() + 1));
        }

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择文件");
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        layout.addView(title);
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        empty.setGravity(Gravity.CENTER);
        layout.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mListView = new ListView(this);
        mListView.setEmptyView(empty);
        layout.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (mutily) {
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                if (mListView.getCheckedItemCount() > mMaxNum) {
                    mListView.setItemChecked(position, false);
                    Toast.makeText(this, "最多选择" + mMaxNum + "个文件", Toast.LENGTH_SHORT).show();
                }
            });
            Button sure = new Button(this);
            sure.setText("确定");
            sure.setOnClickListener(v -> {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = mListView.getCheckedItemPositions();
                for (int i = 0; i < mPaths.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(mPaths.get(i));
                    }
                }
                if (chosen.isEmpty()) {
                    Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(chosen);
                }
            });
            layout.addView(sure);
        } else {
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            mListView.setOnItemClickListener((parent, view, position, id) ->
                    finishWith(new ArrayList<>(Collections.singletonList(mPaths.get(position)))));
        }
        setContentView(layout);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        finish();
    }

    private void scan(File dir, String[] filter, int depth) {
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
                    scan(file, filter, depth + 1);
                }
            } else if (matches(file.getName(), filter)) {
                mPaths.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean matches(String name, String[] filter) {
        if (filter == null || filter.length == 0) {
            return true;
        }
        String lower = name.toLowerCase();
        for (String ext : filter) {
            if (lower.endsWith(ext.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
