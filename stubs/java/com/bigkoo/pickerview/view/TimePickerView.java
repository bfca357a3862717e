// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView): date and time wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    // Wheel order of the type flags: year, month, day, hours, minutes, seconds.
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, final OnTimeSelectListener listener, final Calendar start, final Calendar end,
                          boolean[] type, Calendar date) {
        super(context, true, false);
        final Calendar initial = date != null ? date : Calendar.getInstance();
        int[][] ranges = {
                {start != null ? start.get(Calendar.YEAR) : initial.get(Calendar.YEAR) - 100,
                        end != null ? end.get(Calendar.YEAR) : initial.get(Calendar.YEAR) + 100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        addButtons(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue(),
                    wheels[5].getValue());
            // The day wheel always offers 1 to 31, and dates outside start and end are only
            // corrected on confirm, so a picked 31 February becomes the month's last day. In
            // Android-PickerView the day wheel follows the chosen month and the wheels keep to the
            // range.
            picked.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (start != null && picked.before(start)) {
                picked = start;
            } else if (end != null && picked.after(end)) {
                picked = end;
            }
            listener.onTimeSelect(picked.getTime(), v);
            dismiss();
        });
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            wheels[i].setValue(initial.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (type == null ? i < 3 : type[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        content.addView(row);
    }
}
