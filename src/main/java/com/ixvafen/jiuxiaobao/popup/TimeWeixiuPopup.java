/*
 * Bottom popup for picking a visit date and time slot on four wheels: year, month, day and a
 * time-slot list taken from BaseApp's util. Selections live in the year, month, day and time
 * fields. The year and month listeners rebuild dayList, so the day wheel always matches the chosen
 * month, and they clamp day into it. Confirm joins the fields into "yyyy-MM-dd <slot time>" and
 * passes that with the slot id to the registered listener. The listener must be set before confirm
 * is tapped.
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

import java.util.ArrayList;
import java.util.List;

public class TimeWeixiuPopup extends BottomPopupView {

    /**
     * Adapter for the time wheel, built over timeList once that list has been loaded in onCreate.
     */
    TimeNewAdapter timeAdapter;

    /**
     * This starting list is dropped in onCreate, where the field is pointed at the list from
     * BaseApp.getmUtil().getTimeweixulist(); wheel indexes are read against that list.
     */
    List<TimeBean> timeList = new ArrayList<>();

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
    /**
     * Receives the confirmed result; it is dereferenced without a null check on confirm.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void selected(String time, String id);
    }

    /**
     * Chooses the title text. It is read again in onCreate, so a value set before the popup is
     * created still takes effect.
     */
    int type = 1;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * tv_title is null until ButterKnife binds it in onCreate. Before that, only the field is
     * stored and onCreate applies it. Returns this so calls can be chained.
     */
    public TimeWeixiuPopup setType(int type) {
        this.type = type;
        if (null != tv_title) {
            if (type == 1) {
                tv_title.setText("上门时间");
            } else if (type == 2) {
                tv_title.setText("上门时间");
            }
        }
        return this;
    }

    /**
     * These lists are the data behind the year, month and day wheels. dayList is cleared and
     * refilled in place, and dayAdapter keeps the same list.
     */
    List<Integer> yearList = new ArrayList<>();
    List<String> monthList0 = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();

    public TimeWeixiuPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if (type == 1) {
            tv_title.setText("上门时间");
        } else if (type == 2) {
            tv_title.setText("上门时间");
        }
        // The year wheel runs from the current year through 16 years later, which gives 17
        // entries; index 0 is the current year.
        int afterYearNum = 16;
        int newYear = DateUtil.getYear() + afterYearNum;
        for (int i = DateUtil.getYear(); i <= newYear; i++) {
            yearList.add(i);
        }
        // Starts the year at index 0 to match wheelYear.setCurrentItem(0) below.
        year = yearList.get(0);

        wheelYear.setAdapter(new YearAdapter(getContext(), yearList));
        wheelYear.setCyclic(false);
        wheelYear.setLabel("年");
        wheelYear.setCurrentItem(0);
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelYear.setTextSize(14);
        wheelYear.setItemsVisibleCount(3);
        wheelYear.setTextXOffset(0);
        wheelYear.setTotalScrollY(0);
        wheelYear.setLineSpacingMultiplier(3);

        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index maps straight into yearList, so index 2 gives the current year
                // plus 2.
                year = yearList.get(index);

                // Rebuilds the day list for the new year/month pair so its length follows that
                // month. day is kept (or cut to the month's last day), and the wheel is moved back
                // to index day - 1.
                int monthDay = DateUtil.calculateDaysInMonth(year, month);
                dayList.clear();
                for (int i = 1; i <= monthDay; i++) {
                    dayList.add(i);
                }
                dayAdapter.setDayBeans(dayList);
                day = Math.min(day, monthDay);
                wheelDay.setCurrentItem(day - 1);
            }
        });

        // The month wheel starts on the current month; month m sits at index m - 1.
        month = DateUtil.getMonth();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }

        monthAdapter = new MonthAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        wheelMonth.setLabel("月");
        wheelMonth.setCurrentItem(month - 1);
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelMonth.setTextSize(14);
        // This call comes after the earlier setCyclic(false), so the month wheel ends up cyclic.
        wheelMonth.setCyclic(true);
        wheelMonth.setItemsVisibleCount(3);
        wheelMonth.setTextXOffset(0);
        wheelMonth.setTotalScrollY(0);
        wheelMonth.setLineSpacingMultiplier(3);

        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Month wheel indexes are 0-based, so index 0 means month 1. The day list is then
                // rebuilt as in the year listener. For example, day 31 with a month of 30 days
                // gives day 30 and wheel index 29.
                month = index + 1;

                int monthDay = DateUtil.calculateDaysInMonth(year, month);
                dayList.clear();
                for (int i = 1; i <= monthDay; i++) {
                    dayList.add(i);
                }
                dayAdapter.setDayBeans(dayList);
                day = Math.min(day, monthDay);
                wheelDay.setCurrentItem(day - 1);
            }
        });

        // The day wheel starts on today's day number at index day - 1.
        day = DateUtil.getDay();
        int monthDay = DateUtil.calculateDaysInMonth(newYear, month);
        for (int i = 1; i <= monthDay; i++) {
            dayList.add(i);
        }

        // dayAdapter is kept as a field because both listeners above call setDayBeans on it. Those
        // listeners only run after the user scrolls, which is after this line has been reached.
        dayAdapter = new DayAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);
        wheelDay.setCyclic(false);
        wheelDay.setLabel("日");
        wheelDay.setCurrentItem(day - 1);
        wheelDay.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelDay.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelDay.setTextSize(14);
        wheelDay.setItemsVisibleCount(3);
        wheelDay.setTextXOffset(0);
        wheelDay.setTotalScrollY(0);
        wheelDay.setLineSpacingMultiplier(3);

        wheelDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads the value from dayList at that index rather than using index + 1. This
                // matches because the list always runs 1..n.
                day = dayList.get(index);
            }
        });
        wheelDay.getCurrentItem();

        timeList.clear();
        timeList = BaseApp.getmUtil().getTimeweixiulist();
        // The default slot is the first entry; the list must not be empty, or get(0) throws.
        time = timeList.get(0);
        timeAdapter = new TimeNewAdapter(getContext(), timeList);
        wheelTime.setAdapter(timeAdapter);
        wheelTime.setCyclic(false);
        wheelTime.setLabel("时");
        wheelTime.setCurrentItem(0);
        wheelTime.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelTime.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelTime.setTextSize(13);
        wheelTime.setItemsVisibleCount(3);
        wheelTime.setTextXOffset(0);
        wheelTime.setTotalScrollY(0);
        wheelTime.setLineSpacingMultiplier(3);

        wheelTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each scroll stores the whole TimeBean, so confirm can read both its time text
                // and its id.
                time = timeList.get(index);
            }
        });
        wheelTime.getCurrentItem();
    }

    /**
     * Working selection state shared by onCreate, the wheel listeners and the confirm handler.
     */
    int day;
    int year;
    int month;
    TimeBean time;
    MonthAdapter monthAdapter;
    DayAdapter dayAdapter;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_birthday;
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Zero-pads month and day to two digits. With month 3, day 7 and year Y the result
                // is "Y-03-07 " plus the slot's time text. The year is not padded.
                dismiss();
                String t = time.time;
                String m = month < 10 ? "0" + month : month + "";
                String d = day < 10 ? "0" + day : day + "";
                myOnClickListener.selected(year + "-" + m + "-" + d + " " + t,time.id);
                break;
        }
    }
}
