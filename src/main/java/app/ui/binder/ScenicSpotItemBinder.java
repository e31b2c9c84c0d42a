/*
 * Binds one scenic spot to a tile showing its title, poster image and a VIP badge, and reports
 * taps through ScenicSpotClickListener. The image URL prefix, pay flag and feature permission are
 * read from CacheUtils once, in the constructor. A binder keeps those values until a new one is
 * created. ScenicSpotListBinder creates a new one on every row bind.
 */
package app.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;

import app.util.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class ScenicSpotItemBinder extends BaseItemBinder<ScenicSpotVO, BaseViewHolder> {

    public String imageUrlPrefix;
    public ScenicSpotClickListener listener;

    public boolean featureAllowed;
    public boolean needPay;

    public ScenicSpotItemBinder(ScenicSpotClickListener listener, int i) {
        this.listener = listener;

        // Each spot's poster path is appended to this prefix to form the URL that is loaded into
        // iv_icon.
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/assets/mapvr/");
        this.needPay = CacheUtils.isNeedPay();

        this.featureAllowed = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ScenicSpotVO entity) {
        helper.setText(R.id.tv_name, entity.getTitle());
        ImageLoader.loadImage(getContext(),imageUrlPrefix + entity.getPoster(), helper.getView(R.id.iv_icon));

        // The badge shows only when featureAllowed is false, needPay is true and isVip() is true;
        // any other mix gives INVISIBLE, which still keeps the badge's space in the layout.
        helper.getView(R.id.ivVipFlag).setVisibility((!featureAllowed && needPay && entity.isVip()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, ScenicSpotVO data, int position) {
        super.onClick(helper, view, data, position);
        // A null listener is allowed, and the tap is then simply ignored.
        if (listener != null) {
            listener.onScenicSpotClick(data);
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the XML root's layout params
        // apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_street_view, parent, false);
        return new BaseViewHolder(view);
    }

    public interface ScenicSpotClickListener {
        void onScenicSpotClick(ScenicSpotVO data);
    }

}
