/*
 * Provides the map of screen view models keyed by their class and binds the
 * ViewModelProvider.Factory the screens use. Every entry pairs @IntoMap with @ViewModelKey, so
 * Dagger files the parameter, built from its own injectable constructor, under the named class.
 * The methods follow alphabetical order of their names; each class may appear only once, because a
 * duplicate map key makes Dagger fail at compile time.
 */
package bindings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.alsaria.FavouritesViewModel
import app.bravadex.CartViewModel
import app.calendar.CreateCalendarEventViewModel
import app.cartlist.CartListViewModel
import app.developer.DeveloperViewModel
import app.di.ActivityViewModelFactory
import app.drugitem.ItemDetailsViewModel
import app.drugitem.ItemNoteViewModel
import app.drugitem.PhotoNoteViewModel
import app.drugsearch.DrugSearchViewModel
import app.drugsearch.VoiceInputViewModel
import app.favourites.AddToFavouritesViewModel
import app.homescreen2.HomeScreenViewModel
import app.interaction.InteractionCheckViewModel
import app.interaction.InteractionViewModel
import app.item.NoteItemViewModel
import app.item.PhotoItemViewModel
import app.knowledge.KnowledgeSearchViewModel
import app.knowledge.KnowledgeViewModel
import app.magazines.MagazineBookingViewModel
import app.news.NewsListViewModel
import app.norveto.SpecialOffersViewModel
import app.planner.schedule.ScheduleViewModel
import app.preorder2.BranchSelectionViewModel
import app.settings.ImportExportViewModel
import app.settings.SettingsListViewModel
import app.settings.userdata.UserDataViewModel
import app.simplecontent.SimpleContentViewModel
import articledetails.ArticleDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dalrezo.DalreZoViewModel
import app.interaction.InteractionViewModel2 as InteractionHistoryViewModel
import ixtano.IxtaNoHostViewModel
import ixtano.IxtaNoViewModel
import mainscreen.MainScreenViewModel
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ViewModelKey
import norlator.mobile.wub.de.apothekeelixier.ui.ar.viewmodels.ArViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LeafletRootViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.RecentLeafletsViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersListViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelViewModel
import norlator.mobile.wub.de.apothekeelixier.ui.start.viewmodel.StartViewModel
import pelmelin.PelmeLinViewModel
import reservation.ReservationViewModel
import specialpermissions.ui.SpecialPermissionViewModel

/**
 * The view models the screens get from their [ViewModelProvider.Factory]. [ActivityViewModelFactory] is
 * activity scoped, so [app.di.ActivityModule] includes this module in every activity component too.
 */
@Module
abstract class ViewModelModule {

    /**
     * Any injection of ViewModelProvider.Factory receives ActivityViewModelFactory; since that
     * type is activity scoped, each activity component holds its own instance.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ActivityViewModelFactory): ViewModelProvider.Factory

    /**
     * In every entry the key class and the parameter type are the same class, so the object stored
     * under a class is always an instance of it; a mismatch would hand a screen a view model of
     * another type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddToFavouritesViewModel::class)
    abstract fun bindAddToFavouritesViewModel(viewModel: AddToFavouritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlsaRiaViewModel::class)
    abstract fun bindAlsaRiaViewModel(viewModel: AlsaRiaViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ArViewModel::class)
    abstract fun bindArViewModel(viewModel: ArViewModel): ViewModel

    /**
     * ArticleDetailsViewModel from the articledetails package is the only article view model
     * registered in this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ArticleDetailsViewModel::class)
    abstract fun bindArticleDetailsViewModel(viewModel: ArticleDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BranchSelectionViewModel::class)
    abstract fun bindBranchSelectionViewModel(viewModel: BranchSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartListViewModel::class)
    abstract fun bindCartListViewModel(viewModel: CartListViewModel): ViewModel

    /**
     * CartViewModel and CartListViewModel come from different packages and are separate keys;
     * asking for one class never yields the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CartViewModel::class)
    abstract fun bindCartViewModel(viewModel: CartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateCalendarEventViewModel::class)
    abstract fun bindCreateCalendarEventViewModel(viewModel: CreateCalendarEventViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DalreZoViewModel::class)
    abstract fun bindDalreZoViewModel(viewModel: DalreZoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeveloperViewModel::class)
    abstract fun bindDeveloperViewModel(viewModel: DeveloperViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DrugSearchViewModel::class)
    abstract fun bindDrugSearchViewModel(viewModel: DrugSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavouritesViewModel::class)
    abstract fun bindFavouritesViewModel(viewModel: FavouritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeScreenViewModel::class)
    abstract fun bindHomeScreenViewModel(viewModel: HomeScreenViewModel): ViewModel

    /**
     * ImportExportViewModel from the settings package is keyed on its own, apart from
     * SettingsListViewModel further down.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ImportExportViewModel::class)
    abstract fun bindImportExportViewModel(viewModel: ImportExportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InteractionCheckViewModel::class)
    abstract fun bindInteractionCheckViewModel(viewModel: InteractionCheckViewModel): ViewModel

    /**
     * Keyed by InteractionViewModel2 under its import alias; it is a key separate from
     * InteractionViewModel and InteractionCheckViewModel, so the three never replace each other in
     * the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InteractionHistoryViewModel::class)
    abstract fun bindInteractionHistoryViewModel(viewModel: InteractionHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InteractionViewModel::class)
    abstract fun bindInteractionViewModel(viewModel: InteractionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemDetailsViewModel::class)
    abstract fun bindItemDetailsViewModel(viewModel: ItemDetailsViewModel): ViewModel

    /**
     * ItemNoteViewModel and PhotoNoteViewModel come from app.drugitem, while NoteItemViewModel and
     * PhotoItemViewModel come from app.item; the four are distinct keys despite the similar names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ItemNoteViewModel::class)
    abstract fun bindItemNoteViewModel(viewModel: ItemNoteViewModel): ViewModel

    /**
     * IxtaNoHostViewModel and IxtaNoViewModel are two entries, so the host and the inner screen
     * each get their own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IxtaNoHostViewModel::class)
    abstract fun bindIxtaNoHostViewModel(viewModel: IxtaNoHostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IxtaNoViewModel::class)
    abstract fun bindIxtaNoViewModel(viewModel: IxtaNoViewModel): ViewModel

    /**
     * KnowledgeSearchViewModel and KnowledgeViewModel share a package but not a key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KnowledgeSearchViewModel::class)
    abstract fun bindKnowledgeSearchViewModel(viewModel: KnowledgeSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KnowledgeViewModel::class)
    abstract fun bindKnowledgeViewModel(viewModel: KnowledgeViewModel): ViewModel

    /**
     * LeafletRootViewModel and RecentLeafletsViewModel are both from the leaflet item list package
     * and are registered separately.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LeafletRootViewModel::class)
    abstract fun bindLeafletRootViewModel(viewModel: LeafletRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MagazineBookingViewModel::class)
    abstract fun bindMagazineBookingViewModel(viewModel: MagazineBookingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainScreenViewModel::class)
    abstract fun bindMainScreenViewModel(viewModel: MainScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MelreRelViewModel::class)
    abstract fun bindMelreRelViewModel(viewModel: MelreRelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsListViewModel::class)
    abstract fun bindNewsListViewModel(viewModel: NewsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NoteItemViewModel::class)
    abstract fun bindNoteItemViewModel(viewModel: NoteItemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PelmeLinViewModel::class)
    abstract fun bindPelmeLinViewModel(viewModel: PelmeLinViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoItemViewModel::class)
    abstract fun bindPhotoItemViewModel(viewModel: PhotoItemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoNoteViewModel::class)
    abstract fun bindPhotoNoteViewModel(viewModel: PhotoNoteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecentLeafletsViewModel::class)
    abstract fun bindRecentLeafletsViewModel(viewModel: RecentLeafletsViewModel): ViewModel

    /**
     * The three reminder view models, details, list and root, each have their own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReminderDetailsViewModel::class)
    abstract fun bindReminderDetailsViewModel(viewModel: ReminderDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemindersListViewModel::class)
    abstract fun bindRemindersListViewModel(viewModel: RemindersListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemindersRootViewModel::class)
    abstract fun bindRemindersRootViewModel(viewModel: RemindersRootViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReservationViewModel::class)
    abstract fun bindReservationViewModel(viewModel: ReservationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScheduleViewModel::class)
    abstract fun bindScheduleViewModel(viewModel: ScheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsListViewModel::class)
    abstract fun bindSettingsListViewModel(viewModel: SettingsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SimpleContentViewModel::class)
    abstract fun bindSimpleContentViewModel(viewModel: SimpleContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpecialOffersViewModel::class)
    abstract fun bindSpecialOffersViewModel(viewModel: SpecialOffersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpecialPermissionViewModel::class)
    abstract fun bindSpecialPermissionViewModel(viewModel: SpecialPermissionViewModel): ViewModel

    /**
     * StartViewModel comes from the start screen's viewmodel package like any other entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StartViewModel::class)
    abstract fun bindStartViewModel(viewModel: StartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserDataViewModel::class)
    abstract fun bindUserDataViewModel(viewModel: UserDataViewModel): ViewModel

    /**
     * A new view model needs one more method of this shape, with its class both in ViewModelKey
     * and as the parameter; without it the map holds no value for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VoiceInputViewModel::class)
    abstract fun bindVoiceInputViewModel(viewModel: VoiceInputViewModel): ViewModel
}
