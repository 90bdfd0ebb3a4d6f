/*
 * Shows one article passed in by Intent and lets the user mark it as a favorite through the shared
 * repository. A caller builds the launch Intent with the companion's intent(), which stores the
 * ArticleDto as a Serializable extra. onCreate reads that extra back, fills the cover, category,
 * title, summary and body, and then wires the favorite button. After every toggle the button label
 * is recomputed from the repository, so the repository alone holds the favorite state.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.MileageCoverMapper
import com.mirotro.sporthelper.mileage.data.ArticleDto
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.util.SystemBars

/**
 * 文章详情（独立页面，非弹窗）。
 *
 * 纯阅读 + 收藏；通过 Intent 传入完整 [ArticleDto]。
 */
class ArticleDetailActivity : AppCompatActivity() {

    private lateinit var repo: MileageRepository
    private lateinit var article: ArticleDto

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        // Setting this to false asks for light status-bar icons rather than dark ones.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContentView(R.layout.activity_article_detail)
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.article_root), top = true, bottom = true)

        // If the extra is missing or of another type, the screen closes and returns before repo or
        // any view is touched, so the lateinit fields are never read uninitialised.
        article = intent.getSerializableExtra(EXTRA_ARTICLE) as? ArticleDto
            ?: run { finish(); return }
        repo = MileageRepository.get(this)

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = ""
            setNavigationOnClickListener { finish() }
        }

        findViewById<ImageView>(R.id.iv_cover)
            .setImageResource(MileageCoverMapper.articleCover(article.coverKey))
        findViewById<TextView>(R.id.tv_category).text = article.category
        findViewById<TextView>(R.id.tv_title).text = article.title
        findViewById<TextView>(R.id.tv_summary).text = article.summary
        findViewById<TextView>(R.id.tv_body).text = article.body

        val btn = findViewById<Button>(R.id.btn_favorite)
        // Reads the favorite flag from the repository on each call instead of caching it, so the
        // label always reflects the stored state.
        fun refresh() = btn.setText(
            if (repo.isArticleFavorite(article.id)) R.string.mile_article_favorited
            else R.string.mile_article_favorite,
        )
        refresh()
        btn.setOnClickListener {
            repo.toggleArticleFavorite(article.id)
            refresh()
        }
    }

    companion object {
        private const val EXTRA_ARTICLE = "article"

        /**
         * Builds the launch Intent under the same key that onCreate reads.
         */
        fun intent(context: Context, article: ArticleDto): Intent =
            Intent(context, ArticleDetailActivity::class.java)
                .putExtra(EXTRA_ARTICLE, article)
    }
}
