// The lines of ControlTicketActivity.kt that wait for classes not in the build yet, unchanged and in
// their order; each moves back when its issue brings those classes in, and this file is deleted
// once all its lines stand there again. The extend-validity click: TicketsViewModel.extendValidity
// is ControlTicketAction kind 2 (renewTicket), which waits for tn.ProlongTicketTask (stands nowhere).

// ---- onCreate, after iv_back's click listener ----
        bt_extend_validity.setDebouncedClickListener {
            getViewModel().extendValidity(this)
        }
