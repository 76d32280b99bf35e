// The one line of MultiTypeAdapter2.java that stays out: the import of the Joda-Time copy
// (`time/base`, out of the build); the built file reads the times with org.joda.time.DateTime.

// ---- imports ----
import time.base.StoredInstant;
