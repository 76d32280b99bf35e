package repository

import android.content.Context
import androidx.lifecycle.c0_2
import api.ImkaApi
import app.billing.RequestSigner
import app.work.WorkUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.TransactionStatusRequest
import pl.bralenor.mka.imka.response.TransactionStatusResponse

/**
 * Asks the backend for the payment status of each transaction the tickets were bought in
 * (getTransactionStatus, once per transaction) on the calling thread, and posts the statuses to
 * statuses; a failed call or a refusal posts its message to errorMsg instead.
 */
fun updateTicketStatuses(tickets: List<Ticket>, authorizeApplication: AuthorizeApplication?, api: ImkaApi, context: Context,
                         errorMsg: c0_2<Any?>, statuses: c0_2<Any?>) {
    if (authorizeApplication == null) return
    val method = RequestName.getTransactionStatus
    val result = ArrayList<String?>()
    for (token in tickets.mapNotNull { it.transactionToken }.distinct()) {
        val json = Gson().toJson(TransactionStatusRequest(token))
        val url = WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, method, json, authorizeApplication.keyComms.toString())
        val reply = try {
            WorkUtils.createApiCall(authorizeApplication, method, json, url, api).execute()
        } catch (e: Exception) {
            null
        }
        val body = reply?.body() as JsonElement?
        if (reply == null || !reply.isSuccessful || body == null) {
            errorMsg.i(ErrorMsg(-1, context.getString(R.string.server_communication_error)))
            return
        }
        val response = Gson().fromJson(body, TransactionStatusResponse::class.java)
        val code = response.result?.code ?: 0
        if (code != 0) {
            errorMsg.i(ErrorMsg(code, response.result?.description ?: context.getString(R.string.server_communication_error)))
            return
        }
        result.add(response.data)
    }
    statuses.i(result)
}
