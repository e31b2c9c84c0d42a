/*
 * Lists the street-view scenic spots of one country in a two-column grid, with pull-to-refresh and
 * pull-up paging. The country arrives as the "countryVO" extra set by startIntent, with an empty
 * CountryVO as fallback. requestData asks StreetViewListAPI for page pageIndex, and the reply
 * comes back over EventBus on the main thread to getStreetListEvent. That handler replaces the
 * list for page 0 and appends for later pages. Tapping a spot opens WebActivity, unless a VIP
 * check shows the VIP dialog instead.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.adapter.SearchListTabAdapter;
import com.drataTra.pl.bean.event.StreetMessageEvent;
import com.mapapp.pl.databinding.ActivityListBinding;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.PagedList;
import com.drataTra.pl.net.StreetViewListAPI;
import com.drataTra.pl.net.common.vo.CountryVO;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.drataTra.pl.net.constants.SysConfigEnum;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountrySubActivity extends BaseActivity<ActivityListBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Zero-based page counter shared by the request and the response handler; onRefresh resets it
     * to 0, and onLoadMore increments it before requesting.
     */
    private int pageIndex = 0;
    private SearchListTabAdapter adapter;
    private CountryVO countryVO;
    /**
     * Never reassigned in this class, so requests always use "google" as the source.
     */
    private boolean isInternational = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * The VIP dialog appears only when the spot is VIP, payment is needed, and the MAP_VR feature
     * cannot be used; in every other case the spot opens directly.
     */
    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVipDialog();
                return;
            }
        }
        WebActivity.startMe(this, scenicSpotVO);
    }

    private void initRecyclerView() {
        adapter = new SearchListTabAdapter((scenicSpotVO -> {
            openScenicSpot(scenicSpotVO);
        }));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more is off, so the next page loads only when the user pulls up.
        viewBinding.refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        showProgress();
        // The boolean argument is true only when the country id differs from the configured China
        // id (and the source is international). The event instance passed is the type this
        // activity subscribes to for the reply.
        StreetViewListAPI.getStreetListNew("",
                isInternational ? "google" : "baidu",
                countryVO.getId(),
                countryVO.getId() != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID)
                        && isInternational,
                pageIndex, new StreetMessageEvent.CountrySubListMessageEvent());
    }


    @Override
    public void initView() {
        super.initView();
        if (this.getIntent() != null) {
            countryVO = this.getIntent().getParcelableExtra("countryVO");
        }
        // The fallback keeps getName and getId callable when no extra was passed.
        if (countryVO == null) {
            countryVO = new CountryVO();
        }
        setTitle(countryVO.getName() + "街景");
        initRecyclerView();
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        requestData();
    }

    public static void startIntent(Context context, CountryVO countryVO) {
        Intent intent = new Intent(context, CountrySubActivity.class);
        intent.putExtra("countryVO", countryVO);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.CountrySubListMessageEvent event) {
        // Progress is hidden first, so it is dismissed even when the response carries no data.
        hideProgress();
        if (event != null) {
            PagedList<ScenicSpotVO> data = event.response.getData();
            if (data != null && data.getContent() != null) {
                List<ScenicSpotVO> scenicSpotVOS = data.getContent();
                // The page index at the time of the reply decides replace versus append; for
                // example, a 13-item page disables load-more, while exactly 20 keeps it enabled.
                if (pageIndex == 0) {
                    adapter.setList(scenicSpotVOS);
                } else {
                    adapter.addData(scenicSpotVOS);
                }
                // 满一页才可能还有更多
                viewBinding.refreshLayout.setEnableLoadMore(scenicSpotVOS.size() >= 20);

            }
            // Both indicators are finished whether or not data arrived, so neither spinner stays
            // open.
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner ad is requested again on every resume.
        adControl.showBannerAd(viewBinding.adLayout, this);
    }
}
