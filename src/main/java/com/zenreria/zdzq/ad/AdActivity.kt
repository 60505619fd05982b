/*
 * Base activity that finds the subclass's view binding class by reflection, inflates it and sets
 * it as content. It then routes the back gesture to an overridable doOnBackPressed and finally
 * calls initViews, so subclasses can use binding there. It also offers one loading dialog at a
 * time and toast tips, and its ad calls finish at once by calling onAdClosed.
 */
package com.zenreria.zdzq.ad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: inflates the screen's binding and calls initViews().
 * Ads are a stand-in (no ad service): banners stay empty, and showing an ad ends at once in
 * onAdClosed().
 */
abstract class AdActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    val mBinding: VB get() = binding
    val context: Context get() = this
    val mContext: Context get() = this
    val activity: AdActivity<VB> get() = this
    val mActivity: AdActivity<VB> get() = this
    private var loading: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Walks up from the runtime class to the first parameterized superclass, so deeper
        // subclasses also work, and takes its first type argument as the binding class. Example:
        // MainActivity extends AdActivity<ActivityMainBinding>, so ActivityMainBinding's static
        // inflate(LayoutInflater) is invoked.
        var superclass = javaClass.genericSuperclass
        while (superclass !is ParameterizedType) superclass = (superclass as Class<*>).genericSuperclass
        val type = superclass.actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Back presses go through doOnBackPressed, which by default just finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = doOnBackPressed()
        })
        initViews()
    }

    protected abstract fun initViews()

    open fun doOnBackPressed() {
        finish()
    }

    fun showBannerAd(container: ViewGroup?, container2: ViewGroup?) {
    }

    fun showAd() {
        // onAdClosed runs synchronously, so a subclass's follow-up work is done before showAd
        // returns.
        onAdClosed()
    }

    fun showVideoAd() {
        onAdClosed()
    }

    open fun onAdClosed() {
    }

    fun showLoading(msg: String) {
        // Dismisses any dialog already showing, so the field holds at most one.
        hideLoading()
        loading = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg).create().apply { show() }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    fun showTip(view: View, msg: String) {
        Toast.makeText(view.context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showErrorTip(view: View, msg: String) {
        showTip(view, msg)
    }
}
