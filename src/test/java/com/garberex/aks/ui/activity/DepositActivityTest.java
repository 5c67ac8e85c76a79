/*
 * Robolectric tests of the withdrawal screen, run against the stub server: each test signs in with
 * its own phone number, sets the pay password, opens the wallet and then the deposit screen. They
 * check the toasts and the charge line, and after a withdrawal they check the wallet's balance and
 * its single record. The helpers must be called in order: openWallet, then openDeposit, then
 * onlyRecord. Each one builds the next activity from the intent the previous screen started. Both
 * tests start from a balance of 2.00, so withdrawing 1.50 and 1.20 leaves 0.50 and 0.80.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DepositActivityTest extends AppTestCase {

    /** Signs in, sets the pay password (setup), opens 我的 -> 钱包 and waits for the balance. */
    private static ActivityController<MyWalletActivity> openWallet(String phone) {
        NewMainActivity main = signIn(phone, "secret8");
        setPayPassword("246810");
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_qb);
        // Robolectric does not start the activity itself. The intent the main screen asked to
        // start is handed to a new controller, and setup() runs it through create, start and
        // resume.
        ActivityController<MyWalletActivity> wallet =
                Robolectric.buildActivity(MyWalletActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Waits for the balance to appear; 2.00 is the starting amount both tests count down from.
        waitFor(() -> "2.00".equals(text(wallet.get(), R.id.tv_wallet_money)));
        return wallet;
    }

    private static ActivityController<DepositActivity> openDeposit(MyWalletActivity wallet) {
        click(wallet, R.id.btv_wallet_withdraw);
        // Built the same way as the wallet, from the intent the withdraw button started.
        ActivityController<DepositActivity> deposit =
                Robolectric.buildActivity(DepositActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        // The hint naming the 1.00 minimum is taken as the sign the screen is ready. The Alipay
        // test later meets the same 1.00 in the server's refusal.
        waitFor(() -> "余额大于1.00元，即可提现".equals(text(deposit.get(), R.id.btv_deposit_tx)));
        return deposit;
    }

    /** Opens the wallet's record list, which holds one row, and returns that row. */
    private static View onlyRecord(MyWalletActivity wallet) {
        click(wallet, R.id.btv_wallet_list);
        WalletListActivity list = next(wallet, WalletListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_wallet_list);
        // The wait only ends at exactly one row, so the test must have left exactly one record
        // that this list shows.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        return row(rows, 0);
    }

    @Test
    public void alipayWithdrawalChecksAmountAccountAndPayPassword() {
        ActivityController<MyWalletActivity> wallet = openWallet("13920000007");
        DepositActivity deposit = openDeposit(wallet.get()).get();
        // The amount available to withdraw equals the whole 2.00 balance.
        assertEquals("可提现金额￥2.00", text(deposit, R.id.tv_deposit_ketixian));
        click(deposit, R.id.btv_deposit_deposit);
        assertEquals("请输入提现金额", lastToast());
        // A lone dot is text but not a number, so it gets a different toast from the empty field.
        type(deposit, R.id.et_deposit_sum, ".");
        click(deposit, R.id.btv_deposit_deposit);
        assertEquals("请输入正确的提现金额", lastToast());
        // There is no click here: the 500 limit is checked as the amount is typed, unlike the
        // other checks.
        type(deposit, R.id.et_deposit_sum, "600");
        assertEquals("最大可提现500.0", lastToast());
        type(deposit, R.id.et_deposit_sum, "3");
        // The charge line follows the typed amount: 3 gives 0.02, 2.00 gives 0.01 and 0.5 gives
        // 0.0.
        waitFor(() -> "-￥0.02".equals(text(deposit, R.id.tv_deposit_charge)));
        click(deposit, R.id.btv_deposit_deposit);
        // 3.00 is over the 2.00 available and is refused by the screen with no password step.
        assertEquals("提现金额不能大于可提现金额", lastToast());
        // The "all" button fills in the whole available amount.
        click(deposit, R.id.btv_deposit_alltx);
        assertEquals("2.00", text(deposit, R.id.et_deposit_sum));
        waitFor(() -> "-￥0.01".equals(text(deposit, R.id.tv_deposit_charge)));

        // Switches to Alipay. The WeChat test never clicks here, so WeChat is the screen's
        // starting choice.
        click(deposit, R.id.bll_deposit_zfb);
        type(deposit, R.id.et_deposit_sum, "0.5");
        waitFor(() -> "-￥0.0".equals(text(deposit, R.id.tv_deposit_charge)));
        click(deposit, R.id.btv_deposit_deposit);
        assertEquals("请输入支付宝账号", lastToast());
        type(deposit, R.id.et_deposit_zfb, "me@pay.example");
        click(deposit, R.id.btv_deposit_deposit);
        // A wrong pay password is refused by the server's payPwdVerify, and the withdrawal stops
        // there.
        typePassword("111111");
        waitFor(() -> "提现密码错误".equals(lastToast()));
        click(deposit, R.id.btv_deposit_deposit);
        typePassword("246810");
        // 0.5 passes every check on the screen and is refused only after the right password, in
        // the server's withdraw step, whose message is built from its 1.00 minimum.
        waitFor(() -> "最低提现1.00元".equals(lastToast()));

        type(deposit, R.id.et_deposit_sum, "1.5");
        waitFor(() -> "-￥0.01".equals(text(deposit, R.id.tv_deposit_charge)));
        click(deposit, R.id.btv_deposit_deposit);
        typePassword("246810");
        // A successful withdrawal closes the screen.
        waitFor(deposit::isFinishing);
        assertEquals("提现申请已提交", lastToast());

        // back in the wallet: the new balance, and the withdrawal in the list
        wallet.pause().resume();
        // 2.00 - 1.50 = 0.50: only the amount is debited, and the 0.01 charge is not taken from
        // the balance.
        waitFor(() -> "0.50".equals(text(wallet.get(), R.id.tv_wallet_money)));
        View row = onlyRecord(wallet.get());
        // The note is the server's Alipay note with the typed account appended. The amount gets a
        // minus sign because the server puts one before every record whose kind is not 1.
        assertEquals("提现到支付宝 me@pay.example", ((TextView) row.findViewById(R.id.itv_wallet_name)).getText().toString());
        assertEquals("-1.50", ((TextView) row.findViewById(R.id.itv_wallet_price)).getText().toString());
    }

    @Test
    public void wechatWithdrawalGoesToTheAccountWechatAuthorises() {
        ActivityController<MyWalletActivity> wallet = openWallet("13920000008");
        ActivityController<DepositActivity> controller = openDeposit(wallet.get());
        DepositActivity deposit = controller.get();
        // isAuth is static and outlives a test, so it is reset here; the wait below then passes
        // only once this test's withdrawal has started WeChat authorisation.
        WXEntryActivity.isAuth = 0;
        type(deposit, R.id.et_deposit_sum, "1.2");
        // 1.20 gives a charge of 0.01, the same as 1.5 in the Alipay test.
        waitFor(() -> "-￥0.01".equals(text(deposit, R.id.tv_deposit_charge)));
        click(deposit, R.id.btv_deposit_deposit);
        typePassword("246810");
        waitFor(() -> WXEntryActivity.isAuth == 1);
        // WeChat's part: it answers the auth request by opening WXEntryActivity with a granted code
        wechatAnswers(server.wxCode("o_jwx_8", "微信乙"));
        // Resuming the screen stands for the return from WeChat. The wait that follows expects the
        // withdrawal to be sent after it.
        controller.pause().resume();
        waitFor(deposit::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        wallet.pause().resume();
        // 2.00 - 1.20 = 0.80.
        waitFor(() -> "0.80".equals(text(wallet.get(), R.id.tv_wallet_money)));
        View row = onlyRecord(wallet.get());
        // Unlike the Alipay note, the WeChat note names no account.
        assertEquals("提现到微信", ((TextView) row.findViewById(R.id.itv_wallet_name)).getText().toString());
        assertEquals("-1.20", ((TextView) row.findViewById(R.id.itv_wallet_price)).getText().toString());
    }
}
