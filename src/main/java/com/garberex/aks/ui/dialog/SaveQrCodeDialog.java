/*
 * Shows a named QR code card and can save it as a JPEG in external storage. setData sets the name
 * text and loads the image, then returns this so show() can follow in the same chain. The save
 * button snapshots the dll_invited layout from its drawing cache, writes it through
 * saveImageToGallery and dismisses the dialog. The close icon only hides the dialog, keeping its
 * content for a later show().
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

import com.garberex.aks.R;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveQrCodeDialog {
    Context context;
    Dialog dialog;


    ImageView dimg_qr_code_del, img_qr_code_content;
    TextView tv_qr_code_name, dtv_qr_code_save;
    LinearLayout dll_invited;


    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context, Bitmap bitmap);
    }

    public SaveQrCodeDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.save_qr_code_dialog);
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();

        dimg_qr_code_del = dialog.findViewById(R.id.dimg_qr_code_del);
        img_qr_code_content = dialog.findViewById(R.id.img_qr_code_content);
        tv_qr_code_name = dialog.findViewById(R.id.tv_qr_code_name);
        dtv_qr_code_save = dialog.findViewById(R.id.dtv_qr_code_save);
        dll_invited = dialog.findViewById(R.id.dll_invited);


        // Enabling and building the cache gives a bitmap of the card as drawn on screen; it must
        // be saved before destroyDrawingCache frees it, which is why the save call sits between
        // those steps.
        dtv_qr_code_save.setOnClickListener(v -> {


            dll_invited.setDrawingCacheEnabled(true);
            dll_invited.buildDrawingCache();
            Bitmap bitmap = dll_invited.getDrawingCache();

            saveImageToGallery(context, bitmap);

            dll_invited.destroyDrawingCache();


            dismiss();
        });
        dimg_qr_code_del.setOnClickListener(v -> {
            hide();
        });
    }


    //保存图片
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Files go into a fixed folder under the external storage root; mkdir makes only that last
        // level, and if it fails, the FileOutputStream below throws and lands in the failure
        // branch.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "ymf";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        //图片的名字
        String fileName = System.currentTimeMillis() + ".jpg";
        // The name is the millisecond clock value plus .jpg, so repeated saves produce separate
        // files.
        File file1 = new File(file, fileName);
        try {
            // Quality 60 keeps files small; compress returns false on an encoding failure instead
            // of throwing, and that flag decides which toast is shown.
            FileOutputStream fos = new FileOutputStream(file1);
            //压缩图片，Bitmap.CompressFormat.JPEG的时候是以jpg的格式压缩，如果是Bitmap.CompressFormat.PNG的时候是以png压缩图片
            boolean save = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);//这里是压缩方法，把bitmap压缩成输出流
            fos.flush();//刷新
            fos.close();//关闭
            Uri uri = Uri.fromFile(file1);
            // The scan broadcast makes gallery apps list the new file; it is sent even when
            // compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (save) {//根据这个boolean值来判断是否图片保存成功，然后提示用户是否保存成功
                ToastUtils.showToast("二维码图片已保存在手机相册");
            } else {
                ToastUtils.showToast("保存失败");
            }
        } catch (IOException e) {
            // Reached when the file cannot be opened or when flush or close fails.
            ToastUtils.showToast("保存失败");
            e.printStackTrace();
        }
    }


    /**
     * Must be called before the save button is used, or the snapshot holds whatever the layout
     * showed by default.
     */
    public SaveQrCodeDialog setData(String name, String qr_code) {
        tv_qr_code_name.setText(name);
        GlideUtil.GlidImg(qr_code, img_qr_code_content);
        return this;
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
