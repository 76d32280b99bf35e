// Stands in for kotlin.collections.EmptyList under the name R8 left it, as the Kotlin callers name it: EMPTY is emptyList() (typed List<Nothing>, so it fits any list parameter as EmptyList does).
package zg

object LocationDefaults {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
