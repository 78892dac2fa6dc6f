/*
 * Shows a titled web page from intent extras, either as inline HTML or by loading an address.
 * initData sets the title and picks the loading mode. The back arrow steps back through the page
 * history before closing, and onDestroy releases the WebView.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;

/**
 * 网页：extras name 为标题；flag 1 时 path 是富文本（HTML），flag 2 时 path 是网址
 */
public class EmX5WebActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        String path = getIntent().getStringExtra("path");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Any flag other than 1 takes the loadUrl path, including a missing extra, which reads as
        // 0.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            // With a null base URL, relative links in the HTML have no page to resolve against.
            webView.loadDataWithBaseURL(null, path, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(path);
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
