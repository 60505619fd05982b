package typelayout

import android.graphics.RectF
import themelayout.ThemeLayout

/** Type 0: the square cut into equal strips, side by side (theme 0) or one above another (theme 1). */
class ZeroTypeLayout(private val pieceSize: Int, themeId: Int) : ThemeLayout(themeId) {
    override fun getPieceCount(): Int = pieceSize

    override fun area(index: Int): RectF {
        // Fractions of the whole square. With pieceSize 4, index 1 covers 0.25 to 0.5; any theme
        // other than 0 stacks the strips.
        val start = index.toFloat() / pieceSize
        val end = (index + 1f) / pieceSize
        return if (getThemeId() == 0) RectF(start, 0f, end, 1f) else RectF(0f, start, 1f, end)
    }
}
