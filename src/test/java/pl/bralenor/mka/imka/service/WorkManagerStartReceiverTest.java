package pl.bralenor.mka.imka.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receiver's injection goes through dagger-android's HasAndroidInjector on the application. */
@RunWith(RobolectricTestRunner.class)
public class WorkManagerStartReceiverTest {
    @Test
    public void anApplicationWithoutAnInjectorIsRefusedByName() {
        Context plain = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return new Application();
            }
        };
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> new WorkManagerStartReceiver().onReceive(plain, new Intent()));
        assertEquals("android.app.Application does not implement dagger.android.HasAndroidInjector", error.getMessage());
    }

    @Test
    public void theAppsGraphIsAskedForTheReceiversInjector() {
        // The graph binds no injector for the receiver yet, so dagger-android says so.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> new WorkManagerStartReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent()));
        assertTrue(error.getMessage(), error.getMessage().contains("WorkManagerStartReceiver"));
    }
}
