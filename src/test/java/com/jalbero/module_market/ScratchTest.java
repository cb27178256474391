package com.jalbero.module_market;

import android.content.Intent;

import com.jalbero.host.Host;
import com.jalbero.library_base.model.User;
import com.jalbero.module_market.detail.MarketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void a() throws Exception {
        Shop.start(true);
        System.err.println("SCRATCH a hasUser " + User.getInstance().hasUser());
    }

    @Test
    public void b() throws Exception {
        Shop.start(false);
        System.err.println("SCRATCH b hasUser " + User.getInstance().hasUser());
        MarketDetailActivity detail = Shop.open("/Market/detail", MarketDetailActivity.class, "id", "303");
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("楷书字帖"));
        Shop.tap(Shop.root(detail), "加入购物车");
        long end = System.currentTimeMillis() + 2000;
        Host.idleUntil(() -> System.currentTimeMillis() > end);
        System.err.println("SCRATCH dialog " + ShadowDialog.getLatestDialog());
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) System.err.println("SCRATCH started " + i);
    }
}
