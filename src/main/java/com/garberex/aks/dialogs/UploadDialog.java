/*
 * Binds the stored update info into the layout. Cancel only dismisses, while update opens the
 * market listing and then dismisses. The static openMarket needs only a Context, so it can be
 * called without this dialog.
 */
package com.garberex.aks.dialogs;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.DilogUploadBinding;

/**
 * Update prompt for the newer version in AksApplication.getUploadInfo(): "立即更新" opens this app's
 * page in an app market.
 */
public class UploadDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DilogUploadBinding binding = DataBindingUtil.inflate(inflater, R.layout.dilog_upload, container, false);
        binding.setUploadInfo(AksApplication.getUploadInfo());
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnUpload.setOnClickListener(v -> {
            // openMarket runs before dismiss, so it uses the fragment's context while the fragment
            // is still attached.
            openMarket(getContext());
            dismiss();
        });
        return binding.getRoot();
    }

    /** Opens this app's page in an app market, or says that there is none. */
    public static void openMarket(Context context) {
        // The URI is built from the running app's own package name, so the listing always matches
        // the installed app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when no app handles market URIs; a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
