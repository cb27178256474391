/*
 * Feeds the type grid: each cell shows an icon from typeImageRes and a name from the jsb_type
 * string array at the same position. A click reports that position through the listener as both
 * type and index. getItemCount fixes the count at 6, so only the first six entries of each array
 * are shown.
 */
package com.jalbero.module_jsb.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_res.R;

public class JsbListTypeAdapter extends RecyclerView.Adapter<JsbListTypeAdapter.Vh> {

    private Context context;
    private OnAdapterClickListener<Integer> onAdapterClickListener;
    private int[] typeImageRes = {R.mipmap.icon_jsb_kj, R.mipmap.icon_jsb_read_aloud, R.mipmap.icon_jsb_yd,
            R.mipmap.icon_jsb_write, R.mipmap.icon_jsb_ndws, R.mipmap.icon_jsb_ztyd, R.mipmap.icon_jsb_zw,};
    private String[] typeName ;

    public JsbListTypeAdapter(OnAdapterClickListener<Integer> onAdapterClickListener, Context context) {
        this.onAdapterClickListener = onAdapterClickListener;
        this.context = context;
        // The string array must hold at least as many entries as getItemCount reports, since names
        // are read by position.
        typeName = context.getResources().getStringArray(R.array.jsb_type);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(com.jalbero.module_jsb.R.layout.jsb_item_list_type,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, final int position) {
        // Icon and name share one index, so both arrays must keep the same order for a cell to
        // match its route in the activity.
        holder.image.setImageResource(typeImageRes[position]);
        holder.content.setText(typeName[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position is captured and passed twice, so the listener's type and
                // index are always equal.
                onAdapterClickListener.onAdapterClick(position,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    public class Vh extends RecyclerView.ViewHolder {
        ImageView image;
        TextView content;
        /**
         * Shadows ViewHolder's own itemView field but holds the same view passed to the
         * constructor.
         */
        View itemView;

        public Vh( View itemView) {
            super(itemView);
            content = itemView.findViewById(com.jalbero.module_jsb.R.id.content);
            image = itemView.findViewById(com.jalbero.module_jsb.R.id.image);
            this.itemView = itemView;
        }
    }
}
