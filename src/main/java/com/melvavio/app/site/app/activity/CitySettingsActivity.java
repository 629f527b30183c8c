/*
 * Lets the user choose a city. onCreate shows the stored current city, starts location updates
 * through the application's LocationService and requests the region list that fills the grid.
 * selectCurrentRegion marks the region whose name matches currentCity, ignoring case, and keeps
 * that single selection in selectedRegion. The location listener is removed and updates are
 * stopped when the screen is destroyed.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocationListener;
import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.lib.utils.view.MyGridView;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.location.LocationService;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.model.Region;

import java.util.List;

public class CitySettingsActivity extends BaseHeaderActivity {
    @Bind(R.id.located_city_text_view)
    TextView locatedCityTextView;
    @Bind(R.id.all_city_grid_view)
    MyGridView allCityGridView;
    @Bind(R.id.current_city_text_view)
    TextView currentCityTextView;
    @Bind(R.id.located_city_label)
    TextView locatedCityLabel;

    private LocationService locationService;
    private AdapterView.OnItemClickListener itemClickListener = new CityItemClickListener(this);
    private BDLocationListener locationListener = new CityLocationListener(this);

    String currentCity;
    ItemAdapter<Region> cityAdapter;

    List<Region> regions;
    Region selectedRegion;
    int cityIndex;

    /**
     * Shows the current city first and then requests the regions; RegionCallback receives the
     * list.
     */
    private void loadCurrentCity() {
        currentCityTextView.setText(String.format(getResources().getString(R.string.current_city),
                currentCity));
        ApiService.regionService.getRegions().enqueue(new RegionCallback(this, this));
    }


    /**
     * Walks the regions in order and stops at the first case-insensitive name match, clearing the
     * flag on any earlier selection first. For example, if currentCity matches the third region,
     * that region becomes the only one selected. With no match, the old selection stays as it was.
     * When CollectionUtil reports the list empty, selectedRegion is dropped without its flag being
     * reset.
     */
    final void selectCurrentRegion() {
        if (CollectionUtil.isNotEmpty(regions)) {
            for (Region region : regions) {
                if (currentCity.equalsIgnoreCase(region.getRegionName())) {
                    if (selectedRegion != null && selectedRegion != region) {
                        selectedRegion.setSelected(false);
                    }
                    region.setSelected(true);
                    selectedRegion = region;
                    break;
                }
            }
        } else {
            if (selectedRegion != null) {
                selectedRegion = null;
            }
        }
    }

    /**
     * Removes the listener and then stops the service, undoing the register and start done in
     * onCreate.
     */
    final void stopLocation() {
        locationService.unregisterListener(locationListener);
        locationService.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_settings;
    }

    @Override
    protected String getPageName() {
        return CitySettingsActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.select_area);
        setBackIcon(R.drawable.icon_city_close);

        locationService = EBYApplication.getInstance().getLocationService();


        cityAdapter = new CityListAdapter(this, getLayoutInflater());
        allCityGridView.setAdapter(cityAdapter);

        allCityGridView.setOnItemClickListener(itemClickListener);
        locatedCityTextView.setOnClickListener(new LocatedCityClickListener(this));


        currentCity = Preferences.getString("current_city", "深圳");
        locationService.registerListener(locationListener);
        locationService.start();
        loadCurrentCity();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
    }
}
