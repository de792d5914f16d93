/*
 * Bottom sheet that picks a pick-up date and a time slot on four wheels. onCreate binds the views,
 * fills the year, month and day lists and gives each wheel an adapter and a listener that keeps
 * year, month, day or time in step. fillDays runs at start and whenever year or month moves, so
 * the day list always matches the selected month. The slot wheel reads a cached list, and confirm
 * is refused while no slot exists.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.DayAdapter;
import com.ixvafen.jiuxiaobao.adapter.MonthAdapter;
import com.ixvafen.jiuxiaobao.adapter.TimeNewAdapter;
import com.ixvafen.jiuxiaobao.adapter.YearAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.TimeBean;
import com.ixvafen.jiuxiaobao.utils.DateUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycling pick-up time: the counterpart of TimeWeixiuPopup on the same layout, with the slots
 * cached by HomeFragment (getTimehuishoulist). Confirming reports "yyyy-MM-dd slot" and the slot id.
 */
public class TimeHuishouPopup extends BottomPopupView {
    @BindView(R.id.wheel_year)
    WheelView wheelYear;
    @BindView(R.id.wheel_month)
    WheelView wheelMonth;
    @BindView(R.id.wheel_day)
    WheelView wheelDay;
    @BindView(R.id.wheel_time)
    WheelView wheelTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Optional; when it is unset, confirm closes the sheet without reporting anything.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void selected(String time, String id);
    }

    /**
     * Backing lists for the wheels; dayList is the same instance given to dayAdapter, so fillDays
     * edits it in place.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();
    List<TimeBean> timeList = new ArrayList<>();
    DayAdapter dayAdapter;
    /**
     * Current selection; month and day are 1-based.
     */
    int year;
    int month;
    int day;
    /**
     * The chosen slot, or null when no slots are cached; confirm checks it before use.
     */
    TimeBean time;

    public TimeHuishouPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain wheel_year, wheel_month, wheel_day, wheel_time, tv_title,
        // tv_close and tv_confirm, which the binding looks up.
        return R.layout.ui_my_popup_birthday;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first: every wheel and tv_title is null until it runs.
        ButterKnife.bind(this);
        tv_title.setText("上门时间");
        // The current year plus the next 16.
        for (int i = DateUtil.getYear(); i <= DateUtil.getYear() + 16; i++) {
            yearList.add(i);
        }
        // Starts from today: the first year entry is the current year, and the month and day
        // wheels are positioned from these values below.
        year = yearList.get(0);
        month = DateUtil.getMonth();
        day = DateUtil.getDay();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }
        // Runs before dayAdapter exists, so it only fills dayList and clamps day without touching
        // the wheel.
        fillDays();

        style(wheelYear, "年", false, 14);
        wheelYear.setAdapter(new YearAdapter(getContext(), yearList));
        wheelYear.setCurrentItem(0);
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);
                fillDays();
            }
        });

        // The month wheel wraps between 12 and 1, as in TimeWeixiuPopup.
        style(wheelMonth, "月", true, 14);
        wheelMonth.setAdapter(new MonthAdapter(getContext(), monthList));
        // month is 1-based and wheel positions are 0-based, hence the minus one; the listener adds
        // it back, so index 2 gives month 3.
        wheelMonth.setCurrentItem(month - 1);
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                month = index + 1;
                fillDays();
            }
        });

        style(wheelDay, "日", false, 14);
        dayAdapter = new DayAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);
        wheelDay.setCurrentItem(day - 1);
        wheelDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // dayList holds 1..n in order, so this equals index + 1.
                day = dayList.get(index);
            }
        });

        // Slots come from the last timeList (type 1) answer; the first one is preselected.
        if (BaseApp.getmUtil().getTimehuishoulist() != null) {
            // When the cache is null the empty list stays, time becomes null and confirm only
            // shows a warning.
            timeList = BaseApp.getmUtil().getTimehuishoulist();
        }
        time = timeList.isEmpty() ? null : timeList.get(0);
        style(wheelTime, "时", false, 13);
        wheelTime.setAdapter(new TimeNewAdapter(getContext(), timeList));
        wheelTime.setCurrentItem(0);
        wheelTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                time = timeList.get(index);
            }
        });
    }

    /**
     * Rebuilds the day list for the current year and month; the chosen day is kept, clamped to
     * the month's length.
     */
    private void fillDays() {
        int monthDay = DateUtil.calculateDaysInMonth(year, month);
        dayList.clear();
        for (int i = 1; i <= monthDay; i++) {
            dayList.add(i);
        }
        // Example: with day 31 and a month for which calculateDaysInMonth returns 30, day becomes
        // 30 and the wheel moves to index 29; a smaller day such as 15 is kept.
        day = Math.min(day, monthDay);
        if (dayAdapter != null) {
            dayAdapter.setDayBeans(dayList);
            wheelDay.setCurrentItem(day - 1);
        }
    }

    /**
     * Gives all four wheels one look, with three visible rows each; only the label, wrapping and
     * text size differ per call.
     */
    private void style(WheelView wheel, String label, boolean cyclic, int textSize) {
        wheel.setCyclic(cyclic);
        wheel.setLabel(label);
        wheel.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheel.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheel.setTextSize(textSize);
        wheel.setItemsVisibleCount(3);
        wheel.setTextXOffset(0);
        wheel.setTotalScrollY(0);
        wheel.setLineSpacingMultiplier(3);
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no slot the popup stays open and only shows the warning.
                if (time == null) {
                    ToolsUtils.showWarning("暂无可选时间");
                    return;
                }
                dismiss();
                // Zero-pads to two digits: month 3 becomes "03", month 11 stays "11".
                String m = month < 10 ? "0" + month : month + "";
                String d = day < 10 ? "0" + day : day + "";
                if (myOnClickListener != null) {
                    // Date and slot text are joined with one space; the slot id is passed as the
                    // second argument.
                    myOnClickListener.selected(year + "-" + m + "-" + d + " " + time.time, time.id);
                }
                break;
        }
    }
}
