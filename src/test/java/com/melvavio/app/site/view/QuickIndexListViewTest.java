/*
 * Tests QuickIndexListView with a brand map of four letters under one list header: A has one
 * brand, B two, C none and D thirty. buildIndexList must skip empty sections. Touching a letter on
 * the letter bar must scroll the list to that section's header row and show the letter in an
 * overlay popup that hides again within 1.5 seconds. The second test checks that a tap on the
 * pinned header reports the section row of the top item, not the item itself. It also checks that
 * a plain adapter pins nothing.
 */
package com.melvavio.app.site.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.BrandSectionAdapter;
import com.melvavio.app.site.model.CarBrand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuickIndexListViewTest {
    private Activity activity;
    private QuickIndexListView quickIndex;
    private PinnedHeaderListView list;
    /**
     * LinkedHashMap keeps insertion order, so the sections and their letters come out as A, B, C,
     * D.
     */
    private final Map<String, List<CarBrand>> brands = new LinkedHashMap<>();

    private static CarBrand brand(int id, String name) {
        CarBrand brand = new CarBrand();
        brand.setId(id);
        brand.setName(name);
        return brand;
    }

    @Before
    public void setUp() {
        brands.put("A", Arrays.asList(brand(1, "奥迪")));
        brands.put("B", Arrays.asList(brand(2, "本田"), brand(3, "宝马")));
        brands.put("C", new ArrayList<CarBrand>());
        List<CarBrand> many = new ArrayList<>();
        // Thirty D brands give the list enough rows below D's header row for it to scroll to the
        // top.
        for (int i = 0; i < 30; i++) {
            many.add(brand(10 + i, "D" + i));
        }
        brands.put("D", many);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        quickIndex = new QuickIndexListView(activity);
        activity.setContentView(quickIndex);
        list = quickIndex.getPinnedHeaderListView();
        TextView header = new TextView(activity);
        header.setText("热门品牌");
        quickIndex.addHeaderView(header);
        BrandSectionAdapter adapter = new BrandSectionAdapter(activity);
        adapter.setData(brands);
        quickIndex.setAdapter(adapter);
        quickIndex.attachOverlay(activity, quickIndex);
        quickIndex.setLetters(QuickIndexListView.buildIndexList(brands));
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void lettersSkipEmptySectionsAndJumpToTheirSectionHeaderWithTheOverlay() {
        List<IndexItem> letters = QuickIndexListView.buildIndexList(brands);
        assertEquals(3, letters.size());
        assertEquals("D", letters.get(2).letter);
        // D is third among the letters, but its position is 3, matching its index among all four
        // map sections with the empty C counted.
        assertEquals(3, letters.get(2).position);
        // An empty map gives null rather than an empty list.
        assertNull(QuickIndexListView.buildIndexList(new LinkedHashMap<String, List<CarBrand>>()));

        LetterListView letterBar = (LetterListView) quickIndex.findViewById(R.id.letter_list_view);
        // With three letters over a bar of height h, 2.5h/3 is the middle of the third band, from
        // 2h/3 to h, which is D.
        float y = letterBar.getHeight() * 2.5f / 3;
        letterBar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, y));
        ShadowLooper.idleMainLooper();
        // one list header, then A(1 brand), B(2), C(0): D's header row is 1 + 2 + 3 + 1
        assertEquals(7, list.getFirstVisiblePosition());
        // The row at position 7 is D's section header, whose item is the letter itself.
        assertEquals("D", list.getItemAtPosition(7));
        // Takes the overlay as the latest popup window shown in the application.
        PopupWindow overlay = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(overlay.isShowing());
        assertEquals("D", ((TextView) overlay.getContentView()).getText().toString());
        // Advancing the main looper by 1.5 seconds runs the delayed hide.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(overlay.isShowing());
    }

    @Test
    public void pinnedHeaderIsTheSectionOfTheTopRowAndItsTapClicksTheSectionRow() {
        final List<Object> clicked = new ArrayList<>();
        quickIndex.setOnItemClickListener(new BrandItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                clicked.add(parent.getItemAtPosition(position));
            }
        });
        list.setSelection(5); // 宝马, the second brand of B
        ShadowLooper.idleMainLooper();
        assertEquals(5, list.getFirstVisiblePosition());

        // y = 2 lies in the pinned header drawn over the top row; the tap is expected to report
        // the section item "B", not 宝马.
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 2));
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10, 2));
        // Only the section letter is reported: the top row underneath, 宝马, gets no click of its
        // own.
        assertEquals(Arrays.<Object>asList("B"), clicked);

        // an ordinary adapter afterwards pins nothing: the top row takes the tap itself
        clicked.clear();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("行" + i);
        }
        // Replaces the brand adapter on the inner list directly; the header view added in setUp
        // stays at position 0.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setSelection(5);
        ShadowLooper.idleMainLooper();
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 2));
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10, 2));
        // Runs a second of looper time, so click handling that was posted or delayed gets
        // delivered.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The list header holds position 0, so row 5 is rows.get(4), "行4".
        assertEquals(Arrays.<Object>asList("行4"), clicked);
    }
}
