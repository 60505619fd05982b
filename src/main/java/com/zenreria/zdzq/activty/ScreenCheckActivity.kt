/*
 * Fills the whole color view with nine solid colors in turn, one per second, then shows a
 * completion toast and closes one second later. One main-thread handler carries the chain of
 * delayed steps, and both taps and onDestroy clear it with removeCallbacksAndMessages.
 */
package com.zenreria.zdzq.activty

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.tools.checker.app.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityScreenCheckBinding
import toast.ToastUtils

class ScreenCheckActivity : AdActivity<ActivityScreenCheckBinding>() {
    /**
     * Index of the next color to show; it goes from 0 up to colors.size and is never reset.
     */
    private var currentIndex = 0
    private val handler = Handler(Looper.getMainLooper())

    private val colors = intArrayOf(
        Color.BLACK,           // 黑色
        Color.BLUE,            // 蓝色
        Color.CYAN,            // 青色
        Color.DKGRAY,          // 深灰色
        Color.GRAY,            // 灰色
        Color.GREEN,           // 绿色
        Color.LTGRAY,          // 浅灰色
        Color.MAGENTA,         // 品红色
        Color.RED              // 红色
    )

    override fun initViews() {
        binding.topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_left_btn)
            .setOnClickListener {
                finish()
            }
        binding.topBar.setTitle("屏幕检测")
        // A tap drops the pending step and moves on at once; the one-second chain goes on from there.
        binding.colorView.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            showNextColor()
        }
        showNextColor()
    }

    /**
     * Each call shows colors[currentIndex] and schedules itself, so the ninth color leads to the
     * finishing branch one second later.
     */
    private fun showNextColor() {
        if (currentIndex < colors.size) {
            binding.colorView.setBackgroundColor(colors[currentIndex])
            currentIndex++

            handler.postDelayed({
                showNextColor() // 递归调用显示下一个颜色
            }, 1000) // 1秒延迟
        } else {
            ToastUtils.show("检测完成")
            handler.postDelayed({
                finish()
            }, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清除所有回调
        handler.removeCallbacksAndMessages(null)
    }
}
