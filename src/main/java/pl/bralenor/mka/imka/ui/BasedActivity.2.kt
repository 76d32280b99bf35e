// The lines of BasedActivity.kt's onCreate that stay out, unchanged with their import: a subscription
// of rx.ApiRx kind 2 to a wg.d_2 source; neither class stands in the tree under this or another
// name, and no line of the first commit tells what the source emits or what the observer does.

// ---- imports ----
import rx.ApiRx

// ---- onCreate, after the activity-state comment block ----
        wg.d_2<Any>().subscribeOn(vg.e_2.d)
            .observeOn(cg.c_2.a())
            .subscribe(ApiRx(this, 2))
