/*
 * Seven kinds of ticket transaction, plain constants with no stored value.
 */
package pl.bralenor.mka.imka.enum_;

public enum TransactionType{
    NEW_TICKET,PROLONG_TICKET,PKT,INTEGRATED_TICKET,SINGLE_TICKET,ADDITIONAL_TICKET,PACKET
}
