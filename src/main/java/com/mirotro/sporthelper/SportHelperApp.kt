package com.mirotro.sporthelper

import android.app.Application
import com.mirotro.sporthelper.net.http.NetworkManager
import com.mirotro.sporthelper.util.AppPrefs
import com.tencent.mmkv.MMKV

class SportHelperApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // MMKVStore opens its store lazily and needs MMKV initialized before then.
        MMKV.initialize(this)
        NetworkManager.init(applicationContext)
        AppPrefs.applyNightMode()
    }
}
