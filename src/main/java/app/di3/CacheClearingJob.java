/*
 * Coroutine task that deletes every row of five DAOs held by an AppStore, in a fixed order, and
 * returns Unit.
 */
package app.di3;

public final class CacheClearingJob extends eh.f_2 implements kotlin.jvm.functions.Function1 {

  public final AppStore store;

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the resumed value carries a failure. The body has no suspension point, so it
    // runs in one call, and if one deleteAll throws, the deletes after it are skipped.
    kotlin.ResultKt.throwOnFailure(obj);
    store.beaconEntityExtDao.deleteAll();
    store.beaconDao.deleteAll();
    store.courseDao.deleteAll();
    store.valueAndDiscountRightTableDao.deleteAll();
    store.stopListItemDao.deleteAll();
    return kotlin.Unit.INSTANCE;
  }

  public CacheClearingJob(AppStore appStore, kotlin.coroutines.Continuation continuation) {
    super(1, continuation);
    this.store = appStore;
  }

  @Override
  public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
    return new CacheClearingJob(store, continuation);
  }

  @Override
  public final Object invoke(Object obj) {
    // Builds a fresh job on the same store for the given continuation and runs it at once.
    return ((CacheClearingJob) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
