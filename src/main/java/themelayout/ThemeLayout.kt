package themelayout

import com.xiaopo.flying.puzzle.PuzzleLayout

/** A puzzle layout drawn in one of several themes, named by its theme id. */
abstract class ThemeLayout(private val themeId: Int) : PuzzleLayout() {
    /**
     * Fixed at construction. Subclasses read it to choose their areas.
     */
    fun getThemeId(): Int = themeId
}
