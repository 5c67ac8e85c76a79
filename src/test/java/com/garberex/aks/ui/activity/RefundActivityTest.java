/*
 * Covers a refund request on a paid order. The order list's back button opens the form. A reason
 * is picked, a remark typed and photos added through a picker whose result the test feeds back as
 * a temp file. On submit, the after-sale list opens, and the server's copy of the case is checked
 * field by field, including downloading each stored image to compare its bytes with what was
 * picked. A second request on the same order is then refused. pick and afterSale are shared with
 * the after-sale tests.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.activity.MyOrderActivityTest.json;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.list;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.order;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.shortcut;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.tap;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.toast;
import static com.garberex.aks.ui.activity.MyOrderActivityTest.uid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RefundActivityTest extends AppTestCase {

    /** Picks option i in the open option picker and confirms. */
    static void pick(int i) {
        // Assumes the newest dialog is an AlertDialog list with a positive button. idle() then
        // runs any work the confirm handler posted to the main looper.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(i);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user picks one photo (a file holding the bytes) in the image picker the screen opened. */
    private static void photo(Activity refund, byte[] bytes) throws IOException {
        // The result request is kept so the picked file can be routed back to it. The picker's
        // action is checked on the plain started-activity queue.
        ShadowActivity.IntentForResult asked = shadowOf(refund).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(refund).getNextStartedActivity().getAction());
        // The bytes are written to a temp file in the app cache and returned as a file: Uri, so
        // the screen reads real content as it would from a picker.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), bytes);
        shadowOf(refund).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Downloads the whole response body into memory so an uploaded image can be compared byte for
     * byte with the bytes that were picked.
     */
    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The server's detail of the user's newest after-sale case. */
    static JsonObject afterSale() {
        // Treats the first entry of the list as the newest case, so it depends on the server
        // returning newest first. An empty list throws on get(0).
        String id = json(post("user/after_sale/getList", "user_id", uid())).getAsJsonArray().get(0)
                .getAsJsonObject().get("id").getAsString();
        return json(post("user/after_sale/detail", "user_id", uid(), "after_order_id", id)).getAsJsonObject();
    }

    @Test
    public void refundWithReasonRemarkAndPhotosOpensTheAfterSaleList() throws IOException {
        Activity main = signIn("13919000004", "pw0004");
        // Creates a paid order for the goods; it shows in the list as 待发货.
        server.paid(order("精品坚果礼盒", 2));
        MyOrderActivity orders = shortcut(main, R.id.bll_mine_all, MyOrderActivity.class);
        RecyclerView list = list(orders, "全部", 1);
        assertEquals("待发货", text(row(list, 0, R.id.itv_myorder_status)));
        tap(row(list, 0, R.id.itv_myorder_back));
        RefundActivity refund = next(orders, RefundActivity.class);
        assertEquals("精品坚果礼盒", text(refund.findViewById(R.id.tv_refund_name)));
        // the reason picker opens at once; closed without a choice, the form is refused
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        click(refund, R.id.btv_refund_submit);
        assertEquals("请选择退款原因！", lastToast());
        click(refund, R.id.bll_refund_cause);
        // Index 2 of the reason list is expected to be 质量问题, as checked on the next line.
        pick(2);
        assertEquals("质量问题", text(refund.findViewById(R.id.tv_refund_cause)));
        refund.<TextView>findViewById(R.id.et_refund_remark).setText("盒子压坏了");
        // three photos, picked one at a time on the add tile, each time all uploaded; one is removed
        RecyclerView photos = refund.findViewById(R.id.rcv_lb_imgs);
        // Each photo has distinct content so each stored image can be traced back to the pick it
        // came from.
        byte[][] picked = {{1, 2, 3}, {4, 5, 6, 7}, {8, 9}};
        for (int i = 0; i < 3; i++) {
            // Clears earlier toasts so the upload message awaited in this round belongs to this
            // upload.
            ShadowToast.reset();
            // The add tile always sits after the photos. With i photos it is row i, so after three
            // photos the adapter holds 4 rows.
            tap(row(photos, i, R.id.iimg_content));
            photo(refund, picked[i]);
            toast("提交成功");
        }
        assertEquals(4, photos.getAdapter().getItemCount());
        // Removing row 1 drops the second pick. That leaves picks 0 and 2, which is why the server
        // later stores exactly those two, in that order.
        tap(row(photos, 1, R.id.irl_delete));
        assertEquals(3, photos.getAdapter().getItemCount());
        click(refund, R.id.btv_refund_submit);
        next(refund, SaleAfterActivity.class);
        // Submitting also finishes the order list under the form.
        assertTrue(orders.isFinishing());
        JsonObject c = afterSale();
        assertEquals(1, c.get("status").getAsInt());
        assertEquals(1, c.get("type").getAsInt());
        assertEquals("质量问题", c.get("reason").getAsString());
        assertEquals("盒子压坏了", c.get("remark").getAsString());
        // img is one comma-joined string of image URLs.
        String[] imgs = c.get("img").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertArrayEquals(picked[0], get(imgs[0]));
        assertArrayEquals(picked[2], get(imgs[1]));
        // a second request for the same order is refused while the first is open
        orders = shortcut(main, R.id.bll_mine_all, MyOrderActivity.class);
        tap(row(list(orders, "全部", 1), 0, R.id.itv_myorder_back));
        refund = next(orders, RefundActivity.class);
        // A new form opens the reason picker at once, so any reason will do to reach the server's
        // refusal.
        pick(0);
        click(refund, R.id.btv_refund_submit);
        toast("该订单已在售后处理中");
    }
}
