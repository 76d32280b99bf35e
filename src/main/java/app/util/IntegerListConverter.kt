package app.util

import app.storage.OrganizatorPktDao
import pl.bralenor.mka.imka.entity.OrganizatorPKT
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse

/**
 * Stores the organizers of a wallet top-up's first step (transaction PKT) as the payment methods
 * screen's organizer wallets (table organizator_pkt), which the screen's live query then lists.
 */
object IntegerListConverter {

    /**
     * Replaces the stored organizers with the items of the steps in [data] (label, value and the
     * operator each names), off the main thread. Items without a label or operator are left out.
     */
    @JvmStatic
    fun convert(data: NextStepsResponse, unused: Any?, dao: OrganizatorPktDao, kind: Int) {
        val organizers = data.steps.orEmpty().flatMap { it.items.orEmpty() }.mapNotNull { item ->
            val label = item?.label
            val operatorId = item?.operatorId ?: item?.id
            if (label == null || operatorId == null) null else OrganizatorPKT(label, item.value, operatorId)
        }
        Thread {
            dao.database.b()
            dao.database.c()
            try {
                val deleteAll = dao.__preparedStmtOfDeleteAll.acquire()
                try {
                    deleteAll.x()
                } finally {
                    dao.__preparedStmtOfDeleteAll.release(deleteAll)
                }
                dao.__insertionAdapterOfOrganizatorPKT.insert(organizers)
                dao.database.p()
            } finally {
                dao.database.k()
            }
        }.start()
    }
}
