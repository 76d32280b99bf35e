package viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import api.ImkaApi
import app.di.ApplicationDaos
import app.ui.UiUtils
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.PurchaseHistory

/**
 * The purchase details screen's view model (the graph builds it from the purchase screens' DAOs):
 * the purchase shown, the device's application its proof request is signed with, and the streams
 * the screen observes. The proof download's answer lands in errorMsg, which resultData is.
 */
class PurchaseHistoryDetailsViewModel(@JvmField val daos: ApplicationDaos, @JvmField val httpServices: ImkaApi) : ViewModel() {
    lateinit var purchaseHistory: PurchaseHistory

    @JvmField
    val authorizeApplication: AuthorizeApplication = daos.authorizeApplicationDao.getApplication(0)

    @JvmField
    val errorMsg = c0_2<ErrorMsg>()

    @JvmField
    val resultData = errorMsg

    @JvmField
    val statusData = c0_2<Result<Any?>>()

    @JvmField
    val invoicesDataLive = c0_2<Any?>()

    @JvmField
    val invoicesDataResponse = c0_2<Any?>()

    /** The logo of the purchase's operator, or null (the default logo) where it has none. */
    fun getLogoSource(): Bitmap? =
        daos.operatorDao.operatorList.filterIsInstance<OperatorsItem>()
            .firstOrNull { it.id == purchaseHistory.operatorId?.toString() }
            ?.logoBase64?.let { UiUtils.decodeBase64Bitmap(it) }
}
