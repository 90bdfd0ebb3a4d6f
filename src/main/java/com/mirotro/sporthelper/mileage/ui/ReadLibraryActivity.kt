/*
 * Shows the reading library as its own screen, drawn edge to edge with system-bar insets applied
 * to the root, hosting a ReadFragment built for standalone use below a toolbar whose back arrow
 * closes the activity.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.SystemBars

class ReadLibraryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_read_library)
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.read_library_root), top = true, bottom = true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.read_host, ReadFragment.forStandalone())
                .commit()
        }
    }

    companion object {
        /**
         * Builds the intent that opens this screen; it carries no extras.
         */
        fun intent(context: Context): Intent = Intent(context, ReadLibraryActivity::class.java)
    }
}
