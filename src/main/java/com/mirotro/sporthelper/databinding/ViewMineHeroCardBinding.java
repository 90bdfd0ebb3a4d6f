/*
 * Holds typed references to a hero card: a LinearLayout root with a title, a subtitle and three
 * stat cells. bind finds each child by id under the root, and binds each cell straight away
 * through ViewMineStatCellBinding, so callers reach the cells' label and value views through
 * nested holders. inflate uses the same bind after optionally adding the root to the parent.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ViewMineHeroCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested holder for the mine_stat_count cell; the cell's own label and value views are
   * reached through it. The other two cell fields work the same way.
   */
  @NonNull
  public final ViewMineStatCellBinding mineStatCount;

  @NonNull
  public final ViewMineStatCellBinding mineStatFav;

  @NonNull
  public final ViewMineStatCellBinding mineStatKm;

  @NonNull
  public final TextView tvMineHeroSubtitle;

  @NonNull
  public final TextView tvMineHeroTitle;

  private ViewMineHeroCardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMineStatCellBinding mineStatCount,
      @NonNull ViewMineStatCellBinding mineStatFav, @NonNull ViewMineStatCellBinding mineStatKm,
      @NonNull TextView tvMineHeroSubtitle, @NonNull TextView tvMineHeroTitle) {
    this.rootView = rootView;
    this.mineStatCount = mineStatCount;
    this.mineStatFav = mineStatFav;
    this.mineStatKm = mineStatKm;
    this.tvMineHeroSubtitle = tvMineHeroSubtitle;
    this.tvMineHeroTitle = tvMineHeroTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineHeroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineHeroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mine_hero_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHeroCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.mine_stat_count;
      View mineStatCount = ViewBindings.findChildViewById(rootView, id);
      if (mineStatCount == null) {
        break missingId;
      }
      // Each cell is bound right after its lookup. A cell lacking its own label or value throws
      // from the nested bind with that inner id, before any later id here is checked. For example,
      // if mine_stat_fav lacks tv_mine_stat_value, the message names tv_mine_stat_value rather
      // than mine_stat_fav.
      ViewMineStatCellBinding binding_mineStatCount = ViewMineStatCellBinding.bind(mineStatCount);

      id = R.id.mine_stat_fav;
      View mineStatFav = ViewBindings.findChildViewById(rootView, id);
      if (mineStatFav == null) {
        break missingId;
      }
      // Each cell view must itself be a LinearLayout, because the nested bind casts its root to
      // one.
      ViewMineStatCellBinding binding_mineStatFav = ViewMineStatCellBinding.bind(mineStatFav);

      id = R.id.mine_stat_km;
      View mineStatKm = ViewBindings.findChildViewById(rootView, id);
      if (mineStatKm == null) {
        break missingId;
      }
      ViewMineStatCellBinding binding_mineStatKm = ViewMineStatCellBinding.bind(mineStatKm);

      id = R.id.tv_mine_hero_subtitle;
      TextView tvMineHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_hero_title;
      TextView tvMineHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHeroTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after all five children and the three
      // nested cell bindings succeeded.
      return new ViewMineHeroCardBinding((LinearLayout) rootView, binding_mineStatCount,
          binding_mineStatFav, binding_mineStatKm, tvMineHeroSubtitle, tvMineHeroTitle);
    }
    // Reached only on a miss in this card's own lookups. Failures inside a stat cell throw from
    // the nested bind and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
