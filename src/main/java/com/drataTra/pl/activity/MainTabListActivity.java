/*
 * Lists street-view spots of one type. The type from the intent picks the request filters and the
 * title, one request fills the spot list, and for type 2 a country-list event fills the country
 * grid. Each arrival stores its result in a field and calls showRows, which rebuilds every row
 * from whatever has arrived so far, so the order of the two answers does not matter. Clicks open a
 * spot, a country page or the fuller list, and VIP spots are gated behind the VIP dialog.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binder.BannerScenicSpotBinder;
import app.ui.binder.HotCountryBinder;
import app.ui.binder.MoreCountryBinder;
import app.ui.binder.ScenicSpotItemBinder;
import app.ui.binder.ScenicSpotListBinder;
import app.ui.binder.TitleItemBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.bean.BannerScenicSpotVOListAdapterBean;
import com.drataTra.pl.bean.MoreCountryAdapterBean;
import com.drataTra.pl.bean.ScenicSpotVOListAdapterBean;
import com.drataTra.pl.bean.TitleItemEntity;
import com.drataTra.pl.bean.event.CountryListMessageEvent;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.NRequestManager;
import com.drataTra.pl.net.StreetViewListAPI;
import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.CountryVO;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.mapapp.pl.databinding.ActivityWorldBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Spot lists by type: 1 domestic, 2 abroad (with the country grid), 3 VR. Rows: a banner of the
 * first spots, then the type's title (its "more" opens the fuller list) over a two-column grid of the rest.
 */
public class MainTabListActivity extends BaseActivity<ActivityWorldBinding> implements
        ScenicSpotItemBinder.ScenicSpotClickListener, HotCountryBinder.CountryClickListener, TitleItemBinder.TitleClickListener {

    /**
     * Indexed by type. Slot 0 is unused because type is clamped to 1..3.
     */
    private static final String[] TITLES = {"", "国内街景", "国外街景", "VR全景"};
    private static final int BANNER_SIZE = 5;
    /**
     * One multi-type adapter; each row class is drawn by the binder registered for it in initView.
     */
    private final BaseBinderAdapter adapter = new BaseBinderAdapter();
    private int type;
    private List<ScenicSpotVO> spots;
    private List<CountryVO> countries;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, MainTabListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_world;
    }

    /**
     * Makes the base class register this activity with EventBus, which onCountryList needs.
     */
    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        // Out-of-range types fall back to domestic, which keeps TITLES[type] in bounds.
        if (type < 1 || type > 3) type = 1;
        setTitle(TITLES[type]);
        adapter.addItemBinder(TitleItemEntity.class, new TitleItemBinder(this));
        adapter.addItemBinder(BannerScenicSpotVOListAdapterBean.class, new BannerScenicSpotBinder(this, type));
        adapter.addItemBinder(ScenicSpotVOListAdapterBean.class, new ScenicSpotListBinder(this, type));
        adapter.addItemBinder(MoreCountryAdapterBean.class, new MoreCountryBinder(this));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);

        // Empty keyword with a page size of 40. The VR type uses only its tag; the other two types
        // also exclude user uploads and set the tag and international flag from the type.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword("");
        dto.setPageSize(40);
        if (type == 3) {
            dto.setTag("vr");
        } else {
            dto.setUserUpload(false);
            dto.setTag(type == 2 ? "google" : "baidu");
            dto.setInternational(type == 2);
        }
        // The result may arrive off the main thread, so the list update is posted to the UI
        // thread. The header spot, if any, goes first, so it leads the banner.
        NRequestManager.getStreetListNew(dto, (list, header) -> runOnUiThread(() -> {
            spots = new ArrayList<>();
            if (header != null) spots.add(header);
            if (list != null) spots.addAll(list);
            showRows();
        }));
        // Only the abroad type requests the country list.
        if (type == 2) StreetViewListAPI.getCountryList(new CountryListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryList(CountryListMessageEvent event) {
        countries = event.list;
        showRows();
    }

    /**
     * Country rows come first, then the banner of up to BANNER_SIZE spots, then the type title
     * over a grid of the remaining spots.
     */
    private void showRows() {
        List<Object> rows = new ArrayList<>();
        if (countries != null && !countries.isEmpty()) {
            rows.add(new TitleItemEntity("热门国家", false));
            MoreCountryAdapterBean countryRow = new MoreCountryAdapterBean();
            countryRow.list = countries;
            rows.add(countryRow);
        }
        if (spots != null) {
            // For example, 12 spots give a banner of 5 and a grid of 7, and 3 spots give a banner
            // of 3 and no grid. An empty list gives only the type title.
            int n = Math.min(BANNER_SIZE, spots.size());
            if (n > 0) {
                BannerScenicSpotVOListAdapterBean banner = new BannerScenicSpotVOListAdapterBean();
                banner.list = new ArrayList<>(spots.subList(0, n));
                rows.add(new TitleItemEntity("热门推荐", false));
                rows.add(banner);
            }
            // Only this title is built with true; every other title passes false.
            rows.add(new TitleItemEntity(TITLES[type], true));
            if (n < spots.size()) {
                ScenicSpotVOListAdapterBean grid = new ScenicSpotVOListAdapterBean();
                grid.list = new ArrayList<>(spots.subList(n, spots.size()));
                rows.add(grid);
            }
        }
        adapter.setList(rows);
    }

    @Override
    public void onScenicSpotClick(ScenicSpotVO spot) {
        // The VIP dialog shows only when all three conditions hold. A free spot, a user who does
        // not need to pay, or a user who owns MAP_VR goes straight to the web page.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
        } else {
            WebActivity.startMe(this, spot);
        }
    }

    @Override
    public void onCountryClick(CountryVO country) {
        CountrySubActivity.startIntent(this, country);
    }

    @Override
    public void onTitleClick() {
        // The VR type's title opens MoreListActivity; domestic and abroad open the search screen
        // with their type.
        if (type == 3) {
            startActivity(new Intent(this, MoreListActivity.class));
        } else {
            MainSearchActivity.startIntent(this, type);
        }
    }
}
