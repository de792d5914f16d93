/*
 * Shows a web page or a block of HTML inside an AgentWeb view placed in flContent. The intent
 * extra "type" picks both the header text and the source. Types 1 to 3 load a content page built
 * from the API base URL, type 4 loads a slide page for "slideId", and type 5 renders the HTML
 * string passed in "content". The pause, resume and destroy overrides forward to AgentWeb's
 * lifecycle, so they depend on mAgentWeb having been built in initAllMembersView.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;

public class H5Activity extends ToolBarActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Built in initAllMembersView; the lifecycle overrides call it without a null check.
     */
    AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing extra gives 0, which matches no branch: the header stays unchanged, url stays
        // "" and the first builder branch loads an empty URL.
        int type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("slideId");
        String html = getIntent().getStringExtra("content");
        String url = "";
        if (type == 1) {
            tv_head.setText("用户协议");
            // For example, type 2 gives the base URL followed by "Detail/content?type=2".
            url = getString(R.string.api_base_url) + "Detail/content?type=" + type;
        } else if (type == 2) {
            tv_head.setText("隐私协议");
            url = getString(R.string.api_base_url) + "Detail/content?type=" + type;
        } else if (type == 3) {
            tv_head.setText("关于我们");
            url = getString(R.string.api_base_url) + "Detail/content?type=" + type;
        } else if (type == 4) {
            tv_head.setText("详情");
            // A missing "slideId" extra is null, and string concatenation turns it into
            // "slideId=null" in the URL.
            url = getString(R.string.api_base_url) + "Detail/slide?slideId=" + id;
        } else if (type == 5) {
            tv_head.setText("详情");
        }

        // Only type 5 skips URL loading; every other value, including unknown ones, goes through
        // go(url).
        if (type != 5) {
            mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(flContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator(Color.parseColor("#4886FF"))// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(url);
        } else {
            mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(flContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator(Color.parseColor("#4886FF"))// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .get();
            // The base URL is null, and the HTML from the intent is rendered as UTF-8 text/html in
            // the AgentWeb view.
            mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, such as flContent, to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause work runs.
        mAgentWeb.getWebLifeCycle().onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // AgentWeb's destroy runs before the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_h5;
    }

    @Override
    protected String provideTitle() {
        // No fixed title is given, because initAllMembersView writes the header text itself from
        // the intent's type.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
