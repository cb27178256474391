package com.jalbero.module_market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.module_market.address.MarketAddressActivity;
import com.jalbero.module_market.address.MarketEditAddressActivity;
import com.jalbero.module_market.detail.MarketDetailActivity;
import com.jalbero.module_market.pay.MarketPayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Accounts;
import standin.Orders;

import static org.robolectric.Shadows.shadowOf;

/** Drives the shop's pages in the tests: opens them as the app does and reads what they show. */
public final class Shop {

    private static int accounts;

    private Shop() {
    }

    /**
     * Starts the app, when asked logged in as a new account (its cart, addresses and orders start
     * empty), which it returns.
     */
    public static Accounts.User start(boolean loggedIn) {
        Host.idleUntil(() -> LxyApplication.application.eventManager != null);
        Accounts.User user = null;
        if (loggedIn) {
            user = new Accounts.User();
            user.id = "8" + (++accounts) + System.nanoTime() % 100000;
            user.mobile = "139" + String.format("%08d", Long.parseLong(user.id) % 100000000);
            user.name = "买家" + accounts;
            user.nianji = "3";
            Accounts.add(user);
            Host.logIn(user.mobile);
        }
        Host.startMain();
        return user;
    }

    /** Waits for the app to start a page, which must be of this type, and creates it. */
    public static <T extends Activity> T next(Class<T> type) {
        return Host.next(type).get();
    }

    /** The next page the app starts (permission requests to the system left out). */
    public static Intent started() {
        while (true) {
            Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent.getComponent() != null) {
                return intent;
            }
        }
    }

    /** Opens a route with string extras (name, value, ...) as the app's links do. */
    public static <T extends Activity> T open(String path, Class<T> type, String... extras) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation();
        return next(type);
    }

    public static <VM extends ViewModel> VM vm(ComponentActivity page, Class<VM> type) {
        return new ViewModelProvider(page).get(type);
    }

    public static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** The texts of the shown views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView shown : textViews(view)) {
            texts.add(shown.getText().toString());
        }
        return texts;
    }

    private static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Taps the shown text under view (the view that takes the tap: it or the nearest parent that does). */
    public static void tap(View view, String text) {
        for (TextView shown : textViews(view)) {
            if (text.contentEquals(shown.getText())) {
                View target = shown;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(view));
    }

    /** Types into the field (EditText or TextView) whose hint is this, or taps it when text is null. */
    public static void input(View view, String hint, String text) {
        TextView field = withHint(view, hint);
        if (field == null) {
            throw new AssertionError("no field " + hint);
        }
        if (text == null) {
            field.performClick();
        } else {
            field.setText(text);
        }
        Host.idle();
    }

    private static TextView withHint(View view, String hint) {
        if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks province, city and district in the region dialogs the edit page shows one after another. */
    public static void pickRegion(String... names) {
        for (String name : names) {
            Host.idleUntil(() -> {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && Arrays.asList(shadowOf(dialog).getItems()).contains(name);
            });
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(name));
            Host.idle();
        }
    }

    /** Adds an address through the address list's add button and edit page; the list then shows it. */
    public static void addAddress(Activity addressList, String consignee, String mobile, String street, String... region) {
        int rows = list(root(addressList), 0, -1).getAdapter().getItemCount();
        tap(root(addressList), "新增收货地址");
        Activity edit = next(MarketEditAddressActivity.class);
        input(root(edit), "收货人", consignee);
        input(root(edit), "手机号码", mobile);
        input(root(edit), "详细地址", street);
        input(root(edit), "所在地区", null);
        pickRegion(region);
        tap(root(edit), "保存");
        Host.idleUntil(edit::isFinishing);
        list(root(addressList), 0, rows + 1);
    }

    /** Opens the goods' detail page and adds count of it to the cart through the quantity dialog. */
    public static MarketDetailActivity addToCart(String goodsId, int count) {
        MarketDetailActivity detail = open("/Market/detail", MarketDetailActivity.class, "id", goodsId);
        Host.idleUntil(() -> texts(root(detail)).contains("默认规格 x1"));
        tap(root(detail), "加入购物车");
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 1; i < count; i++) {
            dialog.findViewById(R.id.more).performClick();
        }
        dialog.findViewById(R.id.join_shop_car).performClick();
        Host.idleUntil(() -> !dialog.isShowing());
        return detail;
    }

    /** Buys one of the goods right away, to the address its detail page shows, and returns the order. */
    public static Orders.Order placeOrder(Accounts.User user, String goodsId) {
        int orders = Orders.of(user, "goods").size();
        MarketDetailActivity detail = open("/Market/detail", MarketDetailActivity.class, "id", goodsId);
        Host.idleUntil(() -> texts(root(detail)).contains("默认规格 x1"));
        tap(root(detail), "立即购买");
        Activity pay = next(MarketPayActivity.class);
        Host.idleUntil(() -> texts(root(pay)).stream().anyMatch(text -> text.matches(".*\\d元")));
        tap(root(pay), "微信支付");
        Host.idleUntil(() -> Orders.of(user, "goods").size() > orders);
        return Orders.of(user, "goods").get(0);
    }

    /**
     * Chooses the row-th address on the address page that the caller has just opened for a result,
     * and hands the caller what the page gives back.
     */
    public static void chooseAddress(Activity caller, int row) {
        Intent request = started();
        MarketAddressActivity page = Robolectric.buildActivity(MarketAddressActivity.class, request).setup().get();
        list(root(page), 0, -1);
        Host.idleUntil(() -> list(root(page), 0, -1).getChildCount() > row);
        list(root(page), 0, -1).getChildAt(row).performClick();
        Host.idle();
        shadowOf(caller).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Host.idle();
    }

    /** The index-th RecyclerView under view, once it shows count rows (any number for -1). */
    public static RecyclerView list(View view, int index, int count) {
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(view, lists);
        RecyclerView list = lists.get(index);
        Host.idleUntil(() -> list.getAdapter() != null && (count == -1 || list.getAdapter().getItemCount() == count
                && (count == 0 || list.getChildCount() > 0) && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested() && !list.isAnimating()));
        return list;
    }

    private static void collectLists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }
}
