/*
 * Binds a country entry to a single name label whose colours show whether it is selected, and
 * forwards taps to a CountryClickListener. Selection is read from CountryVO.isCheck() and never
 * changed here. The caller must update that flag and rebind to move the highlight.
 */
package app.ui.binder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.common.vo.CountryVO;

import org.jetbrains.annotations.NotNull;

public class HotCountryBinder extends BaseItemBinder<CountryVO, BaseViewHolder> {

    public CountryClickListener listener;

    public HotCountryBinder(CountryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CountryVO entity) {
        TextView tvCountryName = helper.getView(R.id.tvName);
        tvCountryName.setText(entity.getName());
        // Checked entries get the blue background with white text, and unchecked ones the light
        // background with blue text. Both setters run on every bind, so a recycled view never
        // keeps the previous item's colours.
        tvCountryName.setBackgroundResource(entity.isCheck() ? R.drawable.blue_nor_12 : R.drawable.c9def9_nor_12);
        tvCountryName.setTextColor(Color.parseColor(entity.isCheck() ? "#ffffff" : "#1973FA"));
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, CountryVO data, int position) {
        super.onClick(helper, view, data, position);
        // The listener is called without a null check, so it must be non-null when the binder is
        // built.
        listener.onCountryClick(data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_country, null);
        return new BaseViewHolder(view);
    }

    public interface CountryClickListener {
        void onCountryClick(CountryVO data);
    }
}
