/*
 * Lists the car models of one series. newInstance packs the brand logo, brand name, series name
 * and series id into the arguments. onCreate reads these back, or reads them from saved state when
 * there are no arguments, and onSaveInstanceState writes them under the same keys. onViewCreated
 * fills the header line and the logo, attaches the adapter, and calls loadModels, which requests
 * the models for seriesId and hands the reply to ModelsCallback. loadData calls loadModels too.
 */
package com.melvavio.app.site.app.fragment;

import android.os.Bundle;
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

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.model.CarBrand;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.model.CarSeries;
import com.squareup.picasso.Picasso;

public class CarModelsFragment extends BaseHeaderFragment {
    @Bind(R.id.brand_logo)
    ImageView brandLogo;
    @Bind(R.id.brand_series_name)
    TextView brandSeriesName;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.no_car_model_tip)
    TextView noCarModelTip;
    ItemAdapter<CarModel> modelAdapter;
    private String brandLogoUrl;
    private String brandName;
    private String seriesName;
    private int seriesId;

    /**
     * brand and series must both be non-null, because their fields are read right away.
     */
    public static CarModelsFragment newInstance(CarBrand brand, CarSeries series) {
        CarModelsFragment fragment = new CarModelsFragment();
        Bundle args = new Bundle();
        args.putString("brand_logo", brand.getSmallLogo());
        args.putString("brand_name", brand.getName());
        args.putString("series_name", series.getName());
        // These keys must match the ones read in onCreate and written in onSaveInstanceState.
        args.putInt("series_id", series.getId());
        fragment.setArguments(args);
        return fragment;
    }

    private void loadModels() {
        hideLoading();
        ApiService.carService.getCarModels(seriesId).enqueue(new ModelsCallback(this, this));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_model_list, container, false);
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.header_common, container, false);
    }

    @Override
    protected void loadData() {
        loadModels();
    }

    @NonNull
    @Override
    public String getPageName() {
        return CarModelsFragment.class.getSimpleName();
    }

    @OnClick(R.id.no_car_model_tip)
    public void onClick() {
        Navigator.dial(getActivity(), "tel:5550100");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            brandLogoUrl = args.getString("brand_logo");
            brandName = args.getString("brand_name");
            seriesName = args.getString("series_name");
            // seriesId falls back to 0 when the key is missing.
            seriesId = args.getInt("series_id", 0);
        } else if (savedInstanceState != null) {
            brandLogoUrl = savedInstanceState.getString("brand_logo");
            brandName = savedInstanceState.getString("brand_name");
            seriesName = savedInstanceState.getString("series_name");
            seriesId = savedInstanceState.getInt("series_id", 0);
        }
        // As in BrandSeriesFragment, an empty URL is turned into null so Picasso shows the
        // placeholder instead of rejecting the path.
        if ("".equals(brandLogoUrl)) {
            brandLogoUrl = null;
        }

        // Created once per fragment instance, so the adapter and its data outlive each view
        // destruction.
        modelAdapter = new ModelAdapter(this, getLayoutInflater(null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned view is BaseFragment's reused container; the unbind in onDestroyView
        // matches each bind made here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("brand_logo", brandLogoUrl);
        outState.putString("brand_name", brandName);
        outState.putString("series_name", seriesName);
        outState.putInt("series_id", seriesId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("选择排量");
        // Missing names show up as the text "null", because string concatenation turns null into
        // that word.
        brandSeriesName.setText(brandName + " " + seriesName);
        Picasso.with(EBYApplication.getInstance())
                .load(brandLogoUrl)
                .placeholder(R.drawable.place_holder_brand)
                .into(brandLogo);

        listView.setAdapter(modelAdapter);
        listView.setOnItemClickListener(modelClickListener);
        container.setOnClickListener(new ContainerClickListener(this));
        // Models are requested again every time the view is created.
        loadModels();
    }

    private AdapterView.OnItemClickListener modelClickListener = new ModelItemClickListener(this);

}
