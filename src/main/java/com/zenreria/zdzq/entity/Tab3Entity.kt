package com.zenreria.zdzq.entity

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.zero.magicshow.core.filter.utils.MagicFilterType

/**
 * Each entry links a MagicFilterType value with a display name and preview image; list order is
 * the display order.
 */
class Tab3Entity (var type:MagicFilterType, var name:String,var imgRes:Int) {


    companion object {
        fun getData(): List<Tab3Entity> {
            return listOf(
                Tab3Entity(MagicFilterType.ANTIQUE, "动漫滤镜", R.mipmap.tab3_img7),
                Tab3Entity(MagicFilterType.TENDER, "温柔滤镜", R.mipmap.tab3_img6),
                Tab3Entity(MagicFilterType.FREUD, "复古滤镜", R.mipmap.tab3_img5),
                Tab3Entity(MagicFilterType.FAIRYTALE, "童话滤镜", R.mipmap.tab3_img4),
                Tab3Entity(MagicFilterType.ROMANCE, "艺术滤镜", R.mipmap.tab3_img3),
                Tab3Entity(MagicFilterType.RISE, "樱花滤镜", R.mipmap.tab3_img2),
            )
        }

    }
}
