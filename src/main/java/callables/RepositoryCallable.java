package callables;

import java.util.concurrent.Callable;

import app.repository2.TicketRepository;
import events.TicketEventDao;
import kotlin.Unit;

/**
 * Work on a repository run off the main thread (the caller subscribes it on the io scheduler);
 * the kind picks the body. Kind 2: the event-ticket choice screen, when it closes, clears the
 * stored event tickets (the ticket_event table) in one transaction.
 */
public final class RepositoryCallable implements Callable {
    public final Object repository;
    public final int kind;

    public RepositoryCallable(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 2: {
                TicketEventDao dao = ((TicketRepository) repository).ticketEvents;
                dao.database.b();
                androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.c();
                try {
                    statement.executeUpdateDelete();
                    dao.database.p();
                } finally {
                    dao.database.k();
                    dao.deleteAllStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("no such kind: " + kind);
        }
    }
}
