package app.vision;

import options.Options;

/** Holds a shared {@link Options} instance. */
public abstract class RequestOptions {

  /**
   * A single instance created at class load and shared by every reference.
   */
  public static final Options DEFAULT_OPTIONS = new Options(0);
}
