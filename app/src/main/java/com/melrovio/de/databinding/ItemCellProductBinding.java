/*
 * Binds a product card cell under a FrameLayout root, exposing fifteen typed child views,
 * including a ViewPager2 with its ScrollingPagerIndicator, a RatingBar and several text and image
 * views. inflate builds R.layout.item_cell_product and passes the root to bind, which resolves
 * every child in declaration order and constructs the binding through the public constructor. The
 * first child that cannot be found ends bind with an exception from missing, so a returned
 * instance always has every field set.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.melrovio.ua.global.customview.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class ItemCellProductBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView btnCart;
  public final MaterialCardView cardView;
  public final FrameLayout flAdult;
  public final ScrollingPagerIndicator indicator;
  public final FrameLayout indicatorContainer;
  public final ImageView ivAdult;
  public final ImageView ivCircleAdult;
  public final ImageView ivFavorite;
  public final RatingBar ratingBar;
  public final TextView tvAdult;
  public final TextView tvName;
  public final TextView tvPrice;
  public final TextView tvRating;
  public final TextView tvSale;
  public final ViewPager2 viewPager;

  /**
   * The constructor is public, unlike most bindings here, so an instance can be built from views
   * already in hand without going through bind or its checks.
   */
  public ItemCellProductBinding(FrameLayout rootView, ImageView btnCart, MaterialCardView cardView, FrameLayout flAdult, ScrollingPagerIndicator indicator, FrameLayout indicatorContainer, ImageView ivAdult, ImageView ivCircleAdult, ImageView ivFavorite, RatingBar ratingBar, TextView tvAdult, TextView tvName, TextView tvPrice, TextView tvRating, TextView tvSale, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.cardView = cardView;
    this.flAdult = flAdult;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
    this.ivAdult = ivAdult;
    this.ivCircleAdult = ivCircleAdult;
    this.ivFavorite = ivFavorite;
    this.ratingBar = ratingBar;
    this.tvAdult = tvAdult;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvSale = tvSale;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCellProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means inflate returns the FrameLayout root itself. addView attaches it
    // afterwards when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cell_product, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemCellProductBinding bind(View rootView) {
    // Every lookup searches the root's descendants through its direct children and casts to the
    // declared type on assignment. An ID bound to a different widget type therefore raises
    // ClassCastException rather than returning null.
    ImageView btnCart = ViewBindings.findChildViewById(rootView, R.id.btnCart);
    if (btnCart == null) throw missing(rootView, R.id.btnCart);
    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
    if (cardView == null) throw missing(rootView, R.id.cardView);
    FrameLayout flAdult = ViewBindings.findChildViewById(rootView, R.id.flAdult);
    if (flAdult == null) throw missing(rootView, R.id.flAdult);
    // ScrollingPagerIndicator is the imported app class, so the view with this ID must be of that
    // class.
    ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
    if (indicator == null) throw missing(rootView, R.id.indicator);
    FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, R.id.indicatorContainer);
    if (indicatorContainer == null) throw missing(rootView, R.id.indicatorContainer);
    ImageView ivAdult = ViewBindings.findChildViewById(rootView, R.id.ivAdult);
    if (ivAdult == null) throw missing(rootView, R.id.ivAdult);
    ImageView ivCircleAdult = ViewBindings.findChildViewById(rootView, R.id.ivCircleAdult);
    if (ivCircleAdult == null) throw missing(rootView, R.id.ivCircleAdult);
    ImageView ivFavorite = ViewBindings.findChildViewById(rootView, R.id.ivFavorite);
    if (ivFavorite == null) throw missing(rootView, R.id.ivFavorite);
    RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
    if (ratingBar == null) throw missing(rootView, R.id.ratingBar);
    TextView tvAdult = ViewBindings.findChildViewById(rootView, R.id.tvAdult);
    if (tvAdult == null) throw missing(rootView, R.id.tvAdult);
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
    if (tvName == null) throw missing(rootView, R.id.tvName);
    TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
    if (tvPrice == null) throw missing(rootView, R.id.tvPrice);
    TextView tvRating = ViewBindings.findChildViewById(rootView, R.id.tvRating);
    if (tvRating == null) throw missing(rootView, R.id.tvRating);
    TextView tvSale = ViewBindings.findChildViewById(rootView, R.id.tvSale);
    if (tvSale == null) throw missing(rootView, R.id.tvSale);
    // viewPager is checked last, so it is only reported missing when all fourteen earlier views
    // were found.
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) throw missing(rootView, R.id.viewPager);
    // The root is cast to FrameLayout. The lookups above never match rootView itself, so a root
    // carrying one of these IDs would not satisfy its check.
    return new ItemCellProductBinding((FrameLayout) rootView, btnCart, cardView, flAdult, indicator, indicatorContainer, ivAdult, ivCircleAdult, ivFavorite, ratingBar, tvAdult, tvName, tvPrice, tvRating, tvSale, viewPager);
  }

  /**
   * Returns the exception so that bind can throw it in one expression. The message appends the
   * resource name, for example one ending in id/tvPrice when that view is absent.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
