/*
 * Step model for choosing an establishment. It exposes one LiveData under two names:
 * mutableEstablishments for writing and establishments for observing, and both refer to the same
 * object.
 */
package app.stops.wizard;

import proto.PreconditionsUtil;

import api.ImkaApi;

import app.repository2.AccountRepository;

public final class EstablishmentViewModel extends CdmWizardViewModel {
    public final androidx.lifecycle.c0_2 mutableEstablishments;
    public final androidx.lifecycle.c0_2 establishments;

    public EstablishmentViewModel(ImkaApi httpServices, AccountRepository establishmentRepository) {
        super(establishmentRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(establishmentRepository, "establishmentRepository");
        this.mutableEstablishments = new androidx.lifecycle.c0_2();
        this.establishments = this.mutableEstablishments;
    }
}
