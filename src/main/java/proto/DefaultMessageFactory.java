/*
 * Binds ListFactory to DefaultMessageSource's shared default instance.
 */
package proto;

public final class DefaultMessageFactory extends ListFactory {
    public DefaultMessageFactory() {
        super(DefaultMessageSource.getDefaultInstance());
    }
}
