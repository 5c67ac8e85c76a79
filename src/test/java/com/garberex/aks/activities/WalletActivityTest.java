package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Covers the old wallet: the balance and its records, the withdrawal checks through to a
 * WeChat-authorised payout, and the help web page's back handling. The wallet and withdraw
 * controllers are kept so that pause and resume can drive the re-reads the flow depends on. The
 * pay password and WeChat authorisation are set up through the server and the static
 * WXEntryActivity.isAuth flag.
 */
public class WalletActivityTest extends OldGenTestCase {

    private static void withdraw(WithDrawActivity draw, String money) {
        ((TextView) draw.findViewById(R.id.money)).setText(money);
        click(draw, R.id.btv_confirm);
    }

    @Test
    public void walletShowsTheBalanceAndItsRecordsAndChecksAWithdrawal() {
        signIn("13921000031", "secret1");
        // nothing reachable starts the old wallet: the host starts it
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = controller.get();
        // A new user's balance is 2.00, matching the registration red packet shown as the first
        // record.
        assertEquals("2.00", text(root(wallet), R.id.tv_money));
        click(wallet, R.id.btn_wallet_detail);
        WalletDetailActivity records = next(wallet, WalletDetailActivity.class);
        waitFor(() -> rowIn(root(records), R.id.money_list, 0) != null);
        // texts puts a bar after each text of the row, so the row reads the red-packet kind, any
        // middle texts, then +2.00.
        assertTrue(texts(rowIn(root(records), R.id.money_list, 0)).matches("注册红包\\|.*\\|\\+2\\.00\\|"));
        ((TabLayout) records.findViewById(R.id.wallet_detail_kinds)).getTabAt(2).select();
        waitFor(() -> records.loadingDialog.getFragmentManager() == null);
        assertNull(rowIn(root(records), R.id.money_list, 0));

        click(wallet, R.id.btn_withdraw);
        ActivityController<WithDrawActivity> drawing =
                Robolectric.buildActivity(WithDrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        WithDrawActivity draw = drawing.get();
        waitFor(() -> draw.loadingDialog.getFragmentManager() == null);
        withdraw(draw, "");
        assertEquals("请输入提现金额", lastToast());
        // Amounts of 0 and 5 fail the minimum check and the 2.00 balance check in turn.
        withdraw(draw, "0");
        assertEquals("提现金额不能小于O", lastToast());
        withdraw(draw, "5");
        assertEquals("提现金额不能大于余额", lastToast());
        // The fill-all button enters the whole balance, which passes the amount checks, so the
        // missing pay password is what stops it.
        click(draw, R.id.btn_all_withdraw_money);
        click(draw, R.id.btv_confirm);
        assertEquals("请先设置提现密码", lastToast());
        next(draw, SetPayPwdGetCodeActivity.class);

        // once a password is set, back on the wallet the user is read again
        setPayPassword("135790");
        controller.pause().resume();
        waitFor(() -> !AksApplication.getUserInfo().getPay_password().isEmpty());
        // isAuth is cleared so the wait below only ends once a correct password starts a new
        // WeChat authorisation.
        WXEntryActivity.isAuth = 0;
        click(draw, R.id.btv_confirm);
        typePassword("000000");
        waitFor(() -> "提现密码错误".equals(lastToast()));
        click(draw, R.id.btv_confirm);
        typePassword("135790");
        // the withdrawal goes to the WeChat account WeChat authorises next (WeChat's answer)
        waitFor(() -> WXEntryActivity.isAuth == 1);
        // The server hands out a code for the given WeChat account. Resuming the withdraw screen
        // lets it act on the answer and finish.
        wechatAnswers(server.wxCode("o_jwx_31", "微信丙"));
        drawing.pause().resume();
        waitFor(draw::isFinishing);
        assertEquals("提现成功", lastToast());
        controller.pause().resume();
        // Resuming the wallet re-reads the user, who now has the whole balance withdrawn.
        waitFor(() -> "0.00".equals(text(root(wallet), R.id.tv_money)));
    }

    @Test
    public void webPageLoadsItsUrlAndBackStepsThroughItsHistory() {
        String url = server.baseUrl() + "help/1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "帮助").putExtra("url", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // With history, back steps the page back once and keeps the screen open; without it, back
        // finishes the screen.
        shadowOf(page).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(page).setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
