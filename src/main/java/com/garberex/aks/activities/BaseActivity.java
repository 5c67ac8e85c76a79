package com.garberex.aks.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.garberex.aks.dialogs.LoadingDialog;
import com.garberex.aks.utils.AppManager;

/**
 * Base of the old (data-binding) screens: the shared loading dialog, toasts and navigation. Each
 * screen is kept in AppManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialog.getInstance();
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 显示Toast
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 移动到下一个页面
     */
    public void toNextPage(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 携带Bundle
     */
    public void toNextPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same request code.
     */
    public void toNextPage(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
