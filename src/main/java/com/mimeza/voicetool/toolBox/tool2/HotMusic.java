/*
 * Builds a vertical list of ItemChoseMusic rows inside the inflated hot_music layout. Each row is
 * created from one list entry and shares the caller's choice callback and activity. Its URL comes
 * from ConfigManager.getFullUrl applied to the entry's path.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.HotMusicBean;
import com.mimeza.voicetool.manager.ConfigManager;

import java.util.List;

public class HotMusic extends RelativeLayout {

    protected LinearLayout _content;

    public HotMusic(Context context) {
        super(context);
        init(context);
    }

    public HotMusic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotMusic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so _content is set before refresh can add rows to it.
     */
    protected void init(Context context) {
        inflate(context, R.layout.hot_music, this);
        _content = findViewById(R.id.content);
    }

    public void refresh(List<HotMusicBean.AllBean.ListBean> info, ItemChoseMusic.IchoseMusic iMusic,
                        Activity act) {

        // Rows are appended to whatever _content already holds, so a second call adds a second set
        // of rows.
        for (int i = 0; i < info.size(); i++) {
            HotMusicBean.AllBean.ListBean listBean = info.get(i);
            ItemChoseMusic item = new ItemChoseMusic(this.getContext());
            item.setDelegate(iMusic);
            item.setAct(act);
            String fullUrl = ConfigManager.getInstance().getFullUrl(listBean.getPath());
            item.referesh(listBean.getName(), fullUrl);
            _content.addView(item);
        }
    }
}
