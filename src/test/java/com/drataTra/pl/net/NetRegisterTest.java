/*
 * Drives the registration dialog end to end against the test server `server`. It first checks the
 * toasts for an empty form and a missing phone, and that a number the server calls already
 * registered is refused. It then asks for a code for a new phone, reads that code back from the
 * server, fails once with a wrong code and then succeeds with the right one. A one-element array
 * lets the listener lambda record success, because a lambda can only capture effectively final
 * locals.
 */
package com.drataTra.pl.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cshwzh.wxqjdt.R;

import app.ui.dialog.RegisterDialog;

import org.junit.Test;

public class NetRegisterTest extends NetBase {

    @Test
    public void registerWithCode() {
        boolean[] registered = {false};
        RegisterDialog dialog = new RegisterDialog(activity).setListener(() -> registered[0] = true);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        // the server asks for codes, so the code row shows
        await(() -> root.findViewById(R.id.llCode).getVisibility() == View.VISIBLE);

        click(root, R.id.tvLogin);
        awaitToast(activity.getString(R.string.not_empty));
        click(root, R.id.tvGetCode);
        awaitToast(activity.getString(R.string.please_input_phone_number));
        type(root, R.id.etPhone, "13800000000");
        click(root, R.id.tvGetCode);
        awaitToast("该手机号已注册");
        // After a refusal the button must still be enabled, which shows that no resend countdown
        // started.
        assertTrue(root.findViewById(R.id.tvGetCode).isEnabled());

        String phone = "13912345678";
        type(root, R.id.etPhone, phone);
        click(root, R.id.tvGetCode);
        TextView codeButton = root.findViewById(R.id.tvGetCode);
        // The countdown text appears only once the request is accepted, so the code can be read
        // from the server after this.
        await(() -> codeButton.getText().toString().endsWith("秒后重发"));
        String code = server.smsCode(phone);
        assertEquals(4, code.length());

        type(root, R.id.etName, "secret");
        type(root, R.id.etName2, "secret");
        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        // This gives a code sure to differ from the real one: 2222 when the real code is 1111,
        // otherwise 1111.
        type(root, R.id.etVerification, code.equals("1111") ? "2222" : "1111");
        click(root, R.id.tvLogin);
        awaitToast("验证码错误");
        assertFalse(registered[0]);

        type(root, R.id.etVerification, code);
        click(root, R.id.tvLogin);
        await(() -> registered[0]);
        // On success the dialog must close and leave a valid token, with the phone stored as the
        // user name.
        assertFalse(dialog.isShowing());
        assertTrue(CacheUtils.isTokenValid());
        assertEquals(phone, CacheUtils.getUserPassword().getUserName());
    }
}
