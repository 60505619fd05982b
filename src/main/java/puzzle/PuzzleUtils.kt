package puzzle

import com.xiaopo.flying.puzzle.PuzzleLayout
import templatelayout.TemplateLayout
import typelayout.ZeroTypeLayout

/**
 * Rebuilds a layout from what JigsawModelActivity sends: type 0 is a ZeroTypeLayout, type 1 the
 * only other kind it lists, a TemplateLayout.
 */
object PuzzleUtils {
    /**
     * Any type other than 0, not only 1, gives a TemplateLayout.
     */
    fun getPuzzleLayout(type: Int, pieceSize: Int, themeId: Int): PuzzleLayout =
        if (type == 0) ZeroTypeLayout(pieceSize, themeId) else TemplateLayout(pieceSize, themeId)
}
