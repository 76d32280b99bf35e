// The parts of SwitchingInjector.java that stay out, unchanged: the map-based constructor and the
// default branch are a copy of dagger-android's DispatchingAndroidInjector (library internals; the
// graph takes it from the library itself, AppInjector.buildInjector), with the imports only they
// use; sitickets.SiAlarmDao and storage.OperatorDao stand nowhere and no part uses them (the
// class's parts read storage.SiDao and app.storage.OperatorDao).

// ---- imports ----
import com.google.common.collect.s1_2;
import errors.InjectorBindingException;
import injector.InjectorFactory;
import provision.BindingProvider;
import sitickets.SiAlarmDao;
import storage.OperatorDao;
import util.Checks;
import util.MapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// ---- constructor over a factory map (DispatchingAndroidInjector copy) ----
    /**
     * Builds the map-based form, in which every class in factories becomes a key. Lookups must use
     * the same form of name as the keys.
     */
    public SwitchingInjector(s1_2 factories) {
        Map map = s1_2.Z;
        // 28 is past the last numbered case, so injectMembers always takes the default branch for
        // this instance.
        bindingIndex = 28;
        // With no factories, s1_2.Z itself is stored and nothing is copied.
        if (!factories.isEmpty()) {
            // The string-keyed map is empty, so only the class-keyed factories add to the size.
            Map merged = MapUtils.newLinkedHashMapWithExpectedSize(0 + factories.Y);
            // Copied first so that a class-keyed entry replaces any string key with the same name.
            merged.putAll(map);
            // Re-key the class-keyed factories by class name.
            for (Object element : factories.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                // Class.getName() gives the binary name, for example Outer$Inner for a nested
                // class, which is the form the default branch looks up.
                merged.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            // merged never leaves this constructor, and the read-only wrapper keeps the table
            // fixed after construction.
            map = Collections.unmodifiableMap(merged);
        }
        // On either path target ends up a Map, which is what the default branch casts it to.
        this.target = map;
    }

// ---- injectMembers default branch (DispatchingAndroidInjector copy) ----
            default: {
                // This branch needs target to hold the class-name map built by the single-argument
                // constructor.
                Map map = (Map) target;
                // Only the exact runtime class is looked up, so a provider bound for a superclass
                // is never used to inject.
                BindingProvider provider = (BindingProvider) map.get(instance.getClass().getName());
                boolean injected = false;

                if (provider != null) {
                    // This cast sits outside the try, so an unexpected provider value throws a
                    // plain ClassCastException rather than InjectorBindingException.
                    InjectorFactory factory = (InjectorFactory) provider.get();

                    try {
                      Injector binder = factory.create(instance);
                      // binder is checked for null before injectMembers is called on it.
                      Checks.checkNotNull(
                          binder, factory.getClass(), "%s.create(I) should not return null.");
                      binder.injectMembers(instance);
                      injected = true;
                    } catch (ClassCastException e) {
                      throw new InjectorBindingException(
                          String.format(
                              "%s does not implement AndroidInjector.Factory<%s>",
                              factory.getClass().getCanonicalName(),
                              instance.getClass().getCanonicalName()),
                            e);
                    }
                }

                // This flag stays false only when no provider matched, because any failure inside
                // the try has already thrown.
                if (!injected) {
                    List<String> parentTypes = new ArrayList<>();

                    // Walks from the instance's own class up to the top of its hierarchy,
                    // collecting names found in the map. This only improves the message, and
                    // nothing is injected from a supertype.
                    for (Class<?> parent = instance.getClass(); parent != null; parent = parent.getSuperclass())
                      if (map.containsKey(parent.getCanonicalName()))
                        parentTypes.add(parent.getCanonicalName());

                    String message =
                        parentTypes.isEmpty()
                            ? String.format(
                                "No injector factory bound for Class<%s>",
                                instance.getClass().getCanonicalName())
                            : String.format(
                                "No injector factory bound for Class<%1$s>."
                                    + " Injector factories were bound for supertypes of %1$s: %2$s."
                                    + " Did you mean to bind an injector factory for the subtype?",
                                instance.getClass().getCanonicalName(), parentTypes);

                    // Any type without a binding ends here with an exception and never passes as a
                    // no-op.
                    throw new IllegalArgumentException(message);
                }

                return;
            }
