/*
 * Holds the state behind a beacon ticket screen: the users to price for, the discounts picked for
 * them and the stored beacon record. loadUsers posts the user list, and updateDiscounts reads it
 * back. updateDiscounts marks a person discount for each user who gets one, adds dog and bike
 * discounts from the active profile, and hands the chosen ones to applySelectedDiscounts.
 * saveBeaconEntity clears earlier stored rows, then writes the current entry with its price, count
 * and currency, plus its discount rights. Construction reads beacon row 1 straight from the
 * database and sets up live queries over beacon_entity_ext.
 */
package app.beacon

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2 as MutableLiveData
import app.holder.ServiceRegistry
import app.planner.repository.PlannerDataSource
import app.storage.AppUtils
import app.storage.DbUtil
import app.ticketing.TicketDiscountViewModel
import app.ui.actions.RoomStatement
import api.ImkaApi
import api.UrlApi
import beacon.db.BeaconExtQueryCallable
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils
import pl.bralenor.mka.imka.entity.beacon.Beacon
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt
import pl.bralenor.mka.imka.entity.discount.Discount
import pl.bralenor.mka.imka.entity.discount.TypeAndCount
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.entity.profile.User
import pl.bralenor.mka.imka.enum_.DiscountEnum

/**
 * Methods reach every DAO through mainRepository2, which init sets to the constructor's
 * mainRepository.
 */
class BeaconViewModel(
    mainRepository: TicketDiscountViewModel, httpServices: ImkaApi,
    plannerActiveJourneyRepository: PlannerDataSource, bus: ServiceRegistry,
    kkServices: UrlApi
): MainViewModel(mainRepository, httpServices, plannerActiveJourneyRepository, bus, kkServices) {

    private val mainRepository2: TicketDiscountViewModel
    /**
     * Passed to applyDiscountChoices as the target for the chosen discounts.
     */
    @JvmField var selectedDiscounts: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField var currency : String? = null
    /**
     * Copied into the entity by saveBeaconEntity: discountCount as ticketsCount, and totalCost in
     * string form as price.
     */
    @JvmField var discountCount : Int = 0
    @JvmField var totalCost : Double = 0.0
    /**
     * Full discount list that updateDiscounts resets and marks; it starts empty, so nothing is
     * chosen until something fills it.
     */
    @JvmField var discounts : ArrayList<Discount>
    @JvmField val discountMap = mutableMapOf<Int, Any?>()

    val beaconLiveData: LiveData<List<BeaconEntityExt>>
    @JvmField var discountList = ArrayList<Any?>()
    /**
     * Holds the List of User posted by loadUsers, or null; updateDiscounts casts it back to that
     * type.
     */
    @JvmField var usersLiveData: MutableLiveData<Any?>
    /**
     * Entry written by saveBeaconEntity; while this holds no value, saving does nothing.
     */
    @JvmField val beaconEntityLiveData : MutableLiveData<BeaconEntityExt>
    /**
     * Beacon row with id 1 read once in init, or null when the query returns no row.
     */
    @JvmField var beacon : Beacon?
    var checkedInBeaconsLiveData: LiveData<List<BeaconEntityExt>>
    /**
     * Rights written by saveBeaconEntity, which overwrites their ids by position.
     */
    @JvmField var discountRights : List<ValueAndDiscountRight>
    /**
     * Searched for the normal person-ticket right and passed on to applyDiscountChoices.
     */
    @JvmField val valueAndDiscountRights : ArrayList<ValueAndDiscountRight>

    fun loadUsers() {
        // Without a displayed profile, or with profiles disabled, the list holds just the
        // repository's single user.
        val users = if(profileDisplay == null || !isProfilesEnabled()) {
                                listOf(
                                    mainRepository2.getUser()
                                )
                            } else {
                                val userIds: List<Long>? = profileDisplay!!.profile.users
                                // A profile with no user id list posts null instead of an empty
                                // list; updateDiscounts then treats it as no users.
                                if (userIds != null) {
                                    (mainRepository2.userDao as app.db.UserDao2).getUsersByIds(userIds)
                                } else {
                                    null
                                }
                            }

        usersLiveData.postValue(users)
    }

    @Synchronized
    fun updateDiscounts() {
        val noHumanDiscounts: ArrayList<Discount> = ArrayList()
        // Every run starts from unchosen discounts with zero counts, so repeated calls do not pile
        // counts on top of earlier ones.
        discounts.forEach { it.choice = false; it.count = 0 }
        // A null value or a null entry simply adds no person discount.
        for (user in (usersLiveData.value as List<User?>?)?: arrayListOf()) {
            var discount = if (user != null) {
                val discountsForHuman = discounts.filter { it.type == DiscountEnum.PERSONS_TRANSPORT.value }
                val normalTicketRight = valueAndDiscountRights.firstOrNull {
                    it.normalTicket == true && it.type == DiscountEnum.PERSONS_TRANSPORT.value
                }
                // The lowest discount for this user is picked from person-transport discounts,
                // with the normal-ticket right passed along, which may be null.
                ValueAndDiscountRightUtils.getMinDiscountForUserAndForOperator(user, discountsForHuman, normalTicketRight)
            } else {
                null
            }
            // Count is raised on the returned object, so two users who get the same discount
            // object leave it with count 2 and choice true.
            if (discount != null) {
                discount.choice = true
                discount.count++
            }
        }

        val ticketAreaNoPersonDiscountIds: ArrayList<TypeAndCount> = ArrayList()
        val dogs = profileDisplay?.profile?.dogs
        val bicycles = profileDisplay?.profile?.bicycles
        // Only positive counts are added: dogs = 2 with bicycles = 0 gives a single
        // TypeAndCount(DOG, 2).
        if (dogs != null && dogs > 0) ticketAreaNoPersonDiscountIds.add(
            TypeAndCount(
                DiscountEnum.DOG.value,
                dogs
            )
        )
        if (bicycles != null && bicycles > 0) ticketAreaNoPersonDiscountIds.add(
            TypeAndCount(
                DiscountEnum.BIKE.value,
                bicycles
            )
        )
        for (it in discounts) {
            if (it.type != DiscountEnum.PERSONS_TRANSPORT.value) noHumanDiscounts.add(it)
        }
        // The choice flags read below come from these same Discount objects, so whatever this call
        // sets on them decides which dog and bike discounts are chosen.
        ValueAndDiscountRightUtils.getNoHumanDiscounts(
            noHumanDiscounts,
            ticketAreaNoPersonDiscountIds
        )

        val chosenDiscounts = ArrayList<Discount>()

        // Collects, in list order, every discount whose choice is now true, person and non-person
        // alike.
        for (discount in discounts) {
            if(discount.choice){
                chosenDiscounts.add(discount)
            }
        }

        applySelectedDiscounts(chosenDiscounts)
    }

    fun saveBeaconEntity() {
        // Read once, so a value set while saving runs does not affect this save.
        var beaconEntityExt = beaconEntityLiveData.value
        if(beaconEntityExt != null) {
            beaconEntityExt.currency = currency
            // Price is stored as text; a totalCost of 4.0 becomes "4.0".
            beaconEntityExt.price = totalCost.toString()
            beaconEntityExt.ticketsCount = discountCount
            val course = beaconEntityExt.course
            val valueAndDiscounts = discountRights
            // Clear the stored beacon state before saving the new one
            mainRepository2.beaconDao.deleteAll()
            mainRepository2.courseDao.deleteAll()
            mainRepository2.valueAndDiscountRightTableDao.deleteAll()
            mainRepository2.stopListItemDao.deleteAll()
            // The entry is inserted whether or not it has a course; only the rights depend on the
            // course.
            mainRepository2.beaconEntityExtDao.insert(beaconEntityExt)
            if (course != null) {
                // Ids are reassigned by position, so three rights get ids 0, 1 and 2. This also
                // changes the ids on the objects held in discountRights.
                val rightTables = valueAndDiscounts.mapIndexed { index, right ->
                    right.id = index
                    right.parseToValueAndDiscountRightTable()
                }
                val rightDao = mainRepository2.valueAndDiscountRightTableDao
                // All rights go in inside one transaction: setTransactionSuccessful is reached
                // only if the insert returns normally, and endTransaction in finally commits or
                // rolls back accordingly.
                rightDao.database.assertNotSuspendingTransaction()
                rightDao.database.beginTransaction()
                try {
                    rightDao.statementFactory.insert(rightTables)
                    rightDao.database.setTransactionSuccessful()
                } finally {
                    rightDao.database.endTransaction()
                }
            }
        }
    }

    @Synchronized
    fun applySelectedDiscounts(selected: List<Discount>) {
        // Only entries with choice set are passed on; the repository call works with
        // selectedDiscounts and valueAndDiscountRights.
        mainRepository2.applyDiscountChoices(
            selected.filter { it.choice },
            selectedDiscounts,
            valueAndDiscountRights,
        )

        // Entries passed in without choice have their count cleared, so an unchosen discount never
        // keeps a count.
        selected.filter { !it.choice }.forEach { it.count = 0 }
    }

    fun getUserName(): String? {
        // With profiles on, the displayed profile's name wins, then the master profile's name;
        // with profiles off, the account's full name is used.
        if (isProfilesEnabled()) {
            if (profileDisplay != null) {
                return profileDisplay!!.profile.name
            } else {
                val masterProfile: Profile? =
                    (mainRepository2.profileDao as app.db.ProfileDao2).getMasterProfile()
                if (masterProfile != null) {
                    return masterProfile.name
                }
            }
        } else {
            if (account != null) {
                return account!!.nameSurname
            }
        }
        // Reached when no profile, master profile or account supplies a name.
        return null
    }

    init {
        mainRepository2 = mainRepository
        // Live list of every stored entry, cast to the element type the screen expects.
        beaconLiveData = mainRepository.beaconEntityExtDao.getAll() as LiveData<List<BeaconEntityExt>>
        usersLiveData = MutableLiveData<Any?>()
        mainRepository.userDao.getAllUsers()
        valueAndDiscountRights = ArrayList<ValueAndDiscountRight>()
        beaconEntityLiveData = MutableLiveData<BeaconEntityExt>()
        discounts = arrayListOf()
        discountRights = emptyList<ValueAndDiscountRight>()

        // Read the stored beacon row (id = 1), if any
        val beaconDao = mainRepository.beaconDao
        // The query takes no bound arguments; the pooled statement is released in the finally
        // block below.
        val beaconQuery = RoomStatement.acquire(0, "SELECT * FROM beacon where id = 1")
        // The query runs right away during construction, on whichever thread builds this view
        // model.
        beaconDao.__db.assertNotSuspendingTransaction()
        val cursor: Cursor = DbUtil.query(beaconDao.__db, beaconQuery, false)
        // Column positions are looked up by name first, so the Beacon constructor gets its values
        // in its own parameter order whatever the table's column order is.
        val beacon = try {
            val deviceIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "deviceId")
            val deviceTypeIndex = AppUtils.getColumnIndexOrThrow(cursor, "deviceType")
            val moveFlagIndex = AppUtils.getColumnIndexOrThrow(cursor, "moveFlag")
            val loginFlagIndex = AppUtils.getColumnIndexOrThrow(cursor, "loginFlag")
            val gpsFixIndex = AppUtils.getColumnIndexOrThrow(cursor, "gpsFix")
            val currentStopIndex = AppUtils.getColumnIndexOrThrow(cursor, "currentStop")
            val nextStopIndex = AppUtils.getColumnIndexOrThrow(cursor, "nextStop")
            val relationIndex = AppUtils.getColumnIndexOrThrow(cursor, "relation")
            val lastTimeIndex = AppUtils.getColumnIndexOrThrow(cursor, "lastTime")
            val flagIndex = AppUtils.getColumnIndexOrThrow(cursor, "flag")
            val distanceIndex = AppUtils.getColumnIndexOrThrow(cursor, "distance")
            val ciStopIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "ciStopId")
            val coStopIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "coStopId")
            val ciTimeIndex = AppUtils.getColumnIndexOrThrow(cursor, "ciTime")
            val coTimeIndex = AppUtils.getColumnIndexOrThrow(cursor, "coTime")
            val idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id")
            val priceIndex = AppUtils.getColumnIndexOrThrow(cursor, "price")
            val ticketsCountIndex = AppUtils.getColumnIndexOrThrow(cursor, "ticketsCount")
            val currencyIndex = AppUtils.getColumnIndexOrThrow(cursor, "currency")
            // Only the first row is read; an empty result makes beacon null.
            if (cursor.moveToFirst()) {
                // Each column is checked with isNull first, so SQL NULL stays null instead of
                // being read as a number or string.
                Beacon(
                    if (cursor.isNull(deviceIdIndex)) null else cursor.getInt(deviceIdIndex),
                    if (cursor.isNull(deviceTypeIndex)) null else cursor.getInt(deviceTypeIndex),
                    if (cursor.isNull(moveFlagIndex)) null else cursor.getInt(moveFlagIndex),
                    if (cursor.isNull(loginFlagIndex)) null else cursor.getInt(loginFlagIndex),
                    if (cursor.isNull(gpsFixIndex)) null else cursor.getInt(gpsFixIndex),
                    if (cursor.isNull(currentStopIndex)) null else cursor.getLong(currentStopIndex),
                    if (cursor.isNull(nextStopIndex)) null else cursor.getLong(nextStopIndex),
                    if (cursor.isNull(relationIndex)) null else cursor.getLong(relationIndex),
                    if (cursor.isNull(lastTimeIndex)) null else cursor.getLong(lastTimeIndex),
                    if (cursor.isNull(flagIndex)) null else cursor.getInt(flagIndex),
                    if (cursor.isNull(distanceIndex)) null else cursor.getDouble(distanceIndex),
                    if (cursor.isNull(ciStopIdIndex)) null else cursor.getLong(ciStopIdIndex),
                    if (cursor.isNull(coStopIdIndex)) null else cursor.getLong(coStopIdIndex),
                    if (cursor.isNull(ciTimeIndex)) null else cursor.getLong(ciTimeIndex),
                    if (cursor.isNull(coTimeIndex)) null else cursor.getLong(coTimeIndex),
                    if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                    if (cursor.isNull(priceIndex)) null else cursor.getString(priceIndex),
                    if (cursor.isNull(ticketsCountIndex)) null else cursor.getInt(ticketsCountIndex),
                    if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                )
            } else {
                null
            }
        } finally {
            // Runs on success and on any throw from the index lookups, so the cursor and the
            // statement are never left open.
            cursor.close()
            beaconQuery.release()
        }
        this.beacon = beacon

        // Observe stored entries that have a check-in stop and time
        val beaconExtDao = mainRepository.beaconEntityExtDao
        val checkedInQuery = RoomStatement.acquire(0, "SELECT * FROM beacon_entity_ext WHERE ciStopId > 0 AND ciTime > 0")
        // The query runs again whenever beacon_entity_ext is invalidated, so this LiveData tracks
        // inserts and deletes, including those made by saveBeaconEntity.
        checkedInBeaconsLiveData = beaconExtDao.database.invalidationTracker.createLiveData(
            arrayOf("beacon_entity_ext"),
            BeaconExtQueryCallable(beaconExtDao, checkedInQuery, 0)
        ) as LiveData<List<BeaconEntityExt>>
    }

}
