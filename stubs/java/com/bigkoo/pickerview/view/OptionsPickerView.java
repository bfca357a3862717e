// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView): one wheel of options in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private View customView;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             boolean outSideCancelable, boolean isDialog) {
        super(context, outSideCancelable, isDialog);
        this.listener = listener;
        if (layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(customView);
            if (customListener != null) {
                customListener.customLayout(customView);
            }
        } else {
            addButtons(v -> {
                returnData();
                dismiss();
            });
        }
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        content.addView(wheel);
    }

    public void setPicker(List<?> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            Object o = options.get(i);
            names[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length == 0 ? null : names);
        wheel.setValue(0);
    }

    /** Reports the option on the wheel to the listener. */
    public void returnData() {
        // The second and third indices are always 0, and the view is the custom layout or null;
        // Android-PickerView passes the clicked view.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, customView);
    }
}
