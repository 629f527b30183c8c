package com.melvavio.app.site.view;

/**
 * A piece of text FeeDetailView draws at (x, baseline y).
 */
class TextSegment {
    String text;
    float x;
    /**
     * The baseline y, so the text rises above it and descenders fall below it.
     */
    float y;
}
