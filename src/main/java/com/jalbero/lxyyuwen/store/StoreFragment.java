/*
 * Shows the store's home goods as a two-column grid in which each group from the server is
 * introduced by a full-width header row. initData moves the top bar below the status bar, installs
 * the grid manager and then registers with the view model. The view model then calls setGoodsList,
 * either at once with goods that arrived earlier or later when the goods reply comes in.
 * setGoodsList flattens the groups into one list that both the span lookup and the inner adapter
 * read. The adapter picks a header or product layout per row and sends taps to the hot-list or
 * product-detail pages.
 */
package com.jalbero.lxyyuwen.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.library_base.model.MarketGoodsList;
import com.jalbero.library_base.ui.DefineImageView;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppFragmentStoreBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment<AppFragmentStoreBinding, StoreViewModel> {
    private RecyclerView list;
    private StoreProductAdapter storeProductAdapter;
    private List<MarketGoodsList.Data.GoodsBean> goodsBeans;

    @Override

    public void initData() {
        super.initData();
        LinearLayout top = (LinearLayout) binding.getRoot().findViewById(R.id.top);
        if (top != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) top.getLayoutParams();
            // Adds the status bar height as top margin so the bar is not drawn under the status
            // bar; this is skipped when the layout has no view with this id.
            layoutParams.topMargin = ViewUtils.getStatusBarByReflex(getContext());
            top.setLayoutParams(layoutParams);
        }

        list = (RecyclerView) binding.getRoot().findViewById(R.id.list);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows whose type is set, such as the "title" headers built in setGoodsList, take
                // both columns and all others take one. Before goods arrive the list is null or
                // empty, so every position gets one span.
                return goodsBeans != null && goodsBeans.size() > 0 && goodsBeans.get(position).getType() != null ? 2 : 1;
            }
        });
        list.setLayoutManager(gridLayoutManager);
        // Must run after list is assigned, because the view model may call setGoodsList right away
        // with goods it was holding.
        viewModel.setStoreFragment(this);

    }

    public void setGoodsList(List<MarketGoodsList.Data> data) {
        // Each group becomes one header bean followed by its goods; the header reuses GoodsBean
        // fields to carry the group's image, id and name, which the header row's click sends to
        // the hot page.
        goodsBeans = new ArrayList<>();
        for (MarketGoodsList.Data data1 : data) {
            MarketGoodsList.Data.GoodsBean goodsBean = new MarketGoodsList.Data.GoodsBean();
            goodsBean.setType("title");
            goodsBean.setOriginal_h5_img(data1.getAd_image());
            goodsBean.setGoods_id(data1.getId());
            goodsBean.setGoods_name(data1.getAd_name());
            goodsBean.setShop_price(new Gson().toJson(data1));
            goodsBeans.add(goodsBean);
            // At most eight goods per group are shown: a group of 12 goods adds a header plus 8
            // rows, 9 entries in all, while a group of 3 adds 4.
            for (int i = 0; i < Math.min(data1.getGoods().size(), 8); i++) {
                goodsBeans.add(data1.getGoods().get(i));
            }
        }
        // A new adapter is built on every call, replacing any earlier rows rather than merging
        // with them.
        storeProductAdapter = new StoreProductAdapter(getContext(), goodsBeans);
        list.setAdapter(storeProductAdapter);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_store;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the layout
        return BR.viewModel;
    }


    public class StoreProductAdapter extends RecyclerView.Adapter<StoreProductAdapter.Vh> {
        private Context context;
        private List<MarketGoodsList.Data.GoodsBean> goodsBeans;

        @Override
        public int getItemViewType(int position) {
            // 1 marks a header (type "title" in any case) and 2 a product; onCreateViewHolder uses
            // this value to choose the layout.
            return (goodsBeans.get(position).getType()!=null&&goodsBeans.get(position).getType().equalsIgnoreCase("title")) ? 1 : 2;
        }

        public StoreProductAdapter(Context context, List<MarketGoodsList.Data.GoodsBean> goodsBeans) {
            this.context = context;
            this.goodsBeans = goodsBeans;
        }

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            int layout = i == 1 ? R.layout.app_item_stroe_product_title : R.layout.app_item_store_product;
            return new Vh(LayoutInflater.from(context).inflate(layout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Vh viewGroup, int position) {
            MarketGoodsList.Data.GoodsBean goodsBean = goodsBeans.get(position);
            if (getItemViewType(position) == 1) {
                viewGroup.defineImageView.setTopRadiusUrl(GlideUtils.getImageUrl(goodsBean.getOriginal_h5_img()));
                viewGroup.defineImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/Market/hot")
                                .withString("id", "" + goodsBean.getGoods_id())
                                .withString("title", "" + goodsBean.getGoods_name())
                                .navigation();
                    }
                });
            } else {
                viewGroup.defineImageView.setTopRadiusUrl(GlideUtils.getImageUrl(goodsBean.getOriginal_h5_img()));
                viewGroup.title.setText(goodsBean.getGoods_name());
                viewGroup.sub.setText(goodsBean.getGoods_h5_name());
                // The price is prefixed with the yuan sign, and the click count is shown as the
                // sold count.
                viewGroup.price.setText("¥" + goodsBean.getShop_price());
                viewGroup.counts.setText("已售" + goodsBean.getClick_count());
                viewGroup.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/Market/detail")
                                .withString("id", "" + goodsBean.getGoods_id())
                                .navigation();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return goodsBeans == null ? 0 : goodsBeans.size();
        }

        /**
         * One holder serves both layouts; header rows use only defineImageView, so the other views
         * are needed only in the product layout.
         */
        public class Vh extends RecyclerView.ViewHolder {
            private DefineImageView defineImageView;
            private TextView title;
            private TextView sub;
            private LinearLayout content;
            private TextView price;
            private TextView counts;

            public Vh(@NonNull View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.content);
                defineImageView = (DefineImageView) itemView.findViewById(R.id.image);
                title = itemView.findViewById(R.id.title);
                sub = itemView.findViewById(R.id.sub);
                price = itemView.findViewById(R.id.price);
                counts = itemView.findViewById(R.id.counts);
            }
        }
    }

}
