package app.ticket3;

import api.ImkaApi;

import app.repository3.VehicleNumberRepository;

import app.stops.wizard.CdmWizardViewModel;

import proto.PreconditionsUtil;

/**
 * Wizard view model backed by a VehicleNumberRepository. It keeps its own ImkaApi reference
 * to return from getHttpServices.
 */
public final class NewTicketViewModel extends CdmWizardViewModel {
    public final ImkaApi httpServices;
    /** The date range a COUPON_ACTIVATION item offers (dd-MM-yyyy), and the label or operator id chosen. */
    public String minDate;
    public String maxDate;
    public String selectedLabel;
    public String selectedId;

    public NewTicketViewModel(VehicleNumberRepository newTicketNextStepRepository, ImkaApi httpServices) {
        super(newTicketNextStepRepository, httpServices);
        // These checks run after super, so the superclass receives the arguments before a null one
        // is rejected.
        PreconditionsUtil.checkNotNullParam(newTicketNextStepRepository, "newTicketNextStepRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.httpServices = httpServices;
    }

    @Override
    public final ImkaApi getHttpServices() {
        return this.httpServices;
    }
}
