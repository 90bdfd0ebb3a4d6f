/*
 * Wraps the inflated fragment_mile_routes layout in an object with typed references to its filter
 * LinearLayout, two RecyclerViews, a ProgressBar, a nested hero-art binding and its root
 * FrameLayout. inflate produces the view and hands it to bind, which checks the required children
 * in field order, throwing on the first one missing. The root appears twice, once as getRoot() and
 * once as the routesRoot field.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class FragmentMileRoutesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout filterSegments;

  @NonNull
  public final RecyclerView listFeaturedCarousel;

  @NonNull
  public final RecyclerView listRoutes;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the same object that getRoot() returns, since bind assigns it from the root view rather
   * than from a lookup.
   */
  @NonNull
  public final FrameLayout routesRoot;

  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  private FragmentMileRoutesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout filterSegments, @NonNull RecyclerView listFeaturedCarousel,
      @NonNull RecyclerView listRoutes, @NonNull ProgressBar progress,
      @NonNull FrameLayout routesRoot, @NonNull ViewTabHeroArtBinding tabHeroArt) {
    this.rootView = rootView;
    this.filterSegments = filterSegments;
    this.listFeaturedCarousel = listFeaturedCarousel;
    this.listRoutes = listRoutes;
    this.progress = progress;
    this.routesRoot = routesRoot;
    this.tabHeroArt = tabHeroArt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mile_routes, parent, false);
    // Attaching happens only here, after inflation with attach false, and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileRoutesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so the first missing id is the
      // one reported.
      id = R.id.filter_segments;
      LinearLayout filterSegments = ViewBindings.findChildViewById(rootView, id);
      if (filterSegments == null) {
        break missingId;
      }

      id = R.id.list_featured_carousel;
      RecyclerView listFeaturedCarousel = ViewBindings.findChildViewById(rootView, id);
      if (listFeaturedCarousel == null) {
        break missingId;
      }

      id = R.id.list_routes;
      RecyclerView listRoutes = ViewBindings.findChildViewById(rootView, id);
      if (listRoutes == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // routesRoot is the root view itself, cast with no lookup; because this cast runs before the
      // tab_hero_art search, a root that is not a FrameLayout raises ClassCastException even if
      // tab_hero_art is also missing.
      FrameLayout routesRoot = (FrameLayout) rootView;

      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      // The nested bind checks the included hero-art layout's own children and may throw as well.
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      return new FragmentMileRoutesBinding((FrameLayout) rootView, filterSegments,
          listFeaturedCarousel, listRoutes, progress, routesRoot, binding_tabHeroArt);
    }
    // For example, if list_routes is absent, filterSegments and listFeaturedCarousel are found, id
    // holds R.id.list_routes, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
