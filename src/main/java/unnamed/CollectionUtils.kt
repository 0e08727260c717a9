/*
 * Emptiness check that treats a null collection as empty.
 */
package unnamed

object CollectionUtils {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
