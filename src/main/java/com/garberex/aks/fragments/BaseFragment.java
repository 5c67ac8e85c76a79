/*
 * Base class for the app's fragments: a short toast helper plus four toNextPage overloads that
 * start an activity by class, with or without a Bundle of extras and with or without a request
 * code for a result.
 */
package com.garberex.aks.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment extends Fragment {
    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toNextPage(Class<?> toPage) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), toPage);
        startActivity(intent);
    }

    public void toNextPage(Class<?> toPage, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), toPage);
        startActivity(intent);
    }

    /**
     * Called on the Fragment, so the result comes back to this fragment's onActivityResult with
     * requestCode.
     */
    public void toNextPage(Class<?> toPage, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), toPage);
        startActivityForResult(intent, requestCode);
    }


    public void toNextPage(Class<?> toPage, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), toPage);
        startActivityForResult(intent, requestCode);
    }

}
