// Stand-in for the Baidu place-suggestion SDK's com.baidu.mapapi.search.sug.SuggestionSearchOption:
// the city to search in and the typed keyword.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String city;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
