package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * One page of the goods whose names or keywords hold the searched word.
 */
public class MarketProductSearch extends ResponseList<MarketHotList.Date> {
}
