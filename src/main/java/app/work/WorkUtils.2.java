package app.work;

import sink.StringSink;

/**
 * WorkUtils' members that reach names not joined yet (the migrations' database handle); kept here
 * unchanged and out of the build until they move back into WorkUtils.
 */
abstract class WorkUtils {

  /**
   * The parts are appended in argument order.
   */
  public static void appendAll(StringSink sink, String first, String second, String third, String fourth) {
    sink.append(first);
    sink.append(second);
    sink.append(third);
    sink.append(fourth);
  }
}
