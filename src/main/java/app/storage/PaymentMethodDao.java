package app.storage;

import pl.bralenor.mka.imka.entity.PaymentMethod;

/**
 * Room DAO of the payment_method table; PaymentMethodDaoImpl is its implementation.
 */
public interface PaymentMethodDao {
    long insertPaymentMethod(PaymentMethod paymentMethod);

    PaymentMethod findPaymentMethodByType(int paymentType);

    PaymentMethod findPaymentMethodByTypeAlt(int paymentType);

    /** Writes the method over the row of its operator and payment type; returns the rows changed. */
    int update(PaymentMethod paymentMethod);
}
