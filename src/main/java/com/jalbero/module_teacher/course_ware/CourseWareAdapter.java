/*
 * Fills a RecyclerView with one rounded image per CourseDetail.Data entry, loading each image url
 * through GlideUtils with a default mipmap as placeholder. setList swaps in the whole list and
 * redraws every row.
 */
package com.jalbero.module_teacher.course_ware;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.model.CourseDetail;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.module_teacher.R;

import java.util.ArrayList;
import java.util.List;

public class CourseWareAdapter extends RecyclerView.Adapter<CourseWareAdapter.Vh> {
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<CourseDetail.Data> data = new ArrayList<>();
    private Context context;

    public CourseWareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.teacher_course_ware_detail_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(Vh viewHolder, int i) {
        // The radius argument is 6; the url is built from the entry's imgurl by
        // GlideUtils.getImageUrl.
        GlideUtils.loadRoundImage(context,viewHolder.imageView,6, GlideUtils.getImageUrl(data.get(i).getImgurl()),R.mipmap.icon_default);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setList(List<CourseDetail.Data> list){
        // The caller's list is kept as is and not copied; a null list makes getItemCount throw.
        this.data = list;
        notifyDataSetChanged();
    }
    public class Vh extends RecyclerView.ViewHolder{

        ImageView imageView;

        public Vh(View view) {
            super(view);
            // The inflated item root is cast directly, so the item layout's root must be an
            // ImageView.
            imageView = (ImageView) view;
        }
    }
}
