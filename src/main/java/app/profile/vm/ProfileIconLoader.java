/*
 * A coroutine body that loads the profile_icons typed array from the given context's resources and
 * stores it in the view model's icons field. create makes a fresh copy bound to the continuation
 * it is given. invoke runs that copy's invokeSuspend directly with Unit and returns Unit, so the
 * work finishes at once and never suspends.
 */
package app.profile.vm;

import android.content.Context;
import android.content.res.TypedArray;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.R;

public final class ProfileIconLoader extends SuspendLambda implements Function1<Object, Object> {
    public final UserListViewModel viewModel;
    public final Context context;
    @Override
    public final Continuation create(Continuation continuation) {
        return new ProfileIconLoader(this.viewModel, this.context, continuation);
    }

    public ProfileIconLoader(UserListViewModel userListViewModel, Context context, Continuation completion) {
        super(1, completion);
        this.viewModel = userListViewModel;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the resources are touched.
        ResultKt.throwOnFailure(result);
        TypedArray typedArray = this.context.getResources().obtainTypedArray(R.array.profile_icons);
        this.viewModel.icons = typedArray;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        ProfileIconLoader loader = (ProfileIconLoader)this.create((Continuation)object);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }
}
