/*
 * Bottom sheet, 70% of the screen tall, for picking one of three map styles, flipping two switches
 * and opening other screens. The constructor stores the caller's current algorithmType and
 * switchState. initView reads them once to highlight the matching item and to set both switch
 * images. Style picks and switch taps are reported through StyleSelectListener.onSelect. Every
 * click handled in onClick ends with dismiss, and the VIP entry checks the cached user name to
 * choose between a login prompt and the purchase dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.activity.AimDescriptionsActivity;
import com.drataTra.pl.activity.CompassActivity;
import com.drataTra.pl.activity.MineActivity;
import com.drataTra.pl.activity.RadarActivity;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.wiget.GlideRectRound;

/**
 *@function:算法选择弹窗
 */
public class StyleMenuDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The host activity: used for Glide, for starting the target screens and as the owner of the
     * login and purchase dialogs.
     */
    public Activity activity;
    public ImageView switchImage1;
    public StyleSelectListener listener;
    /**
     * Only the value 1 shows the second switch as on; a tap sets 0 when it was 1 and 1 for any
     * other value.
     */
    public int switchState;
    /**
     * Current style, compared against 1, 2 and 3; the first switch also reads it and shows as on
     * only for 2.
     */
    public int algorithmType;
    public ImageView switchImage0;
    /**
     * Both state values must be known before initView, which runs here and reads them once. Later
     * changes to the fields do not redraw the views.
     */
    public StyleMenuDialog(@NonNull Activity context, StyleSelectListener listener, int algorithmType, int switchState) {
        super(context, R.style.dialogTheme);
        this.activity = context;
        this.listener = listener;
        this.switchState = switchState;
        this.algorithmType = algorithmType;
        initView();
    }
    public final void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_style_menu_set);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//可以设置dialog显示的位置
            lp = window.getAttributes(); //获取对话框当前的参数值
        }
        if (lp != null) {
            // 70% of the screen height; for example, 2000 becomes 1400. Width is the full screen width.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.7);     //高度
            lp.width = ScreenUtils.getScreenWidth();    //宽度
            window.setAttributes(lp);     //设置生效
        }
        findViewById(R.id.imgCloses).setOnClickListener(this);
        findViewById(R.id.xz).setOnClickListener(this);
        findViewById(R.id.dyvip).setOnClickListener(this);
        findViewById(R.id.yhzx).setOnClickListener(this);
        findViewById(R.id.gpsld).setOnClickListener(this);
        findViewById(R.id.znz).setOnClickListener(this);
        switchImage1 = findViewById(R.id.imgSwitch1);
        switchImage0 = findViewById(R.id.imgSwitch0);
        // The first switch shows as on only while style 2 is current; the second follows
        // switchState.
        switchImage0.setImageResource(algorithmType == 2 ? R.mipmap.switch_open_ : R.mipmap.switch_nor);
        switchImage1.setImageResource(switchState == 1 ? R.mipmap.switch_open_ : R.mipmap.switch_nor);
        ImageView style1 = findViewById(R.id.imgAlg1);
        style1.setOnClickListener(this);
        ImageView style2 = findViewById(R.id.imgAlg2);
        style2.setOnClickListener(this);
        ImageView style3 = findViewById(R.id.imgAlg3);
        style3.setOnClickListener(this);
        TextView textView1 = findViewById(R.id.selectedTv1);
        TextView textView2 = findViewById(R.id.selectedTv2);
        TextView textView3 = findViewById(R.id.selectedTv3);
        // When algorithmType is 1, 2 or 3, exactly one label gets the highlight colour; any other
        // value leaves all three labels in the plain colour.
        textView1.setTextColor(algorithmType == 1 ? Color.parseColor("#2178FE") : Color.parseColor("#2E2E33"));
        textView2.setTextColor(algorithmType == 2 ? Color.parseColor("#2178FE") : Color.parseColor("#2E2E33"));
        textView3.setTextColor(algorithmType == 3 ? Color.parseColor("#2178FE") : Color.parseColor("#2E2E33"));
        // Each style preview is loaded through Glide with the same GlideRectRound transform.
        Glide.with(activity).load(R.mipmap.bzdt).transform(new GlideRectRound(activity, 12)).into(style1);
        Glide.with(activity).load(R.mipmap.fs3d).transform(new GlideRectRound(activity, 12)).into(style2);
        Glide.with(activity).load(R.mipmap.wxtx).transform(new GlideRectRound(activity, 12)).into(style3);
        RelativeLayout rv1 = findViewById(R.id.algRel1);
        RelativeLayout rv2 = findViewById(R.id.algRel2);
        RelativeLayout rv3 = findViewById(R.id.algRel3);
        // A background resource of 0 clears it, so only the current style's box gets the item
        // background.
        rv1.setBackgroundResource(algorithmType == 1 ? R.drawable.shape_map_item_bg : 0);
        rv2.setBackgroundResource(algorithmType == 2 ? R.drawable.shape_map_item_bg : 0);
        rv3.setBackgroundResource(algorithmType == 3 ? R.drawable.shape_map_item_bg : 0);
        switchImage1.setOnClickListener(this);
        switchImage0.setOnClickListener(this);
        TextView tvDsms = findViewById(R.id.positionTvDSMS);
        // The address text is replaced only when the application instance, its PoiModel and a
        // non-empty address all exist; otherwise the layout's own text stays.
        if (MyOApplication.getInstance() != null && MyOApplication.getInstance().getPoiModel() != null) {
            if (!TextUtils.isEmpty(MyOApplication.getInstance().getPoiModel().getAddress())) {
                tvDsms.setText(MyOApplication.getInstance().getPoiModel().getAddress());
            }
        }
    }
    /**
     * style is 1 to 3 for a chosen item, or -1 when only the switch changed. switchState is always
     * passed.
     */
    public interface StyleSelectListener {
        void onSelect(int style, int switchState);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSwitch1:
                // The flipped value is stored in the field and then reported, before the dialog
                // closes.
                switchState = switchState == 1 ? 0 : 1;
                listener.onSelect(-1, switchState);
                dismiss();
                break;
            case R.id.imgAlg1:
                listener.onSelect(1, switchState);
                dismiss();
                break;
            case R.id.imgAlg2:
                listener.onSelect(2, switchState);
                dismiss();
                break;
            case R.id.imgAlg3:
                listener.onSelect(3, switchState);
                dismiss();
                break;
            case R.id.imgCloses:
                dismiss();
                break;
            // The first switch toggles between style 2 and style 1: with algorithmType 2 it
            // reports 1, and with any other value it reports 2, leaving switchState as it is.
            case R.id.imgSwitch0:
                listener.onSelect(algorithmType == 2 ? 1 : 2, switchState);
                dismiss();
                break;
            case R.id.xz:
                activity.startActivity(new Intent(activity, AimDescriptionsActivity.class));
                dismiss();
                break;
            case R.id.yhzx:
                activity.startActivity(new Intent(activity, MineActivity.class));
                dismiss();
                break;
            case R.id.gpsld:
                activity.startActivity(new Intent(activity, RadarActivity.class));
                dismiss();
                break;
            case R.id.dyvip:
                // An empty cached user name counts as logged out, so a prompt is shown whose
                // confirm opens LoginDialog. Otherwise the purchase dialog opens straight away, as
                // an empty anonymous subclass.
                if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                    LoginPromptDialog loginDialog = new LoginPromptDialog(activity,1);
                    loginDialog.setListener(new LoginPromptDialog.PromptListener() {
                        @Override
                        public void onConfirm() {
                            LoginDialog loginDialog = new LoginDialog(activity);
                            loginDialog.setListener(new LoginDialog.LoginListener() {
                                @Override
                                public void onSuccess() {
                                }
                            });
                            loginDialog.show();
                        }
                    });
                    loginDialog.show();

                } else {
                    new VipPurchaseDialog(activity) {}.show();
                }
                // Runs in both branches after the next dialog has been shown, so that dialog stays
                // open while this menu closes.
                dismiss();
                break;
            case R.id.znz:
                activity.startActivity(new Intent(activity, CompassActivity.class));
                dismiss();
                break;
        }
    }
}
