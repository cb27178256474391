/*
 * Shows one image from the reading's description as a page of the activity's pager, and tapping
 * the page hides the activity's content layer.
 */
package com.jalbero.module_jsb.read;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.module_jsb.R;

public class JsbReadAloudContentFragment extends Fragment {
    private View rootView;
    private String url;
    private ImageView imageView;
    /**
     * The image source is kept in the arguments too, so a page that the system re-creates through
     * the empty constructor still has it. It is loaded once the view exists.
     */
    public JsbReadAloudContentFragment(String url){
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    public JsbReadAloudContentFragment(){
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout attributes on the root of the XML are ignored.
        rootView = View.inflate(getContext(), R.layout.jsb_fragment_read_aloud_content,null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((JsbReadAloudActivity)getActivity()).showContent(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The URL in the arguments is used when present. Loading waits until here, when imageView
        // has already been set in onViewCreated.
        url = getArguments() == null ? url : getArguments().getString("url");
        if(!TextUtils.isEmpty(url)){
            GlideUtils.loadUrlForImageView(imageView, GlideUtils.getImageUrl(url));
        }
    }

    public void setImageUrl(String url){
        // A null URL is ignored; this only works after onViewCreated, because imageView is unset
        // before then.
        if(url != null){
            GlideUtils.loadUrlForImageView(imageView,GlideUtils.getImageUrl(url));
        }
    }
}
