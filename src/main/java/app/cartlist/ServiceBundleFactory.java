/*
 * Builds CartListViewModel instances from nine collaborators covering the cart list, open-cart
 * ids, cart removal, preorder terms, device type and tracking. The constructor or create stores
 * one provider per collaborator. get() asks all nine for a value and passes them to newInstance,
 * which calls the view-model constructor in the same positional order. The factory keeps no
 * instance, so each get() yields a new view model and a new request to every provider.
 */
package app.cartlist;

import app.preorder5.CartListUseCase;
import app.preorder5.DeviceTypeChecker;
import app.preorder5.FirstOpenCartIdOnTablet;
import app.preorder5.RemoveCartUseCase;

import app.streams.CartListStream;
import app.streams.OpenCartIdProvider;

import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import preorder.AcceptPreorderTerms;
import preorder.AcceptedPreorderTermsStream;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceBundleFactory implements Factory<CartListViewModel> {
	/**
	 * The ordinal names only record position: the first provider supplies the first constructor
	 * argument, and so on up to the ninth, which supplies the TrackingManager.
	 */
	private final Provider<FirstOpenCartIdOnTablet> firstProvider;

	private final Provider<OpenCartIdProvider> secondProvider;

	private final Provider<RemoveCartUseCase> thirdProvider;

	private final Provider<CartListUseCase> fourthProvider;

	private final Provider<AcceptedPreorderTermsStream> fifthProvider;

	private final Provider<AcceptPreorderTerms> sixthProvider;

	private final Provider<DeviceTypeChecker> seventhProvider;

	private final Provider<CartListStream> eighthProvider;

	private final Provider<TrackingManager> ninthProvider;

	public ServiceBundleFactory(Provider<FirstOpenCartIdOnTablet> firstProvider,
			Provider<OpenCartIdProvider> secondProvider,
			Provider<RemoveCartUseCase> thirdProvider, Provider<CartListUseCase> fourthProvider,
			Provider<AcceptedPreorderTermsStream> fifthProvider,
			Provider<AcceptPreorderTerms> sixthProvider,
			Provider<DeviceTypeChecker> seventhProvider, Provider<CartListStream> eighthProvider,
			Provider<TrackingManager> ninthProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
		this.sixthProvider = sixthProvider;
		this.seventhProvider = seventhProvider;
		this.eighthProvider = eighthProvider;
		this.ninthProvider = ninthProvider;
	}

	public static ServiceBundleFactory create(Provider<FirstOpenCartIdOnTablet> firstProvider,
			Provider<OpenCartIdProvider> secondProvider,
			Provider<RemoveCartUseCase> thirdProvider, Provider<CartListUseCase> fourthProvider,
			Provider<AcceptedPreorderTermsStream> fifthProvider,
			Provider<AcceptPreorderTerms> sixthProvider,
			Provider<DeviceTypeChecker> seventhProvider, Provider<CartListStream> eighthProvider,
			Provider<TrackingManager> ninthProvider) {
		return new ServiceBundleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
	}

	/**
	 * Builds the view model without any providers, for example from hand-made collaborators. Every
	 * parameter has a distinct type, so each slot accepts only its own collaborator.
	 */
	public static CartListViewModel newInstance(FirstOpenCartIdOnTablet first,
			OpenCartIdProvider second, RemoveCartUseCase third,
			CartListUseCase fourth, AcceptedPreorderTermsStream fifth, AcceptPreorderTerms sixth,
			DeviceTypeChecker seventh, CartListStream eighth, TrackingManager ninth) {
		return new CartListViewModel(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
	}

	/**
	 * Java evaluates arguments left to right, so the providers are called first through ninth
	 * before the constructor runs. If any of them throws, no view model is built.
	 */
	@Override
	public CartListViewModel get() {
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
	}
}
