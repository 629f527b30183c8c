// Stand-in for the Baidu place-suggestion SDK's com.baidu.mapapi.search.sug.SuggestionSearch
// (Android native SDK, not served by any registry). It answers from a small list of places per
// city that it holds: the places of the option's city whose name or district holds the keyword,
// delivered to the listener on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SuggestionSearch {

    /** city -> { district, place } pairs */
    private static final Map<String, String[][]> PLACES = new LinkedHashMap<>();

    static {
        PLACES.put("深圳", new String[][]{
                {"南山区", "深圳湾公园"}, {"南山区", "科技园"}, {"南山区", "海岸城"},
                {"福田区", "市民中心"}, {"福田区", "华强北"}, {"罗湖区", "东门老街"},
                {"宝安区", "宝安国际机场"}, {"龙岗区", "大运中心"}});
        PLACES.put("广州", new String[][]{
                {"天河区", "天河城"}, {"天河区", "珠江新城"}, {"越秀区", "北京路"},
                {"海珠区", "广州塔"}, {"白云区", "白云国际机场"}});
        PLACES.put("北京", new String[][]{
                {"东城区", "王府井"}, {"朝阳区", "国贸"}, {"朝阳区", "望京"},
                {"海淀区", "中关村"}, {"西城区", "西单"}});
        PLACES.put("上海", new String[][]{
                {"黄浦区", "人民广场"}, {"黄浦区", "南京东路"}, {"浦东新区", "陆家嘴"},
                {"徐汇区", "徐家汇"}, {"静安区", "静安寺"}});
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Baidu's SDK, which queries its online suggestion service, this looks the keyword up
     * only in the fixed PLACES table; a city outside those four (after one trailing 市 is stripped)
     * still returns true and later delivers an empty list.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.city == null || option.keyword == null) {
            return false;
        }
        String city = option.city.endsWith("市") ? option.city.substring(0, option.city.length() - 1) : option.city;
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String[][] places = PLACES.get(city);
        if (places != null) {
            for (String[] place : places) {
                if (place[1].contains(option.keyword) || place[0].contains(option.keyword)) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place[1];
                    info.city = city;
                    info.district = place[0];
                    found.add(info);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
