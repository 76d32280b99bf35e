// The cases of SwitchingProvider.java whose classes are not in the build yet (the main screen's
// view models), unchanged and in their order; they move back when those classes come in.

// ---- imports ----

import app.beacon.BeaconViewModel;
import app.beacon.MainViewModel;
import api.ImkaApi;
import api.UrlApi;
import app.holder.ServiceRegistry;
import app.planner.repository.PlannerDataSource;
import app.ticketing.TicketDiscountViewModel;

// ---- get switch cases ----
            case 1: {
                return new BeaconViewModel((TicketDiscountViewModel) dependencyProvider1.get(), (ImkaApi) dependencyProvider2.get(), (PlannerDataSource) dependencyProvider3.get(), (ServiceRegistry) dependencyProvider4.get(), (UrlApi) dependencyProvider5.get());
            }
            // Every id other than 0 and 1, negatives included, builds a MainViewModel.
            default: {
                return new MainViewModel((TicketDiscountViewModel) dependencyProvider1.get(), (ImkaApi) dependencyProvider2.get(), (PlannerDataSource) dependencyProvider3.get(), (ServiceRegistry) dependencyProvider4.get(), (UrlApi) dependencyProvider5.get());
            }
