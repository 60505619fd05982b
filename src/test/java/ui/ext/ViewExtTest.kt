/*
 * Checks the view extension helpers under Robolectric: the debounced click listener, the
 * RecyclerView layout-manager setters, and the top bar's title and back button. Every view is
 * built on the application context wrapped with the app's AppTheme.
 */
package ui.ext

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    // System.currentTimeMillis() stays real under Robolectric (idleFor moves only SystemClock), so
    // the window is crossed by sleeping and every check rests on a lower bound. Delay 0 always
    // passes, whatever click another test left in the shared lastClickTime.
    @Test
    fun aClickWithinTheDelayIsDroppedOnAnyViewAndDoesNotMoveTheWindow() {
        val clicks = mutableListOf<String>()
        fun view(name: String, delay: Long) = View(context).apply { setDebouncedClickListener(delay) { clicks += name } }
        val first = view("first", 0)
        val blocked = view("blocked", 60_000)
        val later = view("later", 100)
        // Trace: first fires, since its delay is 0, and starts the window. After 150 ms, blocked
        // needs 60 s, so it is dropped. later needs 100 ms and fires, which restarts the window,
        // so the second blocked click is dropped too. later could only fire if the dropped click
        // left the window unmoved.
        first.performClick()
        Thread.sleep(150)
        blocked.performClick()
        later.performClick()
        blocked.performClick()
        assertEquals(listOf("first", "later"), clicks)
    }

    @Test
    fun layoutManagerHelpersSetTheManagers() {
        val list = RecyclerView(context)
        // setGridLayoutManager returns the same RecyclerView for chaining, and each setter
        // replaces the previous manager.
        assertSame(list, list.setGridLayoutManager(3))
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        list.setHorizontalLinearLayoutManager()
        assertEquals(RecyclerView.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)
        list.setLinearLayoutManager()
        assertEquals(RecyclerView.VERTICAL, (list.layoutManager as LinearLayoutManager).orientation)
    }

    @Test
    fun topBarInitSetsTheTitleAndABackButtonThatCallsBack() {
        val topBar = QMUITopBarLayout(context)
        var backed: QMUITopBarLayout? = null
        // init sets the title and adds QMUI's left back button; clicking that button must pass the
        // top bar itself to the callback.
        topBar.init("标题") { backed = it }
        assertEquals("标题", topBar.topBar.title.toString())
        topBar.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertSame(topBar, backed)
    }
}
