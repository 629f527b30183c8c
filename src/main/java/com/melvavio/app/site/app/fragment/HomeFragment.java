/*
 * Home screen that fills a top banner pager, a menu grid, hot products, a middle image banner and
 * a hot activity list from HomeData requested for the current city, and can show an ad dialog and
 * an update prompt. onCreate computes banner sizes from the screen width, builds the adapters and
 * routers, reads the stored city and starts location updates. onContainerReady binds the views and
 * applies those sizes. onResume reads the city again, posts a delayed ResumeRunnable and requests
 * home data through HomeDataCallback. bindHomeData pushes homeData into the views, handleAdLayers
 * decides whether the ad dialog should appear, and location updates stop in onDestroy.
 */
package com.melvavio.app.site.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocationListener;
import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.lib.utils.view.MyGridView;
import com.melvavio.app.lib.utils.view.MyListView;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.adpater.AdBannerAdapter;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.app.activity.CitySettingsActivity;
import com.melvavio.app.site.app.activity.LoginActivity;
import com.melvavio.app.site.app.dialog.AdDialog;
import com.melvavio.app.site.location.LocationService;
import com.melvavio.app.site.router.ActivityRouter;
import com.melvavio.app.site.router.BannerRouter;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.UpdateHelper;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.AdLayersCache;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.model.AppResource;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.model.HomeData;
import com.melvavio.app.site.view.HotProductsView;
import com.melvavio.app.site.view.OnProductClickListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnProductClickListener {

    @Bind(R.id.home_nav_city)
    TextView homeNavCity;

    @Bind(R.id.home_nav_gift)
    ImageView homeNavGift;

    @Bind(R.id.home_menu_grid_view)
    MyGridView homeMenuGridView;

    @Bind(R.id.hot_product)
    HotProductsView hotProduct;

    @Bind(R.id.home_middle_banner)
    ImageView homeMiddleBanner;

    @Bind(R.id.home_hot_activity_list_view)
    MyListView homeHotActivityListView;

    @Bind(R.id.home_top_view_pager)
    ViewPager homeTopViewPager;

    @Bind(R.id.indicator)
    CirclePageIndicator indicator;

    @Bind(R.id.home_container)
    NestedScrollView homeContainer;

    private ItemAdapter<AppBanner> menuAdapter;

    private ItemAdapter<AppBanner> hotActivityAdapter;

    /**
     * Built in onCreate with the computed top banner size and a placeholder drawable.
     */
    AdBannerAdapter topBannerAdapter;

    private View hotActivityHeader;

    private AdDialog adDialog;

    /**
     * Pixel sizes set by calculateBannerSizes in onCreate; they stay zero until then.
     */
    private int topBannerHeight;

    private int screenWidth;

    private int middleBannerHeight;

    /**
     * Read from preferences in onCreate and again on each onResume, with a fixed city name as the
     * default; it is the city sent with the home data request.
     */
    String currentCity;

    private LocationService locationService;

    HomeData homeData;

    BannerRouter bannerRouter;

    ActivityRouter activityRouter;

    /**
     * Set by showAdDialog; while it is true, showUpdateIfNeed shows no update prompt.
     */
    boolean adShown;

    AppResource appResource;

    /**
     * Time in milliseconds when the non-forced update prompt last showed; it is loaded from and
     * saved to preferences, so the 24 hour gap survives restarts.
     */
    private long lastUpdateShowTime;

    AppBanner selectedBanner;

    /**
     * HomeHandler is given only a weak reference to this fragment; its callbacks and messages are
     * removed in onPause.
     */
    Handler handler = new HomeHandler(new WeakReference<>(this));

    private AdapterView.OnItemClickListener menuItemClickListener = new MenuItemClickListener(this);

    private ItemClickListener hotActivityItemClickListener = new HotActivityItemClickListener(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    int currentPage = 0;

    /**
     * Registered with the location service in onCreate and unregistered in stopLocation.
     */
    private BDLocationListener locationListener = new LocationListener(this);

    // Caches the ad layers and shows the ad dialog when they changed on the server or the cache is over a day old
    final void handleAdLayers(List<AppBanner> adLayers, String systemTime) {
        Logger.log(getPageName(), "======handleAdLayers()");
        String cacheJson = Preferences.getString("ad_layer");
        // With no cache yet and no layers, nothing is stored and nothing is shown, so the next
        // call takes this branch again.
        if (StringUtils.isEmpty(cacheJson)) {
            if (CollectionUtil.isNotEmpty(adLayers)) {
                AdLayersCache cache = new AdLayersCache();
                cache.setAdLayers(adLayers);
                cache.setSystemTime(systemTime);
                cache.setTime(System.currentTimeMillis());
                Preferences.putString("ad_layer", new Gson().toJson(cache));
                showAdDialog();
            }
        } else {
            AdLayersCache cache = new Gson().fromJson(cacheJson, AdLayersCache.class);
            // A null systemTime is compared as an empty string, so it counts as a change unless
            // the cached value is also empty.
            if (systemTime == null) {
                systemTime = "";
            }
            // On a change the cache is overwritten even when adLayers is empty, and its stored
            // time is reset to now.
            if (!systemTime.equalsIgnoreCase(cache.getSystemTime())) {
                cache.setAdLayers(adLayers);
                cache.setSystemTime(systemTime);
                cache.setTime(System.currentTimeMillis());
                Preferences.putString("ad_layer", new Gson().toJson(cache));
                showAdDialog();
            } else if (cache.moreThan24h()) {
                showAdDialog();
            }
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content, container, false);
    }

    @Override
    protected void onContainerReady(View container) {
        super.onContainerReady(container);
        ButterKnife.bind(this, container);
        homeMenuGridView.setAdapter(menuAdapter);
        homeMenuGridView.setOnItemClickListener(menuItemClickListener);

        hotActivityHeader = getLayoutInflater(null).inflate(R.layout.listview_header_home_hot_activity, homeHotActivityListView, false);
        // The header is added before setAdapter as older ListView versions require, and it takes
        // position 0, ahead of the activity items.
        homeHotActivityListView.addHeaderView(hotActivityHeader);
        // The header's more_text_view gets its own click handler, separate from item clicks.
        hotActivityHeader.findViewById(R.id.more_text_view).setOnClickListener(new MoreClickListener(this));

        homeHotActivityListView.setAdapter(hotActivityAdapter);
        hotActivityItemClickListener.attach(homeHotActivityListView);
        homeHotActivityListView.setOnItemClickListener(hotActivityItemClickListener);

        homeTopViewPager.setAdapter(topBannerAdapter);
        homeTopViewPager.addOnPageChangeListener(pageChangeListener);

        updateTopBannerSize();
        updateMiddleBannerSize();
        // Called after the pager has its adapter, because CirclePageIndicator.setViewPager rejects
        // a pager without one.
        indicator.setViewPager(homeTopViewPager);

        hotProduct.setScreenWidth(Navigator.getScreenWidth(getActivity()));
        homeNavCity.setText(currentCity);
        hotProduct.setOnProductClickListener(this);
    }

    @Override
    public void onProductClick(AppBanner banner) {
        if (banner != null) {
            if (StringUtils.isEmpty(token)) {
                Navigator.startActivity(getActivity(), LoginActivity.class);
            } else {
                String url = banner.getUrl();
                Preferences.putInt("book_entry", 1);
                // Banners with no URL, or with a URL that ActivityRouter.find recognises, open
                // directly; any other URL first goes through getActivityUrl, and BannerCallback is
                // given both the URL and the banner.
                if (ActivityRouter.find(url) != null || StringUtils.isEmpty(url)) {
                    bannerRouter.open(banner);
                } else {
                    hideLoading();
                    ApiService.activity.getActivityUrl().enqueue(new BannerCallback(this, this, url, banner));
                }
            }
        }
    }

    private void calculateBannerSizes() {
        //计算顶部广告条和中间广告条的宽高
        DisplayMetrics metrics = Navigator.getDisplayMetrics(getActivity());
        int width = metrics.widthPixels;
        // Multiplying before dividing keeps integer precision: a 1080 pixel wide screen gives a
        // 432 pixel top banner and a 300 pixel middle banner (1080*5/18).
        topBannerHeight = width * 2 / 5;
        screenWidth = width;
        middleBannerHeight = width * 5 / 18;
    }

    private void updateMiddleBannerSize() {
        ViewGroup.LayoutParams layoutParams = homeMiddleBanner.getLayoutParams();
        layoutParams.height = middleBannerHeight;
        homeMiddleBanner.setLayoutParams(layoutParams);
    }

    private void updateTopBannerSize() {
        ViewGroup.LayoutParams layoutParams = homeTopViewPager.getLayoutParams();
        layoutParams.height = topBannerHeight;
        // Width is set as well as height, so the pager matches the size AdBannerAdapter was built
        // with.
        layoutParams.width = screenWidth;
        homeTopViewPager.setLayoutParams(layoutParams);
    }


    /**
     * Pushes every section of homeData into its view, so homeData must be set first; it also makes
     * homeContainer visible and calls showContent.
     */
    final void bindHomeData() {
        //顶部banner
        List<AppBanner> adBanners = homeData.getTopBanner();
        topBannerAdapter.setData(adBanners);
        // The indicator is hidden for zero or one top banner, where there is nothing to page
        // between.
        if (CollectionUtil.isEmpty(adBanners) || adBanners.size() == 1) {
            ViewUtils.hide(indicator);
        } else {
            ViewUtils.show(indicator);
        }

        //中部按钮区
        menuAdapter.setData(homeData.getMenuBanner());

        //中部热销产品
        hotProduct.setData(homeData.getProductBanner());

        String imgUrl = null;

        //图片区域
        List<AppBanner> imgBanner = homeData.getAdBanner();
        if (CollectionUtil.isNotEmpty(imgBanner)) {
            AppBanner adBanner = imgBanner.get(0);
            imgUrl = adBanner != null ? adBanner.getImg() : null;
            // An empty image URL is treated as no image, so Picasso, which rejects an empty path,
            // is never called with it.
            if ("".equals(imgUrl)) {
                imgUrl = null;
            }
            // The tag is set even without an image, so a click still opens the banner; with no ad
            // banners the tag keeps its earlier value.
            homeMiddleBanner.setTag(adBanner);
        }
        if (imgUrl != null) {
            Picasso.with(getActivity().getApplicationContext()).load(imgUrl).into(homeMiddleBanner);
        }

        //底部热门活动
        hotActivityAdapter.setData(homeData.getActivityBanner());

        if (homeContainer.getVisibility() == View.GONE) {
            homeContainer.setVisibility(View.VISIBLE);
        }

        showContent();
    }

    private void showAdDialog() {
        // The dialog and its listener are created once and reused for later shows.
        if (adDialog == null) {
            adDialog = new AdDialog();
            adDialog.setListener(new AdDialogListener(this));
        }
        adShown = true;
        adDialog.show(getChildFragmentManager(), "adDialog");
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.header_fragment_home, container, false);
    }

    @Override
    protected void loadData() {
        loadHomeData();
    }

    final void loadHomeData() {
        hideLoading();
        ApiService.home.getHomeData(currentCity).enqueue(new HomeDataCallback(this, this));
    }

    final void loadUpdateInfo() {
        Logger.log(getPageName(), "===loadUpdateInfo()");
        // Skips the request once appResource is set.
        if (appResource == null) {
            ApiService.update.checkUpdate("2.0.2").enqueue(new UpdateCallback(this));
        }
    }

    final void showUpdateIfNeed() {
        Logger.log(getPageName(), "===showUpdateIfNeed()");
        // The regular prompt needs isNeedUpdate and more than 86,400,000 ms since
        // lastUpdateShowTime; a stored time of 0 always passes this check.
        if (!adShown && appResource != null && appResource.isNeedUpdate()
                && System.currentTimeMillis() - lastUpdateShowTime > 24 * 60 * 60 * 1000) {// 距离上次升级窗口显示已超过24小时
            UpdateHelper.show(getActivity(), appResource);
            lastUpdateShowTime = System.currentTimeMillis();
            Preferences.putLong("app_update_last_show_time", lastUpdateShowTime);
        } else if (!adShown && appResource != null && appResource.forceUpdate()) {
            UpdateHelper.show(getActivity(), appResource);
        }
    }

    /**
     * Undoes the register and start done in onCreate.
     */
    final void stopLocation() {
        locationService.unregisterListener(locationListener);
        locationService.stop();
    }

    @Override
    public String getPageName() {
        return HomeFragment.class.getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 200 with RESULT_OK are handled; a carModel extra then
        // triggers bookCar with its id.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //去预约
            CarModel carModel = (CarModel) data.getSerializableExtra("carModel");
            if (carModel != null) {
                hideLoading();
                ApiService.activity.bookCar(carModel.getId()).enqueue(new CarCallback(this, this, carModel));
            }
        }
    }

    @OnClick({R.id.home_middle_banner, R.id.location_container, R.id.home_nav_gift})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_middle_banner:
                // The banner comes from the tag set in bindHomeData.
                AppBanner adBanner = (AppBanner) homeMiddleBanner.getTag();
                bannerRouter.open(adBanner);
                break;
            case R.id.location_container:
                Navigator.startActivity(getActivity(), CitySettingsActivity.class);
                break;
            case R.id.home_nav_gift:
                showAdDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerRouter = new BannerRouter(getActivity());
        activityRouter = new ActivityRouter(getActivity());
        menuAdapter = new MenuAdapter(this, getLayoutInflater(null));
        hotActivityAdapter = new HotActivityAdapter(this, getLayoutInflater(null));
        // Sizes are calculated before AdBannerAdapter is built because the adapter takes them; in
        // the reverse order it would receive zeros.
        calculateBannerSizes();
        topBannerAdapter = new AdBannerAdapter(getActivity(), topBannerHeight, screenWidth, R.drawable.place_holder_home_top_banner);
        // The location service comes from the application object, and the listener registered
        // below is removed by stopLocation in onDestroy.
        locationService = EBYApplication.getInstance().getLocationService();
        currentCity = Preferences.getString("current_city", "深圳");
        lastUpdateShowTime = Preferences.getLong("app_update_last_show_time", 0L);// 最后一次更新提示窗口显示时间
        locationService.registerListener(locationListener);// 向baidu服务注册定位监听器
        locationService.start();// 开启定位服务
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses an open ad dialog when the fragment leaves the foreground.
        if (adDialog != null) {
            adDialog.dismiss();
        }
        // Clears the banner messages and the Runnable posted in onResume; onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The city is read again, so a change saved while this fragment was paused shows up when
        // it returns.
        currentCity = Preferences.getString("current_city", "深圳");
        homeNavCity.setText(currentCity);
        // ResumeRunnable runs one second after resume unless onPause clears the handler first.
        handler.postDelayed(new ResumeRunnable(this), 1000);
        loadHomeData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
