/*
 * Runs jobs that start from the login or main screen, each on a fresh CoreScreens. The language
 * tests go through login, the language page and its confirm dialog. The app then restarts through
 * WelComeActivity to a new login screen, whose labels are checked. The order and customer tests
 * store a token with agentSignedIn, add data for that mobile to the server's ManageArea, and open
 * the screen directly with open, skipping login. The price test reads the request the dialog sent
 * from the server's call list.
 */
package com.android.autohome.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.ManageArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.language.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs around the main screen: the Chinese language and back to English, an order's new price, the customer list's letters. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private final CoreScreens app = new CoreScreens();

    /**
     * Only the token is stored, with no role flags, which is all the screens opened directly here
     * are given.
     */
    private String agentSignedIn() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        PreferenceUtil.setPreference_String("token", user.token);
        return user.mobile;
    }

    /**
     * extras come as name, value pairs, so their count must be even: open(screen, "uid", "78")
     * puts uid=78 on the intent.
     */
    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Screens.open(intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void choosingChineseShowsChineseLabelsOnLoginAndMain() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        Activity login = app.openLogin();
        CoreScreens.tap(login, R.id.ll_right);
        Activity languages = Screens.next();
        CoreScreens.tap(languages, R.id.rl_chinese);
        Screens.settle();
        CoreScreens.tap(Screens.find(languages.getWindow().getDecorView(), languages.getString(R.string.confirm)));
        assertEquals("ch", SpUtil.getInstance(languages).getString("language"));
        // Confirming restarts the app at the welcome screen; the login screen checked below is the
        // next one started after it.
        assertEquals("com.android.autohome.feature.login.WelComeActivity", Screens.next().getClass().getName());

        Activity chineseLogin = Screens.next();
        assertEquals("登录", ((TextView) chineseLogin.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("语言", ((TextView) chineseLogin.findViewById(R.id.titleBar_right)).getText().toString());
        assertEquals("忘记密码", ((TextView) chineseLogin.findViewById(R.id.tv_forget_pwd)).getText().toString());
        CommonTabLayout tabs = app.logIn(chineseLogin, user.mobile, "secret1").findViewById(R.id.tab);
        assertEquals("我的", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void changingAnOrdersPriceSendsTheNewPrice() {
        ManageArea area = app.server.area(ManageArea.class);
        String mobile = agentSignedIn();
        // Two of a product priced 15.00 give the 30.00 the price dialog is expected to show below.
        ManageArea.Order order = area.addOrder(mobile, "customer", "1", area.addProduct(mobile, "7", "Handles", "Handle H5", "15.00"), 2);
        // The uid is set to the value the screen is opened with, so the uid extra points at this
        // order.
        order.uid = "78";
        Activity confirm = open(com.android.autohome.feature.buy.manage.ConfirmOrderActivity.class, "uid", "78");
        ((RecyclerView) confirm.findViewById(R.id.rcv)).getChildAt(0).findViewById(R.id.rtv_hui2).performClick();
        Screens.settle();

        // The price dialog is found on the fragment manager by its tag, and its window's views are
        // searched from there.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("ModifyPriceDialog");
        View priceDialog = dialog.getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(priceDialog).contains("￥30.00"));
        ((TextView) priceDialog.findViewById(R.id.et_new_money)).setText("25.50");
        priceDialog.findViewById(R.id.tv_ok).performClick();
        Screens.settle();

        // reduce keeps the last matching call, so the check is on the newest price edit; get fails
        // if no edit was sent.
        StandInServer.Call sent = app.server.calls().stream().filter(c -> c.path.equals("/app/Customer/editOrderPayPrice")).reduce((a, b) -> b).get();
        assertEquals(order.id, sent.param("order_id"));
        assertEquals("25.50", sent.param("new_pay_price"));
    }

    @Test
    public void customersAreFiledUnderTheirNamesFirstPinyinLetter() {
        List<JSONObject> customers = app.server.area(ManageArea.class).agent(agentSignedIn()).customers;
        // One Chinese and one Latin name are added: by first letter, Anna (A) must come before 王芳
        // (W, from wang).
        customers.add(JSONObject.parseObject("{\"agent_relation_id\":\"901\",\"uid\":\"901\",\"uname\":\"王芳\",\"nickname\":\"\",\"phone\":\"13700000901\"}"));
        customers.add(JSONObject.parseObject("{\"agent_relation_id\":\"902\",\"uid\":\"902\",\"uname\":\"Anna\",\"nickname\":\"\",\"phone\":\"13700000902\"}"));
        Activity list = open(com.android.autohome.feature.buy.manage.CustomerListActivity.class);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter();
        assertEquals("Anna", ((CustomerListBean.ResultBean) rows.getItem(0)).getUname());
        assertEquals("王芳", ((CustomerListBean.ResultBean) rows.getItem(1)).getUname());
    }

    @Test
    public void switchingBackToEnglishShowsEnglishOnLoginTheTabsAndMine() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        Activity login = app.openLogin();
        // For Vietnamese and then Chinese, the test switches to that language and back to English,
        // checking the English title each time.
        for (int other : new int[]{R.id.rl_vi, R.id.rl_chinese}) {
            login = chooseLanguage(chooseLanguage(login, other), R.id.rl_eng);
            assertEquals("Log in", ((TextView) login.findViewById(R.id.titleBar_title)).getText().toString());
        }
        Activity main = app.logIn(login, user.mobile, "secret1");
        CoreScreens.tapText(main.findViewById(R.id.tab), "Mine");
        Screens.settle();
        assertTrue(Screens.texts(main.getWindow().getDecorView()).contains("Settings"));
    }

    /** Picks a language on the login screen's language page; returns the login screen it restarts to. */
    private static Activity chooseLanguage(Activity login, int row) {
        CoreScreens.tap(login, R.id.ll_right);
        Activity languages = Screens.next();
        CoreScreens.tap(languages, row);
        Screens.settle();
        CoreScreens.tap(Screens.find(languages.getWindow().getDecorView(), languages.getString(R.string.confirm)));
        // The first next is the welcome screen the restart opens; the second is the login screen
        // started after it.
        Screens.next();
        return Screens.next();
    }
}
