/*
 * Centred VIP prompt at 95% of the screen width whose main card leads to the purchase dialog. With
 * no valid cached token it first shows LoginDialog and opens the purchase dialog only after a
 * login success, closing itself then. With a valid token it opens the purchase dialog and closes
 * at once.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.CacheUtils;

/**
 *@function:订阅vip弹窗
 */
public class VipDialog extends BaseDialog implements View.OnClickListener {
    public Activity activity;
    public VipDialog(@NonNull Activity context) {
        // Uses vipDialogTheme, unlike the dialogTheme passed by the other dialogs here.
        super(context, R.style.vipDialogTheme);
        this.activity = context;
        initView();
    }
    /**
     * 打开会员购买界面
     */
    private void openVipPurchase() {
        new VipPurchaseDialog(activity).show();
        dismiss();
    }
    public final void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_scale);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);//可以设置dialog显示的位置
            lp = window.getAttributes(); //获取对话框当前的参数值
        }
        if (lp != null) {
            // 95% of ScreenUtils.getScreenWidth(); for example, 1080 becomes 1026.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.95);     //宽度
            window.setAttributes(lp);     //设置生效
        }
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.cardGoVip).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardGoVip:
                if(!CacheUtils.isTokenValid()){
                    LoginDialog loginDialog = new LoginDialog(activity);
                    loginDialog.setListener(() -> {
                        openVipPurchase();
                    });
                    loginDialog.show();
                }else
                {
                    new VipPurchaseDialog(activity).show();
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
