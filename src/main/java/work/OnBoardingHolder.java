package work;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.bralenor.mka.imka.db.AppDatabase_Impl;

/**
 * The open-helper delegate of the app database: it creates the tables of the schema version it is
 * given, drops them for a destructive migration, checks an opened or migrated file against the
 * schema, and hands the open connection to the database. The column lists follow the DAOs' INSERT,
 * UPDATE and SELECT statements and the entity fields, in Room's own CREATE TABLE form.
 */
public final class OnBoardingHolder extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;
    public final int kind;

    /** Every table of schema version 143, in the order the database clears them. */
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `authorize_application_table` (`id` INTEGER NOT NULL, `keyTicket` TEXT, `keyComms` TEXT, `cardId` TEXT, `userId` TEXT, `promoId` TEXT, `activeFrom` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `vehiclesItem` (`nr` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `account` (`city` TEXT, `flatNumber` TEXT, `parkingPin` TEXT, `postalCode` TEXT, `nameSurname` TEXT, `vehicles` TEXT, `adress` TEXT, `birthDate` TEXT, `buildNumber` TEXT, `id` INTEGER NOT NULL, `nrAccount` TEXT, `street` TEXT, `email` TEXT, `photo` TEXT, `nrApp` TEXT, `kKGuid` TEXT, `kkApiKey` TEXT, `kkApiUrl` TEXT, `profilesEnabled` INTEGER NOT NULL, `isLight` INTEGER NOT NULL, `companyInvoiceData` TEXT, `personalInvoiceData` TEXT, `tpurseImkalight` INTEGER NOT NULL, `paymentEmail` TEXT, `nip` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `operator` (`buildNum` TEXT, `city` TEXT, `street` TEXT, `postalCode` TEXT, `operator_name` TEXT, `information` TEXT, `logoBase64` TEXT, `operator_id` TEXT NOT NULL, `loid` INTEGER, `shortName` TEXT, `nip` TEXT, `regon` TEXT, `flatNum` TEXT, `schedule` INTEGER, `route` INTEGER, `longitude` REAL, `latitude` REAL, `offerPriority` INTEGER, `availableInTripPlanner` INTEGER, `viewName` TEXT, `type` TEXT, `freeTravel` INTEGER, PRIMARY KEY(`operator_id`))",
            "CREATE TABLE IF NOT EXISTS `ticket` (`id` INTEGER NOT NULL, `lastName` TEXT, `purchaseDate` TEXT, `issuerName` TEXT, `contract` TEXT, `description` TEXT, `ticketType` INTEGER, `imkaDisplayTime` INTEGER, `operatorName` TEXT, `firstName` TEXT, `issuerId` TEXT, `descriptionsMap` TEXT, `price` TEXT, `contractId` TEXT, `validFromDate` TEXT, `operatorId` TEXT, `validToDate` TEXT, `serverSignature` TEXT, `objectId` TEXT, `eventName` TEXT, `idEvent` INTEGER, `pinNumber` TEXT, `singleLine` INTEGER, `socialGroups` TEXT, `transactionToken` TEXT, `notPayed` INTEGER, `transactionStatus` TEXT, `subscriptionLoid` INTEGER, `subscriptionBoughtLoid` INTEGER, `ticketTypeCategory` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `parking` (`capacityMax` TEXT, `parkingDescription` TEXT, `capacityCurrent` TEXT, `id` TEXT NOT NULL, `parkingName` TEXT, `latitude` TEXT, `longitude` TEXT, `distance` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `wallet` (`id` TEXT NOT NULL, `name` TEXT, `walletCash` TEXT, `currency` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `organizator` (`label` TEXT NOT NULL, `value` TEXT, `id_operator` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `zone` (`value` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`value`))",
            "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `categoryId` INTEGER, `localization` TEXT, `thumbnail` TEXT, `isTicketed` INTEGER, `endDate` TEXT, `sponsors` TEXT, `photo` TEXT, `description` TEXT, `shortDescription` TEXT, `title` TEXT, `startDate` TEXT, `organizator` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `eventsList` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ticket_event` (`price` TEXT, `iMKA` INTEGER NOT NULL, `name` TEXT, `transactionLimitCount` INTEGER, `id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `payment_type` (`label` TEXT NOT NULL, `value` TEXT NOT NULL, `pinRequired` INTEGER NOT NULL, `paymentType` INTEGER NOT NULL, `type` TEXT, `merchantId` TEXT, `description` TEXT, PRIMARY KEY(`value`, `paymentType`))",
            "CREATE TABLE IF NOT EXISTS `google_maps_position` (`id` INTEGER NOT NULL, `lvlZoom` REAL, `lat` REAL, `lon` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `discount` (`id` TEXT NOT NULL, `description` TEXT, `name` TEXT, `rate` REAL, `operatorId` INTEGER NOT NULL, `choice` INTEGER NOT NULL, `count` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`, `operatorId`))",
            "CREATE TABLE IF NOT EXISTS `social_group_discount` (`id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `code` TEXT, `operator` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `name` TEXT, `master` INTEGER, `dogs` INTEGER, `bicycles` INTEGER, `users` TEXT, `pictureType` INTEGER, `picture` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `picture` TEXT, `master` INTEGER, `discounts` TEXT, `pictureType` INTEGER, `freeTravel` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `countReminder` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `notification_settings` (`id` INTEGER NOT NULL, `enableNotifications` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `purchase_history` (`id` INTEGER NOT NULL, `purchaseType` TEXT, `purchaseDate` TEXT, `organizer` TEXT, `product` TEXT, `pricePaid` REAL, `validityPeriodFrom` TEXT, `validityPeriodTo` TEXT, `status` TEXT, `parkingAdress` TEXT, `operationType` TEXT, `invoiceURL` TEXT, `invoiceExists` INTEGER, `purchaseTypeId` INTEGER, `currency` TEXT, `statusId` TEXT, `operatorId` INTEGER, `sppVehicleNo` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `payment_method` (`id_operator` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `card_id` TEXT, `card_name` TEXT, `is_g_pay` INTEGER NOT NULL, `is_p24` INTEGER NOT NULL, `active` INTEGER NOT NULL, `panNumber` TEXT, `value` TEXT, `label` TEXT, `wallet_id` TEXT, PRIMARY KEY(`id_operator`, `payment_type`))",
            "CREATE TABLE IF NOT EXISTS `payment_card` (`cardId` TEXT NOT NULL, `cardType` TEXT, `panNumber` TEXT, `applyDate` TEXT, `cardName` TEXT, PRIMARY KEY(`cardId`))",
            "CREATE TABLE IF NOT EXISTS `current_profile` (`currentProfileId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, PRIMARY KEY(`currentProfileId`))",
            "CREATE TABLE IF NOT EXISTS `parked_vehicle` (`startParkingTime` INTEGER, `stopParkingTime` INTEGER, `typeParking` INTEGER NOT NULL, `vehicleId` INTEGER, `vehicleName` TEXT, `vehicleNr` TEXT, `cost` TEXT, `zone` TEXT, `cityName` TEXT, `cityId` INTEGER, `id` INTEGER NOT NULL, `startPayForParkedVehicle` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `parking_zone` (`zoneName` TEXT NOT NULL, `shortName` TEXT NOT NULL, `zoneId` INTEGER NOT NULL, `polygonPoints` TEXT NOT NULL, `color` TEXT NOT NULL, `info` TEXT, PRIMARY KEY(`zoneId`))",
            "CREATE TABLE IF NOT EXISTS `saved_location` (`name` TEXT, `iconId` INTEGER NOT NULL, `locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `city` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `iconType` TEXT, `id` INTEGER, `type` TEXT, `info` TEXT)",
            "CREATE TABLE IF NOT EXISTS `last_location` (`name` TEXT, `address` TEXT, `city` TEXT, `iconId` INTEGER NOT NULL, `lines` TEXT, `locationId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `iconType` TEXT, `id` INTEGER, `type` TEXT, `info` TEXT, PRIMARY KEY(`locationId`))",
            "CREATE TABLE IF NOT EXISTS `active_journeys` (`id` INTEGER NOT NULL, `startName` TEXT, `stopName` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `parking_stats` (`idParking` TEXT NOT NULL, `capacityCurrentParking` INTEGER, PRIMARY KEY(`idParking`))",
            "CREATE TABLE IF NOT EXISTS `favourite_ticket` (`id` INTEGER NOT NULL, `operatorId` TEXT, `favouriteTicketOperatorId` TEXT, `request` TEXT NOT NULL, `valueSteps` TEXT, `missesSteps` TEXT, `walletId` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `cico_last` (`id` INTEGER NOT NULL, `number` TEXT, `stopName` TEXT, `lastStopName` TEXT, `transportType` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `train_stop` (`id` TEXT NOT NULL, `name` TEXT, `longitude` REAL, `latitude` REAL, `is_last` INTEGER, `is_first` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `line` (`id` TEXT NOT NULL, `operatorId` TEXT NOT NULL, `inx` INTEGER NOT NULL, PRIMARY KEY(`operatorId`, `id`))",
            "CREATE TABLE IF NOT EXISTS `last_train_stop` (`id` INTEGER NOT NULL, `operatorId` TEXT NOT NULL, `trainId` TEXT NOT NULL, `last` INTEGER, `isFirst` INTEGER, `name` TEXT, PRIMARY KEY(`id`, `operatorId`))",
            "CREATE TABLE IF NOT EXISTS `city` (`city_id` INTEGER NOT NULL, `cityName` TEXT, `city_description` TEXT, PRIMARY KEY(`city_id`))",
            "CREATE TABLE IF NOT EXISTS `spp_tariffs_item` (`color` TEXT, `description` TEXT, `cityId` INTEGER, `name` TEXT, `id` INTEGER NOT NULL, `operatorId` INTEGER, `currency` TEXT, `sections` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `spp_subareas_item` (`area` TEXT, `name_spp_subareas_item` TEXT, `tariffId` INTEGER, `id_spp_subareas_item` INTEGER NOT NULL, PRIMARY KEY(`id_spp_subareas_item`))",
            "CREATE TABLE IF NOT EXISTS `payments_item` (`singleTickets` INTEGER, `tPurseOperators` TEXT, `paymentType` TEXT NOT NULL, `paidParkingZones` INTEGER, `paidParkingZonesStartStop` INTEGER, `seasonTickets` INTEGER, `packages` INTEGER, `parkAndRideTickets` INTEGER, `events` INTEGER, `integratedTickets` INTEGER, PRIMARY KEY(`paymentType`))",
            "CREATE TABLE IF NOT EXISTS `active_parking` (`id` INTEGER NOT NULL, `vehicleRegistrationNumber` TEXT, `payedAmount` REAL, `payedTime` INTEGER, `parkingType` TEXT, `parkingEnd` TEXT, `vehicleId` INTEGER, `vehicleName` TEXT, `parkingBegin` TEXT, `status` TEXT, `paymentType` TEXT, `tariffId` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `SpecialNotification` (`graphicsLink` TEXT, `name` TEXT, `description` TEXT, `id` INTEGER NOT NULL, `displaying` TEXT, `startDate` TEXT, `stopDate` TEXT, `isShow` INTEGER NOT NULL, `cta1` TEXT, `cta2` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `NotificationsQueue` (`id` INTEGER NOT NULL, `nextId` INTEGER, `ids` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `beacon` (`deviceId` INTEGER, `deviceType` INTEGER, `moveFlag` INTEGER, `loginFlag` INTEGER, `gpsFix` INTEGER, `currentStop` INTEGER, `nextStop` INTEGER, `relation` INTEGER, `lastTime` INTEGER, `flag` INTEGER, `distance` REAL, `ciStopId` INTEGER, `coStopId` INTEGER, `ciTime` INTEGER, `coTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `price` TEXT, `ticketsCount` INTEGER, `currency` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ValueAndDiscountRight` (`value` TEXT, `discountId` TEXT, `price` TEXT, `operatorId` TEXT, `discount` TEXT, `visible` INTEGER NOT NULL, `normalTicket` INTEGER, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `StopListItem` (`position` INTEGER NOT NULL, `departureTime` TEXT, `name` TEXT, `id` INTEGER, PRIMARY KEY(`position`))",
            "CREATE TABLE IF NOT EXISTS `Course` (`tariffId` INTEGER, `id` INTEGER NOT NULL, `routeName` TEXT, `lineName` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `get_cico_settings` (`id` INTEGER NOT NULL, `cico_enabled` INTEGER, `cico_authorization_type` INTEGER, `cico_biometric_imka` INTEGER, `cico_auto_imka` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `cico_settings` (`id` INTEGER NOT NULL, `cico_enabled` INTEGER, `cico_authorization_type` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `beacon_entity_ext` (`deviceId` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `moveFlag` INTEGER NOT NULL, `loginFlag` INTEGER NOT NULL, `gpsFix` INTEGER NOT NULL, `currentStop` INTEGER NOT NULL, `nextStop` INTEGER NOT NULL, `relation` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `distance` REAL NOT NULL, `course` TEXT, `ciStopId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `coStopId` INTEGER, `ciTime` INTEGER, `coTime` INTEGER, `price` TEXT, `ticketsCount` INTEGER, `currency` TEXT, `uuid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `schedule_favourite_table` (`routeId` INTEGER NOT NULL, `stopId` INTEGER NOT NULL, `nameLine` TEXT, `nameDirection` TEXT, `stopName` TEXT, `iconType` TEXT, `request` TEXT, PRIMARY KEY(`routeId`, `stopId`))",
            "CREATE TABLE IF NOT EXISTS `operator_message` (`id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `priority` TEXT, `messageDateTime` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `invoice_company` (`name` TEXT, `vatId` TEXT, `city` TEXT, `street` TEXT, `zipCode` TEXT, `buildNum` TEXT, `flatNum` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `invoice_person` (`name` TEXT, `surname` TEXT, `city` TEXT, `street` TEXT, `zipCode` TEXT, `buildNum` TEXT, `flatNum` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `organizator_pkt` (`label` TEXT NOT NULL, `value` TEXT, `id_operator` TEXT, PRIMARY KEY(`label`))",
            "CREATE TABLE IF NOT EXISTS `update_tickets` (`id` INTEGER NOT NULL, `update` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `journey_active` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `free_tickets_harvested` (`descriptionsMap` TEXT, `id` INTEGER NOT NULL, `operatorId` INTEGER, `validTo` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `si_single_tickets` (`request` TEXT NOT NULL, `operatorId` TEXT, `favouriteTicketOperatorId` TEXT, `valueSteps` TEXT, `missesSteps` TEXT, `walletId` TEXT, `count` INTEGER NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`request`))",
            "CREATE TABLE IF NOT EXISTS `si_period_cycle_single_tickets` (`day` INTEGER NOT NULL, `request` TEXT, `operatorId` TEXT, `favouriteTicketOperatorId` TEXT, `valueSteps` TEXT, `missesSteps` TEXT, `walletId` TEXT, `dayName` INTEGER NOT NULL, `hoursMinutes` INTEGER NOT NULL, `dayOfYear` INTEGER NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`day`))",
            "CREATE TABLE IF NOT EXISTS `si_alarm` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `spp_global_exclusions` (`date` TEXT NOT NULL, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `spp_exclusions` (`date` TEXT NOT NULL, `tariffIds` TEXT NOT NULL, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `vehicle_number` (`vehicleNumber` TEXT NOT NULL, PRIMARY KEY(`vehicleNumber`))",
            "CREATE TABLE IF NOT EXISTS `journeys` (`id` INTEGER NOT NULL, `journeys` TEXT NOT NULL, PRIMARY KEY(`id`))",
    };

    private static final Pattern TABLE = Pattern.compile("^CREATE TABLE IF NOT EXISTS `(\\w+)` \\((.*)\\)$");
    private static final Pattern COLUMN = Pattern.compile("^`(\\w+)` (\\w+)( PRIMARY KEY AUTOINCREMENT)?( NOT NULL)?$");
    private static final Pattern KEY = Pattern.compile("^PRIMARY KEY\\((.*)\\)$");

    public OnBoardingHolder(AppDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String createTable : CREATE_TABLES) {
            db.execSQL(createTable);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d6530856114b7acc9ef6bc8eeb12f9e')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String createTable : CREATE_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + tableName(createTable) + "`");
        }
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.opened(db);
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Compares each table of the file with the table the schema expects, the first difference
     * failing the check with both descriptions.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String createTable : CREATE_TABLES) {
            TableInfo expected = expectedTable(createTable);
            TableInfo existing = TableInfo.read(db, expected.name);
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, expected.name + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static String tableName(String createTable) {
        Matcher table = TABLE.matcher(createTable);
        if (!table.matches()) {
            throw new IllegalStateException(createTable);
        }
        return table.group(1);
    }

    /** The table as Room describes an entity: its columns with type, NOT NULL and key position. */
    static TableInfo expectedTable(String createTable) {
        Matcher table = TABLE.matcher(createTable);
        if (!table.matches()) {
            throw new IllegalStateException(createTable);
        }
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        String[] keys = new String[0];
        for (String part : table.group(2).split(", (?=`|PRIMARY KEY\\()")) {
            Matcher key = KEY.matcher(part);
            if (key.matches()) {
                keys = key.group(1).replace("`", "").split(", ");
                continue;
            }
            Matcher column = COLUMN.matcher(part);
            if (!column.matches()) {
                throw new IllegalStateException(part);
            }
            int keyPosition = column.group(3) != null ? 1 : 0;
            columns.put(column.group(1), new TableInfo.Column(column.group(1), column.group(2), column.group(4) != null, keyPosition, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (int i = 0; i < keys.length; i++) {
            TableInfo.Column column = columns.get(keys[i]);
            columns.put(keys[i], new TableInfo.Column(column.name, column.type, column.notNull, i + 1, null, TableInfo.CREATED_FROM_ENTITY));
        }
        return new TableInfo(table.group(1), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }
}
