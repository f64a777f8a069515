// Stand-in for TimePickerDialog (com.jzxiang.pickerview): a DialogFragment with year/month/day/hour/minute NumberPickers between a minimum and a maximum time, views built in code.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String title;
    private boolean cyclic = true;
    private long minMillseconds;
    private long maxMillseconds = Long.MAX_VALUE;
    private long currentMillseconds = System.currentTimeMillis();
    private int themeColor = 0xFFE60012;
    private Type type = Type.ALL;
    private int textNormalColor = 0xFF999999;
    private int textSelectorColor = 0xFF404040;
    private int textSizeSp = 12;

    private NumberPicker year, month, day, hour, minute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(themeColor);
        bar.addView(barText(context, "取消", Gravity.START), new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(barText(context, title, Gravity.CENTER), new LinearLayout.LayoutParams(0, dp(44), 2));
        bar.addView(barText(context, "确定", Gravity.END), new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        root.addView(bar);

        Calendar min = calendar(minMillseconds);
        Calendar max = calendar(maxMillseconds);
        Calendar current = calendar(Math.max(minMillseconds, Math.min(maxMillseconds, currentMillseconds)));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(context, wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), current.get(Calendar.YEAR), "年");
        // Month and day wheels here always cover the whole year and the whole month, whatever the
        // minimum and maximum, and a pick outside that range is only clamped later in sure(). The
        // library's own picker instead narrows the month and day wheels in the minimum and maximum
        // years and months.
        month = wheel(context, wheels, 1, 12, current.get(Calendar.MONTH) + 1, "月");
        day = wheel(context, wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH), "日");
        if (type == Type.ALL) {
            hour = wheel(context, wheels, 0, 23, current.get(Calendar.HOUR_OF_DAY), "时");
            minute = wheel(context, wheels, 0, 59, current.get(Calendar.MINUTE), "分");
        }
        NumberPicker.OnValueChangeListener daysFollow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(daysFollow);
        month.setOnValueChangedListener(daysFollow);
        root.addView(wheels);
        dialog.setContentView(root);
        return dialog;
    }

    /** The picked time, kept within the minimum and maximum, goes to the callback. */
    private void sure() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue());
        long picked = Math.max(minMillseconds, Math.min(maxMillseconds, c.getTimeInMillis()));
        currentMillseconds = picked;
        if (callBack != null) {
            callBack.onDateSet(this, picked);
        }
        dismiss();
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(textSelectorColor);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        parent.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(textNormalColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        parent.addView(label);
        return picker;
    }

    private TextView barText(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.textNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.textSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sp) {
            dialog.textSizeSp = sp;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
