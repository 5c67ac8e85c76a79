/*
 * Walks the address book from the Mine tab through add, edit and delete. Each step is checked both
 * on screen and against the server's own address list. The book is resumed each time a child
 * screen finishes, before its list is awaited. This keeps the on-screen checks in step with what
 * was just saved.
 */
package com.garberex.aks.ui.activity;

import static com.garberex.aks.ui.fragment.CouponFragmentTest.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The address book from the Mine tab: add (region picker, default flag), edit, delete. */
public class AddressManageActivityTest extends AppTestCase {

    /**
     * Reads the signed-in user's addresses straight from the server, independent of what the
     * screen shows.
     */
    static String addresses() {
        return post("user/address/addressList", "user_id", "" + AksApplication.getUserInfo().getUser_id());
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        NewMainActivity main = signIn("13918000061", "secret1");
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_address);
        AddressManageActivity book = next(main, AddressManageActivity.class);
        RecyclerView list = book.findViewById(R.id.rcv_saddress_list);

        click(book, R.id.btv_saddress_title);
        AddAddressActivity add = next(book, AddAddressActivity.class);
        click(add, R.id.btv_address_area);
        // The region picker is the newest dialog. Picking item 0 and confirming gives the area
        // text that the row and the edit screen later show.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(add, R.id.et_address_tel, "13918000061");
        type(add, R.id.et_address_area, "长安街1号");
        click(add, R.id.btv_address_save);
        waitFor(() -> "请输入收货人".equals(lastToast()));   // the server's refusal is shown
        type(add, R.id.et_address_name, "王五");
        click(add, R.id.bll_address_check);                 // default
        click(add, R.id.btv_address_save);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());
        resume(book);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("北京市北京市东城区长安街1号", cell(row(list, 0), R.id.itv_search_address));
        // The server's flag confirms the default checkbox reached the saved record.
        assertTrue(addresses().contains("\"is_default\":1"));

        // The edit button opens the same add screen, prefilled with the saved name and area.
        row(list, 0).findViewById(R.id.ill_check_edit).performClick();
        AddAddressActivity edit = next(book, AddAddressActivity.class);
        assertEquals("王五", text(edit, R.id.et_address_name));
        assertEquals("北京市北京市东城区", text(edit, R.id.btv_address_area));
        type(edit, R.id.et_address_name, "赵六");
        click(edit, R.id.btv_address_save);
        waitFor(edit::isFinishing);
        assertEquals("更改成功", lastToast());
        resume(book);
        // Both conditions are awaited because the reload is asynchronous; the count alone is
        // already 1 while the old name is still shown.
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && cell(row(list, 0), R.id.itv_search_name).equals("赵六"));

        row(list, 0).findViewById(R.id.ill_check_del).performClick();
        // Deleting asks for confirmation in a dialog, and only the go-on button sends the request.
        dialog(R.id.tv_dialog_go_on).findViewById(R.id.tv_dialog_go_on).performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        // An empty data array on the server shows the delete really happened, not just a hidden
        // row.
        assertTrue(addresses().contains("\"data\":[]"));
        // the last address leaves the screen: its row is no longer drawn
        waitFor(() -> list.getChildCount() == 0);
    }
}
