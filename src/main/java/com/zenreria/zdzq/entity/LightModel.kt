/*
 * Builds two fixed lists of resource-id triples by looking up numbered resource names at runtime
 * through App.instance(); list order follows the numbers.
 */
package com.zenreria.zdzq.entity

import com.zenreria.zdzq.App

/**
 * bigIcon holds a raw resource id in getFrameModel but a mipmap id in getLightModel.
 */
class LightModel(val icon: Int, val checkIcon: Int, val bigIcon: Int) {
    companion object {
        @JvmStatic
        fun getFrameModel(): ArrayList<LightModel> {
            val list = ArrayList<LightModel>()
            for (i in 1..25) {
                // Skipping 14 leaves 24 frame entries, so list indices from 13 onward are one
                // lower than the file numbers.
                if (i == 14) {
                    continue
                }
                // %02d pads to two digits, so i = 5 looks up wxxkxiao05; getIdentifier returns 0
                // for a missing name, and that 0 is stored unchanged.
                val white = App.instance().resources.getIdentifier(String.format("wxxkxiao%02d", i), "mipmap", App.instance().packageName)
                val check = App.instance().resources.getIdentifier(String.format("xzxkxiao%02d", i), "mipmap", App.instance().packageName)
                val big = App.instance().resources.getIdentifier(String.format("xkda%02d", i), "raw", App.instance().packageName)
                list.add(LightModel(white, check, big))
            }
            return list
        }

        @JvmStatic
        fun getLightModel(): ArrayList<LightModel> {
            val list = ArrayList<LightModel>()
            for (i in 1..17) {
                val wIcon = App.instance().resources.getIdentifier(String.format("gsxiao%02d", i), "mipmap", App.instance().packageName)
                val cIcon = App.instance().resources.getIdentifier(String.format("gsxiao%02d_1", i), "mipmap", App.instance().packageName)
                val bigIcon = App.instance().resources.getIdentifier(String.format("gsda%02d", i), "mipmap", App.instance().packageName)
                list.add(LightModel(wIcon, cIcon, bigIcon))
            }
            return list
        }
    }
}
