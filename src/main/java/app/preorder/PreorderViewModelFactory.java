/*
 * Builds a ReservationSender from five collaborators. They are a CartNoteUpdater (the type
 * PreorderCacheFactory produces), a UserSaver, a CartDueDateUpdater, a PreorderSender and a
 * PreorderBranchSaver. The constructor stores one provider each. get() asks them first to fifth
 * and passes the results by position to newInstance, which calls the sender's constructor.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.PreorderBranchSaver;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderViewModelFactory implements Factory<ReservationSender> {
  /**
   * The five providers match the five ReservationSender constructor parameters one to one, in this
   * order.
   */
  private final Provider<CartNoteUpdater> firstProvider;

  private final Provider<UserSaver> secondProvider;

  private final Provider<CartDueDateUpdater> thirdProvider;

  private final Provider<PreorderSender> fourthProvider;

  private final Provider<PreorderBranchSaver> fifthProvider;

  public PreorderViewModelFactory(Provider<CartNoteUpdater> firstProvider,
      Provider<UserSaver> secondProvider, Provider<CartDueDateUpdater> thirdProvider,
      Provider<PreorderSender> fourthProvider, Provider<PreorderBranchSaver> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  /**
   * Arguments are evaluated left to right. If, for example, the third provider throws, the fourth
   * and fifth are never asked and no sender is built. A new sender is returned on every successful
   * call.
   */
  @Override
  public ReservationSender get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static PreorderViewModelFactory create(Provider<CartNoteUpdater> firstProvider,
      Provider<UserSaver> secondProvider, Provider<CartDueDateUpdater> thirdProvider,
      Provider<PreorderSender> fourthProvider, Provider<PreorderBranchSaver> fifthProvider) {
    return new PreorderViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static ReservationSender newInstance(CartNoteUpdater firstUseCase,
      UserSaver secondUseCase, CartDueDateUpdater thirdUseCase, PreorderSender fourthUseCase,
      PreorderBranchSaver fifthUseCase) {
    return new ReservationSender(firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase);
  }
}
