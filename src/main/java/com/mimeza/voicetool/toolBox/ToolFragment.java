/*
 * Shows the tool box grid and turns each tile tap into an activity launch. onCreateView inflates
 * the data-bound layout and then calls initView, which attaches one click listener per tile. Tiles
 * 6 to 8 go through toChangeFormat, so one activity serves three modes.
 */
package com.mimeza.voicetool.toolBox;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ToolFragmentBinding;
import com.mimeza.voicetool.toolBox.tool1.ActivitySmarterRecorder;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.toolBox.tool3.ActivityVideoVoice;
import com.mimeza.voicetool.toolBox.tool45.ActivityQq;
import com.mimeza.voicetool.toolBox.tool45.ActivityWx;
import com.mimeza.voicetool.toolBox.tool9.ActivityAdd;
import com.minelio.fast.FastFragment;

/**
 * Tool box tab: one entry per tool. Entries 6, 7 and 8 share ActivityChangeFormat, told apart by
 * the "type" extra (1 convert, 2 trim, 3 split).
 */
public class ToolFragment extends FastFragment {
    /**
     * Set in onCreateView. initView dereferences it, so initView must not run before inflation.
     */
    protected ToolFragmentBinding _binding;
    private View view;

    /**
     * The arguments are an empty bundle, and nothing in this class reads them.
     */
    public static ToolFragment newInstance() {

        Bundle args = new Bundle();

        ToolFragment fragment = new ToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a second parent and
        // fail.
        _binding = DataBindingUtil.inflate(inflater, R.layout.tool_fragment, container, false);
        view = _binding.getRoot();
        // Listeners are wired only after the binding and its root exist, and before the view is
        // handed back to the fragment manager.
        initView();
        return view;
    }

    private void initView() {
        // Tiles 1 to 5 and tile 9 each start their own activity with no extras.
        _binding.tool1.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivitySmarterRecorder.class));
        });
        _binding.tool2.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivityTextVoice.class));
        });
        _binding.tool3.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivityVideoVoice.class));
        });
        _binding.tool4.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivityWx.class));
        });
        _binding.tool5.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivityQq.class));
        });
        // The number passed becomes the "type" extra. Swapping these values would open the wrong
        // mode for a tile.
        _binding.tool6.setOnClickListener((View v) -> toChangeFormat(1));
        _binding.tool7.setOnClickListener((View v) -> toChangeFormat(2));
        _binding.tool8.setOnClickListener((View v) -> toChangeFormat(3));
        _binding.tool9.setOnClickListener((View v) -> {
            startActivity(new Intent(getMyActivity(), ActivityAdd.class));
        });
    }

    /**
     * The receiving activity has to read the extra under the key "type" as an int to tell convert,
     * trim and split apart.
     */
    private void toChangeFormat(int type) {
        Intent intent = new Intent(getMyActivity(), ActivityChangeFormat.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
