package pl.bralenor.mka.imka.app;

import android.app.Application;

import app.converters.LongIdListConverter;
import app.injection2.AppInjector;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the object graph once and hands out the injector that screens and
 * services are filled from.
 */
public class App extends Application implements HasAndroidInjector {
    public AppInjector component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppInjector(new LongIdListConverter(), this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.buildInjector();
    }
}
