// Stand-in for com.bigkoo.pickerview.builder.OptionsPickerBuilder (Android-PickerView 4.x, not
// served by any registry). Collects the picker's title and button style and builds the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String titleText;
    private Integer submitColor;
    private Integer cancelColor;
    private int buttonTextSize = 17;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    /** The options are shown as a plain list, so the centre colour is not used. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** The title uses the dialog's own background, so this colour is not used. */
    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        buttonTextSize = size;
        return this;
    }

    /** The options are shown as a plain list, so the content size is not used. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /**
     * The library builds a wheel picker. This stub builds an AlertDialog list that keeps only the
     * title, the button colours and the button text size.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleText, submitColor, cancelColor, buttonTextSize);
    }
}
