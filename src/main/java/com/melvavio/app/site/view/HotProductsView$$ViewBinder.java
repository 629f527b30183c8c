/*
 * Wires a HotProductsView to its inflated layout: for each of twelve ids it finds the required
 * view in source, casts it into the matching field of target, and attaches a click listener. Every
 * listener forwards to the single target.onClick, which then tells the views apart by id. unbind
 * sets the same twelve fields back to null and leaves the listeners in place. bind has to run
 * before any of those fields is read, because HotProductsView.init builds productViews from them
 * straight after ButterKnife.bind.
 */
package com.melvavio.app.site.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

/**
 * The type bound means one binder serves HotProductsView and any subclass, since it only touches
 * fields and the onClick method declared there.
 */
public class HotProductsView$$ViewBinder<T extends HotProductsView> implements ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, and the Finder decides how ids are looked up
   * inside it.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every id; each anonymous listener captures the final target, not
    // this variable, so reassigning it later does not change which method a click reaches.
    View view;
    // If the id is absent from the inflated layout, findRequiredView fails with an error that
    // includes this description, so all twelve ids must exist in that layout.
    view = finder.findRequiredView(source, R.id.hot_product_title, "field 'hotProductTitle' and method 'onClick'");
    // castView checks the view against the field's declared type: a TextView here, an ImageView
    // for hotProductItem6 and ProductView for the rest. A layout with a different view class fails
    // here with the field named in the message.
    target.hotProductTitle = finder.castView(view, R.id.hot_product_title, "field 'hotProductTitle'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve handlers call the same method, and that method switches on clicked.getId().
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item, "field 'hotProductItem' and method 'onClick'");
    target.hotProductItem = finder.castView(view, R.id.hot_product_item, "field 'hotProductItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item2, "field 'hotProductItem2' and method 'onClick'");
    target.hotProductItem2 = finder.castView(view, R.id.hot_product_item2, "field 'hotProductItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item3, "field 'hotProductItem3' and method 'onClick'");
    target.hotProductItem3 = finder.castView(view, R.id.hot_product_item3, "field 'hotProductItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item4, "field 'hotProductItem4' and method 'onClick'");
    target.hotProductItem4 = finder.castView(view, R.id.hot_product_item4, "field 'hotProductItem4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item5, "field 'hotProductItem5' and method 'onClick'");
    target.hotProductItem5 = finder.castView(view, R.id.hot_product_item5, "field 'hotProductItem5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as the other tiles, but this field is the large ImageView, which onClick reads
    // through its tag instead of a ProductView banner.
    view = finder.findRequiredView(source, R.id.hot_product_item6, "field 'hotProductItem6' and method 'onClick'");
    target.hotProductItem6 = finder.castView(view, R.id.hot_product_item6, "field 'hotProductItem6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item7, "field 'hotProductItem7' and method 'onClick'");
    target.hotProductItem7 = finder.castView(view, R.id.hot_product_item7, "field 'hotProductItem7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item8, "field 'hotProductItem8' and method 'onClick'");
    target.hotProductItem8 = finder.castView(view, R.id.hot_product_item8, "field 'hotProductItem8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item9, "field 'hotProductItem9' and method 'onClick'");
    target.hotProductItem9 = finder.castView(view, R.id.hot_product_item9, "field 'hotProductItem9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item10, "field 'hotProductItem10' and method 'onClick'");
    target.hotProductItem10 = finder.castView(view, R.id.hot_product_item10, "field 'hotProductItem10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_product_item11, "field 'hotProductItem11' and method 'onClick'");
    target.hotProductItem11 = finder.castView(view, R.id.hot_product_item11, "field 'hotProductItem11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.hotProductTitle = null;
    target.hotProductItem = null;
    target.hotProductItem2 = null;
    target.hotProductItem3 = null;
    target.hotProductItem4 = null;
    target.hotProductItem5 = null;
    target.hotProductItem6 = null;
    target.hotProductItem7 = null;
    target.hotProductItem8 = null;
    target.hotProductItem9 = null;
    target.hotProductItem10 = null;
    target.hotProductItem11 = null;
  }
}
