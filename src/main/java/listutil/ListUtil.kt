package listutil

import app.injection2.PaymentUtils

/** PaymentUtils.getListItemFromEndOf as an extension: an offset of 1 gives the last item. */
fun <T> List<T>.getListItemFromEndOf(offset: Int): T = PaymentUtils.getListItemFromEndOf(this, offset)
