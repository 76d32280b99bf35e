/*
 * Loading this class installs the default SSLContext's socket factory as the default for new
 * HttpsURLConnection instances. A failure is only printed, so loading still completes.
 */
package app.util.version;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public abstract class TlsSetup {
   public static final int initialValue;

   static {
      initialValue = 0;
      try {
         SSLContext context = SSLContext.getDefault();
         HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }
}
