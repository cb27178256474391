package com.jalbero.lxyyuwen.store;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_base.ui.gradient.DefineBanner;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static StoreFragment storeFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            StoreFragment store = fragment instanceof StoreFragment ? (StoreFragment) fragment
                    : storeFragment(fragment.getChildFragmentManager());
            if (store != null) {
                return store;
            }
        }
        return null;
    }

    @Test
    public void storeTabShowsTypesBannerGoodsAndAdverts() {
        MainActivity activity = Host.startMain().get();
        ((LinearLayout) activity.findViewById(R.id.bottom)).getChildAt(2).performClick();
        Host.idle();
        RecyclerView goods = storeFragment(activity.getSupportFragmentManager()).getView().findViewById(R.id.list);
        Host.idleUntil(() -> goods.getAdapter() != null && goods.getChildCount() > 0);
        ViewGroup content = (ViewGroup) goods.getParent();
        RecyclerView types = (RecyclerView) content.getChildAt(1);
        RecyclerView adverts = (RecyclerView) content.getChildAt(2);
        DefineBanner banner = (DefineBanner) content.getChildAt(0);
        Host.idleUntil(() -> types.getChildCount() == 4 && adverts.getChildCount() == 2 && banner.getBannerAdapter() != null);

        assertEquals(List.of("图书", "文具学具", "全部商品", "新品字帖"), texts(types));
        // two sections: a header and at most eight goods each
        assertEquals(1 + 5 + 1 + 8, goods.getAdapter().getItemCount());
        assertEquals(List.of("小学生必读童话集", "童话集（注音版）", "¥28.00", "已售860"), texts(goods.getChildAt(1)));
        assertEquals(2, banner.getBannerAdapter().getRealCount());

        types.getChildAt(0).performClick();
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent type = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jalbero.module_market.type.MarketTypeActivity", type.getComponent().getClassName());
        assertEquals(11, type.getIntExtra("id", 0));
        assertEquals("图书", type.getStringExtra("title"));
    }
}
