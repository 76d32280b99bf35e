/*
 * Supplies SQL text and argument binding for three statements: deleting a favourite ticket by id,
 * updating a whole favourite ticket row, and updating a whole ticket row. o() picks the text by
 * kind, and B picks the binding, casting to FavouriteTicket for kinds 0 and 1 and to Ticket
 * otherwise. Fields that hold lists or nested objects are turned into JSON text before binding,
 * through converters reached from the dao passed to the constructor. Nullable values go through a
 * null branch, so every slot number is still used.
 */
package app.storage;

import app.billing.RequestSigner;
import app.ticket.ui.TicketUiHelper;
import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;
import converters.ProtoRegistry;
import ee.e_2;
import java.util.List;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.SocialGroup;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import com.google.gson.Gson;

public final class FavouriteTicketAdapter extends e_2 {
    // 0 deletes a favourite ticket, 1 updates a favourite ticket, any other value updates a ticket
    public final int kind;
    /**
     * Source of the converters for the request, steps, response and social groups fields. It must
     * be non-null to bind either update.
     */
    public final FavouriteTicketDao converters;

    @Override
    public final void B(i_2 statement, Object entity) {
        // Kinds 0 and 1 share bindEntity, and every other kind binds a Ticket inline here. Passing
        // the wrong entity type for the kind throws ClassCastException.
        switch (kind) {
            case 0: {
                bindEntity(statement, (FavouriteTicket) entity);
                break;
            }
            case 1: {
                bindEntity(statement, (FavouriteTicket) entity);
                break;
            }
            default: {
                // There are thirty-one slots. Slots 1 to 30 follow the SET list of the ticket
                // update, and slot 31 repeats the id for its WHERE clause.
                Ticket value = (Ticket) entity;
                // Unlike the other columns, the id is bound with no null check.
                statement.M(1, value.getId());
                if (value.getLastName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, value.getLastName());
                }
                // Text columns from lastName to issuerId are bound only when non-null. A null
                // field is written as SQL NULL, which overwrites the stored value.
                if (value.getPurchaseDate() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, value.getPurchaseDate());
                }
                if (value.getIssuerName() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, value.getIssuerName());
                }
                if (value.getContract() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, value.getContract());
                }
                if (value.getDescription() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, value.getDescription());
                }
                // The Integer columns ticketType and imkaDisplayTime are widened to long. A null
                // Integer stays NULL rather than becoming zero.
                if (value.getTicketType() == null) {
                    statement.f0(7);
                } else {
                    statement.M(7, (long) value.getTicketType().intValue());
                }
                if (value.getImkaDisplayTime() == null) {
                    statement.f0(8);
                } else {
                    statement.M(8, (long) value.getImkaDisplayTime().intValue());
                }
                if (value.getOperatorName() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, value.getOperatorName());
                }
                if (value.getFirstName() == null) {
                    statement.f0(10);
                } else {
                    statement.t(10, value.getFirstName());
                }
                if (value.getIssuerId() == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, value.getIssuerId());
                }
                TicketUiHelper ticketUiHelper = this.converters.unusedConverter;
                DescriptionsMap descriptionsMap = value.getDescriptionsMap();
                // getClass() throws NullPointerException if the dao's converter field is null. The
                // map itself goes to Gson even when it is null, and a null result takes the null
                // branch at 12.
                ticketUiHelper.getClass();
                String descriptionsJson = new Gson().toJson(descriptionsMap);
                if (descriptionsJson == null) {
                    statement.f0(12);
                } else {
                    statement.t(12, descriptionsJson);
                }
                // Price, the dates, the signature and the token are bound as the text the entity
                // holds, with no parsing or formatting here.
                if (value.getPrice() == null) {
                    statement.f0(13);
                } else {
                    statement.t(13, value.getPrice());
                }
                if (value.getContractId() == null) {
                    statement.f0(14);
                } else {
                    statement.t(14, value.getContractId());
                }
                if (value.getValidFromDate() == null) {
                    statement.f0(15);
                } else {
                    statement.t(15, value.getValidFromDate());
                }
                if (value.getOperatorId() == null) {
                    statement.f0(16);
                } else {
                    statement.t(16, value.getOperatorId());
                }
                if (value.getValidToDate() == null) {
                    statement.f0(17);
                } else {
                    statement.t(17, value.getValidToDate());
                }
                if (value.getServerSignature() == null) {
                    statement.f0(18);
                } else {
                    statement.t(18, value.getServerSignature());
                }
                if (value.getObjectId() == null) {
                    statement.f0(19);
                } else {
                    statement.t(19, value.getObjectId());
                }
                if (value.getEventName() == null) {
                    statement.f0(20);
                } else {
                    statement.t(20, value.getEventName());
                }
                // idEvent, subscriptionLoid and subscriptionBoughtLoid are stored as long integers
                // when present.
                if (value.getIdEvent() == null) {
                    statement.f0(21);
                } else {
                    statement.M(21, value.getIdEvent().longValue());
                }
                if (value.getPinNumber() == null) {
                    statement.f0(22);
                } else {
                    statement.t(22, value.getPinNumber());
                }
                // Boolean columns keep three states: true becomes 1, false becomes 0 and null
                // stays NULL, so an unknown value is not stored as false.
                Boolean singleLine = value.getSingleLine();
                Integer notPayedFlag = null;
                Integer singleLineFlag;
                if (singleLine == null) {
                    singleLineFlag = null;
                } else {
                    singleLineFlag = value.getSingleLine().booleanValue() ? 1 : 0;
                }
                if (singleLineFlag == null) {
                    statement.f0(23);
                } else {
                    statement.M(23, (long) singleLineFlag.intValue());
                }
                // The converter field gets the same null check as for the descriptions map. The
                // conversion itself is a static call that receives the list.
                ProtoRegistry protoRegistry = this.converters.jsonConverter;
                List<SocialGroup> socialGroups = value.getSocialGroups();
                protoRegistry.getClass();
                String socialGroupsJson = ProtoRegistry.socialGroupsToJson(socialGroups);
                if (socialGroupsJson == null) {
                    statement.f0(24);
                } else {
                    statement.t(24, socialGroupsJson);
                }
                if (value.getTransactionToken() == null) {
                    statement.f0(25);
                } else {
                    statement.t(25, value.getTransactionToken());
                }
                // notPayedFlag starts as null where it is declared and is set only here, giving
                // the same three-state mapping as singleLine.
                if (value.getNotPayed() != null) {
                    notPayedFlag = value.getNotPayed().booleanValue() ? 1 : 0;
                }
                if (notPayedFlag == null) {
                    statement.f0(26);
                } else {
                    statement.M(26, (long) notPayedFlag.intValue());
                }
                if (value.getTransactionStatus() == null) {
                    statement.f0(27);
                } else {
                    statement.t(27, value.getTransactionStatus());
                }
                if (value.getSubscriptionLoid() == null) {
                    statement.f0(28);
                } else {
                    statement.M(28, value.getSubscriptionLoid().longValue());
                }
                if (value.getSubscriptionBoughtLoid() == null) {
                    statement.f0(29);
                } else {
                    statement.M(29, value.getSubscriptionBoughtLoid().longValue());
                }
                if (value.getTicketTypeCategory() == null) {
                    statement.f0(30);
                } else {
                    statement.t(30, value.getTicketTypeCategory());
                }
                // The id is repeated for the WHERE clause, so the id column is rewritten with the
                // value it was matched on.
                statement.M(31, value.getId());
                break;
            }
        }
    }

    /**
     * Binds a FavouriteTicket for kind 0 or 1. Kind 0 needs only the id for the single placeholder
     * of the delete. The default branch fills eight SET slots and repeats the id at slot 9 for the
     * WHERE clause.
     */
    public final void bindEntity(i_2 statement, FavouriteTicket value) {
        switch (kind) {
            case 0: {
                statement.M(1, value.getId());
                break;
            }
            default: {
                statement.M(1, value.getId());
                if (value.getOperatorId() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, value.getOperatorId());
                }
                if (value.getFavouriteTicketOperatorId() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, value.getFavouriteTicketOperatorId());
                }
                // The request is turned into JSON by a static call after getClass checks the
                // converter field for null, as with the other converted fields.
                RequestSigner requestSigner = this.converters.requestConverter;
                CDMWizzardNextStepRequest request = value.getRequest();
                requestSigner.getClass();
                String json = RequestSigner.toJson(request);
                if (json == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, json);
                }
                // valueSteps and missesSteps go through the same converter into slots 5 and 6, and
                // each reads the dao field again.
                WizardUtils wizardUtils = this.converters.valueStepsConverter;
                List<StepValue> valueSteps = value.getValueSteps();
                wizardUtils.getClass();
                String json2 = WizardUtils.toJson(valueSteps);
                if (json2 == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, json2);
                }
                WizardUtils wizardUtils2 = this.converters.valueStepsConverter;
                List<StepValue> missesSteps = value.getMissesSteps();
                wizardUtils2.getClass();
                String json3 = WizardUtils.toJson(missesSteps);
                if (json3 == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, json3);
                }
                if (value.getWalletId() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, value.getWalletId());
                }
                // The list of step responses is stored as one JSON text. A null result from the
                // converter binds NULL.
                JourneyUtils journeyUtils = this.converters.responseConverter;
                List<CDMWizzardStepResponse> response = value.getResponse();
                journeyUtils.getClass();
                String responseJson = JourneyUtils.listToJson(response);
                if (responseJson == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, responseJson);
                }
                statement.M(9, value.getId());
                break;
            }
        }
    }

    /**
     * Nothing here checks converters for null. A null dao fails only later, when an update binds a
     * converted field.
     */
    public FavouriteTicketAdapter(FavouriteTicketDao converters, d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.converters = converters;
    }

    @Override
    public final String o() {
        // o() and B switch on the same kind field, so the statement text and the binding always
        // match. The kind picks only the table and the operation.
        switch (kind) {
            case 0: {
                return "DELETE FROM `favourite_ticket` WHERE `id` = ?";
            }
            case 1: {
                // This update lists eight columns and repeats id in its WHERE clause, which makes
                // nine placeholders in total.
                return "UPDATE OR ABORT `favourite_ticket` SET `id` = ?,`operatorId` = ?,`favouriteTicketOperatorId` = ?,`request` = ?,`valueSteps` = ?,`missesSteps` = ?,`walletId` = ?,`response` = ? WHERE `id` = ?";
            }
            default: {
                // Thirty columns in the SET list plus the id in WHERE give the 31 placeholders
                // bound in B.
                return "UPDATE OR ABORT `ticket` SET `id` = ?,`lastName` = ?,`purchaseDate` = ?,`issuerName` = ?,`contract` = ?,`description` = ?,`ticketType` = ?,`imkaDisplayTime` = ?,`operatorName` = ?,`firstName` = ?,`issuerId` = ?,`descriptionsMap` = ?,`price` = ?,`contractId` = ?,`validFromDate` = ?,`operatorId` = ?,`validToDate` = ?,`serverSignature` = ?,`objectId` = ?,`eventName` = ?,`idEvent` = ?,`pinNumber` = ?,`singleLine` = ?,`socialGroups` = ?,`transactionToken` = ?,`notPayed` = ?,`transactionStatus` = ?,`subscriptionLoid` = ?,`subscriptionBoughtLoid` = ?,`ticketTypeCategory` = ? WHERE `id` = ?";
            }
        }
    }
}
