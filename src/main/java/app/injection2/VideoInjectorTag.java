package app.injection2;

/**
 * Its type selects the SwitchingInjector constructor that fixes index 20.
 */
public abstract class VideoInjectorTag {}
