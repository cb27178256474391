package com.jalbero.library_res.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of a Banner. With more than one item the list is framed by a copy of the last item before
 * the first and of the first after the last, so the banner can loop; onBindView always gets the
 * real data position.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> datas;

    public BannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int realPosition = getRealPosition(position);
        onBindView(holder, datas.get(realPosition), realPosition, getRealCount());
    }

    @Override
    public int getItemCount() {
        return isLooping() ? getRealCount() + 2 : getRealCount();
    }

    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    public boolean isLooping() {
        return getRealCount() > 1;
    }

    public int getRealPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        return (position - 1 + getRealCount()) % getRealCount();
    }
}
