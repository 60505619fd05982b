/*
 * Builds an explicit Intent for cls, copies the pairs into it as extras and starts the activity.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object ActivityStarter {
    /**
     * Starts cls with the pairs as extras: Int, String, Serializable or an ArrayList of Parcelable.
     */
    fun start(context: Context, cls: Class<*>, extras: Array<Pair<String, Any?>>) {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            // Values of any other type, including null, are dropped. An ArrayList is matched
            // before Serializable and sent as a Parcelable list, so its elements must be
            // Parcelable.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is ArrayList<*> -> @Suppress("UNCHECKED_CAST") intent.putParcelableArrayListExtra(key, value as ArrayList<Parcelable>)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        context.startActivity(intent)
    }
}
