/*
 * Builds a client by passing the result of BaseClient.createBuilder to the oi_2 constructor.
 */
package app.proto;

import proto.oi_2;

public final class Client extends oi_2 {
    public Client() {
        super(BaseClient.createBuilder());
    }
}
