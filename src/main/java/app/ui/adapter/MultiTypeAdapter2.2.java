// The parts of MultiTypeAdapter2.java for lists not yet built (payments, CICO organisers, journey stages,
// planner results, saved locations and icons, time options, schedule favourites, transport sections,
// the wizard's establishments), unchanged and in their order, with the imports only they use; each
// moves back when its screen's classes come in.

// ---- imports ----
import time.base.StoredInstant;
