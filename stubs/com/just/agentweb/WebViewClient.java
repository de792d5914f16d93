// Stand-in for AgentWeb (not served by any registry here): only the members this app calls.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
