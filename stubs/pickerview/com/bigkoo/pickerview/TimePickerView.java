// Stand-in for the picker-view library (not served by any registry): a time picker dialog with hour and
// minute wheels (and an AM/PM wheel in the 12-hour type) and a save button.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.StringWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimePickerView {

    public enum Type {
        Twelve, TwentyFour
    }

    private final Type type;
    private final Dialog dialog;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private WheelView amPmWheel;
    private final Button saveButton;

    public TimePickerView(Context context, Type type) {
        this.type = type;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        hourWheel = new WheelView(context);
        hourWheel.setAdapter(new ArrayWheelAdapter<>(numbers(type == Type.Twelve ? 1 : 0, type == Type.Twelve ? 12 : 23)));
        minuteWheel = new WheelView(context);
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(hourWheel, lp);
        wheels.addView(minuteWheel, new LinearLayout.LayoutParams(lp));
        if (type == Type.Twelve) {
            amPmWheel = new WheelView(context);
            amPmWheel.setAdapter(new StringWheelAdapter());
            wheels.addView(amPmWheel, new LinearLayout.LayoutParams(lp));
        }
        saveButton = new Button(context);
        saveButton.setText(android.R.string.ok);
        root.addView(wheels);
        root.addView(saveButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setContentView(root);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    public void setCyclic(boolean cyclic) {
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    /** hour is 0-23 in both types. */
    public void setTime(int hour, int minute) {
        if (type == Type.Twelve) {
            int h12 = hour % 12 == 0 ? 12 : hour % 12;
            hourWheel.setCurrentItem(h12 - 1);
            amPmWheel.setCurrentItem(hour < 12 ? 0 : 1);
        } else {
            hourWheel.setCurrentItem(hour);
        }
        minuteWheel.setCurrentItem(minute);
    }

    /** 0-23 in both types. */
    public int getCurrentHour() {
        if (type == Type.Twelve) {
            int h12 = hourWheel.getCurrentItem() + 1;
            return h12 % 12 + (amPmWheel.getCurrentItem() == 1 ? 12 : 0);
        }
        return hourWheel.getCurrentItem();
    }

    public int getCurrentMinute() {
        return minuteWheel.getCurrentItem();
    }

    public void setSaveClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
