/*
 * Hosts the app's five bottom tabs (home, category, ordering, shopping cart, user) as fragments in
 * one FrameLayout, each keyed by a string tag. Tab clicks and "TAG_HOME_TAB_CHANGE" events posted
 * through EventBusPoster both reach onTabSelected. onTabSelected lets ordering, cart and user
 * through only after App.checkLogin succeeds, then calls switchFragment. switchFragment hides
 * every fragment, adds or shows the tagged one and recolours the tab bar. The static launch
 * helpers switch tabs from other screens by posting that event and then closing all other
 * activities through AppManager. initData opens the home tab and, unless updateChecked is set,
 * schedules a single update check.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.deviceidutil.DeviceIdUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.ui.listener.TabSelectListener;
import com.cyvitec.fresh_arrive.app.util.DelayTimer;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.di.MainComponent2;
import com.cyvitec.fresh_arrive.contract.EmptyView;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.presenter.MainPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.OrderFgtAllFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ShopCartFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.UserFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements EmptyView {



    /**
     * Fragment shown by the last switchFragment call; its onPause is called by hand when another
     * tab replaces it, because hide/show transactions do not move fragments through pause and
     * resume.
     */
    private Fragment currentFragment;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    //管理fragment所用的
    public static String currentTag = null;
    /**
     * Static flag that is true for 2000 ms after a first back press; a second back press while it
     * is true exits the app.
     */
    private static Boolean isExit = false;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.rl_home)
    RelativeLayout rl_home;
    @BindView(R.id.iv_category)
    ImageView iv_category;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.iv_ordering)
    ImageView iv_ordering;
    @BindView(R.id.rl_ordering)
    RelativeLayout rl_ordering;
    @BindView(R.id.iv_shoppingcart)
    ImageView iv_shoppingcart;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rl_shoppingcart)
    RelativeLayout rl_shoppingcart;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.rl_my)
    RelativeLayout rl_my;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_ordering)
    TextView tv_ordering;
    @BindView(R.id.tv_shoppingcart)
    TextView tv_shoppingcart;
    @BindView(R.id.tv_my)
    TextView tv_my;

    /**
     * Read only in initData: when true, no update-check timer is created.
     */
    public boolean updateChecked;
    /**
     * Returns the activity stored by initView, or constructs one with new when nothing is stored
     * yet.
     */
    public static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }

    /**
     * Assigned in initView to the activity whose layout is being set up.
     */
    private static MainActivity instance;
    /**
     * Created only in initData when updateChecked is false, so it may stay null; checkAppUpdate
     * and onDestroy cancel it.
     */
    DelayTimer timer;

    private int statusBarHeight=0;

    /**
     * Posts the tab key first, so the running MainActivity switches tabs through changePage,
     * optionally finishes the calling activity, then passes MainActivity.class to
     * AppManager.killAll as the class to keep open.
     */
    public static void launchAndExit(Activity mContext, String launchKey, boolean needExit) {
        EventBusPoster.postHomeTabChange(launchKey);

        if (needExit) {
            mContext.finish();

        }

        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * Same as launchAndExit, but without finishing a caller separately.
     */
    public static void launchAndKillAll(String launchKey) {
        EventBusPoster.postHomeTabChange(launchKey);

        AppManager.getAppManager().killAll(MainActivity.class);
    }
    private TabSelectListener tabListener = new TabSelectListener() {
        @Override
        public void onTabSelect(int index, int res) {

        }
    };


    /**
     * Maps each of the five tags to a new fragment instance and returns null for any other tag.
     * switchFragment only ever passes one of those five tags, coming from initData or
     * onTabSelected.
     */
    private Fragment createFragment(String tag) {
        Fragment fragment = null;

        if (tag.equals("home")) {
            //首页
            fragment = new HomeFragment();
        } else if (tag.equals("category")) {
            //分类
            fragment = new CategoryFragment();
        } else if (tag.equals("ordering")) {
            //订单
            fragment = OrderFgtAllFragment.newInstance(this);
        } else if (tag.equals("shoppingcart")) {
            //购物车
            fragment = new ShopCartFragment();
        } else if (tag.equals("user")) {
            //我的
            fragment = new UserFragment();
        }

        return fragment;

    }

    /**
     * First press sets isExit, shows a toast and clears the flag 2000 ms later; a press while the
     * flag is set calls appExit. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and
     * 2.5 s show the toast twice.
     */
    private void handleBackPress() {
        if (!isExit) {
            isExit = true;
            ResourceUtils.showToast(App.getInstance(), "再按一次退出程序");
            // java.util.Timer runs this task on its own background thread, not the UI thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            //关闭所有activity
            AppManager.getAppManager().appExit();
        }
    }


    /**
     * Hides every fragment the manager holds, each in its own transaction. commitAllowingStateLoss
     * lets this run even after the state has been saved, without throwing.
     */
    private void hideAllFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(fragment);
                ft.commitAllowingStateLoss();
            }
        }
    }


    /**
     * Back presses go to handleBackPress instead of super.onKeyDown; false is returned for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }


    /**
     * 检测版本更新，之后停止计时器
     */
    private void checkAppUpdate(){
        // A null store code or token is sent as an empty string rather than null.
        com.azhon.appupdate.UpdateChecker.check(this,
                ApiUrls.xdaApiUrl + "/gateXdaApi/common/appVersion/xda/full/update",
                App.getInstance().getStoreCode2() == null ? "" : App.getInstance().getStoreCode2(),
                App.getInstance().getToken() == null ? "" : App.getInstance().getToken(),
                "APP_KEY_PLACEHOLDER",
                R.drawable.icon_app_logo,"android_fresh_arrive.apk",false
                );
        // Stops the DelayTimer started in initData so the check is not triggered from it again.
        timer.cancel();

    }


    /**
     * Stores nothing here; it only posts the count through EventBusPoster.
     */
    public static void saveIndex(int index) {
        EventBusPoster.postShoppingCartQuantity(index);
    }




    /**
     * Puts all five tabs back to the normal icon and text colour, so updateTabSelection only has
     * to highlight one.
     */
    private void resetTabColors() {
        iv_home.setImageResource(R.drawable.ic_menu_home);
        tv_home.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_normal));
        iv_category.setImageResource(R.drawable.ic_menu_category);
        tv_category.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_normal));
        iv_ordering.setImageResource(R.drawable.ic_menu_ordering);
        tv_ordering.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_normal));
        iv_shoppingcart.setImageResource(R.drawable.ic_menu_shoppingcart);
        tv_shoppingcart.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_normal));
        iv_my.setImageResource(R.drawable.ic_menu_my);
        tv_my.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_normal));
    }

    /**
     * A tag other than the five known ones leaves every tab in its normal state.
     */
    private void updateTabSelection(String tabTag) {
        // 1. 重置所有图标和颜色
        resetTabColors();
        // 2. 根据当前选中的 fragment 更新对应的显示状态
        if ("home".equals(tabTag)) {
            iv_home.setImageResource(R.drawable.ic_menu_home_c);
            tv_home.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
        } else if ("category".equals(tabTag)) {
            iv_category.setImageResource(R.drawable.ic_menu_category_c);
            tv_category.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
        } else if ("ordering".equals(tabTag)) {
            iv_ordering.setImageResource(R.drawable.ic_menu_ordering_c);
            tv_ordering.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
        } else if ("shoppingcart".equals(tabTag)) {
            iv_shoppingcart.setImageResource(R.drawable.ic_menu_shoppingcart_c);
            tv_shoppingcart.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
        } else if ("user".equals(tabTag)) {
            iv_my.setImageResource(R.drawable.ic_menu_my_c);
            tv_my.setTextColor(ResourceUtils.getColor(this, R.color.tab_text_selected));
        }
    }

    /**
     * Reselecting the current tag returns at once, so nothing is hidden or rebuilt. Example: going
     * home→category the first time creates CategoryFragment and adds it under the tag "category".
     * Going back to home later finds the existing fragment by tag, shows it and calls its
     * onResume.
     */
    private void switchFragment(String tag) {
        if (tag.equals(currentTag)) {
            return;
        }
        // The activity title becomes the raw tag string, such as "home".
        setTitle(tag);
        currentTag = tag;

        // 更新 tab 选择状态（图标 + 颜色）
        updateTabSelection(tag);

        // 隐藏所有的 Fragment
        hideAllFragments();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // 根据标签查找是否已存在对应的 Fragment
        Fragment fragment = fm.findFragmentByTag(tag);
        if (null == fragment) {
            // 如果 Fragment 未找到，创建新的 Fragment 并显示
            fragment = createFragment(tag);
            // 把新的 Fragment 添加到容器中
            ft.add(R.id.fl_content, fragment, tag);
            // A newly added fragment gets no manual onResume; the add transaction drives its
            // lifecycle.
            ft.commitAllowingStateLoss();
        } else {
            // 如果已存在，显示 Fragment
            ft.show(fragment);
            ft.commitAllowingStateLoss();
            // The commit is applied later on the main thread, so this onResume runs before the
            // show takes effect.
            fragment.onResume();
        }
        // 暂停之前的 Fragment
        if (null != currentFragment) {
            // Pauses the previous fragment; when a new fragment is added on the first switch,
            // there is none to pause.
            currentFragment.onPause();
        }
        // 更新当前的 Fragment
        currentFragment = fragment;
    }

    /**
     * Stores the first- and second-level codes in CategoryFragment's static preset. It then calls
     * refreshDeliveryTime on the object CategoryFragment.newInstance returns and routes to the
     * category tab.
     */
    public static void openCategory(Activity mContext, boolean needExit, String firstCode, String secondCode) {
        CategoryFragment.presetCategoryIds(firstCode, secondCode);
        CategoryFragment.newInstance().refreshDeliveryTime();
        launchAndExit(mContext, "category", needExit);
    }


    /**
     * 跳转到指定的tab页。
     * 注意，我的订单，购物车，我的 需要保证登录状态，
     * 即如果已登录，跳转到指定页面。
     */
    private void onTabSelected(String launchKey) {
        // Home and category switch directly. The other three tabs switch only when checkLogin
        // returns true. Unknown keys do nothing.
        switch (launchKey) {
            case "home":
            case "category":
                switchFragment(launchKey);
                break;
            case "ordering":
            case "shoppingcart":
            case "user":
                if (App.getInstance().checkLogin(this)) {
                    switchFragment(launchKey);
                }
                break;
        }
    }

    /**
     * Returns the cart tab icon bound by ButterKnife; it is null after unbind.
     */
    public ImageView getShoppingCartIcon() {
        return iv_shoppingcart;
    }

    /**
     * 切换 fragment
     */
    @Subscriber(tag = "TAG_HOME_TAB_CHANGE", mode = ThreadMode.MAIN)
    public void changePage(MessageEvent launchKey) {
        // The event body must be a String; another type throws ClassCastException, and a null body
        // makes the switch in onTabSelected throw NullPointerException.
        onTabSelected((String) launchKey.getBody());
    }


    /**
     * Each tab container maps to its tag; rl_my maps to "user", not "my".
     */
    @OnClick({R.id.rl_home, R.id.rl_category, R.id.rl_shoppingcart,
            R.id.rl_my, R.id.rl_ordering
    })
    public void onViewClicked(View view) {

        // Any other view id falls through without action.
        switch (view.getId()) {
            case R.id.rl_home:
                onTabSelected("home");
                break;
            case R.id.rl_category:
                onTabSelected("category");
                break;
            case R.id.rl_ordering:
                onTabSelected("ordering");
                break;
            case R.id.rl_shoppingcart:
                onTabSelected("shoppingcart");
                break;
            case R.id.rl_my:
                onTabSelected("user");
                break;
        }
    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this activity as the view, then
        // injects this activity's fields, including its presenter.
        MainComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Subscriber(tag = "TAG_SHOPPING_CART_REFRESH_QUANTITY", mode = ThreadMode.MAIN)
    public void refreshMainShoppingCartNum(MessageEvent msg) {
        // The body must be an Integer, or unboxing fails; the count is stored in App and read back
        // from there for the badge.
        int num = (int) msg.getBody();
        App.getInstance().setSelectedIndex(num);
        TextViewHelper.setBadgeCount(tv_total, App.getInstance().getSelectedIndex());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes each fragment already added; tabs never opened have no fragment and are
        // skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment:fragments) {
            if (fragment instanceof HomeFragment){
                ((HomeFragment)fragment).refresh();
            }else if (fragment instanceof CategoryFragment){
                ((CategoryFragment)fragment).refreshDeliveryTime();
            }else if (fragment instanceof OrderFgtAllFragment){
                ((OrderFgtAllFragment)fragment).noop();
            }else if (fragment instanceof ShopCartFragment){
                ((ShopCartFragment)fragment).requestCartInfo();
            }else if (fragment instanceof UserFragment){
                ((UserFragment)fragment).refresh();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Initialises the device-id utility before the first tab is built.
        DeviceIdUtil.init(this);
        // Home is the first tab shown.
        switchFragment("home");

        statusBarHeight=ResourceUtils.getStatusBarHeight(getApplicationContext());
        if (!updateChecked){
            // The update check runs 1000 ms after initData.
            timer = new DelayTimer();
            timer.start(1000, this::checkAppUpdate);
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // From here on, getInstance returns this activity.
        instance = this;
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Messages appear as a snackbar, not a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when updateChecked was true, so the check prevents a
        // NullPointerException.
        if (timer!=null){

            // Cancels a check that is still pending if the activity is destroyed within the first
            // 1000 ms.
            timer.cancel();
        }

    }
}
