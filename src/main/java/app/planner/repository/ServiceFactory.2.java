// The entries of ServiceFactory.java whose classes are not in the build yet, unchanged and in their
// order; each moves back under the get switch when its issue brings it in.

// ---- imports ----
import app.planner3.PlannerJourneyDetailsViewModel;

// ---- get switch cases ----
            case 4:
                return new PlannerJourneyDetailsViewModel((OperatorRepository) this.dependency1.get(), (PlannerDataSource) this.dependency2.get(), (ImkaApi) this.dependency3.get());
