package unnamed

import android.icu.text.Transliterator
import com.privivel.engine.bean.network.ProductClassificationResult

/**
 * A level of the product catalogue: the root lists the brands, a brand its classes, a class its sub-classes.
 * Its children come from the findProductClassification answer for it ([data]) and are listed A-Z.
 */
class ProductModel(
    val name: String = "",
    val parentModel: ProductModel? = null,
    /** The level has children (a leaf opens its product list instead). */
    val hasNext: Boolean = true
) {
    /** 0 loaded, 1 loading, 2 failed. */
    var state = 1

    /** The children, sorted by letter. */
    val childList: MutableList<ItemWrapper<ProductModel>> = ArrayList()

    /** The letters of [childList], in order, for the A-Z side bar. */
    var letterList: List<String> = ArrayList()
        private set

    /** Scroll position of the list at this level, kept to return to it. */
    var lastPos = 0
    var lastOffset = 0

    var data: ProductClassificationResult? = null
        set(value) {
            field = value
            val children = value?.subordinateMenus.orEmpty().map { menu ->
                val child = ProductModel(menu.className, this, menu.hasNext == 1)
                ItemWrapper(child, sortLetter(menu.className))
            }.sortedWith(compareBy<ItemWrapper<ProductModel>> { it.sortLetters == "#" }.thenBy { it.sortLetters })
            childList.clear()
            childList.addAll(children)
            letterList = children.map { it.sortLetters }.distinct()
        }

    val isRoot: Boolean
        get() = parentModel == null

    /** A brand: a child of the root. */
    val isCompany: Boolean
        get() = parentModel?.isRoot == true

    /** The name shown for the level; the root has none. */
    val displaySpaceName: String?
        get() = if (isRoot) null else name

    /** What a keyword search from this level starts with: the brand or class name. */
    val searchStr: String?
        get() = displaySpaceName

    /**
     * The level as the server names it: [0] the brand, [1] the classes below it joined by "_$_"
     * ("" and "" at the root).
     */
    val searchString: Array<String>
        get() {
            val path = generateSequence(this) { it.parentModel }.filter { !it.isRoot }.toList().asReversed()
            val company = path.firstOrNull()?.name ?: ""
            return arrayOf(company, path.drop(1).joinToString("_\$_") { it.name })
        }

    companion object {
        private val toLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

        /** The A-Z letter of a name by its first character (pinyin for Chinese), "#" for any other. */
        private fun sortLetter(name: String): String {
            val first = name.trim().take(1)
            val letter = toLatin.transliterate(first).take(1).uppercase()
            return if (letter.length == 1 && letter[0] in 'A'..'Z') letter else "#"
        }
    }
}
