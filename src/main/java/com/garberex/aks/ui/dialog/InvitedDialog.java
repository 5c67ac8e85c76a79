/*
 * Shows an invitation card with the current user's id and a QR code image, and can save that card
 * as a JPEG in external storage. setData fills the card, and show, hide and dismiss drive the
 * wrapped Dialog. The save button takes a snapshot of the dll_invited layout through the view
 * drawing cache, passes the bitmap to saveImageToGallery and then dismisses the dialog. The close
 * icon only hides the dialog, so its filled-in content is kept for a later show().
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InvitedDialog {
    Context context;
    Dialog dialog;



    ImageView dimg_invited_del;
    ImageView dimg_invited_qrcode;
    TextView dtv_invited_qrcode, dtv_invited_save;
    LinearLayout dll_invited;



    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context, Bitmap bitmap);
    }

    public InvitedDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.invited_dialog);
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();

        dimg_invited_del = dialog.findViewById(R.id.dimg_invited_del);
        dimg_invited_qrcode = dialog.findViewById(R.id.dimg_invited_qrcode);
        dtv_invited_qrcode = dialog.findViewById(R.id.dtv_invited_qrcode);
        dtv_invited_save = dialog.findViewById(R.id.dtv_invited_save);
        dll_invited = dialog.findViewById(R.id.dll_invited);


        // The bitmap belongs to the layout's drawing cache, so it is written out before
        // destroyDrawingCache releases that cache.
        dtv_invited_save.setOnClickListener(v -> {


            dll_invited.setDrawingCacheEnabled(true);
            dll_invited.buildDrawingCache();
            Bitmap bitmap = dll_invited.getDrawingCache();

            saveImageToGallery(context, bitmap);

            dll_invited.destroyDrawingCache();


            dismiss();
        });
        dimg_invited_del.setOnClickListener(v -> {
            hide();
        });
    }


    //保存图片
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Target is a fixed folder under the external storage root; mkdir creates only that last
        // folder, and if it fails, opening the stream below throws and the failure toast is shown.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "ymf";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        //图片的名字
        String fileName = System.currentTimeMillis() + ".jpg";
        // The file name is the current millisecond clock value followed by .jpg, so each save
        // makes a new file.
        File file1 = new File(file, fileName);
        try {
            // JPEG quality 60 of 100 trades detail for size; compress reports an encoding failure
            // by returning false rather than throwing, and that result picks the toast below.
            FileOutputStream fos = new FileOutputStream(file1);
            //压缩图片，Bitmap.CompressFormat.JPEG的时候是以jpg的格式压缩，如果是Bitmap.CompressFormat.PNG的时候是以png压缩图片
            boolean save = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);//这里是压缩方法，把bitmap压缩成输出流
            fos.flush();//刷新
            fos.close();//关闭
            Uri uri = Uri.fromFile(file1);
            // Asks the media scanner to index the new file so gallery apps list it; this broadcast
            // is sent whether or not compress succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (save) {//根据这个boolean值来判断是否图片保存成功，然后提示用户是否保存成功
                ToastUtils.showToast("二维码图片已保存在手机相册");
            } else {
                ToastUtils.showToast("保存失败");
            }
        } catch (IOException e) {
            // Catches a file that could not be opened as well as errors from flush or close.
            ToastUtils.showToast("保存失败");
            e.printStackTrace();
        }
    }


    public void setData(String qrcodeUrl) {
        // Appending an empty string turns the id into text whatever its type; the QR image is
        // loaded from qrcodeUrl through GlideUtil.
        String user_id= AksApplication.getUserInfo().getUser_id()+"";
        dtv_invited_qrcode.setText(user_id);
        GlideUtil.GlidImg(qrcodeUrl, dimg_invited_qrcode);
    }


    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }


}
