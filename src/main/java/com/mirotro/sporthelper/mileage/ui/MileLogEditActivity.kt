/*
 * Hosts a LogFragment in edit mode for the log id passed in by the intent factory; a missing id
 * reads as -1 and is passed unchanged to forEdit.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.SystemBars

class MileLogEditActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "id"

        fun intent(c: Context, id: Long): Intent = Intent(c, MileLogEditActivity::class.java).putExtra(EXTRA_ID, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_mile_log_edit)
        SystemBars.applySystemBarInsets(findViewById(R.id.edit_root), true, true)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and a second replace would rebuild it.
        if (savedInstanceState == null) {
            val id = intent.getLongExtra(EXTRA_ID, -1L)
            supportFragmentManager.beginTransaction()
                .replace(R.id.edit_host, LogFragment.forEdit(id))
                .commit()
        }
    }
}
