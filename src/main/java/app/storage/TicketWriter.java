/*
 * Binds a Ticket into either a delete by id or a full-row update of the ticket table, with kind 0
 * choosing the delete, and returns the matching SQL from o. B casts the entity and calls
 * bindEntity, which fills thirty placeholders for the SET list plus one for WHERE. Two converters
 * on ticketDao are reached during binding and must be set: descriptionsMap goes through Gson and
 * socialGroups through ProtoRegistry.J. Slot numbers and the column list in o must change
 * together.
 */
package app.storage;

import java.util.List;

import app.ticket.ui.TicketUiHelper;
import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.SocialGroup;
import pl.bralenor.mka.imka.entity.Ticket;
import converters.ProtoRegistry;
import com.google.gson.Gson;

public final class TicketWriter extends e_2 {
    // 0 deletes by key, any other value updates the whole row
    public final int kind;
    /**
     * Owning dao. bindEntity reads descriptionsConverter and socialGroupsConverter from it on each
     * update bind.
     */
    public final TicketDao ticketDao;

    /**
     * The update layout binds slots 1 to 30 in the SET column order of o and slot 31 for the WHERE
     * id. The delete layout binds the id alone in slot 1.
     */
    public final void bindEntity(i_2 statement, Ticket ticket) {
        switch(this.kind) {
            default:
                // The id is bound directly with M, with no null branch. Slot 31 repeats it so the
                // row keeps its key.
                statement.M(1, ticket.getId());
                // Text columns use f0 for null and t otherwise. ticketType, imkaDisplayTime,
                // idEvent and the two subscription ids are the numeric columns, bound with M when
                // non-null.
                if (ticket.getLastName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, ticket.getLastName());
                }

                if (ticket.getPurchaseDate() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, ticket.getPurchaseDate());
                }

                if (ticket.getIssuerName() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, ticket.getIssuerName());
                }

                if (ticket.getContract() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, ticket.getContract());
                }

                if (ticket.getDescription() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, ticket.getDescription());
                }

                if (ticket.getTicketType() == null) {
                    statement.f0(7);
                } else {
                    statement.M(7, ticket.getTicketType());
                }

                if (ticket.getImkaDisplayTime() == null) {
                    statement.f0(8);
                } else {
                    statement.M(8, ticket.getImkaDisplayTime());
                }

                if (ticket.getOperatorName() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, ticket.getOperatorName());
                }

                if (ticket.getFirstName() == null) {
                    statement.f0(10);
                } else {
                    statement.t(10, ticket.getFirstName());
                }

                if (ticket.getIssuerId() == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, ticket.getIssuerId());
                }

                TicketUiHelper descriptionsConverter = this.ticketDao.descriptionsConverter;
                DescriptionsMap descriptionsMap = ticket.getDescriptionsMap();
                // getClass throws NullPointerException if the converter field is null. Gson.toJson
                // is called even for a null map and then returns the text "null", so slot 12 gets
                // that string instead of the f0 branch.
                descriptionsConverter.getClass();
                String json = (new Gson()).toJson(descriptionsMap);
                if (json == null) {
                    statement.f0(12);
                } else {
                    statement.t(12, json);
                }

                if (ticket.getPrice() == null) {
                    statement.f0(13);
                } else {
                    statement.t(13, ticket.getPrice());
                }

                if (ticket.getContractId() == null) {
                    statement.f0(14);
                } else {
                    statement.t(14, ticket.getContractId());
                }

                if (ticket.getValidFromDate() == null) {
                    statement.f0(15);
                } else {
                    statement.t(15, ticket.getValidFromDate());
                }

                if (ticket.getOperatorId() == null) {
                    statement.f0(16);
                } else {
                    statement.t(16, ticket.getOperatorId());
                }

                if (ticket.getValidToDate() == null) {
                    statement.f0(17);
                } else {
                    statement.t(17, ticket.getValidToDate());
                }

                if (ticket.getServerSignature() == null) {
                    statement.f0(18);
                } else {
                    statement.t(18, ticket.getServerSignature());
                }

                if (ticket.getObjectId() == null) {
                    statement.f0(19);
                } else {
                    statement.t(19, ticket.getObjectId());
                }

                if (ticket.getEventName() == null) {
                    statement.f0(20);
                } else {
                    statement.t(20, ticket.getEventName());
                }

                if (ticket.getIdEvent() == null) {
                    statement.f0(21);
                } else {
                    statement.M(21, ticket.getIdEvent());
                }

                if (ticket.getPinNumber() == null) {
                    statement.f0(22);
                } else {
                    statement.t(22, ticket.getPinNumber());
                }

                Integer flag;
                // singleLine has three values: null goes through f0, true is written as 1 and
                // false as 0 in slot 23.
                Boolean singleLine = ticket.getSingleLine();
                if (singleLine == null) {
                    flag = null;
                } else {
                    flag = ticket.getSingleLine() ? 1 : 0;
                }

                if (flag == null) {
                    statement.f0(23);
                } else {
                    statement.M(23, flag);
                }

                ProtoRegistry socialGroupsConverter = this.ticketDao.socialGroupsConverter;
                List<SocialGroup> socialGroups = ticket.getSocialGroups();
                socialGroupsConverter.getClass();
                // The social group list is converted by ProtoRegistry.J, and slot 24 takes f0 only
                // when that call returns null.
                json = ProtoRegistry.J(socialGroups);
                if (json == null) {
                    statement.f0(24);
                } else {
                    statement.t(24, json);
                }

                if (ticket.getTransactionToken() == null) {
                    statement.f0(25);
                } else {
                    statement.t(25, ticket.getTransactionToken());
                }

                // notPayed follows the same null, 1, 0 mapping as singleLine, into slot 26.
                if (ticket.getNotPayed() == null) {
                    flag = null;
                } else {
                    flag = ticket.getNotPayed() ? 1 : 0;
                }

                if (flag == null) {
                    statement.f0(26);
                } else {
                    statement.M(26, flag);
                }

                if (ticket.getTransactionStatus() == null) {
                    statement.f0(27);
                } else {
                    statement.t(27, ticket.getTransactionStatus());
                }

                if (ticket.getSubscriptionLoid() == null) {
                    statement.f0(28);
                } else {
                    statement.M(28, ticket.getSubscriptionLoid());
                }

                if (ticket.getSubscriptionBoughtLoid() == null) {
                    statement.f0(29);
                } else {
                    statement.M(29, ticket.getSubscriptionBoughtLoid());
                }

                if (ticket.getTicketTypeCategory() == null) {
                    statement.f0(30);
                } else {
                    statement.t(30, ticket.getTicketTypeCategory());
                }

                // Slot 31 fills WHERE id = ?. For a ticket with id 7, both slot 1 and slot 31 hold
                // 7.
                statement.M(31, ticket.getId());
                break;
            case 0:
                statement.M(1, ticket.getId());
        }

    }

    @Override
    public final String o() {
        // Kind 0 returns the delete and every other value returns the update. UPDATE OR ABORT
        // stops the statement on a constraint violation, such as a duplicate id.
        switch(this.kind) {
            default:
                return "UPDATE OR ABORT `ticket` SET `id` = ?,`lastName` = ?,`purchaseDate` = ?,`issuerName` = ?,`contract` = ?,`description` = ?,`ticketType` = ?,`imkaDisplayTime` = ?,`operatorName` = ?,`firstName` = ?,`issuerId` = ?,`descriptionsMap` = ?,`price` = ?,`contractId` = ?,`validFromDate` = ?,`operatorId` = ?,`validToDate` = ?,`serverSignature` = ?,`objectId` = ?,`eventName` = ?,`idEvent` = ?,`pinNumber` = ?,`singleLine` = ?,`socialGroups` = ?,`transactionToken` = ?,`notPayed` = ?,`transactionStatus` = ?,`subscriptionLoid` = ?,`subscriptionBoughtLoid` = ?,`ticketTypeCategory` = ? WHERE `id` = ?";
            case 0:
                return "DELETE FROM `ticket` WHERE `id` = ?";
        }
    }

    /**
     * super gets the database and 0. kind and ticketDao must both be set for bindEntity to work.
     */
    public TicketWriter(TicketDao ticketDao, d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.ticketDao = ticketDao;
    }

    @Override
    public final void B(i_2 statement, Object entity) {
        // Both branches call bindEntity. The cast throws ClassCastException for any non-Ticket
        // entity, and kind decides the layout inside bindEntity.
        switch(this.kind) {
            default:
                this.bindEntity(statement, (Ticket)entity);
                break;
            case 0:
                this.bindEntity(statement, (Ticket)entity);
        }

    }
}
