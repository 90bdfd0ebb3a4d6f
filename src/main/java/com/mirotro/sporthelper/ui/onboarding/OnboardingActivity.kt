/*
 * Shows a first-launch walkthrough of three image-and-text pages in a ViewPager2, with a TabLayout
 * drawn as page dots. onCreate builds the page list, hands it to the inner adapter, and wires the
 * skip text, the next button and the back press. Each of these exits ends in finishCompleted,
 * which records completion through OnboardingPrefs, sets RESULT_OK and finishes. A page-change
 * callback keeps the next button's label in step with the selected page. Callers build the launch
 * intent through the companion factory.
 */
package com.mirotro.sporthelper.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.OnboardingPrefs
import com.mirotro.sporthelper.util.SystemBars

/**
 * 首次启动引导页。
 *
 * - 3 页 ViewPager2；
 * - 完成/跳过 -> markCompleted + setResult(RESULT_OK)。
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var pager: ViewPager2
    private lateinit var btnNext: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_onboarding)
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.onboard_root), true, true)

        pager = findViewById(R.id.pager)
        btnNext = findViewById(R.id.btn_next)

        val pages = listOf(
            Page(R.drawable.img_onboard_1, R.string.onboard_page1_title, R.string.onboard_page1_body),
            Page(R.drawable.img_onboard_2, R.string.onboard_page2_title, R.string.onboard_page2_body),
            Page(R.drawable.img_onboard_3, R.string.onboard_page3_title, R.string.onboard_page3_body)
        )
        pager.adapter = PagerAdapter(pages)

        // The mediator makes one tab per adapter item, so the dots follow the pager; turning off
        // each tab view's clicks means the dots only show position and cannot be tapped to jump
        // pages.
        TabLayoutMediator(findViewById<TabLayout>(R.id.dots), pager) { tab, _ ->
            tab.view.isClickable = false
        }.attach()

        findViewById<TextView>(R.id.tv_skip).setOnClickListener { finishCompleted() }
        btnNext.setOnClickListener {
            // With three pages lastIndex is 2: on pages 0 and 1 the button moves forward one page,
            // and on page 2 it completes onboarding.
            if (pager.currentItem < pages.lastIndex) {
                pager.currentItem = pager.currentItem + 1
            } else {
                finishCompleted()
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The label switches to the enter text only on the last page, and swiping back
                // from it brings back the next text.
                btnNext.setText(if (position == pages.lastIndex) R.string.onboard_enter else R.string.onboard_next)
            }
        })
        // Sets the starting label for page 0 directly instead of relying on the callback.
        btnNext.setText(R.string.onboard_next)
    }

    /** 系统返回：等同"跳过"。 */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back press counts as skipping, so it also marks onboarding completed and returns
        // RESULT_OK.
        finishCompleted()
    }

    private fun finishCompleted() {
        OnboardingPrefs.markCompleted()
        // The result must be set before finish() for the caller to receive RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Holds resource IDs for one page's drawable, title string and body string.
     */
    private data class Page(val image: Int, val title: Int, val body: Int)

    private class PagerAdapter(private val items: List<Page>) :
        RecyclerView.Adapter<PagerAdapter.VH>() {
        /**
         * Looks up the three child views once per holder, so binding only sets resources.
         */
        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val img: ImageView = v.findViewById(R.id.iv_onboard)
            val title: TextView = v.findViewById(R.id.tv_title)
            val body: TextView = v.findViewById(R.id.tv_body)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_onboarding_page, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // getItemCount bounds this, so position is always a valid index into items.
            val page = items[position]
            holder.img.setImageResource(page.image)
            holder.title.setText(page.title)
            holder.body.setText(page.body)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        fun intent(c: Context): Intent = Intent(c, OnboardingActivity::class.java)
    }
}
