/*
 * Adds result-returning navigation with extras to the shared base activity.
 */
package com.garberex.aks.activities;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the old (data-binding) screens: the new screens' base (loading dialog, toasts,
 * navigation, AppManager) plus navigation that waits for a result with a bundle.
 */
public abstract class BaseActivity extends com.garberex.aks.base.BaseActivity {

    /**
     * The result comes back to this activity's onActivityResult with the same request code.
     */
    public void toNextPage(Class<?> cls, Bundle bundle, int requestCode) {
        // The bundle's extras are copied onto the intent, so the target reads them from
        // getIntent().getExtras().
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
