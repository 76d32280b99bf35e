package pl.bralenor.mka.imka.entity

/**
 * One operator row of the payment settings: the operator, its organizator and the payment methods
 * stored for it, with the checked/different flags the settings screen shows for the periodic and
 * single payment values.
 */
class OrganizatorOperatorAndPaymentMethods {
    var organizator: Organizator? = null
    @JvmField
    var operatorsItem: OperatorsItem? = null
    var paymentMethodList: ArrayList<PaymentMethod> = ArrayList()
    var checkedPeriodic: Boolean = false
    var checkedSingle: Boolean = false
    var differentPeriodic: Boolean = false
    var differentSinglePayment: Boolean = false

    fun getOperatorsItem(): OperatorsItem? = operatorsItem

    /**
     * A stored method of this payment value that is active counts as checked when it is set to
     * paymentType, and as different when it is set to another payment.
     */
    fun checkPaymentMethods(paymentValue: Int, paymentType: String?) {
        for (method in paymentMethodList) {
            if (method.paymentType != paymentValue) continue
            val same = method.active && method.value == paymentType
            val different = method.active && method.value != paymentType
            if (paymentValue == pl.bralenor.mka.imka.enum_.PaymentMethod.PERIODIC.value) {
                checkedPeriodic = same
                differentPeriodic = different
            } else if (paymentValue == pl.bralenor.mka.imka.enum_.PaymentMethod.SINGLE.value) {
                checkedSingle = same
                differentSinglePayment = different
            }
        }
    }

    fun getIfIsCheckedForType(paymentValue: Int): Boolean =
        if (paymentValue == pl.bralenor.mka.imka.enum_.PaymentMethod.PERIODIC.value) checkedPeriodic else checkedSingle

    fun checkIfIsDifferent(paymentValue: Int): Boolean =
        if (paymentValue == pl.bralenor.mka.imka.enum_.PaymentMethod.PERIODIC.value) differentPeriodic else differentSinglePayment
}
