/*
 * Wraps the view_tab_hero_art layout, whose root is a MaterialCardView holding an image and a
 * subtitle text. Callers get an instance from inflate, which creates the view and may attach it,
 * or from bind on an existing root. Both routes run the same id lookups, and bind throws when a
 * required child is absent.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

public final class ViewTabHeroArtBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivHeroImage;

  @NonNull
  public final TextView tvHeroSubtitle;

  private ViewTabHeroArtBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivHeroImage, @NonNull TextView tvHeroSubtitle) {
    this.rootView = rootView;
    this.ivHeroImage = ivHeroImage;
    this.tvHeroSubtitle = tvHeroSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabHeroArtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned card is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabHeroArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. If attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_tab_hero_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabHeroArtBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The image is looked up before the subtitle. When both are missing, id still holds the
      // image's id when the block is left.
      id = R.id.iv_hero_image;
      ImageView ivHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroImage == null) {
        break missingId;
      }

      id = R.id.tv_hero_subtitle;
      TextView tvHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroSubtitle == null) {
        break missingId;
      }

      // This cast requires the root to be a MaterialCardView; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ViewTabHeroArtBinding((MaterialCardView) rootView, ivHeroImage, tvHeroSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
