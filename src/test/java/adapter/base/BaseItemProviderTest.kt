/*
 * Checks under Robolectric how a BaseItemProvider subclass builds its view holder. The holder's
 * view is inflated from the provider's layout with the parent's layout params but is not attached,
 * and the child-click id list accepts additions.
 */
package adapter.base

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemProviderTest {
    @Test
    fun createsAHolderOnItsLayoutAndKeepsItsIdLists() {
        // An anonymous provider that uses lay_topbar and has an empty convert, so only the base
        // class's behaviour is exercised.
        val provider = object : BaseItemProvider<String>() {
            override fun getItemLayoutId() = R.layout.lay_topbar
            override fun convert(helper: BaseViewHolder, item: String) {}
        }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = provider.onCreateDefaultViewHolder(parent, 0)
        // The holder finds the layout's back button and takes FrameLayout params from parent, yet
        // has no parent of its own: it is inflated but not attached.
        assertTrue(holder.getView<View>(R.id.btn_back) is ImageButton)
        assertTrue(holder.itemView.layoutParams is FrameLayout.LayoutParams)
        assertNull(holder.itemView.parent)

        provider.childClickViewIdsList += R.id.btn_back
        assertEquals(listOf(R.id.btn_back), provider.childClickViewIdsList)
    }
}
