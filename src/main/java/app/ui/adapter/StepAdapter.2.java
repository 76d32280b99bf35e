// Lines of StepAdapter.java kept out of the build until FavouriteTicketRemoveAction (needs FavouriteTicketListActivity)
// compiles; each goes back where its comment says.
// ---- after "View itemView = holder.b;" ----
            UiUtils.setDebouncedClickListener(itemView, new FavouriteTicketRemoveAction(null, null, 1));
// ---- after "View itemView = headerHolder.b;" ----
            UiUtils.setDebouncedClickListener(itemView, new FavouriteTicketRemoveAction(null, null, 0));
