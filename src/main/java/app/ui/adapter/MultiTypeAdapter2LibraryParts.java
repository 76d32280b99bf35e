// Parts of MultiTypeAdapter2.java that R8 merged from library classes whose own copies the served
// libraries hold: the import of the Joda-Time copy (time/base; the built file reads the times with
// org.joda.time.DateTime). Moved here unchanged, with the imports only they use; kept out of the build.

// ---- imports ----
import time.base.StoredInstant;
