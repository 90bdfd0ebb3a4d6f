/*
 * Runs the launch screen: a countdown on the skip label, then privacy consent, onboarding and the
 * main screen in that order. A main-thread Handler ticks once a second, and reaching zero or
 * tapping skip both call finishCountdown, which runs only once. continueFlow re-reads the stored
 * flags each time it runs, so it is re-entered after consent and after onboarding returns. It
 * opens MainActivity only when both flags are set.
 */
package com.mirotro.sporthelper.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.ui.onboarding.OnboardingActivity
import com.mirotro.sporthelper.ui.privacy.PrivacyGuideDialog
import com.mirotro.sporthelper.util.OnboardingPrefs
import com.mirotro.sporthelper.util.PrivacyPrefs
import com.mirotro.sporthelper.util.SystemBars

/**
 * 启动页：短暂倒计时（点击可跳过），然后依次经过隐私同意、首次引导，最后进入主页。
 */
class SplashActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var tvSkip: TextView
    private var secondsLeft = COUNTDOWN_SECONDS
    private var countdownDone = false

    /**
     * Registered as a field so it exists before the activity starts; whatever result onboarding
     * returns, continueFlow re-checks the stored flag rather than the result code.
     */
    private val onboarding =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { continueFlow() }

    private val tick = object : Runnable {
        override fun run() {
            // Example: starting from 3, the ticks at 1 s and 2 s show 2 and 1, and the tick at 3 s
            // reaches 0 and finishes the countdown.
            secondsLeft--
            if (secondsLeft <= 0) finishCountdown() else {
                showSeconds()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_splash)
        tvSkip = findViewById(R.id.tv_skip)
        SystemBars.applySystemBarInsets(tvSkip, top = true)
        tvSkip.setOnClickListener { finishCountdown() }
        showSeconds()
        handler.postDelayed(tick, 1000L)
    }

    override fun onDestroy() {
        // Drops a queued tick so it cannot run after the activity is gone.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    private fun showSeconds() {
        tvSkip.text = getString(R.string.splash_skip_with_seconds, secondsLeft)
    }

    private fun finishCountdown() {
        if (countdownDone) return
        countdownDone = true
        handler.removeCallbacks(tick)
        tvSkip.setText(R.string.splash_skip)
        continueFlow()
    }

    private fun continueFlow() {
        when {
            !PrivacyPrefs.isAgreed() -> PrivacyGuideDialog.show(
                this,
                onAgreed = {
                    PrivacyPrefs.markAgreed()
                    continueFlow()
                },
                onDisagreed = { finishAffinity() }
            )
            !OnboardingPrefs.isCompleted() -> onboarding.launch(OnboardingActivity.intent(this))
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private companion object {
        const val COUNTDOWN_SECONDS = 3
    }
}
