/*
 * Bridges the drug API service and the local drug store behind DrugManager. Network calls return
 * Singles whose payloads are mapped, while repository reads and writes are wrapped in
 * Single.fromCallable so they run only when subscribed and run again on each subscription.
 * Extended drug data from the API becomes local Drug objects through DrugFactory, using two
 * singleton mapper objects. itemNetworkRefresh joins both sides by replacing an item's drug with
 * fresh network data.
 */
package app.drug2

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ExtendedDrug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.PagedSearchResult
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugFactory
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints.DrugApiService
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore
import io.reactivex.Single
import javax.inject.Inject

/**
 * Application-scoped, so Dagger supplies one shared instance built from the API service and the
 * local store.
 */
@ApplicationScope
class ItemDrugManager @Inject constructor(
    private val drugApiService: DrugApiService,
    private val itemRepository: LocalDrugStore
) : DrugManager {

    /**
     * The state value goes to the API unchanged, and each page of extended drugs becomes a page of
     * Drug through SearchResultMapper.
     */
    override fun findDrugByName(nameQuery: String, state: Int): Single<PagedSearchResult<Drug>> =
        drugApiService.findByNameAndDistribution(
            nameQuery,
            state
        ).map(SearchResultMapper)

    override fun getItem(id: Long): Single<Item> =
        Single.fromCallable { findItemById(id) }

    override fun getFavouriteItems(): Single<List<Item>> =
        Single.fromCallable { loadFavouriteItems() }

    override fun getDrug(pzn: String): Single<Drug> {
        return drugApiService.getDrug(pzn)
            .map(DrugMapper)
    }

    override fun getItemByPzn(pzn: String): Single<Item> =
        Single.fromCallable { findItemByPzn(pzn) }

    // Only drug items get fresh drug data from the network; other items pass through unchanged.
    override fun itemNetworkRefresh(item: Item): Single<Item> =
        Single.fromCallable {
            // wrapItem returns the same instance, so the drug refresh below changes the caller's
            // own item rather than a copy.
            wrapItem(item)
        }.flatMap { itemWeProcess ->
            if (Item.ItemType.DRUG != itemWeProcess.itemType) {
                Single.fromCallable { itemWeProcess }
            } else {
                // A drug item with no drug or no pzn throws NullPointerException here, which the
                // Single emits as its error; otherwise the fetched drug replaces the old one on
                // the item.
                getDrug(itemWeProcess.drug!!.pzn!!).map { drug ->
                    itemWeProcess.drug = drug
                    itemWeProcess
                }
            }
        }

    override fun loadDrugDetails(item: Item): Single<Item> =
        Single.fromCallable { loadDrugDetailsFromRepo(item) }

    override fun updateItem(updateItem: Item): Single<Item> =
        Single.fromCallable { updateItemInRepo(updateItem) }

    override fun equalItem(data: Item): Single<Item> =
        Single.fromCallable { lookupEqualItem(data) }

    private fun lookupEqualItem(data: Item): Item {
        // If findEqualItem returns null, the !! throws, so equalItem emits an error instead of a
        // sentinel item.
        val repoCopyItem = itemRepository.findEqualItem(data)
        return repoCopyItem!!
    }

    private fun loadFavouriteItems(): List<Item> {
        return itemRepository.getFavouriteItems()
    }

    private fun findItemById(id: Long): Item {
        // A missing id yields Item.NULL_ITEM instead of an error, so subscribers must check for
        // that sentinel; findItemByPzn behaves the same way.
        return itemRepository.getItemById(id) ?: Item.NULL_ITEM
    }

    private fun findItemByPzn(pzn: String): Item {
        return itemRepository.getItemByPzn(pzn) ?: Item.NULL_ITEM
    }

    private fun wrapItem(item: Item): Item = item

    private fun loadDrugDetailsFromRepo(item: Item): Item = itemRepository.loadDrugDetails(item)

    private fun updateItemInRepo(item: Item): Item = itemRepository.saveItem(item)

    /**
     * A stateless singleton passed directly to map as a function value; DrugMapper below does the
     * same job for a single drug.
     */
    private object SearchResultMapper : (PagedSearchResult<ExtendedDrug>) -> PagedSearchResult<Drug> {
        override fun invoke(extendedDrugPagedSearchResult: PagedSearchResult<ExtendedDrug>): PagedSearchResult<Drug> {
            return DrugFactory.createResultsFrom(extendedDrugPagedSearchResult)
        }
    }

    private object DrugMapper : (ExtendedDrug) -> Drug {
        override fun invoke(extendedDrug: ExtendedDrug): Drug {
            return DrugFactory.createDrugFrom(extendedDrug)
        }
    }
}
