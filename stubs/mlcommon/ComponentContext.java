// Stands in for ML Kit's MlKitContext (com.google.mlkit.common, which no registry here serves) as the frame analyzer calls it: one instance of each component class, made on first use.
package mlcommon;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentContext {
    private static final ComponentContext INSTANCE = new ComponentContext();

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentContext getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return components.computeIfAbsent(type, cls -> {
            try {
                return cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + cls.getName(), e);
            }
        });
    }
}
