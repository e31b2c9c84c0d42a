/*
 * Shows a two-column grid of regional maps read from the bundled asset file chinaMap.txt. Reading
 * and parsing run on an IO thread, and the result reaches the adapter on the main thread. A tap on
 * a downloaded map opens MapDetailsActivity with the map as JSON. Otherwise a download dialog
 * opens first, and a failed download deletes the map's local file.
 */
package com.drataTra.pl.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.kit.base.dialog.DownloadDialog;

import com.cshwzh.wxqjdt.R;
import com.gyf.immersionbar.ImmersionBar;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.adapter.QYDTMapAdapter;
import com.drataTra.pl.bean.LoadMData;
import com.drataTra.pl.bean.MapGroup;
import com.mapapp.pl.databinding.ActivityQudtBinding;
import com.drataTra.pl.net.util.GsonUtil;
import com.drataTra.pl.net.util.PublicUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QYDTActivity extends BaseActivity<ActivityQudtBinding> {

    public QYDTMapAdapter qydtMapAdapter;
    /**
     * Holds the asset-loading subscription so onDestroy can dispose it.
     */
    public Disposable subscribe;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qudt;
    }

    /**
     * getItems appends to this list rather than replacing it; it is called once per load here.
     */
    private List<MapGroup.MapSubGroup.MapListBean> groupNames = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setTitle("区域地图");
        if (getImmersionBar()) ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        qydtMapAdapter = new QYDTMapAdapter(this, 1, new QYDTMapAdapter.MapClickListener() {
            @Override
            public void onMapClick(final MapGroup.MapSubGroup.MapListBean bean) {
                if (bean.isDownloaded()) {
                    gotoDetails(bean);
                } else {
                    DownloadDialog.create(QYDTActivity.this, bean, new DownloadDialog.DownloadCallback() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            if (isSuccess) {
                                gotoDetails(bean);
                            } else {
                                // A failed download deletes whatever was written at the map's
                                // local path.
                                bean.getLocalStorageFile().delete();
                            }
                        }
                    }, 1).show();
                }
            }
        });
        // The file name is mapped to parsed data on the IO thread, and the item list is built and
        // handed to the adapter on the main thread.
        subscribe = Observable.just("chinaMap.txt").map(this::readMapData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoadMData>() {
                    @Override
                    public void accept(LoadMData response) throws Exception {
                        qydtMapAdapter.setItems(getItems(response.getGroupList()));
                    }
                });
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.setAdapter(qydtMapAdapter);

    }

    private LoadMData readMapData(String f) throws Exception {
        return loadData(f);
    }

    public List<MapGroup.MapSubGroup.MapListBean> getItems(List<MapGroup> groups) {
        // Only the first subgroup of the first group is used, so the data must contain at least
        // one group with one subgroup.
        List<MapGroup.MapSubGroup.MapListBean> mapList = groups.get(0).getSubGroupList().get(0).getMapList();
        // Each bean gets the same fixed group metadata and its index as its order; for example,
        // the third map gets orderInGroup 2.
        for (int i = 0; i < mapList.size(); i++) {
            MapGroup.MapSubGroup.MapListBean mapbean = mapList.get(i);
            mapbean.setGroupName("国内各省地图高清画幅下载查看");
            mapbean.setParentId("1fe5616we1f56ew156fwe1");
            mapbean.setParentGroupName("中国地图");
            mapbean.setGroupId("2");
            mapbean.setOrderInGroup(i);
            mapbean.setMapType(1);
            groupNames.add(mapbean);
        }
        return groupNames;
    }

    private void gotoDetails(MapGroup.MapSubGroup.MapListBean bean) {
        // PDF maps are skipped, so nothing opens for them.
        if (!bean.isPdf()) MapDetailsActivity.startIntent(this, GsonUtil.toJson(bean));
    }

    public LoadMData loadData(String str) {
        try {
            // A read or parse failure returns an empty LoadMData instead of propagating.
            return GsonUtil.fromJson(PublicUtil.readAssets(this, str), LoadMData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new LoadMData();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending load from delivering items after the activity is gone.
        if (subscribe != null) subscribe.dispose();
    }
}
