/*
 * Drives a verification-code button as a countdown, disabling it and showing the seconds left on
 * each tick, then re-enabling it with retry text when time runs out.
 */
package com.ixvafen.jiuxiaobao.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private  TextView tvGetCode;


    public  TimeCount(long millisInFuture, long countDownInterval,
                      TextView tvGetCode) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.tvGetCode=tvGetCode;
    }
    @Override
    public void onFinish() {//计时完毕时触发
        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新获取");
    }
    @Override
    public void onTick(long millisUntilFinished){//计时过程显示
        tvGetCode.setEnabled(false);
        // Integer division truncates, so 59500 ms remaining shows "59s".
        tvGetCode.setText(millisUntilFinished /1000+"s");
    }
}
