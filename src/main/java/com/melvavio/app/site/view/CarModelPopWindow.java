/*
 * Builds a full-width, wrap-content dropdown popup that lists car models in a ListView with a
 * footer, plus an add button and a shadow view bound by id. The constructor inflates and
 * configures everything once. Callers then supply the list through setCarModels and register
 * select and add listeners. The item-click and add-button listeners are each constructed with this
 * window.
 */
package com.melvavio.app.site.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.model.ConsumerCarModel;

import java.util.List;

/**
 * 切换车型，车型列表弹窗
 */
public class CarModelPopWindow extends PopupWindow {

    private ListView listView;
    private ItemAdapter<ConsumerCarModel> adapter;
    private List<ConsumerCarModel> carModels;

    CarModelChangeListener changeListener;
    CarModelSelectListener selectListener;

    @Bind(R.id.add_car_model_btn)
    FrameLayout addCarModelBtn;

    @Bind(R.id.shadow_view)
    View shadowView;

    public CarModelPopWindow(Activity activity) {
        super(activity);
        initView(activity);
    }

    private void initView(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with no parent, so the root's layout params are not applied; the popup's own
        // width and height set below decide its size.
        View layout = inflater.inflate(R.layout.popwindow_change_car_model, null);
        listView = (ListView) layout.findViewById(R.id.list_view);

        // The footer is inflated against the list for correct layout params but not attached, and
        // it is added before setAdapter, which older ListView versions require for footers.
        View footer = inflater.inflate(R.layout.footer_popwindow_change_car_model, listView, false);
        listView.addFooterView(footer);

        setContentView(layout);

        // Binding needs the inflated layout and must precede the add button's click listener
        // below, which uses addCarModelBtn.
        ButterKnife.bind(this, layout);

        setOutsideTouchable(true);

        setFocusable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background together with outside-touchable and focusable lets the popup
        // dismiss on a tap outside it or on back.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));

        update();

        adapter = new CarModelAdapter(inflater);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CarModelItemClickListener(this));

        // addCarModelBtn is non-null here only because ButterKnife.bind ran above.
        addCarModelBtn.setOnClickListener(new AddCarModelClickListener(this));
    }

    public void setSelectListener(CarModelSelectListener listener) {
        selectListener = listener;
    }

    public void setAddListener(CarModelChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Only valid after construction, since the adapter is created in initView. The same list
     * instance is both kept and handed to the adapter.
     */
    public void setCarModels(List<ConsumerCarModel> carModels) {
        this.carModels = carModels;
        adapter.setItems(carModels);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
