/*
 * Timer task for MainActivity whose work depends on variant. Variant 0 launches the map stop
 * search on the main dispatcher. Any other value launches MainActivityLiveDataBinder the same way,
 * then refreshes notifications and records a screen analytics event. It also initialises Scanner
 * with the application context and subscribes the activity to its data client.
 */
package app.ui.handlers;

import analytics.bridge.AnalyticsBridge;
import app.beacon.MainViewModel;
import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import kotlinx.coroutines.Dispatchers;
import events.EventType;
import scanning.Scanner;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.TimerTask;

import pl.bralenor.mka.imka.ui.MainActivity;

public final class MainActivityTimerTask extends TimerTask {
    public final int variant;
    public final MainActivity activity;

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (variant) {
            case 0:
                MainActivitySearch block = new MainActivitySearch(activity, null);
                CoroutineDispatcher appDispatchers = AppDispatchers.appContext;
                // A Timer runs its tasks on its own background thread, so the view-touching block
                // is launched with the main dispatcher, wrapped in a PostJourneyBlock.
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(block, null), 3);
                return;
            default:
                MainActivityLiveDataBinder block2 = new MainActivityLiveDataBinder(activity, null);
                CoroutineDispatcher appDispatchers2 = AppDispatchers.appContext;
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(block2, null), 3);
                // These calls are made from run itself, on the thread running the task, not inside
                // the launched block.
                MainViewModel viewModel = activity.getViewModel();
                MainActivity mainActivity = activity;
                viewModel.refreshNotifications(mainActivity, mainActivity, new MenuActionHandler(mainActivity, 12), null);
                MainActivity mainActivity1 = activity;
                new AnalyticsBridge(mainActivity1, EventType.SCREEN, 1).track(activity);
                Scanner.init(activity.getApplicationContext());
                activity.subscribeToDataClient();
                return;
        }
    }

    public MainActivityTimerTask(MainActivity activity, int id) {
        super();
        this.variant = id;
        this.activity = activity;
    }
}
