/*
 * Fills two fields of an existing ArticlePagerFragment: its ArticleViewModel and its
 * ArticlePositionTracker. create stores a provider for each, and injectMembers draws one value
 * from each and writes it with the matching static setter, view model first and tracker second.
 * The fields are assigned directly, so they must be non-private, and they are replaced whenever
 * injection runs again.
 */
package article2;

import app.factory.activity.ArticlePositionTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ArticleFragmentMembersInjector implements MembersInjector<ArticlePagerFragment> {
	@Override
	public void injectMembers(ArticlePagerFragment instance) {
		injectArticleFragmentViewModel(instance, articleFragmentViewModelProvider.get());
		injectNavigationController(instance, navigationControllerProvider.get());
	}

	public static MembersInjector<ArticlePagerFragment> create(
			Provider<ArticleViewModel> articleFragmentViewModelProvider,
			Provider<ArticlePositionTracker> navigationControllerProvider) {
		return new ArticleFragmentMembersInjector(articleFragmentViewModelProvider, navigationControllerProvider);
	}

	@InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlefragment.ArticleFragment.articleFragmentViewModel")
	public static void injectArticleFragmentViewModel(ArticlePagerFragment instance,
			ArticleViewModel articleFragmentViewModel) {
		// There is no null check, so a null argument leaves the field null. The setter can also be
		// used alone, for example to supply a test view model.
		instance.articleFragmentViewModel = articleFragmentViewModel;
	}

	@InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlefragment.ArticleFragment.navigationController")
	public static void injectNavigationController(ArticlePagerFragment instance,
			ArticlePositionTracker navigationController) {
		instance.navigationController = navigationController;
	}

	private final Provider<ArticleViewModel> articleFragmentViewModelProvider;

	private final Provider<ArticlePositionTracker> navigationControllerProvider;

	/**
	 * The constructor is private so that create is the single way to obtain an injector.
	 */
	private ArticleFragmentMembersInjector(
			Provider<ArticleViewModel> articleFragmentViewModelProvider,
			Provider<ArticlePositionTracker> navigationControllerProvider) {
		this.articleFragmentViewModelProvider = articleFragmentViewModelProvider;
		this.navigationControllerProvider = navigationControllerProvider;
	}
}
