package com.zenreria.zdzq.entity

import com.bnsapivq.yhfzaq.ydguwmk.R
import com.zero.magicshow.core.filter.utils.MagicFilterType as b_2

/**
 * Each entry links a b_2 value with a display name and preview image; list order is the display
 * order.
 */
class Tab3Entity (var type:b_2, var name:String,var imgRes:Int) {


    companion object {
        fun getData(): List<Tab3Entity> {
            return listOf(
                Tab3Entity(b_2.ANTIQUE, "动漫滤镜", R.mipmap.tab3_img7),
                Tab3Entity(b_2.TENDER, "温柔滤镜", R.mipmap.tab3_img6),
                Tab3Entity(b_2.FREUD, "复古滤镜", R.mipmap.tab3_img5),
                Tab3Entity(b_2.FAIRYTALE, "童话滤镜", R.mipmap.tab3_img4),
                Tab3Entity(b_2.ROMANCE, "艺术滤镜", R.mipmap.tab3_img3),
                Tab3Entity(b_2.RISE, "樱花滤镜", R.mipmap.tab3_img2),
            )
        }

    }
}
