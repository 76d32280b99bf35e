/*
 * Process-wide logger over android.util.Log that filters by a minimum level. getInstance lazily
 * makes the one instance with level 3. Each method writes only when level is at most its Log
 * priority (debug 3, info 4, warn 5, error 6), so the default passes every call.
 */
package app.work;

import android.util.Log;

public final class WorkLogger {
  public WorkLogger(int id) {
    this.level = id;
  }

  public static String formatTag(String str) {
    // Names of 20 or more characters are cut to their first 20, so a 25-character name gives a
    // 23-character tag with the WM- prefix.
    if (str.length() >= 20) {
      str = str.substring(0, 20);
    }
    return WorkUtils.concat("WM-", str);
  }

  public static WorkLogger getInstance() {
    // The lock makes concurrent first calls share one instance.
    synchronized (lock) {
      if (instance == null) {
        instance = new WorkLogger(3);
      }
      WorkLogger i = instance;
      return i;
    }
  }

  public final void debug(String tag, String msg) {
    if (this.level <= 3) {
      Log.d(tag, msg);
    }
  }

  public final void error(String tag, String msg) {
    if (this.level <= 6) {
      Log.e(tag, msg);
    }
  }

  public final void errorWithCause(String tag, String msg, Throwable cause) {
    if (this.level <= 6) {
      Log.e(tag, msg, cause);
    }
  }

  public final void info(String tag, String msg) {
    if (this.level <= 4) {
      Log.i(tag, msg);
    }
  }

  public final void warn(String tag, String msg) {
    if (this.level <= 5) {
      Log.w(tag, msg);
    }
  }

  public static final Object lock = new Object();
  public static volatile WorkLogger instance = null;

  public final int level;
}
