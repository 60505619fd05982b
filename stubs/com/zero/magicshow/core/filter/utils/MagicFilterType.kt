// Stand-in for the camera/filter library (not served): the filter types the app names.
package com.zero.magicshow.core.filter.utils

enum class MagicFilterType {
    NONE, ANTIQUE, TENDER, FREUD, FAIRYTALE, ROMANCE, RISE
}
