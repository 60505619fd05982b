/*
 * Shows a grid of collage templates, and once one is chosen and Next is tapped, asks for exactly
 * as many images as that template has pieces. Next reads the checked item and sets the type, piece
 * size and theme id in local variables. The picker callback reads those variables, passes them
 * with the picked images to `JigsawActivity.start` and then closes this screen.
 */
package com.zenreria.zdzq.activty.function

import android.Manifest
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.JigsawModelAdapter
import com.zenreria.zdzq.databinding.ActivityJigsawModelBinding

import templatelayout.TemplateLayout

import themelayout.ThemeLayout

import toast.ToastUtils

import typelayout.ZeroTypeLayout

import util.PermissionUtils

class JigsawModelActivity: AdActivity<ActivityJigsawModelBinding>() {

    private lateinit var mAdapter:JigsawModelAdapter

    override fun initViews() {
            mBinding.topBar.tvTitle.text="拼图"
            mBinding.topBar.btnBack.setOnClickListener{
                finish()
            }
            // The picker callback reads these locals, so it always uses the values set by the most
            // recent tap on Next.
            var puzzleType=-1
            var puzzlePieceSize=-1
            var puzzleThemeId=-1
            val pickerPicture: ActivityResultLauncher<MediaPickerParameter> = registerForActivityResult(MediaPickerContract()) { result->
                if (result.isPicker){
                    JigsawActivity.start(this,puzzleType,puzzlePieceSize,puzzleThemeId,result.data)
                    finish()
                }
            }
            mBinding.topBar.btnNext.visibility=View.VISIBLE
            mBinding.topBar.btnSave.visibility=View.GONE
            mBinding.topBar.btnNext.setOnClickListener{
                 // With nothing checked, a tip is shown and the click does nothing more.
                 val modelType=mAdapter.getCheckedItem() ?: run {
                     showTip(mBinding.topBar.tvTitle,"请先选择模板")
                     return@setOnClickListener
                 }
                 // Only these two layout kinds provide a theme id; for any other kind the value
                 // from an earlier tap, or −1, is passed on.
                 if(modelType is ThemeLayout){
                     puzzleThemeId=modelType.getThemeId()
                 }
                 else if(modelType is TemplateLayout){
                     puzzleThemeId=modelType.getThemeId()
                 }
                 // `ZeroTypeLayout` maps to type 0, and every other layout maps to 1.
                 puzzleType=if(modelType is ZeroTypeLayout) 0 else 1
                 puzzlePieceSize= modelType.pieceCount
                 PermissionUtils.request(
                     mActivity,
                     "选择图片",
                     PickerPermissionCallback(pickerPicture,puzzlePieceSize),
                     Manifest.permission.READ_MEDIA_IMAGES
                 )
            }
        mBinding.recyclerView.post {
            mAdapter=JigsawModelAdapter()
            // A tap only marks the item; moving on happens through Next.
            mAdapter.setOnItemClickListener { _, _, position -> mAdapter.checkPosition(position) }
            mBinding.recyclerView.layoutManager=GridLayoutManager(this,3)
            (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false
            mBinding.recyclerView.adapter=mAdapter
        }
       showBannerAd(mBinding.bannerView,findViewById(R.id.bannerView2))
    }

    /**
     * 选取权限状态回调
     */
    private class PickerPermissionCallback(
        private val launcher: ActivityResultLauncher<MediaPickerParameter>,
        private val pieceSize: Int
    ) : PermissionUtils.Callback {
        override fun onDenied() {
            ToastUtils.show("没有权限~")
        }
        override fun onGranted() {
            // Setting min and max to the same value asks for an exact count, for example exactly 4
            // images for a 4-piece template.
            launcher.launch(MediaPickerParameter().image().min(pieceSize).max(pieceSize))
        }
    }

}
