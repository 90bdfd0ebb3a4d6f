/*
 * Builds the mileage "mine" screen. onViewCreated fills the header, the version footer and five
 * menu sections through MineMenuUi, and wires each row to open another screen, a web page, a mail
 * composer or a clear-data dialog. refresh reads totals and favourite counts from the shared
 * MileageRepository and writes them into three stat cells. It runs when the view is created, on
 * every resume, when the fragment is shown again after being hidden, and after a clear, so the
 * stats pick up changes made in screens opened from this menu.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.util.MineMenuUi
import kotlinx.coroutines.launch

/** 我的页：里程统计、收藏与支持入口。 */
class MileMineFragment : Fragment(R.layout.fragment_mile_mine) {

    /**
     * Lazy, so requireContext is first called on first use, once the fragment is attached. Every
     * later read reuses this one instance.
     */
    private val repo: MileageRepository by lazy { MileageRepository.get(requireContext()) }

    /**
     * Returning from an activity launched by a menu row lands here. view?.let skips the refresh
     * when no view exists.
     */
    override fun onResume() {
        super.onResume()
        view?.let { refresh(it) }
    }

    /**
     * When fragments are switched with show/hide, onResume does not run again, so showing the
     * fragment (hidden == false) triggers the refresh instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) view?.let { refresh(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindMileageTab(MileageTabArt.Mine)
        view.findViewById<TextView>(R.id.tv_mine_hero_title).setText(R.string.mile_mine_profile_title)
        view.findViewById<TextView>(R.id.tv_mine_hero_subtitle).setText(R.string.mile_mine_profile_tagline)

        // The footer is formatted from the app name and a fixed version string.
        view.findViewById<TextView>(R.id.tv_version).text =
            getString(
                R.string.settings_footer_version_format,
                getString(R.string.app_name),
                "1.0.0",
            )

        MineMenuUi.setSectionTitle(view, R.id.section_record, R.string.mine_section_record)
        MineMenuUi.setSectionTitle(view, R.id.section_library, R.string.mine_section_library)
        MineMenuUi.setSectionTitle(view, R.id.section_favorites, R.string.mine_section_favorites)
        MineMenuUi.setSectionTitle(view, R.id.section_support, R.string.mine_section_support)
        MineMenuUi.setSectionTitle(view, R.id.section_data, R.string.mine_section_data)

        // Each container found here is passed to addRow together with an icon, a title, an
        // optional subtitle and the click action.
        val record = MineMenuUi.sectionItems(view, R.id.section_record)
        val library = MineMenuUi.sectionItems(view, R.id.section_library)
        val favorites = MineMenuUi.sectionItems(view, R.id.section_favorites)
        val support = MineMenuUi.sectionItems(view, R.id.section_support)
        val data = MineMenuUi.sectionItems(view, R.id.section_data)

        MineMenuUi.addRow(
            record,
            R.drawable.ic_tab_stats,
            getString(R.string.mile_mine_all),
        ) { startActivity(MileAllEntriesActivity.intent(requireContext())) }

        MineMenuUi.addRow(
            library,
            R.drawable.ic_tab_read,
            getString(R.string.mile_mine_read_library),
            getString(R.string.mile_mine_read_library_sub),
        ) { startActivity(ReadLibraryActivity.intent(requireContext())) }

        MineMenuUi.addRow(
            favorites,
            R.drawable.ic_set_star,
            getString(R.string.mile_mine_fav_routes),
        ) { startActivity(MileFavListActivity.intentRoutes(requireContext())) }
        MineMenuUi.addRow(
            favorites,
            R.drawable.ic_tab_read,
            getString(R.string.mile_mine_fav_articles),
        ) { startActivity(MileFavListActivity.intentArticles(requireContext())) }

        MineMenuUi.addRow(
            support,
            R.drawable.ic_set_privacy,
            getString(R.string.privacy_policy_title),
        ) {
            WebViewActivity.start(
                requireContext(),
                "https://agreements.example/agreement/app/privacy",
                getString(R.string.privacy_policy_title),
            )
        }
        MineMenuUi.addRow(
            support,
            R.drawable.ic_set_help,
            getString(R.string.user_agreement_title),
        ) {
            WebViewActivity.start(
                requireContext(),
                "https://agreements.example/agreement/app/user",
                getString(R.string.user_agreement_title),
            )
        }
        MineMenuUi.addRow(
            support,
            R.drawable.ic_set_mail,
            getString(R.string.settings_contact_title),
        ) {
            // The subject text embeds the app name and is then placed into the mailto format
            // resource.
            val mailto = getString(
                R.string.settings_contact_mailto,
                "",
                getString(R.string.settings_contact_subject, getString(R.string.app_name)),
            )
            // startActivity throws when no installed app handles ACTION_SENDTO. Catching it shows
            // a toast instead of crashing the screen.
            try {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailto)))
            } catch (e: Exception) {
                Toast.makeText(requireContext(), R.string.settings_contact_no_app, Toast.LENGTH_SHORT).show()
            }
        }

        MineMenuUi.addRow(
            data,
            R.drawable.ic_set_clear,
            getString(R.string.mile_mine_clear),
            danger = true,
        ) {
            // Clearing needs confirmation. The cancel button has a null listener, so it only
            // dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.mile_mine_clear_title)
                .setMessage(R.string.mile_mine_clear_msg)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm) { _, _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The clear runs on the view lifecycle scope, so it is cancelled if the
                        // view is destroyed first. The toast and refresh run only after
                        // clearUserData returns, so the cells show the emptied counts.
                        repo.clearUserData()
                        Toast.makeText(requireContext(), R.string.mile_mine_cleared, Toast.LENGTH_SHORT).show()
                        refresh(view)
                    }
                }
                .show()
        }

        refresh(view)
    }

    private fun refresh(root: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The reads run one after another. The favourites cell shows the sum of both list
            // sizes, so 3 routes plus 2 articles shows 5.
            val totalKm = repo.totalKm()
            val count = repo.totalCount()
            val fav = repo.favoriteRoutes().size + repo.favoriteArticles().size
            // One decimal place, so 12.345 km shows as "12.3". The format uses the default locale,
            // so the separator may be a comma.
            MineMenuUi.bindStatCell(root, R.id.mine_stat_km, "%.1f".format(totalKm), R.string.mile_mine_stat_km)
            MineMenuUi.bindStatCell(root, R.id.mine_stat_count, count.toString(), R.string.mile_mine_stat_count)
            MineMenuUi.bindStatCell(root, R.id.mine_stat_fav, fav.toString(), R.string.mile_mine_stat_favorites)
        }
    }
}
