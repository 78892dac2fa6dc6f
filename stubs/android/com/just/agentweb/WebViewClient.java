// Stand-in for AgentWeb: the WebViewClient the app subclasses; a main-frame load error shows AgentWeb's error page.
package com.just.agentweb;

import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb mAgentWeb;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Called for main-frame errors only (the request-based overload forwards just those).
        if (mAgentWeb != null) {
            mAgentWeb.showErrorPage();
        }
    }
}
