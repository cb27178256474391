package com.jalbero.library_mvvm;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;

/**
 * This module has no data-bound layouts, so it maps nothing.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {
}
