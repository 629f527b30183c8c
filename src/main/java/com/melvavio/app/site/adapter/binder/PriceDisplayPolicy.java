package com.melvavio.app.site.adapter.binder;

/**
 * Decides how ProductViewBinder shows a product's prices.
 */
public interface PriceDisplayPolicy {

    /**
     * The original price next to a special price is shown only when this answers true, i.e. once
     * a car model is known.
     */
    boolean hasCarModel();
}
