package templatelayout

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

/**
 * One large piece on the left half (theme 0) or the top half (theme 1); the other pieces share the
 * other half in equal parts.
 */
class TemplateLayout(private val pieceSize: Int, private val themeId: Int) : PuzzleLayout() {
    fun getThemeId(): Int = themeId

    override fun getPieceCount(): Int = pieceSize

    override fun area(index: Int): RectF {
        // Any theme other than 0 is laid out as theme 1.
        if (index == 0) return if (themeId == 0) RectF(0f, 0f, 0.5f, 1f) else RectF(0f, 0f, 1f, 0.5f)
        // The pieces after the first split the other half. With pieceSize 3, index 1 covers 0 to
        // 0.5 and index 2 covers 0.5 to 1.
        val start = (index - 1f) / (pieceSize - 1)
        val end = index.toFloat() / (pieceSize - 1)
        return if (themeId == 0) RectF(0.5f, start, 1f, end) else RectF(start, 0.5f, end, 1f)
    }
}
