/*
 * Prepares payment for a parking. At construction it looks up the stored payment method whose type
 * value is PARKING_ZONE, and it keeps the chosen payment type, reference, request and zone in
 * fields.
 */
package parking;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.repository.PaymentMethodViewModelFactory;

import app.storage.PaymentMethodDaoImpl;

import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.request.spp.SppOnTimeRequest;

public final class ParkingPaymentViewModel extends SppParkingViewModel {
    public ParkingPaymentViewModel(PaymentMethodViewModelFactory parkingPaymentRepository, ImkaApi httpServices) {
        super(parkingPaymentRepository, httpServices);
        this.parkingPaymentRepository = parkingPaymentRepository;
        // This is the enum PaymentMethod from the enum_ package. It is written fully qualified
        // because the entity class PaymentMethod is imported under the same simple name.
        int value = pl.bralenor.mka.imka.enum_.PaymentMethod.PARKING_ZONE.getValue();
        this.paymentMethod = ((PaymentMethodDaoImpl) parkingPaymentRepository.paymentMethodDao).findPaymentMethodByType(value);
    }

    public final PaymentMethodViewModelFactory parkingPaymentRepository;

    public String paymentReference;

    public final c0_2 mutableResult = new c0_2();
    public final c0_2 result = this.mutableResult;

    public PaymentMethod paymentMethod;
    public SppOnTimeRequest onTimeRequest2;
    public PaymentType paymentType;
    /** The subarea the parking is bought in; set from the "subAreaId" extra. */
    public Long zoneId;
}
