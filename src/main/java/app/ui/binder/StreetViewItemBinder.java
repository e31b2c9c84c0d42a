/*
 * Binds one scenic spot to a fixed-width tile for horizontal strips, showing its title, poster
 * image and VIP badge, and reports taps through ScenicSpotClickListener. It inflates the same item
 * layout as ScenicSpotItemBinder and uses the same badge rule, but it forces the tile width on
 * every bind. The config prefix, pay flag and feature permission are read from CacheUtils once per
 * instance, when it is constructed.
 */
package app.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.util.DensityUtils;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;

import app.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class StreetViewItemBinder extends BaseItemBinder<ScenicSpotVO, BaseViewHolder> {

    public String imageUrlPrefix;
    public ScenicSpotItemBinder.ScenicSpotClickListener listener;

    public boolean featureAllowed;
    public boolean needPay;

    public StreetViewItemBinder(ScenicSpotItemBinder.ScenicSpotClickListener listener, int i) {
        this.listener = listener;

        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/assets/mapvr/");
        this.needPay = CacheUtils.isNeedPay();

        this.featureAllowed = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ScenicSpotVO entity) {
        LinearLayout llBackground = helper.getView(R.id.llBackground);
        // The cast relies on the tile being a direct child of a RecyclerView, as it is when
        // created by onCreateViewHolder below.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) llBackground.getLayoutParams();
        // Setting the width in code on every bind gives each tile in the strip the same 120 dp
        // width, whatever width the layout file declares.
        layoutParams.width = DensityUtils.dpToPx(120.0F);
        // Reassigning the params makes the view request a new layout, so the new width takes
        // effect.
        llBackground.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name, entity.getTitle());
        ImageLoader.loadImage(getContext(), imageUrlPrefix + entity.getPoster(), helper.getView(R.id.iv_icon));

        // Same rule as ScenicSpotItemBinder: visible only for VIP spots when payment is needed and
        // the MAP_VR feature is not allowed. INVISIBLE keeps the badge's space.
        helper.getView(R.id.ivVipFlag).setVisibility((!featureAllowed && needPay && entity.isVip()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, ScenicSpotVO data, int position) {
        super.onClick(helper, view, data, position);
        // A null listener is allowed, and the tap then does nothing beyond the base handling.
        if (listener != null) {
            listener.onScenicSpotClick(data);
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_street_view, parent, false);
        return new BaseViewHolder(view);
    }
}
