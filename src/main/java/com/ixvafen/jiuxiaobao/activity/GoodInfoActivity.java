/*
 * Shows a product's details. It reads productId from the launching intent and hands it to
 * GoodInfoPresenter. As an EntityView<GoodDetailBean>, its model() fills the banner, name, prices,
 * sales count, stock and an HTML description. goodDetailBean stays null until model() runs, and
 * onBindClick ignores taps until then. Share, spec and buy-now taps send users whose memberId is
 * "1" to LoginActivity; other users get the share popup or a GuigePopup built from the loaded
 * product.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.graphics.Paint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.wgw.photo.preview.PhotoPreview;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.GoodDetailBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.popup.GuigePopup;
import com.ixvafen.jiuxiaobao.popup.SharePopup;
import com.ixvafen.jiuxiaobao.presenter.GoodInfoPresenter;
import com.ixvafen.jiuxiaobao.utils.BannerUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class GoodInfoActivity extends ToolBarActivity<GoodInfoPresenter> implements EntityView<GoodDetailBean> {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // productId is null if the extra is missing, and it is passed to the presenter unchanged.
        productId = getIntent().getStringExtra("productId");
        presenter.getData(productId);
    }

    @Override
    public GoodInfoPresenter createPresenter() {
        return new GoodInfoPresenter();
    }

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_good_name)
    public TextView tvGoodName;
    @BindView(R.id.tv_good_guige)
    public TextView tvGoodGuige;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_xiaoliang)
    public TextView tvXiaoliang;
    @BindView(R.id.tv_kucun)
    public TextView tvKucun;
    @BindView(R.id.ll_webview_contain)
    public LinearLayout llWebviewContain;
    @BindView(R.id.tv_buynow)
    public TextView tvBuynow;
    @BindView(R.id.ll_good_guige)
    public LinearLayout llGoodGuige;
    SharePopup sharePopup;
    GuigePopup guigePopup;
    String productId;
    GoodDetailBean goodDetailBean;

    @Override
    public void model(GoodDetailBean data) {
        goodDetailBean = data;
        // With no slides the banner is left unset. Each slide path goes through
        // TextUtil.getImagePath before it is shown.
        if(data.slide.size()>0){
            List<String> mList = new ArrayList<>();
            for(SlideBean slideBean:data.slide){
                mList.add(TextUtil.getImagePath(slideBean.image_path));
            }
            BannerUtil.initImg(banner,mList,false);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Opens a preview of the same list, starting at the tapped slide.
                    showPic2(banner,mList,position);
                }
            });
        }
        tvGoodName.setText(data.product_name);
        tvPrice.setText(data.sell_price);
        tvOldPrice.setText("￥"+data.mark_price);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set together with the
        // strike-through to keep it.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        tvXiaoliang.setText(data.sell_count);
        tvKucun.setText(data.store_count);
        // Each call creates a new WebView and appends it. The WebView skips the cache, has no zoom
        // controls and uses a default font size of 14.
        WebView webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultFontSize(14);
        webSettings.setBuiltInZoomControls(false);//缩放
        webView.setVerticalScrollBarEnabled(false);
        // Loaded with a base URL, so '#' and '%' in the HTML are taken as they are.
        webView.loadDataWithBaseURL(null, data.product_intro, "text/html", "UTF-8", null);
        llWebviewContain.addView(webView);
    }
    /**
     * The lambda given to show() returns the same view for every index, so the preview opens from
     * and closes to that view whichever image is showing.
     */
    public void showPic2(View view, List<String> imgList, int position){
        PhotoPreview.with(this).
                indicatorType(1).
                sources(imgList).
                defaultShowPosition(position).
                imageLoader((index, source, imageView) -> {
                    Glide.with(imageView.getContext()).load(TextUtil.getImagePath((String) source)).into(imageView);
                }).
                build().show(index -> view);
    }

    @OnClick({R.id.ll_good_guige, R.id.tv_buynow, R.id.iv_share})
    public void onBindClick(View view) {
        // Share and the spec popup need the loaded product.
        if (goodDetailBean == null) return;
        switch (view.getId()) {
            case R.id.iv_share:
                // A memberId of "1" sends the user to LoginActivity instead of showing a popup.
                if("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class); return;
                }
                if(sharePopup == null) sharePopup = new SharePopup(getContext());
                // The image is set again on every tap, while the popup itself is reused.
                sharePopup.setImage(goodDetailBean.list_img);
                if (!sharePopup.isShow())  new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                break;
            case R.id.ll_good_guige:
            case R.id.tv_buynow:
                if("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class); return;
                }
                // Built once with the product loaded at the first tap; later taps reuse it.
                if(guigePopup == null) guigePopup = new GuigePopup(getContext(),goodDetailBean);
                if (!guigePopup.isShow())  new XPopup.Builder(getContext()).asCustom(guigePopup).show();
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "产品详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_good_detail;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
