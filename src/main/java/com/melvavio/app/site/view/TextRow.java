package com.melvavio.app.site.view;

import java.util.ArrayList;
import java.util.List;

/**
 * One fee line of FeeDetailView: its label wrapped into segments, its price, and the baseline of
 * its lowest text.
 */
class TextRow {
    List<TextSegment> segments = new ArrayList<>();
    TextSegment priceSegment = new TextSegment();
    /**
     * A baseline y, not the lowest edge of the ink; descenders fall below it.
     */
    float bottom;
}
