package payment

import pl.bralenor.mka.imka.entity.Organizator
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.PaymentMethod

/**
 * A payment method of the operator, of the payment [type] (enum_.PaymentMethod's value), paid
 * from the wallet [walletId]; active, with no card. The caller sets its value (TPURSE, BLIK...).
 */
fun createPaymentMethod(operator: OperatorsItem, type: Int, walletId: String?): PaymentMethod =
    PaymentMethod(idOperator = operator.id!!.toLong(), paymentType = type, active = true, walletId = walletId)

/** The same for the operator an organizator belongs to (its id is the operator's). */
fun createPaymentMethod(organizator: Organizator, type: Int, walletId: String?): PaymentMethod =
    PaymentMethod(idOperator = organizator.id.toLong(), paymentType = type, active = true, walletId = walletId)
