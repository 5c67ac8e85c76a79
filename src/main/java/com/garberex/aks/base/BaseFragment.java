/*
 * Base for fragments that build their own view in initView and load their content in initData.
 * onCreate caches the host activity as the context and fetches the loading dialog instance.
 * initData runs after the host activity is created, so the view already exists by then. The
 * toNextPage overloads start an activity with optional extras and an optional request code.
 */
package com.garberex.aks.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garberex.aks.dialogs.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public LoadingDialog loadingDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null until onCreate runs, so subclasses should not read it before then.
        mContext = getActivity();
        loadingDialog=LoadingDialog.getInstance();
    }

    protected abstract View initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are not passed on, so initView must build its view by its own
        // means.
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has returned the view from initView, so initData may work
        // with it.
        initData();
    }

    /**
     * Left empty for subclasses that have nothing to load.
     */
    protected void initData() {
    }

    /**
     * 显示Toast
     */
    protected void showToast(String toast) {
        Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 移动到下一个页面
     */
    public void toNextPage(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * 携带Bundle
     */
    public void toNextPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // The bundle is attached before the target class is set; the two steps are independent of
        // each other.
        intent.putExtras(bundle);
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    public void toNextPage(Class<?> cls, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // Because the fragment starts the activity, the result comes back to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void toNextPage(Class<?> cls, Bundle bundle, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), cls);
        startActivityForResult(intent, REQUEST_CODE);
    }
}
