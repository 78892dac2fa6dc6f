// Stand-in for AgentWeb: the WebChromeClient the app subclasses (plain android.webkit behaviour).
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
