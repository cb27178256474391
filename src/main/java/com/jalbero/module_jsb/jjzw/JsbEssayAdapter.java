/*
 * Shows essay items in a RecyclerView: each row shows the item's group name (lxygroup) and its
 * file name. The zhiding code decides whether the row's top and bottom parts show, so the rows of
 * one group read as a single block. Items come in through addBean or are removed all at once by
 * clearAll. Taps on the file name go to one listener set from outside.
 */
package com.jalbero.module_jsb.jjzw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.JsbEssay;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.module_jsb.R;

import java.util.ArrayList;
import java.util.List;

public class JsbEssayAdapter extends RecyclerView.Adapter<JsbEssayAdapter.VH> {

    private Context context;
    private OnAdapterClickListener<JsbEssay.Date> adapterClickListener;
    /**
     * Backing list for the rows; clearAll and addBean are the only methods that change it, and
     * each tells the RecyclerView what changed.
     */
    private List<JsbEssay.Date> dates = new ArrayList<>();

    public JsbEssayAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent,
                                    int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.jsb_essay_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        JsbEssay.Date book = dates.get(position);
        LogUtils.e("load",book.getFilename() + " " + book.getZhiding());
        // Top shows for codes 0 and 1 (a group's first row) and bottom shows for 0 and 3 (a
        // group's last row), so code 2 shows neither and code 0 shows both. Any other code leaves
        // both views as the recycled holder last had them.
        switch (book.getZhiding()) {

            case "0":
                holder.top.setVisibility(View.VISIBLE);
                holder.bottom.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.top.setVisibility(View.VISIBLE);
                holder.bottom.setVisibility(View.GONE);
                break;

            case "2":
                holder.top.setVisibility(View.GONE);
                holder.bottom.setVisibility(View.GONE);
                break;

            case "3":
                holder.top.setVisibility(View.GONE);
                holder.bottom.setVisibility(View.VISIBLE);
                break;
        }
        holder.title.setText(book.getLxygroup());
        holder.content.setText(book.getFilename());
        // A new click listener is set on each bind and captures this bind's item and position, so
        // a recycled holder reports its current item.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapterClickListener != null) {
                    adapterClickListener.onAdapterClick(book,position);
                }
            }
        });

    }

    public void setAdapterClickListener(
            OnAdapterClickListener<JsbEssay.Date> listener) {
        adapterClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public JsbEssay.Date getItem(int index) {
        return dates.get(index);
    }

    public void clearAll() {
        dates.clear();
        notifyDataSetChanged();
    }

    public void addBean(JsbEssay.Date date) {
        dates.add(date);
        // The new item is always appended, so its index is size - 1; with two items already
        // present, the insert is reported at index 2.
        notifyItemInserted(dates.size() - 1);
    }

    public class VH extends RecyclerView.ViewHolder {

        private LinearLayout top;
        private TextView title;
        private TextView content;
        private View bottom;

        public VH(View itemView) {
            super(itemView);
            top = itemView.findViewById(R.id.top);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            bottom = itemView.findViewById(R.id.bottom);
        }
    }
}
