/*
 * Binds a section header with its title and an optional "more" label, and reports taps on the item
 * to a TitleClickListener. The callback carries no item data, so a caller with several headers
 * cannot tell from the call alone which one was tapped.
 */
package app.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.bean.TitleItemEntity;

import org.jetbrains.annotations.NotNull;

public class TitleItemBinder extends BaseItemBinder<TitleItemEntity, BaseViewHolder> {

    public TitleClickListener listener;

    public TitleItemBinder(TitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TitleItemEntity entity) {
        helper.setText(R.id.tvTitle, entity.name);
        TextView tvMore = helper.getView(R.id.more);
        // GONE rather than INVISIBLE, so a header without the label keeps no space for it.
        tvMore.setVisibility(entity.showMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, TitleItemEntity data, int position) {
        super.onClick(helper, view, data, position);
        // Called without a null check, so a listener must be supplied when the binder is built.
        listener.onTitleClick();
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and the RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_title, parent, false);
        return new BaseViewHolder(view);
    }

    public interface TitleClickListener {
        void onTitleClick();
    }
}
