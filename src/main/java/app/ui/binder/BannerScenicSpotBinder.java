/*
 * Renders one banner row as a horizontally scrolling strip of scenic spots. Each time a row is
 * bound, convert builds a new nested adapter whose only binder is a StreetViewItemBinder. That
 * binder gets this binder's listener and index, so taps on a spot go straight to the caller's
 * listener.
 */
package app.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.bean.BannerScenicSpotVOListAdapterBean;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import org.jetbrains.annotations.NotNull;

public class BannerScenicSpotBinder extends BaseItemBinder<BannerScenicSpotVOListAdapterBean, BaseViewHolder> {

    /**
     * Handed unchanged to each nested StreetViewItemBinder; this binder never calls it itself.
     */
    public ScenicSpotItemBinder.ScenicSpotClickListener listener;
    public int index;

    public BannerScenicSpotBinder(ScenicSpotItemBinder.ScenicSpotClickListener listener, int i) {
        this.listener = listener;
        this.index = i;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BannerScenicSpotVOListAdapterBean entity) {
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new adapter and layout manager are made on every bind, so a recycled row shows only
        // the new entity's list.
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        adapter.addItemBinder(ScenicSpotVO.class, new StreetViewItemBinder(listener, index));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setList(entity.list);
        recyclerView.setAdapter(adapter);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params come from the RecyclerView's
        // defaults, not from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recy, null);
        return new BaseViewHolder(view);
    }
}
