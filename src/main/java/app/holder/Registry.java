package app.holder;

import wiring.Components;

public abstract class Registry {

    /**
     * Single shared instance for the whole process, created when the class loads.
     */
    public static final Components components = new Components();
}
