/*
 * Produces HomeScreenViewManager objects that tie an activity to its view builders, device type
 * detection, style repository and widget image resolver. The five providers are stored at
 * construction, and get reads each once and passes the results through newInstance to the
 * manager's constructor. No scope metadata is set and nothing is cached, so each get gives a
 * separate manager for whatever activity its provider returns.
 */
package app.homescreen;

import androidx.appcompat.app.AppCompatActivity;

import app.torvania.support.DeviceTypeDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders.ViewBuilderFactory;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityPresenterFactory implements Factory<HomeScreenViewManager> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<ViewBuilderFactory> layoutBuilderProvider;
    /**
     * Going by its declared type, this supplies the DeviceTypeDetector, the third manager
     * argument; dataStoreProvider and repositoryProvider supply the style repository and the image
     * resolver.
     */
    private final Provider<DeviceTypeDetector> zipStoreProvider;
    private final Provider<HomeScreenStyleRepository> dataStoreProvider;
    private final Provider<WidgetImageResolver> repositoryProvider;

    public ActivityPresenterFactory(Provider<AppCompatActivity> activityProvider, Provider<ViewBuilderFactory> layoutBuilderProvider, Provider<DeviceTypeDetector> zipStoreProvider, Provider<HomeScreenStyleRepository> dataStoreProvider, Provider<WidgetImageResolver> repositoryProvider) {
        this.activityProvider = activityProvider;
        this.layoutBuilderProvider = layoutBuilderProvider;
        this.zipStoreProvider = zipStoreProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The last parameter is named repositoryPro here but is stored in repositoryProvider, the
     * WidgetImageResolver source.
     */
    public static ActivityPresenterFactory create(Provider<AppCompatActivity> activityProvider, Provider<ViewBuilderFactory> layoutBuilderProvider, Provider<DeviceTypeDetector> zipStoreProvider, Provider<HomeScreenStyleRepository> dataStoreProvider, Provider<WidgetImageResolver> repositoryPro) {
        return new ActivityPresenterFactory(activityProvider, layoutBuilderProvider, zipStoreProvider, dataStoreProvider, repositoryPro);
    }

    public static HomeScreenViewManager newInstance(AppCompatActivity activity, ViewBuilderFactory viewBuilderFactory, DeviceTypeDetector deviceTypeDetector, HomeScreenStyleRepository styleDataStore, WidgetImageResolver imageRepository) {
        return new HomeScreenViewManager(activity, viewBuilderFactory, deviceTypeDetector, styleDataStore, imageRepository);
    }

    @Override
    public HomeScreenViewManager get() {
        return newInstance(activityProvider.get(), layoutBuilderProvider.get(), zipStoreProvider.get(), dataStoreProvider.get(), repositoryProvider.get());
    }
}
