/*
 * Shows a booking-success screen with the title "预约成功" and a contact message chosen by the "type"
 * intent extra. "1" selects the recycler-contact text and "2" the repair-staff text. Any other
 * value, or no extra, leaves the layout's own text in place. The finish button closes the screen.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;

public class YUyueSuccessHuishouActivity extends ToolBarActivity{

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yuyuechenggong;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        type = getIntent().getStringExtra("type");
        // Comparing with the literal first means a missing extra, which is null, matches neither
        // branch and throws nothing.
        if("1".equals(type)){
            tvContent.setText("预计5-30分钟将有回收员与您联系");
        }else if("2".equals(type)){
            tvContent.setText("预计5-30分钟将有维修人员与您联系");
        }
    }
    /**
     * Set only in initAllMembersView, from the launching intent.
     */
    String type;
    @Override
    protected String provideTitle() {
        return "预约成功";
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @BindView(R.id.tv_wancheng)
    public TextView tvWancheng;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @OnClick(R.id.tv_wancheng)
    public void onBindClick(View v) {
        // Only tv_wancheng is wired to this handler, so the default branch is not reached through
        // the bindings.
        switch (v.getId()) {
            case R.id.tv_wancheng:
                finishActivity();
                break;
            default:
                break;
        }
    }

}
