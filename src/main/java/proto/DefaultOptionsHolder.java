/*
 * Final OptionsBase subclass that exposes one shared instance through INSTANCE.
 */
package proto;

public final class DefaultOptionsHolder extends OptionsBase {
     public static final DefaultOptionsHolder INSTANCE = new DefaultOptionsHolder();

}
