/*
 * Shows the VIP offer. The pay button starts a purchase of the single plan id through the billing
 * library while a spinner covers the dialog. The answer hides the spinner, records the MAP_VR
 * feature in the cache only when paid, and shows the returned message either way.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.lib.billing.Billing;

/**
 * Offers the VIP plan and asks the billing service; only a paid answer grants MAP_VR.
 */
public class VipPurchaseDialog extends BaseDialog {
    /**
     * Plan id sent to the billing library for every purchase from this dialog.
     */
    public static final String PLAN_ID = "vip_year";
    public TextView resultText;

    public VipPurchaseDialog(@NonNull Activity activity) {
        super(activity, R.style.vipDialogTheme);
        setContentView(R.layout.dialog_vip_purchase);
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        resultText = findViewById(R.id.tvVipResult);
        findViewById(R.id.ivVipClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvVipPay).setOnClickListener(v -> {
            showLoading();
            Billing.purchase(PLAN_ID, (paid, message) -> {
                dismissLoading();
                // A failed or declined purchase still shows its message but grants nothing.
                if (paid) CacheUtils.addFeature(FeatureEnum.MAP_VR);
                resultText.setText(message);
            });
        });
    }
}
