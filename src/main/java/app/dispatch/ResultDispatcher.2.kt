// The case of ResultDispatcher.when(kind) that stays out, unchanged: kind 0 needs a ValueCallback
// that stands nowhere.

            // Kind 0 forwards the raw value, null included, without inspecting it.
            0 -> (target as ValueCallback).accept(value)
