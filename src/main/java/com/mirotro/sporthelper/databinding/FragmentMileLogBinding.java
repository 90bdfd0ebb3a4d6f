/*
 * Binds the fragment_mile_log layout. inflate creates the tree and passes its root to bind, which
 * looks up each required id below that root. bind throws, naming the first id it cannot find;
 * otherwise it returns an object whose public fields all point at views in that tree. The view
 * under tab_hero_art is wrapped in its own nested binding rather than stored raw, and the root is
 * exposed as a FrameLayout through getRoot.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.mirotro.sporthelper.R;

public final class FragmentMileLogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Material text views are typed as their Material classes, so the layout must use those
   * classes or subclasses. A mismatch fails with a ClassCastException during bind.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actRoute;

  @NonNull
  public final Button btnKmMinus;

  @NonNull
  public final Button btnKmPlus;

  @NonNull
  public final Button btnMinMinus;

  @NonNull
  public final Button btnMinPlus;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout cardCompare;

  @NonNull
  public final TextInputEditText etKm;

  @NonNull
  public final TextInputEditText etMinutes;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final LinearLayout rowFeelingPicks;

  /**
   * Both sliders are held as SeekBar. This class never reads or sets their progress or range;
   * callers do that through these references.
   */
  @NonNull
  public final SeekBar seekKm;

  @NonNull
  public final SeekBar seekMin;

  /**
   * A nested binding over the included layout found under tab_hero_art, limited to that subtree.
   */
  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvPacePreview;

  /**
   * Only bind calls this, and only after every lookup succeeded. Argument order must match that
   * call: several parameters share a type, so a swap compiles but cross-wires fields.
   */
  private FragmentMileLogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView actRoute, @NonNull Button btnKmMinus,
      @NonNull Button btnKmPlus, @NonNull Button btnMinMinus, @NonNull Button btnMinPlus,
      @NonNull Button btnSave, @NonNull LinearLayout cardCompare, @NonNull TextInputEditText etKm,
      @NonNull TextInputEditText etMinutes, @NonNull TextInputEditText etNote,
      @NonNull LinearLayout rowFeelingPicks, @NonNull SeekBar seekKm, @NonNull SeekBar seekMin,
      @NonNull ViewTabHeroArtBinding tabHeroArt, @NonNull TextView tvCompare,
      @NonNull TextView tvPacePreview) {
    this.rootView = rootView;
    this.actRoute = actRoute;
    this.btnKmMinus = btnKmMinus;
    this.btnKmPlus = btnKmPlus;
    this.btnMinMinus = btnMinMinus;
    this.btnMinPlus = btnMinPlus;
    this.btnSave = btnSave;
    this.cardCompare = cardCompare;
    this.etKm = etKm;
    this.etMinutes = etMinutes;
    this.etNote = etNote;
    this.rowFeelingPicks = rowFeelingPicks;
    this.seekKm = seekKm;
    this.seekMin = seekMin;
    this.tabHeroArt = tabHeroArt;
    this.tvCompare = tvCompare;
    this.tvPacePreview = tvPacePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Hands back the same FrameLayout that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentMileLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back rather than parent,
    // while parent still supplies the layout parameters. Attaching happens just below and needs a
    // non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_mile_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. Lookups stop at the first null in the order written.
    missingId: {
      id = R.id.act_route;
      MaterialAutoCompleteTextView actRoute = ViewBindings.findChildViewById(rootView, id);
      if (actRoute == null) {
        break missingId;
      }

      id = R.id.btn_km_minus;
      Button btnKmMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnKmMinus == null) {
        break missingId;
      }

      id = R.id.btn_km_plus;
      Button btnKmPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnKmPlus == null) {
        break missingId;
      }

      id = R.id.btn_min_minus;
      Button btnMinMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinMinus == null) {
        break missingId;
      }

      id = R.id.btn_min_plus;
      Button btnMinPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinPlus == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_compare;
      LinearLayout cardCompare = ViewBindings.findChildViewById(rootView, id);
      if (cardCompare == null) {
        break missingId;
      }

      id = R.id.et_km;
      TextInputEditText etKm = ViewBindings.findChildViewById(rootView, id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      TextInputEditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.row_feeling_picks;
      LinearLayout rowFeelingPicks = ViewBindings.findChildViewById(rootView, id);
      if (rowFeelingPicks == null) {
        break missingId;
      }

      id = R.id.seek_km;
      SeekBar seekKm = ViewBindings.findChildViewById(rootView, id);
      if (seekKm == null) {
        break missingId;
      }

      id = R.id.seek_min;
      SeekBar seekMin = ViewBindings.findChildViewById(rootView, id);
      if (seekMin == null) {
        break missingId;
      }

      id = R.id.tab_hero_art;
      // Found as a plain View since it is an include root; ViewTabHeroArtBinding.bind then wraps
      // that subtree.
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_compare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_pace_preview;
      TextView tvPacePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPacePreview == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The FrameLayout cast assumes the layout's root
      // element type.
      return new FragmentMileLogBinding((FrameLayout) rootView, actRoute, btnKmMinus, btnKmPlus,
          btnMinMinus, btnMinPlus, btnSave, cardCompare, etKm, etMinutes, etNote, rowFeelingPicks,
          seekKm, seekMin, binding_tabHeroArt, tvCompare, tvPacePreview);
    }
    // Converts the remembered id to its full resource name, such as
    // com.mirotro.sporthelper:id/seek_km if that slider were absent. bind then fails without
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
