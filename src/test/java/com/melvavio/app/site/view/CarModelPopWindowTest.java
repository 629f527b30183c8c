/*
 * Tests CarModelPopWindow with the two cars the account holds after model ids 111 and 211 are
 * added. The list shows one row per car plus one extra row. A tap on a car row reports that car to
 * the select listener and closes the popup. A tap on the extra row reports nothing. The add button
 * calls the add listener and also closes the popup.
 */
package com.melvavio.app.site.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.ConsumerCarModel;
import com.melvavio.app.site.app.activity.Server;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarModelPopWindowTest {
    @Rule
    public final Server server = new Server();

    @Test
    public void popupSelectsACarAndOpensTheChoiceToAddOne() throws Exception {
        server.logIn("13800000001");
        ApiService.carModelApi.addCarModel(111).execute();
        ApiService.carModelApi.addCarModel(211).execute();
        // Reads the car list back from the maintain data rather than building it by hand, so its
        // order and default flags are the server's.
        List<ConsumerCarModel> cars = ApiService.maintainApi.getMaintainData(0, "深圳").execute().body()
                .getData().getCarModelList();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        CarModelPopWindow popup = new CarModelPopWindow(activity);
        List<ConsumerCarModel> selected = new ArrayList<>();
        // Uses a one-element array because the lambda below may capture only an effectively final
        // variable, yet it must count calls.
        int[] adds = {0};
        popup.setSelectListener(selected::add);
        popup.setAddListener(() -> adds[0]++);
        popup.setCarModels(cars);
        popup.showAsDropDown(anchor);
        // Runs the main looper's queued work, so the list is filled before it is read.
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // Two cars plus one extra row; the tap on row 2 further down shows that row selects
        // nothing.
        assertEquals(2 + 1, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        assertEquals(1, selected.size());
        assertEquals(211, selected.get(0).getModelId());
        // The car at row 1, model 211, is expected to be flagged default by the time it reaches
        // the listener.
        assertTrue(selected.get(0).isDefault());
        assertFalse(popup.isShowing());

        popup.showAsDropDown(anchor);
        // Row 2 is the extra row, so the selected count stays at 1.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(1, selected.size());
        // The add button closes the popup as well as bumping the counter.
        popup.getContentView().findViewById(R.id.add_car_model_btn).performClick();
        assertEquals(1, adds[0]);
        assertFalse(popup.isShowing());
    }
}
