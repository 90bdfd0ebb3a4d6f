/*
 * Wraps the login screen's inflated view tree in one object whose public final fields hold each
 * widget, so callers reach them without repeated lookups. Callers either use an inflate overload,
 * which inflates the activity_login layout and passes its root to bind, or call bind directly on a
 * tree they already have. bind looks up sixteen child views in a fixed order and builds the
 * instance through the private constructor only if every one is present. The first absent id ends
 * the search with an exception. The root ConstraintLayout is kept privately and exposed only
 * through getRoot.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirotro.sporthelper.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the tree in which every other field was found; held privately and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoginWelcome;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind calls
   * it only after every argument was found non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSendCode, @NonNull CheckBox cbPrivacy, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etPhone, @NonNull LinearLayout header,
      @NonNull View headerDivider, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollContainer, @NonNull TextInputLayout tilCode,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvError,
      @NonNull TextView tvLoginWelcome, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.cbPrivacy = cbPrivacy;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.header = header;
    this.headerDivider = headerDivider;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.tilCode = tilCode;
    this.tilPhone = tilPhone;
    this.tvError = tvError;
    this.tvLoginWelcome = tvLoginWelcome;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With a null parent, LayoutInflater does not turn the layout
   * root's own layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated root rather
    // than the parent, which is what bind needs; the parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand here, and it needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to search for, so when a break leaves the labelled
    // block, id names exactly the view that was missing.
    int id;
    // A break skips the constructor and falls through to the exception below. Lookups run in the
    // order shown, so if both btn_login and tv_error were absent, btn_login is checked first and
    // is the one reported.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is assigned to the declared widget type unchecked, so a view with this id
      // but another class fails with ClassCastException.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_login_welcome;
      TextView tvLoginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcome == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast here, so a tree whose top
      // is not a ConstraintLayout throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnSendCode, cbPrivacy,
          etCode, etPhone, header, headerDivider, ivBack, progressBar, scrollContainer, tilCode,
          tilPhone, tvError, tvLoginWelcome, tvPrivacyPolicy, tvUserAgreement);
    }
    // Turns the numeric id into its readable resource name, e.g. "Missing required view with ID:
    // com.mirotro.sporthelper:id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
