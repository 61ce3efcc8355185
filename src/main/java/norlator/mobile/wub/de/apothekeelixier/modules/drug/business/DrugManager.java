/*
 * Declares the drug module's operations as RxJava Singles that each emit one result or an error.
 * They cover a paged drug search by name, a drug lookup by PZN, and the loading, refreshing,
 * updating and finding of stored items, including the favourite items.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.business;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.PagedSearchResult;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DrugManager {
    Single<PagedSearchResult<Drug>> findDrugByName(String substance, int pznOnly);

    Single<Drug> getDrug(String pzn);

    Single<Item> itemNetworkRefresh(Item item);

    Single<Item> loadDrugDetails(Item localItem);

    Single<Item> updateItem(Item item);

    Single<List<Item>> getFavouriteItems();

    @NotNull
    Single<Item> equalItem(Item item);

    Single<Item> getItemByPzn(String PZN);

    @NotNull
    Single<Item> getItem(long item_id);
}
