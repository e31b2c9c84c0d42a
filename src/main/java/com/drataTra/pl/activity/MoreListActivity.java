/*
 * Lists live scenic views that are read from the bundled asset file live.txt. The file is parsed
 * on an IO thread, the list is delivered on the main thread to the adapter, and the RecyclerView
 * is set up only when data arrives. Tapping an item opens LiveActivity, unless the item is
 * VIP-only and the user lacks paid access.
 */
package com.drataTra.pl.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshwzh.wxqjdt.R;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.adapter.LiveListAdapter;
import com.mapapp.pl.databinding.ActivityMoreListBinding;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.drataTra.pl.net.util.GsonUtil;
import com.drataTra.pl.net.util.PublicUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class MoreListActivity extends BaseActivity<ActivityMoreListBinding> {

    private LiveListAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_more_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("实景直播");
        // The status bar and navigation bar are styled only when getImmersionBar returns true.
        if (getImmersionBar()) ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        requestData();
    }

    private void requestData() {
        // The adapter and its click listener are created before loading, but the adapter is
        // attached to the list only in setResultList.
        adapter = new LiveListAdapter(this);
        adapter.setOnItemClickListener(this::onVoClick);
        // doSub runs on the IO scheduler and the observer runs on the main thread; nothing keeps
        // the subscription.
        Observable.create(this::doSub).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ScenicSpotVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ScenicSpotVO> scenicSpotVOS) {
                        setResultList(scenicSpotVOS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress indicator is hidden on both error and completion, so a
                        // failed read leaves an empty screen.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void setResultList(List<ScenicSpotVO> scenicSpotVOS) {
        // A null or empty list leaves the RecyclerView with no layout manager or adapter.
        if (scenicSpotVOS != null && !scenicSpotVOS.isEmpty()) {
            adapter.setItems(scenicSpotVOS);
            LinearLayoutManager mManager = new LinearLayoutManager(this);
            mManager.setSmoothScrollbarEnabled(true);
            mManager.setAutoMeasureEnabled(true);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewBinding.recyclerView.setLayoutManager(mManager);
            // The list sets a fixed size and turns off nested scrolling, so it does not pass
            // scrolls to a scrolling parent.
            viewBinding.recyclerView.setHasFixedSize(true);
            viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            viewBinding.recyclerView.setNestedScrollingEnabled(false);
            viewBinding.recyclerView.setAdapter(adapter);
        }
    }

    private void doSub(ObservableEmitter<List<ScenicSpotVO>> emitter) throws Exception {
        // The whole file is parsed into one list and emitted once before completing; an exception
        // from reading or parsing reaches onError through Observable.create.
        emitter.onNext(GsonUtil.fromJson(PublicUtil.readAssets(this, "live.txt"), new TypeToken<List<ScenicSpotVO>>() {}.getType()));
        emitter.onComplete();
    }

    private void onVoClick(ScenicSpotVO vo) {
        // A non-VIP item always opens. A VIP item opens when payment is not needed or MAP_VR is
        // usable; otherwise the VIP dialog is shown.
        if (!vo.isVip() || !CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            LiveActivity.startIntent(this, vo);
        } else {
            showVipDialog();
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout,this);
    }

}
