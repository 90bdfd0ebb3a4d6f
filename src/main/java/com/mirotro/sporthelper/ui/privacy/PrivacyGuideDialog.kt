/*
 * Builds and shows a privacy consent dialog from a custom layout. The agree button follows the
 * checkbox state, and the two links open the privacy policy and the user agreement in
 * WebViewActivity. The dialog cannot be cancelled, so it closes only through its agree and
 * disagree buttons. Each of these dismisses it before calling the matching caller callback.
 */
package com.mirotro.sporthelper.ui.privacy

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.ui.webview.WebViewActivity

/**
 * 隐私政策引导弹窗。
 *
 * - 勾选同意框后才启用同意按钮；
 * - 协议/政策链接使用 WebViewActivity 打开。
 */
object PrivacyGuideDialog {

    fun show(activity: Activity, onAgreed: () -> Unit, onDisagreed: () -> Unit) {
        // The parent is null because the dialog, not a view group, supplies the container.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_guide, null)

        view.findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
            WebViewActivity.start(activity, "https://agreements.example/agreement/APP_ID/privacy", activity.getString(R.string.privacy_policy_title))
        }
        view.findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            WebViewActivity.start(activity, "https://agreements.example/agreement/APP_ID/user", activity.getString(R.string.user_agreement_title))
        }

        val cb = view.findViewById<CheckBox>(R.id.cb_agree)
        val btnAgree = view.findViewById<Button>(R.id.btn_agree)
        // The listener changes the agree button only when the box is toggled; its enabled state
        // before the first toggle comes from the layout.
        cb.setOnCheckedChangeListener { _, checked -> btnAgree.isEnabled = checked }

        // With setCancelable(false), back presses and outside taps do not close the dialog.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setBackgroundInsetStart(24)
            .setBackgroundInsetEnd(24)
            .setCancelable(false)
            .create()

        // The dialog is created first so these listeners can dismiss it before handing control to
        // the callback.
        btnAgree.setOnClickListener { dialog.dismiss(); onAgreed() }
        view.findViewById<View>(R.id.btn_disagree).setOnClickListener { dialog.dismiss(); onDisagreed() }

        dialog.show()
    }
}
