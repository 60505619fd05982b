/*
 * Stores the Application instance in a companion field during onCreate, so instance() fails until
 * then. getImagePath returns a zdzq folder under external pictures, or under internal files when
 * external storage is unavailable.
 */
package com.zenreria.zdzq

import android.app.Application
import android.os.Environment
import java.io.File

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    /**
     * The folder photos are saved to, created on first use.
     */
    fun getImagePath(): String {
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir, "zdzq")
        dir.mkdirs()
        return dir.absolutePath
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun instance(): App = app
    }
}
