package tn;

import android.content.Context;

import app.coroutines.SuspendLambdaBase;
import app.vision.GeneralUtils;
import app.vision.RequestHelpers;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import viewmodel.TicketsViewModel;

/**
 * The extend-validity request of the control screen's ticket (ControlTicketAction.renewTicket):
 * one operator entry for the ticket's operator naming the ticket's transaction as the one
 * prolonged, kept as the view model's wizardRequest and sent as the next step. The steps come back
 * on responseData (ControlTicketResultHandler kind 0 opens the wizard on them), an error on
 * errorMsg.
 */
public final class ProlongTicketTask extends SuspendLambdaBase implements Function1 {
    public final TicketsViewModel viewModel;
    public final TransactionType transactionType;
    public final Context context;

    public ProlongTicketTask(TicketsViewModel viewModel, TransactionType transactionType, Context context, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.transactionType = transactionType;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        // The first ticket is the one the screen decided the button by.
        Ticket ticket = this.viewModel.tickets.get(0);
        ArrayList<CDMOperatorSteps> opSteps = CollectionsKt.arrayListOf(new CDMOperatorSteps(new ArrayList(), ticket.getOperatorName(),
                ticket.getOperatorId(), ticket.getTransactionToken(), 0));
        this.viewModel.wizardRequest = new CDMWizzardNextStepRequest(this.transactionType, opSteps, null, null);
        RequestHelpers.goNextStep(this.viewModel.httpServices, this.viewModel.authorizeApplication, this.viewModel.wizardRequest,
                this.context, this.viewModel._responseData, this.viewModel._errorMsg);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ProlongTicketTask(this.viewModel, this.transactionType, this.context, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ProlongTicketTask) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
