/*
 * Wraps the inflated fragment_mile_read layout in an object with typed references to its root
 * FrameLayout, a filter LinearLayout, an article RecyclerView, a title TextView and one nested
 * hero-art binding. inflate produces the view and passes it to bind, which checks each required
 * child in field order and throws on the first one absent.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class FragmentMileReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout filterSegments;

  @NonNull
  public final RecyclerView listArticles;

  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvReadTitle;

  private FragmentMileReadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout filterSegments, @NonNull RecyclerView listArticles,
      @NonNull ViewTabHeroArtBinding tabHeroArt, @NonNull TextView tvReadTitle) {
    this.rootView = rootView;
    this.filterSegments = filterSegments;
    this.listArticles = listArticles;
    this.tabHeroArt = tabHeroArt;
    this.tvReadTitle = tvReadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching is done below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mile_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // filterSegments and listArticles are plain views, so their typed lookups are used directly
      // with no nested bind step.
      id = R.id.filter_segments;
      LinearLayout filterSegments = ViewBindings.findChildViewById(rootView, id);
      if (filterSegments == null) {
        break missingId;
      }

      id = R.id.list_articles;
      RecyclerView listArticles = ViewBindings.findChildViewById(rootView, id);
      if (listArticles == null) {
        break missingId;
      }

      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      // The nested bind can itself throw if the included hero-art layout lacks one of its own
      // required children.
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_read_title;
      TextView tvReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is raised
      // instead of the missing-id error.
      return new FragmentMileReadBinding((FrameLayout) rootView, filterSegments, listArticles,
          binding_tabHeroArt, tvReadTitle);
    }
    // For example, if only tv_read_title is absent, the three earlier lookups succeed and the
    // message names the tv_read_title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
