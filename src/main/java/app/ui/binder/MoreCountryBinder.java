/*
 * Lays out a block of countries as a five-column grid inside one outer row. Each bind creates a
 * new nested adapter that renders every CountryVO with HotCountryBinder and passes on this
 * binder's listener. Taps on grid entries therefore reach the same callback as single country
 * rows.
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
import com.drataTra.pl.bean.MoreCountryAdapterBean;
import com.drataTra.pl.net.common.vo.CountryVO;
import com.drataTra.pl.wiget.SpacesItemDecoration;

import org.jetbrains.annotations.NotNull;

public class MoreCountryBinder   extends BaseItemBinder<MoreCountryAdapterBean, BaseViewHolder> {

    public HotCountryBinder.CountryClickListener listener;

    /**
     * Replaced on each convert, so it holds only the inner adapter of the row bound most recently.
     */
    public BaseBinderAdapter binderAdapter;

    public MoreCountryBinder(HotCountryBinder.CountryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MoreCountryAdapterBean entity) {
        RecyclerView recyclerView = helper.getView(R.id.rv);
        binderAdapter = new BaseBinderAdapter();
        binderAdapter.addItemBinder(CountryVO.class, new HotCountryBinder(listener));
        // With five columns, a list of 12 countries fills three grid rows, and the last row holds
        // 2 entries.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        // A recycled row already has its spacing: add it only once.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // Sets 20 pixels of left padding with the other sides at zero, reapplied on every bind.
        recyclerView.setPadding(20,0,0,0);
        recyclerView.setLayoutManager(layoutManager);
        binderAdapter.setList(entity.list);
        recyclerView.setAdapter(binderAdapter);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recy_not_radius, null);
        return new BaseViewHolder(view);
    }
}
