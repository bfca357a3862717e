/*
 * Shows one product's detail page: intent extras give a product id and a special-price flag,
 * initData builds a list whose header holds a media banner and the product info views, and the
 * presenter's loadCommodity is asked for the data. The presenter answers through showCommodity,
 * which stores the Commodity in a field also read by the promotion dialog, favorite icon, share
 * dialog and cart controls. It then fills each header view and ends by redrawing the favorite icon
 * and the cart buttons. Cart taps go through addToCart to ShopCartHelper, whose amount callback
 * feeds the new quantity back into updateCartControls. Scrolling the header fades the title bar
 * in, volume changes reach the banner adapter's sound state, and page changes release video
 * players when a non-video page is selected.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.view.IndicatorViewPager;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.PriceDisplayHelper;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.app.util.StatusBarHelper;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.contract.CommodityView;
import com.cyvitec.fresh_arrive.di.CommodityComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;
import com.cyvitec.fresh_arrive.mvp.presenter.CommodityPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BannerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.CommoditySeriesAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ImageAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.CircleImageBannerLoader;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CommodityShareDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PrefixImageSpan;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PromotionDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TagGroup;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TagTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.VolumeObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CommodityActivity extends CyvitecBaseActivity<CommodityPresenter> implements CommodityView , VolumeObserver.VolumeChangeListener {
    /**
     * Shared formatter for the box-spec line: up to three decimals with trailing zeros dropped, so
     * a capacity of 12.0 prints as "12" and 2.5 as "2.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.###");
    private CircleImageBannerLoader imageLoader;

    /**
     * Id of the product currently shown; seeded from the "commodityId" extra and replaced when a
     * series item is picked, so every later load uses the new id.
     */
    private String commodityId;

    /**
     * Special-price flag from the "isThPrice" extra (0 when the extra is absent); passed unchanged
     * to every loadCommodity call, including series switches.
     */
    private int thPriceFlag;
    /**
     * Manager of the main list, kept so the scroll listener can ask it for the first visible
     * position.
     */
    private LinearLayoutManager layoutManager=null;




    /**
     * Adapter of the main list: its header is headerView and its rows are the long picture list of
     * the loaded product.
     */
    ImageAdapter imageAdapter;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    /**
     * Media URLs in banner order (video first when present), kept so a pager position can be
     * mapped back to a URL and a page count.
     */
    private List<String> imageUrls=new ArrayList<>();
    private CommoditySeriesAdapter seriesAdapter;
    private String currentMediaUrl;


    @BindView(R.id.iv_favorite)
    ImageView iv_favorite;

    /**
     * Created in initData and registered only between onResume and onPause, so volume callbacks
     * arrive only while the page is in front.
     */
    private VolumeObserver volumeObserver;


    @Override
    public void onVolumeChanged(int volume) {
        if (bannerAdapter != null)
            bannerAdapter.setSoundState(volume);
    }

    /**
     * Reloads the page for a tapped series item; tapping the item already shown does nothing,
     * because its id equals commodityId.
     */
    OnItemClickListener seriesItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
            SerialCommodityDetailBean bean = (SerialCommodityDetailBean) baseQuickAdapter.getItem(position);
            if(bean!=null) {
                if(!bean.getCommodityId().equals(commodityId)) {
                    // Updated before loading so the next tap and any later reload compare against
                    // and use the new product.
                    commodityId=bean.getCommodityId();
                    mPresenter.loadCommodity(commodityId, thPriceFlag);
                }
            }
        }
    };

    /**
     * List header inflated once in initHeaderView; it holds the banner and all product info views
     * assigned there.
     */
    private View headerView;
    private RelativeLayout headerImageLayout;

    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;

    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commodity;
    }

    /**
     * 设置滚动和翻页监听器
     */
    private void initListeners() {
        // Must run after initHeaderView, because bannerPager is only assigned there.
        mRecyclerView.addOnScrollListener(scrollListener);
        bannerPager.setOnPageSelectListener(new IndicatorViewPager.OnPageSelectListener(){
            @Override
            public void onPageSelected(int position) {
                onBannerPageSelected(position);
            }

        });
    }



    /**
     * 按点击的按钮修改购物车中的商品
     */
    private void addToCart(Commodity commodity, int mode) {
        // Does nothing until showCommodity has stored a product, so cart taps during loading are
        // ignored.
        if(commodity==null) return;
        // Called back with the new cart amount: the buttons and quantity text are redrawn from it
        // and CategoryFragment.clearCategories is called.
        AmountListener amountListener=new AmountListener(){

            @Override
            public void onAmountChanged(boolean clear, double amount) {
                updateCartControls(amount);
                CategoryFragment.clearCategories();
            }
        };
        // Mode 0 comes from the add button and plus icon, 1 from the minus icon and 2 from the
        // quantity field (see onViewClicked); any other value falls through to the default add
        // path.
        switch (mode){
            case 1:
                ShopCartHelper.updateShopCart(commodity,this,false, amountListener);
                break;
            case 2:
                ShopCartHelper.showSpecDialog(commodity,this,false, 0, amountListener);
                break;
            // The default path also hands ShopCartHelper the banner pager and the cart icon views
            // along with the product.
            default:
                ShopCartHelper.addToCartFromViews(
                        this,
                        commodity,
                        this,
                        bannerPager,
                        shoppingCart, false, amountListener
                );
                 break;
        }

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏背景色
        StatusBarHelper.setStatusBarColor(this, ResourceUtils.getColor(this, com.chinaums.pppay.R.color.white));
        //设置状态栏亮色
        StatusBarHelper.setLightStatusBar(this);

        // Reads back the extras written by startActivityWithThPrice; a missing special-price extra
        // defaults to 0.
        commodityId = getIntent().getStringExtra("commodityId");
        thPriceFlag = getIntent().getIntExtra("isThPrice", 0);
        volumeObserver = new VolumeObserver(this);
        volumeObserver.setVolumeListener(this);
        // Order matters: the header must exist before the adapter attaches it, the pager must
        // exist before its listener is set, and the list must be ready before data is requested.
        initHeaderView();
        initRecyclerView();
        initListeners();
        loadData();
    }

    /**
     * 初始化列表头部
     */
    private void initHeaderView(){
        // Inflated against the list's parent for its layout params but not attached, because
        // initRecyclerView adds it to the adapter as the list header; this needs the bound list
        // view to be available already.
        headerView = getLayoutInflater().inflate(R.layout.layout_commodity_header, (ViewGroup) mRecyclerView.getParent(), false);

        headerImageLayout=headerView.findViewById(R.id.rl_imagelayout);
        // 获取屏幕高度
        int screenHeight = com.lonn.core.util.ScreenUtils.getScreenHeight(this);
        // 图片区域高度设为屏幕高度
        headerImageLayout.getLayoutParams().height = screenHeight;
        bannerPager = headerView.findViewById(R.id.banner_pager);
        bannerPager.setFocusable(true);
        bannerPager.setFocusableInTouchMode(true);
        bannerPager.requestFocus();
        bannerPager.setIndicatorStyle(1);
        leftHeaderButton = headerView.findViewById(R.id.btn_left_arrow);
        rightHeaderButton = headerView.findViewById(R.id.btn_right_arrow);
        pageCountText = headerView.findViewById(R.id.tv_pagecount);
        subsidyText = headerView.findViewById(R.id.tv_subsidyTitle);
        couponLayout=headerView.findViewById(R.id.layout_coupon);
        priceLabelText = headerView.findViewById(R.id.tv_pricelabel);
        infoLayout=headerView.findViewById(R.id.container_infoLayout);
        titleTagView=headerView.findViewById(R.id.tv_title_tag);
        subNameText=headerView.findViewById(R.id.tv_commoditySubName);
        priceText=headerView.findViewById(R.id.tv_price);
        memberPriceText = headerView.findViewById(R.id.tv_memberPrice);
        originalPriceText = headerView.findViewById(R.id.tv_originalPrice);
        priceDiffText=headerView.findViewById(R.id.tv_priceDiff);

        boxSpecText=headerView.findViewById(R.id.tv_commodityBoxSpec);
        tagGroup=headerView.findViewById(R.id.tgroup_activityLabel);
        seriesLayout=headerView.findViewById(R.id.container_series);
        seriesRecycler=headerView.findViewById(R.id.recycler_series);
        thTipsText=headerView.findViewById(R.id.tv_thTips);
        distributionLayout=headerView.findViewById(R.id.layout_distribution);
        distributionText=headerView.findViewById(R.id.tv_distribution);
        promotionLayout =headerView.findViewById(R.id.layout_promotion);
        promotionNameText =headerView.findViewById(R.id.tv_promotionName);
        promotionTypeText =headerView.findViewById(R.id.tv_promotionType);
        //商品规格
        extraInfoLayout=headerView.findViewById(R.id.rl_extrainfo_layout);
        weightLayout=headerView.findViewById(R.id.rl_weight_layout);
        storageLayout=headerView.findViewById(R.id.rl_storage_layout);
        qualityLayout=headerView.findViewById(R.id.rl_quality_layout);
        weightText=headerView.findViewById(R.id.tv_weight);
        storageText=headerView.findViewById(R.id.tv_storage);
        qualityText=headerView.findViewById(R.id.tv_quality);

        // showCommodity makes the promotion row visible only when a promotion type name is
        // present, and the dialog reads commodity.getPromotion().
        promotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromotionDialog();
            }
        });



    }
    private RelativeLayout promotionLayout;
    private TextView promotionNameText;
    private TextView promotionTypeText;
    private RecyclerView seriesRecycler;
    private LinearLayout distributionLayout;
    private TextView distributionText;
    private LinearLayout infoLayout;
    private TagTextView titleTagView;
    private TagGroup tagGroup;
    private TextView subNameText;
    private RelativeLayout seriesLayout;
    private TextView thTipsText;
    private TextView subsidyText;
    private TextView pageCountText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView memberPriceText;
    private TextView priceLabelText;
    private TextView priceDiffText;
    private Button leftHeaderButton;
    private Button rightHeaderButton;
    private TextView boxSpecText;
    private RelativeLayout couponLayout;
    private RelativeLayout extraInfoLayout;
    private RelativeLayout weightLayout;
    private RelativeLayout storageLayout;
    private RelativeLayout qualityLayout;
    private TextView weightText;
    private TextView storageText;
    private TextView qualityText;
    /**
     * Banner pager in the header; setBannerImages gives it a new adapter on every product load.
     */
    private IndicatorViewPager bannerPager;
    /**
     * Created in setBannerImages, so it stays null until the first product is shown.
     */
    BannerAdapter bannerAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;








    /**
     * Title bar background whose alpha follows the header scroll offset in updateTitleAlpha.
     */
    @BindView(R.id.rl_title_color)
    RelativeLayout rl_title_color;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Cover image shown in place of the list while loading; see showCover and showContent.
     */
    @BindView(R.id.iv_cover)
    ImageView iv_cover;



    /**
     * Uses a vertical linear manager and an image adapter that starts with no rows; rows arrive
     * later from the product's long picture list, with headerView above them.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //添加header
        imageAdapter=new ImageAdapter(this, new ArrayList<>());
        imageAdapter.setHeaderView(headerView);
        mRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * Any non-empty URL containing ".mp4" anywhere counts as a video; every other URL counts as an
     * image.
     */
    private boolean isVideoUrl(String url){
           return !TextUtils.isEmpty(url)&&url.contains(".mp4");

    }
    /**
     * Maps a pager position to an index as (position - 1) modulo the URL count: with three URLs,
     * position 1 gives index 0 and text "1/3", position 3 gives "3/3", and position 4 wraps to
     * index 0. A negative index is ignored, so position 0 with three URLs gives -1 and returns
     * early, while with one URL it gives 0 and shows "1/1".
     */
    private void onBannerPageSelected(int position) {
        if(imageUrls.size()==0)
            return;
        for(String s:imageUrls) {
            isVideoUrl(s);
        }
        int positionInList = (position-1) % imageUrls.size();
        if(positionInList<0||positionInList>=imageUrls.size())
            return;
        currentMediaUrl = imageUrls.get(positionInList);
        pageCountText.setText(( positionInList+1) + "/" + imageUrls.size());
        // Selecting a non-video page releases every video player, so a video left on an earlier
        // page stops.
        if(!isVideoUrl(currentMediaUrl)) {
            Jzvd.releaseAllVideos();
        }
    }



    /**
     * Alpha grows as the header scrolls up: a header top of 0 gives alpha 0, -300 px gives 0.5 and
     * -600 px gives 1.
     */
    private void updateTitleAlpha(int firstVisibleItemTop) {
        // 更新 Title 透明度
        rl_title_color.setAlpha((-firstVisibleItemTop) / 600f);
    }

    RecyclerView.OnScrollListener scrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 获取当前屏幕上显示的第一个View的位置
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (firstVisibleItemPosition == 0) {
                // Child 0 is the header here, since position 0 is the first visible item.
                View firstVisibleView = recyclerView.getChildAt(0);
                int firstVisibleItemTop = firstVisibleView.getTop();
                updateTitleAlpha(firstVisibleItemTop);
            }
        }
    };


    /**
     * Sets the cart badge from App's selected index, then asks the presenter for the product; the
     * result comes back through showCommodity.
     */
    private void loadData() {
        TextViewHelper.setBadgeCount(tv_redPoint, App.getInstance().getSelectedIndex());
        mPresenter.loadCommodity( commodityId, thPriceFlag);

    }
    /**
     * Product currently shown; null until the first showCommodity, and read by the click handlers,
     * the dialogs and the cart controls.
     */
    private Commodity commodity;

    /**
     * Builds the banner list: the video URL first, then each entry of the image list, and the
     * single image URL only when neither gave anything. A product with a video and images [a, b]
     * yields [video, a, b]; one with only an image URL yields just that URL; null input yields an
     * empty array. It also shows the page counter only when there is an image list or an image
     * URL, so a video alone hides it.
     */
    private String[] extractMediaUrls(Commodity data) {
        String[] urls = new String[0];
        if(data!=null){

            // 有图片时显示页码
            if ((data.getImageUrlList() != null && data.getImageUrlList().length > 0) || !TextUtils.isEmpty(data.getImageUrl())) {
                pageCountText.setVisibility(View.VISIBLE);
            }else {
                pageCountText.setVisibility(View.INVISIBLE);
            }

            // 检查是否有视频URL
            if (!TextUtils.isEmpty(data.getVideoUrl())) {
                urls = Arrays.copyOf(urls, 1);                urls[0] = data.getVideoUrl();
            }
            if(data.getImageUrlList()!=null){

                // Grows the array and copies the image list into the new tail, after any video
                // entry.
                urls = Arrays.copyOf(urls, urls.length + data.getImageUrlList().length);
                // 从 URL 列表中复制元素到总列表（如果存在）
                System.arraycopy(data.getImageUrlList(), 0, urls, urls.length - data.getImageUrlList().length, data.getImageUrlList().length);

            }
            // 检查是否有普通图片URL
            if (urls.length==0 && !TextUtils.isEmpty(data.getImageUrl())) {
                urls = Arrays.copyOf(urls, 1);                urls[0] = data.getImageUrl();
            }

        }
        return urls;
    }

    /**
     * Replaces imageUrls with the given array and gives the pager a new adapter over a separate
     * list copy, so later edits of imageUrls do not reach the adapter. A null array leaves the
     * banner as it was, while an empty one produces an empty banner.
     */
    private void setBannerImages(String[] imageUrlList) {
        if(imageUrlList==null){
            return;
        }
        imageUrls.clear();
        for(int i=0;i<imageUrlList.length;i++){
            imageUrls.add(imageUrlList[i]);
        }
        if(imageLoader==null)
            imageLoader = new CircleImageBannerLoader();
        List<String> images=new ArrayList<>();
        images.addAll(imageUrls);
        bannerAdapter=new BannerAdapter(this, images);
        bannerPager.setAdapter(bannerAdapter);
        // With more than one URL, position 0 maps to -1 and the counter is not touched here; with
        // exactly one URL it shows "1/1".
        onBannerPageSelected(0);

    }

    /**
     * Starts this screen with the id and special-price flag that initData reads back, and finishes
     * the caller when finish is true.
     */
    public static void startActivityWithThPrice(Activity activity, String commodityId,
                                                int thPrice, boolean finish) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("isThPrice", thPrice);
        ArmsUtils.startActivity(intent);
        if (finish) activity.finish();
    }
    /**
     * Opens a product with the special-price flag set to 0.
     */
    public static void openCommodity(Activity activity, String id, boolean b) {
        CommodityActivity.startActivityWithThPrice(activity, id, 0, b);
    }
    /**
     * Dialog built most recently; kept so that a second tap while it is still showing does not
     * open another one.
     */
    PromotionDialog promotionDialog;
    /**
     * Builds and shows a new dialog only when none exists or the last one is no longer showing; it
     * reads the stored product's promotion, so a product must already be loaded.
     */
    public void showPromotionDialog() {
        if(promotionDialog==null||!promotionDialog.isDialogShowing()){
            promotionDialog= PromotionDialog.builder(this)
                    .setPromotion(commodity.getPromotion())
                    .setConfirmListener(view -> dismissDialogOnConfirm(view))
                    .setCloseListener(view -> dismissDialogOnCancel(view))
                    .build().showDialog();
        }

    }


    /**
     * Confirm and close both only dismiss the current dialog.
     */
    private void dismissDialogOnConfirm(View view){
        if(promotionDialog!=null)
            promotionDialog.dismiss();
    }
    private void dismissDialogOnCancel(View view){
        if(promotionDialog!=null)
            promotionDialog.dismiss();
    }



    /**
     * 更新收藏图标
     */
    private void updateFavoriteIcon() {
        // Draws the unselected icon when isCollect is 0 and the selected icon for any other value;
        // without a product nothing changes.
        if(commodity==null)
            return;
        if (commodity.getIsCollect() == (0)) {
            // 产品未收藏

            iv_favorite.setImageResource(R.drawable.icon_favorite_unselected);
        } else {
            // 产品已收藏

            iv_favorite.setImageResource(R.drawable.icon_favorite_selected);
        }
    }

    /**
     * Cart icon: it opens the cart on tap and is the target view handed to ShopCartHelper in the
     * default add path.
     */
    @BindView(R.id.iv_shopping_cart)
    ImageView shoppingCart;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video playback and stops volume callbacks while the screen is hidden; onResume
        // registers the observer again.
        Jzvd.goOnPlayOnPause();
        volumeObserver.unregister();

    }


    @Override
    protected void onResume() {
        super.onResume();

        volumeObserver.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects into
        // this activity.
        CommodityComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Loading shows the cover and hides the list; hideLoading reverses both.
        LoadingDialogManager.getInstance().show(this);
        showCover();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
        showContent();
    }
    /**
     * Each view is touched only when it is bound, so these two methods do nothing to a missing
     * view.
     */
    public void showContent(){
        if(iv_cover!=null)
            iv_cover.setVisibility(View.GONE);
        if(mRecyclerView!=null)
            mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showCover(){
        if(iv_cover!=null)
            iv_cover.setVisibility(View.VISIBLE);
        if(mRecyclerView!=null)
            mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread for events posted with this tag and refreshes the badge the same way
     * loadData does.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_REFRESH_QUANTITY")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        TextViewHelper.setBadgeCount(tv_redPoint, App.getInstance().getSelectedIndex());
    }

    @Override
    public void showCartSuccess() {
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void showCollectStatus(int iscollect) {
        // Writes the new collect state into the shown product, then redraws the icon; with no
        // product the icon is left unchanged.
        if (commodity != null) {
            commodity.setIsCollect(iscollect);
        }
        updateFavoriteIcon();
    }



    /**
     * Formats with up to three decimals and no trailing zeros: 2.0 gives "2", 1.5 gives "1.5" and
     * 0.25 gives "0.25".
     */
    public String formatQuantity(double quantity) {
        // Default format for decimal places
        String defaultDecimalPattern = "0.###";

        // Format the quantity with the pattern
        DecimalFormat decimalFormat = new DecimalFormat(defaultDecimalPattern);
        String formattedQuantity = decimalFormat.format(quantity);

        return formattedQuantity;
    }
    @BindView(R.id.tv_redPoint)
    TextView tv_redPoint;

    /**
     * Chooses which cart control shows: the gray button when salesStatus is not 1, the disabled
     * add button when the product cannot be ordered, and otherwise the stepper with quantity and
     * unit when qty is positive or the add button when it is not. Requires commodity to be set.
     */
    private void updateCartControls(double qty) {

        if (commodity.getSalesStatus() != 1) {
            // Status 2 gets the short label at 16sp; any other status except 1 gets the longer
            // delivery-date message at 12sp, and the quantity text is cleared in both cases.
            if (commodity.getSalesStatus() == 2) {

                btnGray.setText("已抢光");
                btnGray.setTextSize(16);
            } else {
                    btnGray.setText("当前送货日期不支持该商品订货，请切换送货日期");
                    btnGray.setTextSize(12);
            }
            inc_addShoppingCart.setVisibility(View.GONE);
            btnGray.setVisibility(View.VISIBLE);
            bt_addShoppingCart.setVisibility(View.GONE);
            tv_num.setText("");
            tv_spec.setText("");
        } else {
            if (!commodity.isCanOrder()) {
                bt_addShoppingCart.setEnabled(false);
                inc_addShoppingCart.setVisibility(View.GONE);
                bt_addShoppingCart.setVisibility(View.VISIBLE);
                btnGray.setVisibility(View.GONE);
                tv_num.setText("");
                tv_spec.setText("");
            } else {
                inc_addShoppingCart.setVisibility(View.VISIBLE);
                btnGray.setVisibility(View.GONE);
                bt_addShoppingCart.setVisibility(View.VISIBLE);
                if (qty > 0) {
                    bt_addShoppingCart.setVisibility(View.GONE);
                    inc_addShoppingCart.setVisibility(View.VISIBLE);
                    tv_num.setText(formatQuantity(qty));
                    tv_spec.setText(commodity.getCommodityUnitName());
                } else if (qty == -100000) {
                    // 数量为 -100000 时按不可订货处理
                    commodity.setCanOrder(false);
                    // Marks the product unorderable and runs again, which now takes the
                    // disabled-button branch; the outer call then continues to the special-price
                    // check below with canOrder false, so the add button ends up disabled.
                    updateCartControls(qty);
                } else {
                    bt_addShoppingCart.setVisibility(View.VISIBLE);
                    inc_addShoppingCart.setVisibility(View.GONE);
                    tv_num.setText("");
                    tv_spec.setText("");
                }
                // For special-price products the add button also needs App.isReady(); when either
                // check fails, the plain button replaces the stepper even if qty is positive.
                if (commodity.getIsThPrice() == 1) {
                    boolean enable = commodity.isCanOrder() && App.getInstance().isReady();
                    bt_addShoppingCart.setEnabled(enable);
                    if (enable == false) {
                        bt_addShoppingCart.setVisibility(View.VISIBLE);
                        inc_addShoppingCart.setVisibility(View.GONE);
                    }
                } else {
                    bt_addShoppingCart.setEnabled(commodity.isCanOrder());
                }

            }
        }

    }


    @Override
    public void showCommodity(Commodity data) {

        // Ignores null data. Stores the product, then fills the header; the favorite icon and cart
        // controls are updated last because both read the stored product.
        if(data==null)
            return;
        commodity= data;
        setBannerImages(extractMediaUrls(commodity));
        // The promotion row shows only when a promotion with a non-empty type name exists; a
        // missing promotion name leaves the name text empty.
        if(commodity.getPromotion()!=null&&!CommonUtils.isEmpty(commodity.getPromotion().getPromotionTypeName())) {
            promotionLayout.setVisibility(View.VISIBLE);
            promotionTypeText.setText(""+commodity.getPromotion().getPromotionTypeName());
            if(CommonUtils.isEmpty(commodity.getPromotion().getPromotionName())) {
                promotionNameText.setText("");
            }else{
                promotionNameText.setText(commodity.getPromotion().getPromotionName());
            }
        }else {
            promotionLayout.setVisibility(View.GONE);
        }
        String commodityTitle = commodity.getCommodityName() + " " + commodity.getCommoditySpec();
        if(commodity.getTagList()!=null&&commodity.getTagList().size()>0){
            titleTagView.setTagText(commodityTitle,commodity.getTagList());
        } else {
            titleTagView.setText(commodityTitle);
        }
        if(TextUtils.isEmpty(commodity.getCommoditySubName())){
            subNameText.setVisibility(View.GONE);
        } else {
            subNameText.setText(commodity.getCommoditySubName());
        }
        // The coupon row shows when enableCoupon is present and not "1"; null or "1" hides it.
        if(commodity.getEnableCoupon()!=null&&!commodity.getEnableCoupon().equals("1")){
            couponLayout.setVisibility(View.VISIBLE);
        }else {
            couponLayout.setVisibility(View.GONE);
        }
        // Special-price items get a five-character prefix whose first four characters are drawn at
        // 75% size, leaving the currency sign at full size; other items show only the currency
        // sign.
        if(commodity.getIsThPrice()==1) {
            String s="特惠价：¥";
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new RelativeSizeSpan(0.75f),0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(spannableString);
        }else {
            priceText.setText("¥");

        }
        if(CommonUtils.isEmpty(commodity.getPriceLabel())) {
            priceLabelText.setVisibility(View.GONE);
        } else {
            priceLabelText.setText(""+commodity.getPriceLabel());
            priceLabelText.setVisibility(View.VISIBLE);
        }
        // Through the shared formatter, a box capacity of 12.0 prints as 12 followed by the unit
        // name.
        boxSpecText.setText("箱规: "+decimalFormat.format(commodity.getSalesBoxCapacity())+commodity.getCommodityUnitName());
        com.cyvitec.fresh_arrive.app.util.PriceDisplayHelper.showPrice(memberPriceText, priceDiffText, originalPriceText, commodity, false, priceLabelText);

        tagGroup.setTags(commodity.getTagV2List());
        // The series list is set up on the first load only; later loads, including those started
        // from a series tap, just swap the adapter data, so the spacing decoration is added once.
        if(seriesAdapter==null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            seriesRecycler.setLayoutManager(layoutManager);
            seriesRecycler.addItemDecoration(new ListSpacesItemDecoration(0, 20, 0, 0));
            seriesAdapter=new CommoditySeriesAdapter(this,commodity.getSerialCommodityDetailList()) ;
            seriesAdapter.setOnItemClickListener(seriesItemClickListener);
            seriesRecycler.setAdapter(seriesAdapter);
        }else{
            seriesAdapter.setNewInstance(commodity.getSerialCommodityDetailList());
        }
        // The series row is shown only when isSerial is 1.
        if(commodity.getIsSerial()==1){
            seriesRecycler.setVisibility(View.VISIBLE);
        } else {
            seriesRecycler.setVisibility(View.GONE);
        }

        // The tips text starts with a fixed four-character heading on its own line, colored
        // red_300 and enlarged 1.15 times; both spans take their end from that heading's length.
        if(!CommonUtils.isEmpty(commodity.getThTipsDetails())) {
            String s="特惠商品\n"+commodity.getThTipsDetails();

            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_300)),0,"特惠商品".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.15f),0,"特惠商品".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            thTipsText.setText(spannableString);
            thTipsText.setVisibility(View.VISIBLE);
        } else {
            thTipsText.setVisibility(View.GONE);
        }
        // Tips are joined with newlines (none after the last one) and the text gets a dot image
        // prefix through PrefixImageSpan.
        if(commodity.getDistributionTipList()!=null&&commodity.getDistributionTipList().size()>0) {
            distributionLayout.setVisibility(View.VISIBLE);
            StringBuilder s=new StringBuilder();
            for(int i=0;i<commodity.getDistributionTipList().size();i++){
                s.append(commodity.getDistributionTipList().get(i));
                if(i<commodity.getDistributionTipList().size()-1) {
                    s.append("\n");
                }
            }
            CharSequence spanned =
                    PrefixImageSpan.createPrefixedText(this, s.toString(), R.drawable.dot_point16);
            distributionText.setText(spanned);
        }else {
            distributionLayout.setVisibility(View.GONE);
        }
        // Values are set first, then each row is hidden when its value is empty; the shelf-life
        // text gets a day suffix.
        weightText.setText(commodity.getCommodityWeight());
        storageText.setText(commodity.getStorageCondition());
        qualityText.setText(commodity.getQualityDays() + "天");
        if(TextUtils.isEmpty(commodity.getCommodityWeight())) {
            weightLayout.setVisibility(View.GONE);
        } else {
            weightLayout.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(commodity.getStorageCondition())) {
            storageLayout.setVisibility(View.GONE);
        } else {
            storageLayout.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(commodity.getQualityDays())) {
            qualityLayout.setVisibility(View.GONE);
        } else {
            qualityLayout.setVisibility(View.VISIBLE);
        }
        // A null long-picture list keeps the previous rows, while a non-null list replaces them.
        if(commodity.getLongPicList()!=null){
             imageAdapter.setNewInstance(commodity.getLongPicList());
        }

        updateFavoriteIcon();
        // Starts the cart controls from the quantity already in the cart.
        updateCartControls(commodity.getShoppingCartQuantity());

    }
    /**
     * Gray button shown when the product is not on sale, that is, when salesStatus is not 1.
     */
    @BindView(R.id.btnGray)
    Button btnGray;
    @BindView(R.id.bt_addShoppingCart)
    Button bt_addShoppingCart;
    /**
     * Quantity stepper shown in place of bt_addShoppingCart when a positive quantity is in the
     * cart and ordering is enabled.
     */
    @BindView(R.id.inc_addShoppingCart)
    View inc_addShoppingCart;

    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_sub)
    ImageView iv_sub;

    @BindView(R.id.ll_input)
    LinearLayout ll_input;

    /**
     * Routes taps: back finishes the screen, the cart icon launches MainActivity with
     * "shoppingcart" after a login check, favorite toggles the collect state, and the three cart
     * inputs map to addToCart modes 0, 1 and 2.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.bt_addShoppingCart, R.id.iv_shopping_cart, R.id.iv_add, R.id.iv_sub, R.id.ll_input, R.id.iv_favorite})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_shopping_cart:
                if(App.getInstance().checkLogin(this)) {
                    MainActivity.launchAndExit(this, "shoppingcart", true);
                }
                break;
            case R.id.iv_favorite:
                toggleFavorite();
                break;
            case R.id.bt_addShoppingCart:
            case R.id.iv_add:
                addToCart(commodity,0);
                break;
            case R.id.iv_sub:
                addToCart(commodity,1);
                break;
            case R.id.ll_input:
                addToCart(commodity,2);
                break;
            case R.id.iv_share:
                new CommodityShareDialog(this).show(commodity);
                break;
        }
    }

    /**
     * 切换收藏
     */
    private void toggleFavorite() {
        // Only asks the presenter to toggle when App.requireLogin() returns true.
        if (App.getInstance().requireLogin()) {
            mPresenter.toggleCollect(commodity);
        }
    }
}
