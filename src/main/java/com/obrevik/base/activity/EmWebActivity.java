/*
 * Shows a web page inside the screen with AgentWeb, using the title and URL passed in the intent
 * as name and path. A custom WebViewClient keeps http and https links in the same WebView, asks
 * for confirmation before opening the dialer for tel links, and hands other schemes to the system.
 * The back icon and the hardware back key step back through page history before closing the
 * screen. onResume and onDestroy pass lifecycle calls to AgentWeb so the WebView pauses and
 * releases with the activity.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.mylhyl.circledialog.CircleDialog;

/**
 * 网页
 */
public class EmWebActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Page title and address read from the name and path extras in initData.
     */
    private String titlename;
    private String path;
    protected AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        titlename=getIntent().getStringExtra("name");
        path=getIntent().getStringExtra("path");
        log_e("path:"+path);
        tvTitle.setText(titlename);
        // Builds the WebView into the container at full width and height, with the custom client,
        // an error layout for main-frame failures, strict security checks and a prompt before
        // leaving for another app, then loads path.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Goes back one page while the WebView has history; only on the first page does
                // the icon close the screen.
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    mAgentWeb.back();
                } else {
                    finish();
                }
                break;
            // The right title text has no action here.
            case R.id.tv_right:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when it can handle it, e.g. back with page history; otherwise
        // the activity's default handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // AgentWeb is resumed before the activity's own onResume.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells AgentWeb to release the WebView after the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");

        }

        // Every URL is handled here rather than by the WebView's default loading, since each
        // branch returns true.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //这里扩展功能，用于拨打电话
            if (url.startsWith("tel:")) {
                //抽取电话号码
                final String mobiletel = "tel:" + url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(":")) + 1);
                // The text shown in the dialog is everything after the last colon.
                String mobile = url.substring(url.lastIndexOf(":") + 1);
                log_e("mobile----------->" + mobile);
                new CircleDialog.Builder()
                        .setTitle("拨打电话")
                        .setText(mobile)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(mobiletel);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show(getSupportFragmentManager());
            } else {
                try {
                    // Any URL starting with http, https included, loads in this WebView; other
                    // schemes go to the system as ACTION_VIEW, and an exception there, such as no
                    // app for the scheme, is ignored.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        /**
                         * 加载网页
                         */
                        view.loadUrl(url);
                    } else {
                        /**
                         * 其他协议交给系统处理
                         */
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
            return true;
        }

    };

    /**
     * 调用系统拨打电话
     *
     * @param number
     */
    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        startActivity(intent);
    }

}
