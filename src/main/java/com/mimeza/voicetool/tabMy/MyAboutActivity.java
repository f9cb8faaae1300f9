package com.mimeza.voicetool.tabMy;

import android.os.Bundle;

import com.minelio.fast.FastActivity;

//关于我们
public class MyAboutActivity extends FastActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void refresh() {

    }
}
