/*
 * A video record that LitePal stores; every field, time included, is a string.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

data class Video(
    var title: String,
    var image: String,
    var resUrl: String,
    var type: String,
    var time:String,
) : LitePalSupport()
