/*
 * Searches spots by keyword and lists the results. search sends one request through
 * StreetViewListAPI, tagged with a SearchListMessageEvent, and shows progress. The reply comes
 * back by EventBus to onSearchResult on the main thread. That handler hides the progress, replaces
 * the adapter's list and explains an empty result. Tapping a result opens WebActivity, unless the
 * spot is VIP-locked, in which case the VIP dialog opens instead.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.adapter.MainSearchAdapter;
import com.drataTra.pl.bean.event.StreetMessageEvent;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.PagedList;
import com.drataTra.pl.net.StreetViewListAPI;
import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.mapapp.pl.databinding.ActivitySearchBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Keyword search of spots; a result opens its page (VIP spots gated as elsewhere).
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    private MainSearchAdapter adapter;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(R.string.screens_search);
        adapter = new MainSearchAdapter(this::openScenicSpot);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.search.setOnClickListener(v -> search());
        // Any editor action, such as the keyboard's search key, runs the search and is consumed by
        // returning true.
        viewBinding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
    }

    private void search() {
        // The keyword is trimmed, so input of only spaces counts as empty and gets a toast with no
        // request.
        String keyword = viewBinding.keyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.screens_search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        // One request of up to 40 results; nothing here asks for further pages.
        dto.setPageSize(40);
        // Progress is hidden again in onSearchResult, so every request has to get a reply event.
        showProgress();
        StreetViewListAPI.getStreetListNew(dto, new StreetMessageEvent.SearchListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(StreetMessageEvent.SearchListMessageEvent event) {
        hideProgress();
        // response is never null, but its data is null on failure. An empty list is then used, so
        // the results of an earlier search are cleared.
        PagedList<ScenicSpotVO> data = event.response.getData();
        adapter.setData(data == null || data.getContent() == null ? new ArrayList<>() : data.getContent());
        if (adapter.getItemCount() == 0) {
            // On success the toast says nothing was found; on failure it shows the message carried
            // by the event.
            Toast.makeText(this, event.success ? "没有找到相关景点" : event.msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void openScenicSpot(ScenicSpotVO spot) {
        // Same lock rule as the VIP mark in SpotAdapter.bind: VIP spot, payment needed and MAP_VR
        // not owned.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
        } else {
            WebActivity.startMe(this, spot);
        }
    }
}
