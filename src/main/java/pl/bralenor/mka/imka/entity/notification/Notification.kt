/*
 * A notification with title, text and two optional button and URL pairs.
 */
package pl.bralenor.mka.imka.entity.notification

data class Notification(
    val id: Int,
    val tittle: String,
    val info: String,
    val btn1: String?,
    val url1: String?,
    val btn2: String? = null,
    val url2: String? = null
)
