package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

/**
 * Kind 0 deletes one discount and has one placeholder for its id. Any other kind clears the table
 * and takes no parameters.
 */
public final class DiscountDeleteAdapter extends e_2 {
    // 0 deletes a single discount by id, any other value deletes all discounts
    public final int kind;

    public DiscountDeleteAdapter(d0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String o() {
        switch (kind) {
            case 0: {
                return "delete from discount where id = ?";
            }
            default: {
                return "DELETE FROM discount";
            }
        }
    }
}
