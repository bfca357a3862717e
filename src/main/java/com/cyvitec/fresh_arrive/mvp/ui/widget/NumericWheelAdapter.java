/*
 * Supplies a wheel with the consecutive integers from minValue to maxValue, both inclusive, as
 * strings, optionally formatted with a String.format pattern.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

public class NumericWheelAdapter implements WheelAdapter {
    private int minValue;
    private int maxValue;
    // 格式
    private String format;

    /**
     * 数字控制器构造函数
     * @param minValue:显示最小的值
     * @param maxValue:显示最大的值
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    /**
     * 数字控制器构造函数
     * @param minValue:显示最小的值
     * @param maxValue:显示最大的值
     * @param format:格式字符串
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getCount() {
        // Inclusive count, e.g. 1..12 gives 12. A max below min gives zero or less, and getItem
        // then returns null for every index.
        return (maxValue - minValue) + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < this.getCount()) {
            int value = minValue + index;
            // Index 0 maps to minValue. With format "%02d" and minValue 1, index 0 yields "01".
            return this.format != null ? String.format(this.format, value)
                    : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getMaxLength() {
        // The width estimate is the digits of the larger magnitude, plus the full format string
        // length, plus one for a minus sign. For example, -5..3 with no format gives 1+1=2.
        int max = Math.max(Math.abs(this.maxValue), Math.abs(this.minValue));
        int digits = Integer.toString(max).length();
        if (null != format) {
            digits += this.format.length();
        }
        if (this.minValue < 0) {
            digits++;
        }
        return digits;
    }
}
