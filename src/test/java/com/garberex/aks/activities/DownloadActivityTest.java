/*
 * Opens the download page from a signed-in user's Mine tab and waits for the server's latest
 * version, 1.0, to be shown. It then checks the toast the download button gives when nothing can
 * open a market.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.activity.NewMainActivity;

import org.junit.Test;

public class DownloadActivityTest extends AppTestCase {

    @Test
    public void downloadPageShowsTheLatestVersion() {
        NewMainActivity main = signIn("13920000014", "secret4");
        click(main, R.id.rb_mine);
        click(main, R.id.bimg_mine_download);
        DownloadActivity download = next(main, DownloadActivity.class);
        waitFor(() -> "最新版本：1.0".equals(download.<TextView>findViewById(R.id.tv_version).getText().toString()));
        // no app market on this device
        click(download, R.id.btn_download);
        assertEquals("未找到应用市场", lastToast());
    }
}
