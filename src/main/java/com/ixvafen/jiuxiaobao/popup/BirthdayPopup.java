/*
 * Bottom sheet that lets the user pick a visit slot from four wheels (year, month, day and a
 * three-hour time range) and hands back one formatted string. onCreate fills each wheel's list and
 * adapter and attaches listeners that copy the selection into the year, month, day and time
 * fields. The year and month listeners also rebuild dayList through dayAdapter, so the day wheel
 * matches the length of the chosen month. On confirm the fields are joined as year-MM-dd
 * HH:00-HH:00 and passed to the MyOnClickListener, which has to be set before confirm is tapped.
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
import com.ixvafen.jiuxiaobao.adapter.TimeAdapter;
import com.ixvafen.jiuxiaobao.adapter.YearAdapter;
import com.ixvafen.jiuxiaobao.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BirthdayPopup extends BottomPopupView {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that, which is
     * why setType checks tv_title.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_close)
    TextView tvClose;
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
     * Receives the formatted slot on confirm and is called without a null check.
     */
    MyOnClickListener myOnClickListener;

    /**
     * Current selection of each wheel, kept in step by the wheel listeners and read only when
     * confirm builds the result string.
     */
    int year;
    List<Integer> yearList = new ArrayList<>();

    int month;
    List<String> monthList0 = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    MonthAdapter monthAdapter;

    int day;
    List<Integer> dayList = new ArrayList<>();
    DayAdapter dayAdapter;

    String time;
    List<String> timeList = new ArrayList<>();
    TimeAdapter timeAdapter;

    /**
     * Chooses the title text; onCreate reads it, so a value set before the popup is shown takes
     * effect there.
     */
    int type = 1;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Chainable; if the views are not bound yet only the field is stored and onCreate applies it
     * later. Types 1 and 2 both set the same title, and any other value leaves the layout's own
     * title text.
     */
    public BirthdayPopup setType(int type){
        this.type = type;
        if(tv_title!=null){
            if(type==1){
                tv_title.setText("上门时间");
            }else if(type==2){
                tv_title.setText("上门时间");
            }
        }
        return this;
    }

    public BirthdayPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_birthday;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        if(type==1){
            tv_title.setText("上门时间");
        }else if(type==2){
            tv_title.setText("上门时间");
        }

        // Years from the current one up to 16 years ahead
        int y = DateUtil.getYear();
        // Seventeen years, the current one through y+16 inclusive; index 0 is the current year,
        // which is also the initial selection.
        for (int i = DateUtil.getYear(); i <= y+16; i++) {
            yearList.add(i);
        }
        year = yearList.get(0);
        YearAdapter adapter = new YearAdapter(getContext(), yearList);
        wheelYear.setAdapter(adapter);
        wheelYear.setCyclic(false);
        wheelYear.setLabel("年");
        wheelYear.setCurrentItem(0);
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelYear.setTextSize(14);
        wheelYear.setItemsVisibleCount(3);
        wheelYear.setTextXOffset(0);
        wheelYear.setTotalScrollY(0);
        wheelYear.setLineSpacingMultiplier(3f);
        // A new year recounts the days of the selected month and refills the day wheel. The same
        // day number stays selected, or the month's last day if it has fewer days.
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);
                int days = DateUtil.calculateDaysInMonth(year, month);

                dayList.clear();
                for (int i = 1; i <= days; i++) {
                    dayList.add(i);
                }
                dayAdapter.setDayBeans(dayList);
                day = Math.min(day, days);
                wheelDay.setCurrentItem(day-1);
            }
        });

        // month is 1-based, hence setCurrentItem(month-1) below.
        month = DateUtil.getMonth();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
        }
        monthAdapter = new MonthAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);
        wheelMonth.setCyclic(false);
        wheelMonth.setLabel("月");
        wheelMonth.setCurrentItem(month-1);
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelMonth.setTextSize(14);
        wheelMonth.setCyclic(true);
        wheelMonth.setItemsVisibleCount(3);
        wheelMonth.setTextXOffset(0);
        wheelMonth.setTotalScrollY(0);
        wheelMonth.setLineSpacingMultiplier(3f);
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index is zero-based and months run 1 to 12, so index 3 gives month 4.
                month = index + 1;
                int days = DateUtil.calculateDaysInMonth(year, month);
                dayList.clear();
                for (int i = 1; i <= days; i++) {
                    dayList.add(i);
                }
                dayAdapter.setDayBeans(dayList);
                // Clamps the kept day to the new month length: day 31 moving to a 30-day month
                // becomes 30, shown at wheel index 29 because index is day - 1.
                day = Math.min(day, days);
                wheelDay.setCurrentItem(day-1);
            }
        });


        day = DateUtil.getDay();
        // Sized from the current month in year y+16, the last entry of yearList; the year and
        // month listeners recount it on their next change.
        int days = DateUtil.calculateDaysInMonth(y+16, month);
        for (int i = 1; i <= days; i++) {
            dayList.add(i);
        }
        dayAdapter = new DayAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);
        wheelDay.setCyclic(false);
        wheelDay.setLabel("日");
        wheelDay.setCurrentItem(day-1);
        wheelDay.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelDay.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelDay.setTextSize(14);
        wheelDay.setItemsVisibleCount(3);
        wheelDay.setTextXOffset(0);
        wheelDay.setTotalScrollY(0);
        wheelDay.setLineSpacingMultiplier(3f);

        wheelDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // dayList holds 1..days in order, so this equals index + 1.
                day = dayList.get(index);
            }
        });

        wheelDay.getCurrentItem();

        timeList.clear();
        // Three fixed slots written as start~end hours; onViewClicked splits on '~', so any new
        // entry must keep that shape.
        timeList.add("08~12");
        timeList.add("12~16");
        timeList.add("16~20");
        // Matches setCurrentItem(0) below, so confirming without touching this wheel yields the
        // first slot.
        time = timeList.get(0);

        timeAdapter = new TimeAdapter(getContext(), timeList);
        wheelTime.setAdapter(timeAdapter);
        wheelTime.setCyclic(false);
        wheelTime.setLabel("时");
        wheelTime.setCurrentItem(0);
        wheelTime.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelTime.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelTime.setTextSize(14);
        wheelTime.setItemsVisibleCount(3);
        wheelTime.setTextXOffset(0);
        wheelTime.setTotalScrollY(0);
        wheelTime.setLineSpacingMultiplier(3f);

        wheelTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                time = timeList.get(index);
            }
        });

        wheelTime.getCurrentItem();
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // For "12~16", s1 is "12:00" and s2 is "16:00", giving "12:00-16:00".
                String s1 = time.split("~")[0] + ":00";
                String s2 = time.split("~")[1] + ":00";
                String s = s1+"-"+s2;


                String sm = "";
                // Zero-pads month and day to two digits: month 3 becomes "03", while day 12 stays
                // "12".
                if (month < 10) {
                    sm = "0" + month;
                } else {
                    sm = month + "";
                }

                String sd = "";
                if (day < 10) {
                    sd = "0" + day;
                } else {
                    sd = day + "";
                }

                String fs = year + "-" + sm + "-" + sd;
                myOnClickListener.selected(fs + " " + s);

                break;
        }
    }

    public interface MyOnClickListener {
        void selected(String time);
    }

}
