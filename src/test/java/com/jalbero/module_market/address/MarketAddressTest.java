/*
 * Robolectric tests of the shipping-address pages: the address list and the add/edit form. Each
 * test starts the shop logged in and drives the pages through the Shop helpers by their visible
 * texts. It then checks row texts, toasts and the activity result. The list page opens the edit
 * page and gets the saved address back from it, so after a save the test polls the list's rows
 * with idleUntil instead of reading them at once.
 */
package com.jalbero.module_market.address;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbero.host.Host;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.module_market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketAddressTest {

    @Test
    public void anAddressIsAddedEditedAndHandedBackWhenChosen() {
        Shop.start(true);
        MarketAddressActivity page = Shop.open("/Market/address", MarketAddressActivity.class);
        Shop.addAddress(page, "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        View row = Shop.list(Shop.root(page), 0, 1).getChildAt(0);
        // The first address added becomes the default, so its row carries 默认地址. The second line
        // joins province, city, district and street with no spaces.
        assertEquals(List.of("张三  13912345678", "北京市北京市朝阳区朝阳路1号", "默认地址", "设为默认", "编辑", "删除"), Shop.texts(row));

        Shop.tap(row, "编辑");
        MarketEditAddressActivity edit = Shop.next(MarketEditAddressActivity.class);
        // 编辑 opens the form prefilled with the same address; here the region is one line with
        // spaces between its parts, unlike the list row.
        assertTrue(Shop.texts(Shop.root(edit)).containsAll(List.of("编辑收货地址", "张三", "北京市 北京市 朝阳区", "朝阳路1号")));
        Shop.input(Shop.root(edit), "详细地址", "朝阳路8号");
        Shop.tap(Shop.root(edit), "保存");
        // After 保存 the list shows the new street, so the test polls until the row reads 朝阳路8号
        // instead of 朝阳路1号.
        Host.idleUntil(() -> Shop.texts(Shop.list(Shop.root(page), 0, 1)).contains("北京市北京市朝阳区朝阳路8号"));

        // Tapping the row itself, not one of its buttons, picks that address: the page finishes
        // with RESULT_OK and puts the address as Gson JSON in the "json" extra.
        Shop.list(Shop.root(page), 0, 1).getChildAt(0).performClick();
        Host.idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        ShippingAddress.Data chosen = new Gson().fromJson(shadowOf(page).getResultIntent().getStringExtra("json"), ShippingAddress.Data.class);
        assertEquals("张三", chosen.getConsignee());
        // The district comes back as an int, and 110105 is the value the test expects for the
        // region picked when the address was added.
        assertEquals(110105, chosen.getDistrict());
    }

    @Test
    public void oneAddressIsTheDefaultWhateverIsChangedOrDeleted() {
        Shop.start(true);
        MarketAddressActivity page = Shop.open("/Market/address", MarketAddressActivity.class);
        Shop.addAddress(page, "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        Shop.addAddress(page, "李四", "13987654321", "科技园2号", "广东省", "深圳市", "南山区");
        RecyclerView list = Shop.list(Shop.root(page), 0, 2);
        // Only the first of two addresses is the default; the second is added without the tag.
        assertFalse(Shop.texts(list.getChildAt(1)).contains("默认地址"));

        // 设为默认 on the second row moves the tag: it appears there and leaves the first row, so one
        // row holds it at a time.
        Shop.tap(list.getChildAt(1), "设为默认");
        Host.idleUntil(() -> Shop.texts(list.getChildAt(1)).contains("默认地址"));
        assertFalse(Shop.texts(list.getChildAt(0)).contains("默认地址"));

        // Deleting the default row leaves one address, and that one takes the default tag, so a
        // non-empty list still has a default.
        Shop.tap(list.getChildAt(1), "删除");
        Shop.list(Shop.root(page), 0, 1);
        // list is the same RecyclerView read above, so its child 0 is now the remaining 张三 row.
        Host.idleUntil(() -> Shop.texts(list.getChildAt(0)).contains("默认地址"));
        assertTrue(Shop.texts(list.getChildAt(0)).contains("张三  13912345678"));
    }

    @Test
    public void theShopSaysWhatAnAddressLacks() {
        Shop.start(true);
        MarketEditAddressActivity edit = Shop.open("/Market/editAddress", MarketEditAddressActivity.class);
        assertTrue(Shop.texts(Shop.root(edit)).contains("新增收货地址"));
        Shop.input(Shop.root(edit), "收货人", "王五");
        Shop.input(Shop.root(edit), "手机号码", "1391234");
        // Saving refuses one problem at a time, in this order: phone, region, street; a phone of 7
        // digits is refused as wrong. After each refusal only that field is corrected, so the next
        // 保存 shows the next refusal.
        String[] refusals = {"请填写正确的手机号", "请选择所在地区", "请填写详细地址"};
        String[][] corrections = {{"手机号码", "13912345678"}, {"所在地区", null}, {"详细地址", "解放路3号"}};
        for (int i = 0; i < refusals.length; i++) {
            Shop.tap(Shop.root(edit), "保存");
            String refusal = refusals[i];
            Host.idleUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
            Shop.input(Shop.root(edit), corrections[i][0], corrections[i][1]);
            // The region has no text to type: its correction is null, and the region is set
            // through the picker instead.
            if (corrections[i][1] == null) {
                Shop.pickRegion("上海市", "上海市", "黄浦区");
            }
        }
        Shop.tap(Shop.root(edit), "保存");
        // With all fields valid the form closes, and the latest toast is the success message.
        Host.idleUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
