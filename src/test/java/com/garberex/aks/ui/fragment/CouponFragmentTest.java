/*
 * Covers the coupon tab: a pager of category pages, where a local 全部 page comes first and the
 * categories in AksApplication.firstCate follow it. It also covers a side panel that jumps to a
 * category, a goods grid whose rows each open the detail screen of their kind, and product search.
 * page finds a category's grid through the child fragment manager by cate_id and returns null
 * until that page's view exists. tapGoods taps a row by name and reports which activity class the
 * host started, consuming that start so the next call sees the next one.
 */
package com.garberex.aks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.models.FirstCateModel;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.PinDetailsActivity;
import com.garberex.aks.ui.activity.ProductDetailsActivity;
import com.garberex.aks.ui.activity.PromotionDetailsActivity;
import com.garberex.aks.ui.activity.SearchProductActivity;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CouponFragmentTest extends AppTestCase {

    /** The goods grid of the coupon tab's page for a category (0 = 全部), once that page is built. */
    static RecyclerView page(NewMainActivity main, int cate) {
        for (Fragment f : main.couponFragment.getChildFragmentManager().getFragments()) {
            // The pager can hold a fragment whose view is not created yet. Such a page is skipped,
            // and null is returned until its view exists, which is why callers wait on a non-null
            // result.
            if (f.getArguments().getInt("cate_id") == cate && f.getView() != null) {
                return f.getView().findViewById(R.id.rcv_m_activity_list);
            }
        }
        return null;
    }

    /** The text of a view inside a row or screen. */
    public static String cell(View parent, int id) {
        return parent.<TextView>findViewById(id).getText().toString();
    }

    static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Matches the exact name text, and the first matching row is the one clicked.
            if (name.equals(cell(row(list, i), R.id.iimg_name))) {
                row(list, i).findViewById(R.id.ill_product).performClick();
                return;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    /** Taps the goods of that name in the grid; returns the screen class the app starts for it. */
    static String tapGoods(Activity host, RecyclerView list, String name) {
        tap(list, name);
        // getNextStartedActivity takes the intent off Robolectric's queue. The tap is expected to
        // have started a screen, because the method returns null otherwise.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    /** From the main screen: the coupon tab, then a tap on the goods of that name in 全部. */
    public static void openGoods(NewMainActivity main, String name) {
        click(main, R.id.rb_coupon);
        // Page 0 is the local 全部 page.
        RecyclerView all = page(main, 0);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        tap(all, name);
    }

    @Test
    public void categoryTabsSidePanelGridAndSearch() {
        NewMainActivity main = signIn("13918000001", "secret1");
        click(main, R.id.rb_coupon);
        RecyclerView all = page(main, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 6);
        // tabs: a local 全部, then the first-level categories loaded at app start
        List<FirstCateModel.DataBean> cates = AksApplication.firstCate;
        LazyViewPager pager = main.findViewById(R.id.coupon_viewpager);
        // The page count is one more than the number of categories, for the leading 全部 page.
        assertEquals(cates.size() + 1, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        // Category index 1 lands on pager position 2, because 全部 takes position 0.
        assertEquals("生活", cates.get(1).getName());

        click(main, R.id.bimg_coupon_classify);
        Dialog panel = ShadowDialog.getLatestDialog();
        // Row 2 of the panel is the same category as pager position 2, so the panel lists the
        // categories in the same order as the pager.
        View life = row(panel.findViewById(R.id.rcv_type_sift), 2);
        assertEquals("生活", cell(life, R.id.itv_title));
        life.performClick();
        assertEquals(2, pager.getCurrentItem());
        // Choosing a category in the panel switches the pager and closes the panel.
        assertFalse(panel.isShowing());
        // The page is looked up again on every poll, because its view is built only after the
        // pager moves to it.
        waitFor(() -> page(main, cates.get(1).getId()) != null
                && page(main, cates.get(1).getId()).getAdapter().getItemCount() == 3);
        RecyclerView grid = page(main, cates.get(1).getId());
        // each row opens the screen of its kind: plain goods, bargain (25), group-buy (26)
        assertEquals(ProductDetailsActivity.class.getName(), tapGoods(main, grid, "精品坚果礼盒"));
        assertEquals(PromotionDetailsActivity.class.getName(), tapGoods(main, grid, "无线蓝牙耳机"));
        assertEquals(PinDetailsActivity.class.getName(), tapGoods(main, grid, "东北有机大米5kg"));

        click(main, R.id.bll_activity_search);
        SearchProductActivity search = next(main, SearchProductActivity.class);
        RecyclerView found = search.findViewById(R.id.rcv_m_activity_list);
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("火锅");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // Search results open their detail screen by the same kind rules as the grid.
        assertEquals(ProductDetailsActivity.class.getName(), tapGoods(search, found, "双人火锅套餐代金券"));
        search.<TextView>findViewById(R.id.rt_m_activity_search).setText("没有这种东西");
        // A query with no match shows the empty view and hides the list.
        waitFor(() -> search.findViewById(R.id.ll_wwl_m_activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, found.getVisibility());
    }
}
