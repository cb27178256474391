/*
 * Fragment base that inflates the layout id returned by initContentView into rootView and calls
 * initDate once the view exists, so initDate can find views.
 */
package com.jalbero.library_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseSimpleFragment extends Fragment {
    protected View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //把根view加载进去
        rootView =LayoutInflater.from(getContext()).inflate(initContentView(inflater, container, savedInstanceState),container,false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDate();
    }

    protected abstract void initDate();

    protected abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
