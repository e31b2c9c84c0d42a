/*
 * Shows one locally stored map image in a zoomable view, with a save button that copies the image
 * to shared storage. The map arrives as a JSON string in the launching intent, and initView parses
 * it into the map field. Zooming in slides the top bar out of view, and zooming back restores it.
 * The save flow runs in order: a confirmation dialog, then a check on paid access, then a storage
 * permission request, then a copy on a background thread. Results from that thread are posted back
 * to the main thread through the image view.
 */
package com.drataTra.pl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.kit.base.util.FileUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.cshwzh.wxqjdt.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.bean.MapGroup;
import com.mapapp.pl.databinding.ActivityMapDetailsBinding;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.drataTra.pl.net.util.GsonUtil;
import com.drataTra.pl.net.util.PublicUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MapDetailsActivity extends BaseActivity<ActivityMapDetailsBinding> {

    /**
     * Callers pass the map bean already serialized to JSON, and initView parses the "map" extra
     * back, so the key must match on both sides.
     */
    public static void startIntent(Context context, String jsonStr) {
        Intent intent = new Intent(context, MapDetailsActivity.class);
        intent.putExtra("map", jsonStr);
        context.startActivity(intent);
    }

    /**
     * Set once in initView; saveImage later reads it from a worker thread for the title and source
     * file.
     */
    private MapGroup.MapSubGroup.MapListBean map;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_details;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            map = GsonUtil.fromJson(getIntent().getStringExtra("map"), MapGroup.MapSubGroup.MapListBean.class);
        }
        // PAN_LIMIT_CENTER lets any point of the image be panned to the center of the view.
        viewBinding.subsamplingImage.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);
        // The image is decoded from the map's local file, so that file must already exist;
        // QYDTActivity opens this screen only after the map is marked downloaded or its download
        // succeeds.
        viewBinding.subsamplingImage.setImage(ImageSource.uri(map.getLocalStorageFile().getAbsolutePath()));
        viewBinding.backButton.setOnClickListener(this::onBackClick);
        // Slides the top bar out when zooming in past the initial scale and back when zooming out
        viewBinding.subsamplingImage.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {

            // lastScale starts at 0, so the first scale callback always counts as scaling up.
            public float lastScale;
            public boolean scalingUp;

            // Both flags start false, so the first crossing of the threshold in either direction
            // animates; after that each direction animates once until the other direction fires.
            public boolean shown;
            public boolean hidden;

            // -1 marks the reference as unset, and the first scale the view reports becomes
            // baseScale.
            public float baseScale = -1;

            @Override
            public void onScaleChanged(float newScale, int origin) {
                if (baseScale == -1) {
                    baseScale = newScale;
                }
                // A repeated scale value is ignored, so the direction comes only from a real
                // change.
                if (newScale != lastScale) {
                    scalingUp = newScale - lastScale > 0;
                    lastScale = newScale;
                    if (scalingUp) {
                        // Example: with baseScale 1.0, zooming to 1.4 gives 0.4 >= 0.4, so the bar
                        // moves up by its own height; the hidden flag stops the animation
                        // restarting on each later zoom step.
                        if ((newScale - baseScale) >= 0.4f && !hidden) {
                            shown = false;
                            hidden = true;
                            viewBinding.relativeLayout.animate()
                                    .translationY(-viewBinding.relativeLayout.getHeight())
                                    .setDuration(300)
                                    .start();
                        }
                    } else {
                        // Example: with baseScale 1.0, zooming out to 1.3 gives 0.3 < 0.4, so the
                        // bar returns to translation 0.
                        if ((newScale - baseScale) < 0.4f && !shown) {
                            hidden = false;
                            shown = true;
                            viewBinding.relativeLayout.animate()
                                    .translationY(0)
                                    .setDuration(300)
                                    .start();
                        }
                    }
                }
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });
        // One callback serves both dialog buttons, and onSaveDialogAction switches on which one
        // was pressed.
        final MaterialDialog.SingleButtonCallback onClickListener = this::onSaveDialogAction;
        viewBinding.saveButton.setOnClickListener(view -> showSaveDialog(onClickListener, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // recycle releases the view's bitmaps, and the catch keeps a failure there from escaping
        // onDestroy.
        try { viewBinding.subsamplingImage.recycle(); } catch (Exception e) { e.printStackTrace(); }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void showSaveDialog(MaterialDialog.SingleButtonCallback onClickListener, View view) {
        // When payment is needed, the dialog has no title and uses HTML content with colored text
        // and line breaks; otherwise it is a plain titled confirmation.
        if (CacheUtils.isNeedPay()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.content(Html.fromHtml(getString(R.string.save_content, "<font color='#fd9003'>VIP特权</font>",
                    "<br/><br/>提示：VIP用户无限次数免费保存!")));
            builder.positiveText(R.string.ok);
            builder.negativeText(R.string.cancel);
            builder.onPositive(onClickListener);
            builder.onNegative(onClickListener);
            builder.build().show();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.title(R.string.save_title);
            builder.content("启奏皇上，确定要保存吗？");
            builder.positiveText(R.string.ok);
            builder.negativeText(R.string.cancel);
            builder.onPositive(onClickListener);
            builder.onNegative(onClickListener);
            builder.build().show();
        }
    }

    private void onSaveDialogAction(MaterialDialog dialog, DialogAction dialogAction) {
        switch (dialogAction) {
            case POSITIVE:
                // Saving goes ahead when the MAP_VR feature is usable or no payment is needed;
                // otherwise the dialog closes and the VIP dialog opens instead.
                if (CacheUtils.canUse(FeatureEnum.MAP_VR) || !CacheUtils.isNeedPay()) {
                    RxPermissions pr = new RxPermissions(this);
                    // The permission result arrives asynchronously, so the save continues in
                    // onStoragePermissionResult.
                    pr.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> {
                        onStoragePermissionResult(result);
                    });
                    return;
                }
                dialog.dismiss();
                showVipDialog();
                break;
            case NEGATIVE: dialog.dismiss(); break;
        }
    }

    private void onStoragePermissionResult(Boolean result) {
        // The value is true only when the storage permission was granted.
        if (result) saveImage();
        else Toast.makeText(this, "保存失败，请开启存储权限！", Toast.LENGTH_SHORT).show();
    }

    private void saveImage() {
        // File work runs off the main thread, and every toast is posted back through the image
        // view.
        new Thread() {
            @Override public void run() {
                // The target folder sits at the root of external storage and is named after the
                // app, and it is created on first use.
                File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PublicUtil.getAppName(MapDetailsActivity.this));
                if (!path.exists()) path.mkdirs();
                // The name comes from the title's hash code, so saving the same title again always
                // targets the same file.
                final File file = new File(path, map.getTitle().hashCode() + ".png");
                // An existing file is reported as saved without copying again.
                if (file.exists()) { //当文件存在的时候
                    viewBinding.subsamplingImage.post(() -> showSavedToast(file));
                } else {
                    try {
                        File scFile = map.getLocalStorageFile();
                        FileInputStream input = new FileInputStream(scFile);
                        FileOutputStream output = new FileOutputStream(file);
                        FileUtil.copy(input, output);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No partial file is left, which a later save would report as saved.
                        file.delete();
                        viewBinding.subsamplingImage.post(() -> Toast.makeText(MapDetailsActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    viewBinding.subsamplingImage.post(() -> {
                        // The scan request names the saved image.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(file));
                        // The scan broadcast and the success toast use the application instance
                        // rather than the activity.
                        MyOApplication.getInstance().sendBroadcast(scanIntent);
                        Toast.makeText(MyOApplication.getInstance(), "保存成功" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            // This is called only through post, so it runs on the main thread.
            private void showSavedToast(File file) {
                Toast.makeText(MapDetailsActivity.this, "保存成功" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on each resume.
        adControl.showBannerAd(viewBinding.adLayout,this);
    }
}
