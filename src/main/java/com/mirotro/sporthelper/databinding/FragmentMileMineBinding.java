/*
 * Wraps the inflated fragment_mile_mine layout in an object with typed, final references to its
 * root FrameLayout, seven nested bindings and a version TextView. Callers use inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a view that is already
 * inflated. bind resolves every required child once, in field order, and stops at the first id it
 * cannot find, so a constructed binding never holds a null reference.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class FragmentMileMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewMineHeroCardBinding mineHeroCard;

  /**
   * The five section fields share one binding type, so each wraps a different view found under its
   * own id and checked separately by that type's bind.
   */
  @NonNull
  public final ViewMineSectionCardBinding sectionData;

  @NonNull
  public final ViewMineSectionCardBinding sectionFavorites;

  @NonNull
  public final ViewMineSectionCardBinding sectionLibrary;

  @NonNull
  public final ViewMineSectionCardBinding sectionRecord;

  @NonNull
  public final ViewMineSectionCardBinding sectionSupport;

  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvVersion;

  private FragmentMileMineBinding(@NonNull FrameLayout rootView,
      @NonNull ViewMineHeroCardBinding mineHeroCard, @NonNull ViewMineSectionCardBinding sectionData,
      @NonNull ViewMineSectionCardBinding sectionFavorites,
      @NonNull ViewMineSectionCardBinding sectionLibrary,
      @NonNull ViewMineSectionCardBinding sectionRecord,
      @NonNull ViewMineSectionCardBinding sectionSupport,
      @NonNull ViewTabHeroArtBinding tabHeroArt, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.mineHeroCard = mineHeroCard;
    this.sectionData = sectionData;
    this.sectionFavorites = sectionFavorites;
    this.sectionLibrary = sectionLibrary;
    this.sectionRecord = sectionRecord;
    this.sectionSupport = sectionSupport;
    this.tabHeroArt = tabHeroArt;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so the inflated layout root, not the
    // parent, reaches bind; parent is still passed so layout parameters come from it.
    View root = inflater.inflate(R.layout.fragment_mile_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out of
    // this block, id names the first missing view in this order.
    missingId: {
      id = R.id.mine_hero_card;
      View mineHeroCard = ViewBindings.findChildViewById(rootView, id);
      if (mineHeroCard == null) {
        break missingId;
      }
      // An included layout is found by its include id and then wrapped by the nested binding's own
      // bind, which checks that layout's children and can throw in the same way.
      ViewMineHeroCardBinding binding_mineHeroCard = ViewMineHeroCardBinding.bind(mineHeroCard);

      id = R.id.section_data;
      View sectionData = ViewBindings.findChildViewById(rootView, id);
      if (sectionData == null) {
        break missingId;
      }
      ViewMineSectionCardBinding binding_sectionData = ViewMineSectionCardBinding.bind(sectionData);

      id = R.id.section_favorites;
      View sectionFavorites = ViewBindings.findChildViewById(rootView, id);
      if (sectionFavorites == null) {
        break missingId;
      }
      ViewMineSectionCardBinding binding_sectionFavorites = ViewMineSectionCardBinding.bind(sectionFavorites);

      id = R.id.section_library;
      View sectionLibrary = ViewBindings.findChildViewById(rootView, id);
      if (sectionLibrary == null) {
        break missingId;
      }
      ViewMineSectionCardBinding binding_sectionLibrary = ViewMineSectionCardBinding.bind(sectionLibrary);

      id = R.id.section_record;
      View sectionRecord = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecord == null) {
        break missingId;
      }
      ViewMineSectionCardBinding binding_sectionRecord = ViewMineSectionCardBinding.bind(sectionRecord);

      id = R.id.section_support;
      View sectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (sectionSupport == null) {
        break missingId;
      }
      ViewMineSectionCardBinding binding_sectionSupport = ViewMineSectionCardBinding.bind(sectionSupport);

      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here rather than the missing-id error.
      return new FragmentMileMineBinding((FrameLayout) rootView, binding_mineHeroCard,
          binding_sectionData, binding_sectionFavorites, binding_sectionLibrary, binding_sectionRecord,
          binding_sectionSupport, binding_tabHeroArt, tvVersion);
    }
    // Reached only through a break; for example, if section_favorites is absent, the first two
    // lookups succeed, id holds R.id.section_favorites, and getResourceName yields a name of the
    // form package:id/section_favorites for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
