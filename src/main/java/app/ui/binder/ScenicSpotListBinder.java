/*
 * Shows a list of scenic spots as a two-column grid inside one outer row. Each bind builds a new
 * nested adapter with a new ScenicSpotItemBinder and passes along the listener and index, so spot
 * taps reach the caller. binderAdapter keeps only the adapter from the latest bind.
 */
package app.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.bean.ScenicSpotVOListAdapterBean;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import org.jetbrains.annotations.NotNull;

public class ScenicSpotListBinder extends BaseItemBinder<ScenicSpotVOListAdapterBean, BaseViewHolder> {

    public ScenicSpotItemBinder.ScenicSpotClickListener listener;
    public BaseBinderAdapter binderAdapter;
    public int index;

    public ScenicSpotListBinder(ScenicSpotItemBinder.ScenicSpotClickListener listener, int i) {
        this.listener = listener;
        index = i;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ScenicSpotVOListAdapterBean entity) {
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // Recreated on every bind, so a recycled row shows only the new entity's spots.
        binderAdapter = new BaseBinderAdapter();
        binderAdapter.addItemBinder(ScenicSpotVO.class, new ScenicSpotItemBinder(listener, index));
        binderAdapter.setList(entity.list);
        // With two columns, a list of 5 spots fills three grid rows, and the last row holds one
        // tile.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(binderAdapter);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recy, null);
        return new BaseViewHolder(view);
    }
}
