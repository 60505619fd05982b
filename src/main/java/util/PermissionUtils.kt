package util

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionUtils {
    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise asks the system for them
     * (reason is the purpose shown to the user) and reports the answer.
     */
    fun request(activity: ComponentActivity, reason: String, callback: Callback, vararg permissions: String) {
        // With no permissions passed, all is true and onGranted runs at once.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
            return
        }
        // register with a key, unlike registerForActivityResult, may be called after the activity
        // has started. An empty result map counts as denied.
        activity.activityResultRegistry.register(
            "permission:$reason", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.isNotEmpty() && result.values.all { it }) callback.onGranted() else callback.onDenied()
        }.launch(arrayOf(*permissions))
    }
}
