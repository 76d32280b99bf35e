/*
 * Wizard-step view model for stop selection: it passes its DaoRepository and API client to
 * CdmWizardViewModel, and getHttpServices returns that same client.
 */
package app.stops.wizard;

import proto.pb_2;

import app.repository2.DaoRepository;

import api.ImkaApi;

public final class StopSelectNextStepViewModel extends CdmWizardViewModel {
   public final ImkaApi httpServices33;
   public final DaoRepository stopSelectNextStepRepository;

   public StopSelectNextStepViewModel(DaoRepository stopSelectNextStepRepository, ImkaApi httpServices) {
      pb_2.k(stopSelectNextStepRepository, "stopSelectNextStepRepository");
      pb_2.k(httpServices, "httpServices");
      super(stopSelectNextStepRepository, httpServices);
      this.stopSelectNextStepRepository = stopSelectNextStepRepository;
      this.httpServices33 = httpServices;
   }

   /**
    * Returns httpServices33, the reference given to super.
    */
   @Override
   public final ImkaApi getHttpServices() {
      return this.httpServices33;
   }
}
