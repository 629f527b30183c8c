/*
 * A two-step brand and series picker. onResume runs a BrandsTask through TaskManager, and its
 * result reaches showBrands through deliverBrands. showBrands fills the letter-indexed brand list
 * and the hot-brand grid shown as that list's header. deliverBrandDetail feeds showBrandDetail,
 * which shows the brand's logo and name, opens the sliding drawer and lists the brand's series.
 * loadSeries requests a brand's series and hands the reply to SeriesCallback. Every listener is a
 * separate class that holds this fragment.
 */
package com.melvavio.app.site.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.lib.utils.view.MyGridView;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.adpater.BrandSectionAdapter;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.model.BrandData;
import com.melvavio.app.site.model.CarBrand;
import com.melvavio.app.site.model.CarSeries;
import com.melvavio.app.site.task.TaskManager;
import com.melvavio.app.site.view.BrandItemClickListener;
import com.melvavio.app.site.view.ESlidingDrawer;
import com.melvavio.app.site.view.QuickIndexListView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class BrandSeriesFragment extends BaseHeaderFragment {
    @Bind(R.id.brand_logo)
    ImageView brandLogo;
    @Bind(R.id.brand_name)
    TextView brandName;
    @Bind(R.id.quick_index_list_view)
    QuickIndexListView quickIndexListView;
    @Bind(R.id.series_list_view)
    ListView seriesListView;

    @Bind(R.id.series_sliding_drawer)
    ESlidingDrawer detail;
    @Bind(R.id.no_car_model_tip)
    TextView noCarModelTip;

    BrandSectionAdapter brandAdapter;
    Handler handler = new BrandHandler(this);
    /**
     * Holds the brand most recently passed to showBrandDetail; it is null until then.
     */
    CarBrand selectedBrand;
    ItemAdapter<CarBrand> hotBrandAdapter;
    ItemAdapter<CarSeries> seriesAdapter;
    private MyGridView hotBrandGrid;
    private View hotBrandHeader;

    // Entry points for the separate listener and callback classes.
    static void deliverBrands(BrandSeriesFragment fragment, BrandData data) {
        fragment.showBrands(data);
    }

    static void deliverBrandDetail(BrandSeriesFragment fragment, CarBrand brand) {
        fragment.showBrandDetail(brand);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_series_select, container, false);
    }

    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.header_common, container, false);
    }

    @NonNull
    @Override
    public String getPageName() {
        return BrandSeriesFragment.class.getSimpleName();
    }

    @Override
    protected void onBack() {
        super.onBack();
        getActivity().setResult(Activity.RESULT_CANCELED);
    }

    @OnClick(R.id.no_car_model_tip)
    public void onClick() {
        Navigator.dial(getActivity(), "tel:5550100");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the brand list is fetched again each time the page comes back
        // into view.
        TaskManager.getInstance().execute(new BrandsTask(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is done against the shared container, which holds both the header and the
        // content. Because that container is reused, a later onViewCreated binds the fields to the
        // same views again.
        ButterKnife.bind(this, container);

        setTitleRes(R.string.title_select_brand);

        // Hot brands are inflated as a list header so they scroll with the indexed list. The
        // parent is kept when the view is created again, so the header is added to it once.
        if (hotBrandHeader == null) {
            hotBrandHeader = getLayoutInflater(null).inflate(R.layout.listview_header_brand_select, quickIndexListView.getPinnedHeaderListView(), false);
            hotBrandGrid = (MyGridView) hotBrandHeader.findViewById(R.id.hot_brand_grid_view);
            quickIndexListView.addHeaderView(hotBrandHeader);
        }

        // Listeners and adapters are set again on each view creation; the container and its views
        // are reused, so only these objects are replaced.
        detail.setOnDrawerCloseListener(new DrawerCloseListener(this));
        detail.setOnDrawerOpenListener(new DrawerOpenListener(this));
        detail.setOnDrawerScrollListener(new DrawerScrollListener(this));

        // The brand list receives this adapter only in showBrands, so until brands arrive it has
        // no adapter from this call.
        brandAdapter = new BrandSectionAdapter(getActivity());
        quickIndexListView.setOnItemClickListener(brandItemListener);
        quickIndexListView.attachOverlay(getActivity(), container);

        hotBrandAdapter = new HotBrandAdapter(this, getLayoutInflater(null));
        hotBrandGrid.setAdapter(hotBrandAdapter);
        hotBrandGrid.setOnItemClickListener(brandClickListener);

        seriesAdapter = new SeriesAdapter(this, getLayoutInflater(null));
        seriesListView.setAdapter(seriesAdapter);
        seriesListView.setOnItemClickListener(seriesClickListener);
    }

    /**
     * Field initializers run when the fragment is constructed, so these listeners already exist
     * when onViewCreated assigns them.
     */
    private BrandItemClickListener brandItemListener = new BrandItemClick(this);

    private AdapterView.OnItemClickListener brandClickListener = new BrandClickListener(this);

    private AdapterView.OnItemClickListener seriesClickListener = new SeriesClickListener(this);

    private void showBrands(BrandData bd) {
        // A null result is ignored and leaves whatever brands were shown before.
        if (bd != null) {
            Map<String, List<CarBrand>> brands = bd.getBrands();
            brandAdapter.setData(brands);
            quickIndexListView.setAdapter(brandAdapter);
            // The letter index is built from the same map the adapter shows, so the index letters
            // match the list's sections.
            quickIndexListView.setLetters(QuickIndexListView.buildIndexList(brands));
            quickIndexListView.setLetterListViewShowed(true);

            List<CarBrand> hotBrands = bd.getHotBrands();
            hotBrandAdapter.setData(hotBrands);
        }
    }

    /**
     * brand must be non-null, because its name is read right away.
     */
    private void showBrandDetail(CarBrand brand) {
        selectedBrand = brand;
        brandName.setText(brand.getName());
        String logoUrl = brand.getSmallLogo();
        // An empty logo URL becomes null because Picasso rejects an empty path; with null it makes
        // no request and just shows the placeholder.
        if (StringUtils.isEmpty(logoUrl)) {
            logoUrl = null;
        }
        Picasso.with(EBYApplication.getInstance()).load(logoUrl).placeholder(R.drawable.place_holder_brand).into(brandLogo);
        // The open animation runs only when the drawer is closed, so picking another brand while
        // the drawer is open just refreshes its contents.
        if (!detail.isOpened()) {
            this.detail.animateOpen();
        }
        detail.setVisibility(View.VISIBLE);
        seriesAdapter.setData(brand.getSerials());
    }


    final void loadSeries(String brandId) {
        // The request is enqueued and returns at once; the result arrives later through
        // SeriesCallback.
        ApiService.carService.getBrandSeries(brandId).enqueue(new SeriesCallback(this, this));
    }
}
