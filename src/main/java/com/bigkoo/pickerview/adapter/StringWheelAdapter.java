package com.bigkoo.pickerview.adapter;

/**
 * 可以设置两项文字的适配器，例如 AM / PM
 */

public class StringWheelAdapter implements WheelAdapter {

    /**
     * The default min value
     */
    private static final int DEFAULT_MIN_VALUE = 0;

    /**
     * The default max value
     */
    public static final int DEFAULT_MAX_VALUE = 9;

    // items
    private String minValue, maxValue;

    /**
     * Default constructor
     * Creates an adapter with the items "AM" and "PM"
     */
    public StringWheelAdapter() {
        this("AM", "PM");
    }

    public StringWheelAdapter(String minValue, String maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        // Any index other than 0, including negative or out-of-range ones, yields the second item,
        // because the wheel only ever has two entries.
        if (index == 0) {
            return minValue;
        } else {
            return maxValue;
        }
    }

    @Override
    public int getItemsCount() {
        return 2;
    }

    @Override
    public int indexOf(Object o) {
        return (o.equals(minValue)) ? 0 : 1;
    }

}
