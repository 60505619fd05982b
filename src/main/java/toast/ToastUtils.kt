/*
 * Shows msg as a short toast, using the application context from App.instance().
 */
package toast

import android.widget.Toast
import com.zenreria.zdzq.App

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(App.instance(), msg, Toast.LENGTH_SHORT).show()
    }
}
