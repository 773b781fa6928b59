/*
 * Binds a list cell made of four card-and-image pairs under a ConstraintLayout root. inflate
 * builds R.layout.item_cell_banners_view_holder and passes the root to bind. bind resolves the
 * four cards and then the four images, throwing through missing on the first absent one, and only
 * then calls the private constructor.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.de.R;

public final class ItemCellBannersViewHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final MaterialCardView cvFirst;
  public final MaterialCardView cvSecond;
  public final MaterialCardView cvThird;
  public final MaterialCardView cvFourth;
  public final ImageView ivFirst;
  public final ImageView ivSecond;
  public final ImageView ivThird;
  public final ImageView ivFourth;

  /**
   * Parameters arrive cards first, then images, while the fields are assigned in pairs. Each field
   * takes its same-named parameter, so nothing depends on the assignment sequence.
   */
  private ItemCellBannersViewHolderBinding(ConstraintLayout rootView, MaterialCardView cvFirst, MaterialCardView cvSecond, MaterialCardView cvThird, MaterialCardView cvFourth, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth) {
    this.rootView = rootView;
    this.cvFirst = cvFirst;
    this.ivFirst = ivFirst;
    this.cvSecond = cvSecond;
    this.ivSecond = ivSecond;
    this.cvThird = cvThird;
    this.ivThird = ivThird;
    this.cvFourth = cvFourth;
    this.ivFourth = ivFourth;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCellBannersViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it can be returned and bound. With
    // attachToParent true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_cell_banners_view_holder, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemCellBannersViewHolderBinding bind(View rootView) {
    // All four cards are checked before any image, so if both cvThird and ivFirst are missing the
    // exception names cvThird.
    MaterialCardView cvFirst = ViewBindings.findChildViewById(rootView, R.id.cvFirst);
    if (cvFirst == null) throw missing(rootView, R.id.cvFirst);
    MaterialCardView cvSecond = ViewBindings.findChildViewById(rootView, R.id.cvSecond);
    if (cvSecond == null) throw missing(rootView, R.id.cvSecond);
    MaterialCardView cvThird = ViewBindings.findChildViewById(rootView, R.id.cvThird);
    if (cvThird == null) throw missing(rootView, R.id.cvThird);
    MaterialCardView cvFourth = ViewBindings.findChildViewById(rootView, R.id.cvFourth);
    if (cvFourth == null) throw missing(rootView, R.id.cvFourth);
    ImageView ivFirst = ViewBindings.findChildViewById(rootView, R.id.ivFirst);
    if (ivFirst == null) throw missing(rootView, R.id.ivFirst);
    ImageView ivSecond = ViewBindings.findChildViewById(rootView, R.id.ivSecond);
    if (ivSecond == null) throw missing(rootView, R.id.ivSecond);
    ImageView ivThird = ViewBindings.findChildViewById(rootView, R.id.ivThird);
    if (ivThird == null) throw missing(rootView, R.id.ivThird);
    ImageView ivFourth = ViewBindings.findChildViewById(rootView, R.id.ivFourth);
    if (ivFourth == null) throw missing(rootView, R.id.ivFourth);
    // The cast requires the layout's root to be a ConstraintLayout.
    return new ItemCellBannersViewHolderBinding((ConstraintLayout) rootView, cvFirst, cvSecond, cvThird, cvFourth, ivFirst, ivSecond, ivThird, ivFourth);
  }

  /**
   * Built and returned rather than thrown, so each caller writes throw missing(...) and the
   * compiler treats the branch as terminal. getResourceName renders the ID as its package:id/name
   * string.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
