/*
 * Holds one mutable url string for an image.
 */
package com.zenreria.zdzq.entity

class Images(var url: String)
