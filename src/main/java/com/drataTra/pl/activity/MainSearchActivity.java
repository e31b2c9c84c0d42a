/*
 * Lists scenic spots page by page, with pull-to-refresh and pull-up load-more. getData sends a
 * request whose result arrives as a SearchHometownListMessageEvent at getStreetListEvent on the
 * main thread. pageIndex is shared state: onRefresh resets it, onLoadMore increments it, and the
 * event handler uses it to choose between replacing and appending list data. Tapping an item opens
 * WebActivity unless a VIP check stops it. The search card leads to SearchActivity, after a
 * location-permission request when one is required.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.dialog.TipsDialog;
import common.kit.app.util.PermissionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.adapter.MainSearchAdapter;
import com.drataTra.pl.bean.event.StreetMessageEvent;
import com.mapapp.pl.databinding.ActivityMainSearchBinding;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.PagedList;
import com.drataTra.pl.net.StreetViewListAPI;
import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSearchActivity extends BaseActivity<ActivityMainSearchBinding> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Intent key for the int passed to startIntent.
     */
    private static final String EXTRA_TYPE = "type";
    /**
     * Zero-based page number; 0 means the next response replaces the list instead of extending it.
     */
    public int pageIndex = 0;
    /**
     * Used only to judge whether more pages exist: a response with 20 or more items keeps
     * load-more enabled, and one with 7 disables it.
     */
    public int pageSize = 20;
    private MainSearchAdapter mainSearchAdapter;


    private void getData() {
        // Every query field except the page index is fixed, and the event instance passed in is
        // the type getStreetListEvent subscribes to.
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setInternational(false);
        searchScenicSpotDto.setUserUpload(true);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setPageIndex(pageIndex);
        StreetViewListAPI.getStreetListNew(searchScenicSpotDto, new StreetMessageEvent.SearchHometownListMessageEvent());

    }

    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        // Only VIP spots are checked, and they are blocked only when payment is required and
        // MAP_VR cannot be used; everything else opens directly.
        if (scenicSpotVO.isVip()){
            if (CacheUtils.isNeedPay()) {
                // check if has permission
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    showVipDialog();
                    return;
                }
            }
        }

        WebActivity.startMe(this,scenicSpotVO);
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mainSearchAdapter = new MainSearchAdapter(this::openScenicSpot);
        viewBinding.recyclerView.setAdapter(mainSearchAdapter);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // With auto load-more off, the next page is fetched only on an explicit pull-up.
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);

    }

    private void onLocationPermissionResult(Permission permission) throws Throwable {
        // A plain denial does nothing, while a permanent denial (no rationale allowed) plus a
        // needed location setting leads the user to the settings dialog.
        if (permission.granted) {
            SearchActivity.startIntent(this, 1);
        } else if (!permission.shouldShowRequestPermissionRationale && PermissionUtils.isLocationSettingNeeded()) {
            showPermissionDialog();
        }
    }

    private void requestPermission() {
        // requestEach emits one result per permission in the array, and each result goes through
        // onLocationPermissionResult separately.
        new RxPermissions(this)
                .requestEach(MOneActivity.PERMISSIONS_LOCATION)
                .subscribe(permission -> onLocationPermissionResult(permission));
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, MainSearchActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        if (event != null) {
            PagedList<ScenicSpotVO> data = event.response.getData();
            if (data != null && data.getContent() != null) {
                List<ScenicSpotVO> results = data.getContent();
                if (pageIndex == 0) {
                    mainSearchAdapter.setData(results);
                } else {
                    mainSearchAdapter.addData(results);
                }
                // Load-more stays enabled only while full pages come back, which stops paging
                // after a short last page.
                viewBinding.refreshLayout.setEnableLoadMore(results.size() >= pageSize);
            }

        }

        // Both indicators are stopped even when the event or its data is null, so the spinners
        // never stay on.
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void initView() {
        super.initView();
        // These views sit in the included bar, so they are looked up by id and routed through
        // onClick.
        viewBinding.includeBar.findViewById(R.id.cardSearch).setOnClickListener(this);

        initRecyclerView();
        getData();
        viewBinding.includeBar.findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main_search;
    }


    // 是否事件订阅者
    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 is handled, and it opens the search whatever the result code is.
        if (requestCode == 111) {
            SearchActivity.startIntent(this, 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardSearch:
                // request permission
                if (CacheUtils.isNeedLocPermission()) {
                    requestPermission();
                } else {
                    SearchActivity.startIntent(this, 1);
                }
                break;
            case R.id.img_back:
                finish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request, so the handler appends this page.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 0 makes the response replace the list and re-evaluate load-more.
        pageIndex = 0;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is requested again on each resume, and the search card is shown only when
        // payment is required.
        adControl.showBannerAd(viewBinding.adLayout, this);

        boolean isNeedVip = CacheUtils.isNeedPay();
        viewBinding.includeBar.findViewById(R.id.cardSearch).setVisibility(isNeedVip ? View.VISIBLE : View.GONE);
    }

    public void showPermissionDialog() {
        showAlertDialog("权限申请", "感谢使用，该功能需要获得位置权限，请设置应用允许获得位置权限，否则您可能无法正常使用该功能，谢谢您的支持。", "去设置", "暂不", new TipsDialog.TipsListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the app settings; cancel just closes the dialog.
                goIntentSetting();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
