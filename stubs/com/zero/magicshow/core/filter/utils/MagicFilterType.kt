// Stand-in for the camera/filter library's filter list (not served): the filters the app names.
package com.zero.magicshow.core.filter.utils

enum class MagicFilterType { NONE, ANTIQUE, TENDER, FREUD, FAIRYTALE, ROMANCE, RISE }
