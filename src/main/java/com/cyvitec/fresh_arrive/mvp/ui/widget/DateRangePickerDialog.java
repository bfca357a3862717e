/*
 * Shows a bottom-anchored dialog in which year, month and day wheels edit either a start date or
 * an end date, chosen by tapping the two title views. Each tab switch calls setDate with that
 * tab's stored "yyyy-MM-dd" string. setDate parses the string into the now* fields, rebuilds every
 * wheel adapter in setupWheels and re-registers the change listeners. The year and month listeners
 * narrow the month and day ranges toward the limit date, and every listener ends in
 * updateSelectedDate, which writes the wheels back into startDateValue or endDateValue and its
 * title. Confirm accepts the pair only when the start is not after the end and the two are at most
 * 31 days apart; it then reports both to the listener and dismisses.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.permissionutils.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 选择起始和末尾时间弹窗
 * </pre>
 */
public class DateRangePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * The five wheels are assigned in setDate, not initViews, and are looked up again on every
     * setDate call.
     */
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private int currentDay;
    private int currentHour;
    private int currentMinute;
    private Context context;
    private final int statusCode = 119;
    /**
     * Decides which title and stored value updateSelectedDate writes. It starts on the start tab,
     * matching the highlight set in initViews.
     */
    private PickerType currentTab = PickerType.TYPE_START;
    private LinearLayout tabLayout;
    private TextView startDateView;
    private TextView endDateView;
    private OnDateRangeSelectedListener dateSelectedListener;
    private int selectedYear;
    private boolean yearFixed = false;
    /**
     * While false, setDate hides the minute wheel even when the time row is shown.
     */
    private boolean showMinutes = false;
    private boolean monthFixed = false;

    /**
     * The date being edited, with nowMonth 0-based. setDate fills these from the active tab's
     * value, or from today.
     */
    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * minDateText bounds the year wheel from below and gives the start tab's first day.
     * maxDateText sets maxYear and the limit month and day, and falls back to the current date
     * when it is empty.
     */
    private String minDateText;
    private String maxDateText;
    /**
     * Month numbers as strings for 31-day and 30-day months. February matches neither list and
     * goes to the leap-year test.
     */
    private List<String> longMonths;
    private List<String> shortMonths;

    /**
     * These are static, so bounds parsed by one dialog stay in effect for later instances whose
     * dates lack three parts.
     */
    private static int minYear = 1990;
    private static int maxYear = 2100;

    /**
     * endDate is used both as the upper limit for the wheels and as the initial end value. When
     * startDate is empty, both values start as the date that setDate produced, which is today.
     */
    public DateRangePickerDialog(Context context, String minDate, String startDate, String endDate) {
        super(context, R.style.DateRangePickerDialogStyle);
        this.context = context;
        this.minDateText = minDate;
        this.maxDateText = endDate;

        // The content must be set before initViews and setDate, which find their views by id.
        setContentView(R.layout.dialog_date_range_picker);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the dialog to the bottom edge at full screen width.
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initViews();

        setDate(startDate, false);
        // Formatted after setDate, so the fallback strings reflect the parsed or current date.
        // nowMonth is 0-based, hence the +1: year 2023, month index 2 and day 7 give "2023-03-07".
        String month = String.format("%02d", nowMonth + 1);
        String day = String.format("%02d", nowDay);
        String year = String.format("%02d", nowYear);

        if (!TextUtils.isEmpty(startDate)) {
            startDateValue = startDate;
            // Titles show the value with dots instead of dashes, so "2023-03-07" becomes
            // "2023.03.07". The stored value keeps its dashes for the parser in onClick.
            startDateView.setText(buildTitleSpan(context.getString(R.string.date_range_start), startDate.replaceAll("-", ".")));
            endDateValue = endDate;
            endDateView.setText(buildTitleSpan(context.getString(R.string.date_range_end), endDate.replaceAll("-", ".")));
        } else {
            startDateValue = year + "-" + month + "-" + day;
            startDateView.setText(buildTitleSpan(context.getString(R.string.date_range_start), year + "." + month + "." + day));
            endDateValue = year + "-" + month + "-" + day;
            endDateView.setText(buildTitleSpan(context.getString(R.string.date_range_end), year + "." + month + "." + day));
        }
    }

    /**
     * Rebuilds all five adapters from the now* fields and the min and max dates. currentYear stays
     * today's year. currentMonth and currentDay are replaced by the max date's month and day when
     * that date has three parts.
     */
    private void setupWheels() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // minDateText must be non-null here. The start tab's day range below reads split[2], so it
        // also needs all three parts.
        String[] split = minDateText.split("-");
        // 未指定结束日期时取默认日期
        if (TextUtils.isEmpty(maxDateText)) {
            maxDateText = DateUtils.getCurrentDate();
        }
        String[] split1 = maxDateText.split("-");
        if (split.length > 2) {
            minYear = Integer.parseInt(split[0]);
        }

        if (split1.length > 2) {
            maxYear = Integer.parseInt(split1[0]);
            // The month is stored 0-based: "2023-05-20" gives maxYear 2023, currentMonth 4 and
            // currentDay 20.
            currentMonth = Integer.parseInt(split1[1]) - 1;
            currentDay = Integer.parseInt(split1[2]);
        }

        String[] longMonthArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonthArray = new String[]{"4", "6", "9", "11"};
        longMonths = Arrays.asList(longMonthArray);
        shortMonths = Arrays.asList(shortMonthArray);

        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        yearWheel.setLabel("");
        // With yearFixed the wheel shows maxYear. Otherwise it shows nowYear, or maxYear when
        // nowYear is 0.
        int visibleYear = yearFixed ? maxYear : 0;
        if (!yearFixed) {
            visibleYear = nowYear == 0 ? maxYear : nowYear;
        }

        // The wheel index is the year's offset from minYear: minYear 2020 and year 2023 give index
        // 3.
        yearWheel.setCurrentItem(visibleYear - minYear);
        selectedYear = visibleYear;
        yearWheel.setCyclic(false);

        // With monthFixed the list starts at the edited month, otherwise at 1. In today's year the
        // last month is the limit month (currentMonth + 1); in any other year it is 12.
        int minMonth = monthFixed ? nowMonth + 1 : 1;
        monthWheel.setAdapter(new NumericWheelAdapter(minMonth, currentYear == nowYear ? currentMonth + 1 : 12));
        monthWheel.setLabel("");
        // The index is the month minus the list's first value. With the list starting at 1,
        // nowMonth 2 gives index 2, which shows 3. A nowMonth of 0 falls back to currentMonth.
        monthWheel.setCurrentItem(monthFixed ? 0 : (nowMonth == 0 ? currentMonth : nowMonth) - (minMonth - 1));
        monthWheel.setCyclic(false);

        // Before the limit year or month, the full month length is offered. Otherwise the range
        // depends on the tab: the end tab runs from 1 to the max date's day, and the start tab
        // runs from the min date's day to currentDay.
        if (nowYear < currentYear || nowMonth < currentMonth) {
            if (longMonths.contains(String.valueOf(nowMonth + 1))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (shortMonths.contains(String.valueOf(nowMonth + 1))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                // Gregorian leap rule applied to the selected wheel year: 2024 and 2000 give 29
                // days, while 1900 and 2023 give 28.
                if ((((yearWheel.getCurrentItem()) + minYear) % 4 == 0 && ((yearWheel.getCurrentItem()) + minYear) % 100 != 0) || ((yearWheel.getCurrentItem() + minYear) % 400 == 0)) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        } else {
            if (currentTab == PickerType.TYPE_END) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, Integer.parseInt(split1[2])));
            } else if (currentTab == PickerType.TYPE_START) {
                dayWheel.setAdapter(new NumericWheelAdapter(Integer.parseInt(split[2]), currentDay));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay));
            }
        }
        dayWheel.setLabel("");
        // The index is the day minus the adapter's first item, because the start tab's list may
        // not begin at 1. A first item of 5 and day 12 give index 7.
        dayWheel.setCurrentItem((nowDay == 0 ? currentDay : nowDay) - Integer.parseInt(dayWheel.getAdapter().getItem(0)));
        dayWheel.setCyclic(true);

        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setLabel("");
        hourWheel.setCurrentItem(currentHour);
        hourWheel.setCyclic(true);

        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setLabel("");
        minuteWheel.setCurrentItem(currentMinute);
        minuteWheel.setCyclic(true);
        // One dimension resource sets the text size on all five wheels.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.wheel_text_size);

        dayWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;
        hourWheel.textSize = textSize;
        minuteWheel.textSize = textSize;
    }

    /**
     * Caches the tab views and highlights the start tab to match currentTab's initial value. Both
     * buttons and both titles are routed to onClick.
     */
    private void initViews() {
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        startDateView = (TextView) findViewById(R.id.start_date);
        endDateView = (TextView) findViewById(R.id.end_date);

        // 初始选中开始时间
        tabLayout.setBackgroundResource(R.drawable.begin_time_bg);
        startDateView.setTextColor(Color.parseColor("#FFFFFF"));
        endDateView.setTextColor(Color.parseColor("#000000"));

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

    }

    /**
     * Returns prefix + value with only the value enlarged 1.33 times. For a three-character prefix
     * and "2023.03.07", the span covers indices 3 to 13.
     */
    private SpannableString buildTitleSpan(String prefix, String value) {
        SpannableString spannableString = new SpannableString(prefix + value);
        spannableString.setSpan(new RelativeSizeSpan(1.33F),
                prefix.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * currentYear is today's year. currentMonth is 0-based and comes from the max date when that
     * date has three parts. setupWheels sets both.
     */
    private int currentYear;
    private int currentMonth;

    /**
     * selectedYear is written here and in setupWheels. The month listener reads it to cap the days in the limit
     * month.
     */
    private WheelChangedListener yearChangedListener = new WheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Years before currentYear get all 12 months; currentYear and later are limited to the
            // limit month.
            int year_num = newValue + minYear;
            selectedYear = year_num;
            if (year_num < currentYear) {
                monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            } else if (year_num >= currentYear) {
                monthWheel.setAdapter(new NumericWheelAdapter(1, currentMonth + 1));
            }
            // Resetting to the first item means the day range is rebuilt for month 1. Month 1 is
            // in longMonths, so the range becomes 1 to 31.
            monthWheel.setCurrentItem(0);
            if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if (((year_num) % 4 == 0 && (year_num) % 100 != 0) || (year_num % 400 == 0)) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            updateSelectedDate();
            monthWheel.setCurrentItem(monthWheel.getCurrentItem());
            dayWheel.setCurrentItem(dayWheel.getCurrentItem());
        }
    };
    private WheelChangedListener monthChangedListener = new WheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Treats the index as the month minus 1, which assumes the month list starts at 1.
            int month_num = newValue + 1;

            // In the limit month of today's year, days stop at currentDay. With max date
            // 2023-05-20, May 2023 offers days 1 to 20.
            if (month_num == currentMonth + 1 && selectedYear == currentYear) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay));
            } else {
                if (longMonths.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortMonths.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((((yearWheel.getCurrentItem()) + minYear) % 4 == 0 && ((yearWheel.getCurrentItem()) + minYear) % 100 != 0) || ((yearWheel.getCurrentItem() + minYear) % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
            updateSelectedDate();
            dayWheel.setCurrentItem(dayWheel.getCurrentItem());
        }
    };

    private WheelChangedListener dayChangedListener = new WheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Any day change is written straight into the active tab's value.
            dayWheel.setCurrentItem(newValue);
            updateSelectedDate();
        }
    };

    /**
     * Writes the wheel state into the active tab's stored value and title. A fixed wheel reads its
     * first adapter item. Otherwise the year is the index plus minYear and the month is the
     * index plus one. The day is the day adapter's item at the current index. For example,
     * 2023, 3, 7 gives "2023-03-07", shown as "2023.03.07".
     */
    private void updateSelectedDate() {
        int year = yearFixed ? Integer.parseInt(yearWheel.getAdapter().getItem(0)) : yearWheel.getCurrentItem() + minYear;
        int month = monthFixed ? Integer.parseInt(monthWheel.getAdapter().getItem(0)) : monthWheel.getCurrentItem() + 1;
        // The day is read from the adapter item rather than computed as index + 1, because the
        // start tab's list can begin above 1.
        int day = Integer.parseInt(dayWheel.getAdapter().getItem(dayWheel.getCurrentItem()));

        // %02d pads single-digit months and days; four-digit years pass through unchanged.
        String month_S = String.format("%02d", month);
        String day_S = String.format("%02d", day);
        String year_S = String.format("%02d", year);

        if (currentTab == PickerType.TYPE_START) {
            startDateValue = year_S + "-" + month_S + "-" + day_S;
            startDateView.setText(buildTitleSpan(context.getString(R.string.date_range_start), year_S + "." + month_S + "." + day_S));
        } else {
            endDateValue = year_S + "-" + month_S + "-" + day_S;
            endDateView.setText(buildTitleSpan(context.getString(R.string.date_range_end), year_S + "." + month_S + "." + day_S));
        }
    }

    /**
     * Accepts "yyyy-MM-dd" with an optional " HH:mm". With a parsed date, nowMonth is the month
     * minus 1. With null, or fewer than three dash parts, the fields keep today's values and
     * nowMonth is the 0-based Calendar month.
     */
    public void setDate(String dateString, boolean show) {
        // The now* fields, hour and minute take today's values first. Only the parts present in
        // the string overwrite them.
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH);
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        calendar.clear();
        if (dateString != null) {
            String[] date_strings = dateString.split("-");
            if (date_strings.length > 2) {
                nowYear = Integer.parseInt(date_strings[0]);
                nowMonth = Integer.parseInt(date_strings[1]) - 1;
                // The third part may carry " HH:mm", and the day is the text before the space. For
                // example, "07 14:30" gives day 7, hour 14 and minute 30.
                String[] date_hour_strings = date_strings[2].split(" ");
                nowDay = Integer.parseInt(date_hour_strings[0]);

                if (date_hour_strings.length > 1) {
                    String[] time_strings = date_hour_strings[1].split(":");
                    // Hour and minute are set only when both are present.
                    if (time_strings.length > 1) {
                        currentHour = Integer.parseInt(time_strings[0]);
                        currentMinute = Integer.parseInt(time_strings[1]);
                    }
                }
            }
        }

        yearWheel = (WheelView) findViewById(R.id.year);
        monthWheel = (WheelView) findViewById(R.id.month);
        dayWheel = (WheelView) findViewById(R.id.day);
        hourWheel = (WheelView) findViewById(R.id.hour);
        minuteWheel = (WheelView) findViewById(R.id.minute);

        // When show is false, hour and minute are hidden. When showMinutes is false, minutes are
        // hidden even if show is true.
        if (!show) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }

        if (!showMinutes) {
            minuteWheel.setVisibility(View.GONE);
        }

        // Each container copies its wheel's visibility.
        findViewById(R.id.year_item).setVisibility(yearWheel.getVisibility());
        findViewById(R.id.month_item).setVisibility(monthWheel.getVisibility());
        findViewById(R.id.day_item).setVisibility(dayWheel.getVisibility());
        findViewById(R.id.time_item).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.hour_item).setVisibility(hourWheel.getVisibility());
        findViewById(R.id.minute_item).setVisibility(minuteWheel.getVisibility());

        // Must follow the parsing and view lookup above, because setupWheels reads the now* fields
        // and the wheels.
        setupWheels();

        // Removing before adding keeps a single registration of each listener across the repeated
        // setDate calls made on tab switches.
        yearWheel.removeChangingListener(yearChangedListener);
        monthWheel.removeChangingListener(monthChangedListener);
        dayWheel.removeChangingListener(dayChangedListener);

        yearWheel.addChangingListener(yearChangedListener);
        monthWheel.addChangingListener(monthChangedListener);
        dayWheel.addChangingListener(dayChangedListener);
    }

    /**
     * The stored "yyyy-MM-dd" values of both tabs. Confirm parses these, and tab switches pass
     * them back to setDate.
     */
    private String startDateValue;
    private String endDateValue;

    @Override
    public void onClick(View v) {
        // Tab clicks reload the wheels from that tab's stored value and swap the highlight.
        // Confirm validates the range before reporting it.
        switch (v.getId()) {
            case R.id.start_date:
                currentTab = PickerType.TYPE_START;
                setDate(startDateValue, false);
                tabLayout.setBackgroundResource(R.drawable.begin_time_bg);
                startDateView.setTextColor(Color.parseColor("#FFFFFF"));
                endDateView.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.end_date:
                currentTab = PickerType.TYPE_END;
                setDate(endDateValue, false);
                tabLayout.setBackgroundResource(R.drawable.end_time_bg);
                endDateView.setTextColor(Color.parseColor("#FFFFFF"));
                startDateView.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.btn_confirm:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    // If the start is later than the end, the dialog stays open and shows a
                    // message.
                    if (sdf.parse(startDateValue).getTime() > sdf.parse(endDateValue).getTime()) {
                        ToastUtils.showToast(context, context.getString(R.string.date_range_start_after_end), 1000);
                    } else {
                        // Counts whole days between the two midnights, truncated by integer
                        // division. 2023-03-01 to 2023-04-01 gives 31 and is accepted; 2023-03-01
                        // to 2023-04-02 gives 32 and is rejected. Equal dates give 0.
                        long days = (sdf.parse(endDateValue).getTime() - sdf.parse(startDateValue).getTime()) / (1000 * 60 * 60 * 24);
                        if (days <= 31) {
                            if (null != dateSelectedListener) {
                                dateSelectedListener.onDateRangeSelected(startDateValue, endDateValue);
                            }
                            // Dismissed whether or not a listener is set.
                            dismiss();
                        } else {
                            ToastUtils.showToast(context, context.getString(R.string.date_range_too_long), 1000);
                        }
                    }
                } catch (ParseException e) {
                    // An unparsable value only logs the stack trace, and the dialog stays open.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the start tab and reloads its value into the wheels. Unlike the start-title
     * click, it changes only the background, not the title text colors.
     */
    public void resetToStart() {
        currentTab = PickerType.TYPE_START;
        setDate(startDateValue, false);
        tabLayout.setBackgroundResource(R.drawable.begin_time_bg);
    }

    public void setDateSelectedListener(OnDateRangeSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /**
     * Selects which title and stored value the wheels edit.
     */
    private enum PickerType {
        TYPE_START,
        TYPE_END
    }

    /**
     * Called from confirm with both "yyyy-MM-dd" strings, only after the order check and the
     * 31-day check pass.
     */
    public interface OnDateRangeSelectedListener {
        void onDateRangeSelected(String startDate, String endDate);
    }
}
