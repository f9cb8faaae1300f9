/*
 * Shows a titled web page inside the app: initView binds the layout, makes the back button finish
 * the screen, and loads the page named by the launching Intent's "title" and "url" extras.
 */
package com.mimeza.voicetool;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.databinding.WebActivityBinding;

//网页（用户协议、隐私政策、帮助）
public class WebActivity extends FastActivity {
    protected WebActivityBinding _binding;//视图绑定

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.web_activity);

        _binding.btBack.setOnClickListener(view -> {
            finish();
        });

        _binding.title.setText(Tool.getOkStr(getIntent().getStringExtra("title")));

        // Links open inside this view rather than in a browser.
        _binding.webView.setWebViewClient(new WebViewClient());
        _binding.webView.loadUrl(Tool.getOkStr(getIntent().getStringExtra("url")));
    }

    /**
     * Nothing to redo on refresh, as the page is loaded once in initView.
     */
    @Override
    protected void refresh() {

    }
}
