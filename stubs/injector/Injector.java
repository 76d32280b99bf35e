// Stands in for dagger.android.AndroidInjector under the name SwitchingInjector implements.
package injector;

public interface Injector extends MembersInjector {
}
