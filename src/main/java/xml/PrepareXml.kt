package xml

/**
 * The text of a saved XML list as the document parser takes it: whatever precedes the first '<'
 * (a byte-order mark, stray characters) is dropped, so the parse starts at the document.
 */
fun prepareXml(text: String): StringBuilder {
    val start = text.indexOf('<')
    return StringBuilder(if (start > 0) text.substring(start) else text)
}
