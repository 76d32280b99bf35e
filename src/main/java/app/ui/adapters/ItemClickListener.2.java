// The part of ItemClickListener.java for the operator messages list (case 0), unchanged, with the imports
// only it uses. It stays out: MessagesFromOperatorsFragment keeps its adapter and list private under
// other names, MultiViewTypeAdapter has no notifyDataChanged, and nothing builds the listener with kind 0.

// ---- imports ----
import app.notifications2.MessagesFromOperatorsFragment;
import app.ui.adapter.MultiViewTypeAdapter;
import pl.bralenor.mka.imka.response.notification.OperatorMessage;

// (original lines 42-73)
            case 0: {
                OperatorMessageViewHolder holder = (OperatorMessageViewHolder) this.object;
                OperatorMessage operatorMessage = (OperatorMessage) this.obj;
                int i = this.position;
                BuildFlags.checkNotNullParam(holder, "this$0");
                BuildFlags.checkNotNullParam(operatorMessage, "$operatorMessage");
                // The holder's listener must be a MessagesFromOperatorsFragment; any other
                // listener fails here.
                MessagesFromOperatorsFragment messagesFromOperatorsFragment2 = (MessagesFromOperatorsFragment) holder.interaction;
                messagesFromOperatorsFragment2.getClass();
                MultiViewTypeAdapter multiViewTypeAdapter = messagesFromOperatorsFragment2.adapter;
                // The adapter and the list must both be set before clicks arrive. Otherwise a
                // lateinit error is thrown.
                if (multiViewTypeAdapter != null) {
                    // Extra toggles: clicking the message it already holds clears it, and clicking
                    // any other message replaces it.
                    multiViewTypeAdapter.extra = BuildFlags.equalsNullable((OperatorMessage) multiViewTypeAdapter.extra, operatorMessage) ? null : operatorMessage;
                    multiViewTypeAdapter.notifyDataChanged();
                    RecyclerView recyclerView = messagesFromOperatorsFragment2.messagesGroupList;
                    if (recyclerView != null) {
                        // Scrolls back to the clicked row after the refresh.
                        recyclerView.scrollToPosition(i);
                        return;
                    } else {
                        BuildFlags.throwLateinitError("messagesFromOperatorsGroupList");
                        throw null;
                    }
                } else {
                    BuildFlags.throwLateinitError("messageFromOperatorsAdapter");
                    throw null;
                }
            }
