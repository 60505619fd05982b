/*
 * Groups Images into consecutive pairs: getData steps by two, so 5 images give pairs (0,1) and
 * (2,3), and the last image is dropped.
 */
package com.zenreria.zdzq.entity

class Tab1Entity1(var img: Images,var img2: Images) {
    companion object {
        fun getData(data: List<Images>): List<Tab1Entity1> {
            val list: MutableList<Tab1Entity1> = mutableListOf()
            var i = 0
            while (i < data.size) {
                if ((i +1) < data.size)
                list.add(Tab1Entity1(data[i], data[i + 1]))
                i += 2
            }
            return list
        }
    }
}
