/*
 * Shows the activity_cico_info layout and wires its two buttons to debounced CICOInfoDispatcher
 * listeners: argument 1 for not showing the screen again and argument 2 for turning CICO on.
 * Argument 0 builds the lazy view model in the constructor.
 */
package pl.bralenor.mka.imka.ui.cico;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.cico.CICOInfoDispatcher;
import app.ui.UiUtils;
import views.ViewIds;
import proto.BuildFlags;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class CICOInfoActivity extends BasedActivity {
    public static final int INITIAL_STATE;

    public final Lazy viewModel;

    public LinkedHashMap viewCache;

    public CICOInfoActivity() {
        super();
        viewCache = new LinkedHashMap();
        viewModel = LazyKt.lazy(new CICOInfoDispatcher(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cico_info);

        Button btn_do_not_show_again = (Button) findCachedView(ViewIds.btn_do_not_show_again);
        BuildFlags.checkNotNullWithSuffix(btn_do_not_show_again, "btn_do_not_show_again");
        UiUtils.setDebouncedClickListener(btn_do_not_show_again, new CICOInfoDispatcher(this, 1));

        Button btn_turn_on_cico = (Button) findCachedView(ViewIds.btn_turn_on_cico);
        BuildFlags.checkNotNullWithSuffix(btn_turn_on_cico, "btn_turn_on_cico");
        UiUtils.setDebouncedClickListener(btn_turn_on_cico, new CICOInfoDispatcher(this, 2));

        // These lookups hit the cache and return the same buttons fetched above, which then get
        // touch listeners.
        Button btn_do_not_show_again2 = (Button) findCachedView(ViewIds.btn_do_not_show_again);
        Button btn_turn_on_cico2 = (Button) findCachedView(ViewIds.btn_turn_on_cico);

        UiUtils.setTouchListeners(btn_do_not_show_again2, btn_turn_on_cico2);
    }

    /**
     * Caches views by id. A miss falls back to findViewById and only non-null results are stored,
     * so an id missing from the layout is looked up again on every call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = viewCache;
        View findViewById = (View) linkedHashMap.get(Integer.valueOf(id));
        if (findViewById == null) {
            findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }

    static {
        INITIAL_STATE = 0;
    }
}
