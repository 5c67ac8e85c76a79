/*
 * Opens the profile screen from the mine tab and checks what it shows and where it leads. A picked
 * image is written as a real PNG, uploaded, and then fetched back from the saved avatar URL to
 * compare its bytes. A nickname edit is refused when empty, and otherwise reaches both the local
 * user and the server.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class MineInfoActivityTest extends AppTestCase {

    /**
     * Signs in, taps the avatar on the mine tab and builds MineInfoActivity from the intent the
     * main screen started. The controller is returned so a test can pause and resume it.
     */
    private static ActivityController<MineInfoActivity> openMineInfo(String phone) {
        NewMainActivity main = signIn(phone, "secret9");
        click(main, R.id.rb_mine);
        click(main, R.id.img_mine_logo);
        return Robolectric.buildActivity(MineInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        MineInfoActivity info = openMineInfo("13920000002").get();
        assertEquals("13920000002", text(info, R.id.btv_mine_phone));
        assertEquals("" + AksApplication.getUserInfo().getUser_id(), text(info, R.id.tv_mine_id));
        click(info, R.id.btv_mine_address);
        // The address entry opens AddAddressActivity.
        assertEquals(AddAddressActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // a cancelled pick uploads nothing
        click(info, R.id.bimg_mine_logo);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A cancelled result with no data leaves the avatar empty.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", AksApplication.getUserInfo().getAvatar());

        // An 8×8 PNG is written to the cache directory, so the pick can return a real file URI.
        File png = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.bimg_mine_logo);
        pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "修改成功".equals(lastToast()));
        // The saved avatar URL ends with the picked file's name.
        waitFor(() -> AksApplication.getUserInfo().getAvatar().endsWith("/me.png"));
        // the server keeps the picked file at the saved avatar address
        try (InputStream in = new URL(AksApplication.getUserInfo().getAvatar()).openStream()) {
            // Both sides are read as ISO-8859-1, which maps every byte to one char, so the PNG is
            // compared byte for byte. The \\A delimiter makes Scanner return the whole stream.
            assertEquals(new String(Files.readAllBytes(png.toPath()), "ISO-8859-1"),
                    new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next());
        }
    }

    @Test
    public void nicknameIsChangedAndAnEmptyOneRefused() {
        ActivityController<MineInfoActivity> controller = openMineInfo("13920000003");
        MineInfoActivity info = controller.get();
        assertEquals(AksApplication.getUserInfo().getUsername(), text(info, R.id.tv_mine_nick));
        click(info, R.id.tv_mine_nick);
        Intent toNick = shadowOf(info).getNextStartedActivity();
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class, toNick).setup().get();
        // The nickname screen opens prefilled with the current name.
        assertEquals(text(info, R.id.tv_mine_nick), text(nick, R.id.et_change_nick));
        nick.<TextView>findViewById(R.id.et_change_nick).setText("");
        click(nick, R.id.btv_change_nick);
        assertEquals("请输入昵称", lastToast());
        nick.<TextView>findViewById(R.id.et_change_nick).setText("小麦");
        click(nick, R.id.btv_change_nick);
        waitFor(nick::isFinishing);
        assertEquals("修改成功", lastToast());
        waitFor(() -> "小麦".equals(AksApplication.getUserInfo().getUsername()));
        // back on the profile screen the new nickname shows
        controller.pause().resume();
        assertEquals("小麦", text(info, R.id.tv_mine_nick));
        // A fresh login returns the new name, so it was saved on the server.
        assertTrue(post("user/login/login", "mobile", "13920000003", "password", "secret9").contains("小麦"));
    }
}
