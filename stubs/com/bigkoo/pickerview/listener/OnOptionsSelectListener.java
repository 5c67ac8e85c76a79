// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView 4.x, not
// served by any registry). Receives the chosen index of each picker level and the clicked view.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
