// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView 4.x, not served by
// any registry). Shows the options as a single-choice dialog; "确定" reports the chosen index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final Integer submitColor;
    private final Integer cancelColor;
    private final int buttonTextSize;
    private List<T> options;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             Integer submitColor, Integer cancelColor, int buttonTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.buttonTextSize = buttonTextSize;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    /** The option selected when the picker opens. */
    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        if (submitColor != null) {
            submit.setTextColor(submitColor);
        }
        if (cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // The second and third levels are always reported as 0 because only one list is shown.
            // The library passes the chosen index of each wheel.
            listener.onOptionsSelect(selected, 0, 0, v);
        });
    }
}
