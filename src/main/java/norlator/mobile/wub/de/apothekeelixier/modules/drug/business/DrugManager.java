package norlator.mobile.wub.de.apothekeelixier.modules.drug.business;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.PagedSearchResult;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;

import io.reactivex.h_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DrugManager {
    h_2<PagedSearchResult<Drug>> findDrugByName(String substance, int pznOnly);

    h_2<Drug> getDrug(String pzn);

    h_2<Item> itemNetworkRefresh(Item item);

    h_2<Item> loadDrugDetails(Item localItem);

    h_2<Item> updateItem(Item item);

    h_2<List<Item>> getFavouriteItems();

    @NotNull
    h_2<Item> equalItem(Item item);

    h_2<Item> getItemByPzn(String PZN);

    @NotNull
    h_2<Item> getItem(long item_id);
}
