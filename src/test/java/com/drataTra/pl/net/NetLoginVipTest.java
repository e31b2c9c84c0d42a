/*
 * Tests of the login and VIP purchase dialogs against the test backend. The first test logs in
 * with a wrong password and then the right one, checking the cached token, the stored password and
 * the feature flags. The second starts from the VIP dialog while logged out, logs in through the
 * login dialog that appears, and reaches the purchase dialog. It then pays with the billing test
 * flag off and then on, and only the paid attempt unlocks MAP_VR.
 */
package com.drataTra.pl.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.lib.billing.Billing;

import app.ui.dialog.LoginDialog;
import app.ui.dialog.VipDialog;
import app.ui.dialog.VipPurchaseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NetLoginVipTest extends NetBase {

    @Test
    public void loginThenTokenValid() {
        // A one-element array lets the lambda record the callback.
        boolean[] ok = {false};
        LoginDialog dialog = new LoginDialog(activity);
        dialog.setListener(() -> ok[0] = true);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        type(root, R.id.etLoginUser, "13800000000");
        type(root, R.id.etLoginPass, "wrong");
        click(root, R.id.tvLoginSubmit);
        awaitToast("密码错误");
        // After a wrong password, neither the listener has run nor a valid token been cached.
        assertFalse(ok[0] || CacheUtils.isTokenValid());

        type(root, R.id.etLoginPass, "123456");
        click(root, R.id.tvLoginSubmit);
        await(() -> ok[0]);
        assertFalse(dialog.isShowing());
        assertTrue(CacheUtils.isTokenValid());
        // A successful login caches the password that was used.
        assertEquals("123456", CacheUtils.getUserPassword().getPassword());
        // A fresh account lacks MAP_VR and still needs to pay.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertTrue(CacheUtils.isNeedPay());
    }

    @Test
    public void vipPurchaseAnsweredUnpaid() {
        VipDialog vip = new VipDialog(activity);
        vip.show();
        // not logged in: the login dialog comes first, then the purchase dialog
        click(vip.getWindow().getDecorView(), R.id.cardGoVip);
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        View root = login.getWindow().getDecorView();
        type(root, R.id.etLoginUser, "13800000000");
        type(root, R.id.etLoginPass, "123456");
        click(root, R.id.tvLoginSubmit);
        // Polled because the purchase dialog opens only after the login reply arrives, and the VIP
        // dialog has closed by then.
        await(() -> ShadowDialog.getLatestDialog() instanceof VipPurchaseDialog);
        VipPurchaseDialog purchase = (VipPurchaseDialog) ShadowDialog.getLatestDialog();
        assertFalse(vip.isShowing());

        TextView result = purchase.findViewById(R.id.tvVipResult);
        click(purchase.getWindow().getDecorView(), R.id.tvVipPay);
        // With billing unpaid, the result text reports the purchase as unpaid and MAP_VR stays
        // locked.
        await(() -> result.getText().toString().startsWith("未支付"));
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        // Once the billing flag is set to paid, a second tap on the same pay button unlocks
        // MAP_VR.
        Billing.setPaidForTest(true);
        click(purchase.getWindow().getDecorView(), R.id.tvVipPay);
        await(() -> CacheUtils.canUse(FeatureEnum.MAP_VR));
        purchase.dismiss();
    }
}
