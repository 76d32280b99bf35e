// The kind of UiActionTask.java that reaches the video screen (VideoActivityExoPlayer, still out of the
// build), unchanged with its imports; it moves back into UiActionTask.java's switch when that screen
// comes in, and this file is then deleted.

import android.view.View;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import views.ViewIds;

            case 2: {
                VideoActivityExoPlayer activity = (VideoActivityExoPlayer) target;
                activity.runOnUiThread(() -> activity.findCachedViewById(ViewIds.time_panel).setVisibility(View.GONE));
                return;
            }
