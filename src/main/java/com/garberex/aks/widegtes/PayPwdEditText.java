/*
 * A RelativeLayout that builds its own children in initStyle: a row of equal-width box TextViews,
 * then a transparent, cursorless EditText stacked on top so it takes taps and keyboard input. A
 * TextWatcher mirrors the EditText's length as dots in the boxes and, whenever the text reaches
 * the box count, hands it to OnTextFinishListener. initStyle must run before clearText or
 * hideKeyBord, which use the EditText it creates.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Password boxes: a row of boxes that show a dot per digit typed into a transparent EditText laid
 * over them. When the configured number of digits has been typed the listener gets them.
 */
public class PayPwdEditText extends RelativeLayout {
    private EditText editText;
    private TextView[] boxes = new TextView[0];
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        super(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the boxes: each gets bgDrawableRes as background, and the dots the colour resource
     * colorRes and textSize (sp).
     */
    public void initStyle(int bgDrawableRes, int pwdLength, int colorRes, int textSize) {
        // Clears earlier children, so a repeated call rebuilds the boxes and the EditText rather
        // than stacking a second set.
        removeAllViews();
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            TextView box = new TextView(getContext());
            box.setBackgroundResource(bgDrawableRes);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Zero width with weight 1 gives every box an equal share of the row; gap, 6dp
            // converted to pixels (18 px at density 3), separates them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = i == 0 ? 0 : gap;
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at the box count, so the finish check below can test for
        // equality.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires each time the text returns to full length, so deleting one digit and
                // retyping it reports the password again.
                if (s.length() == boxes.length && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
        // Added after the row so it lies above the boxes and receives touches first.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }

    /**
     * Empties the boxes for a new entry.
     */
    public void clearText() {
        // Passes through afterTextChanged, which blanks every box; the listener is not called,
        // since the length is then 0.
        editText.setText("");
    }

    public void hideKeyBord() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
