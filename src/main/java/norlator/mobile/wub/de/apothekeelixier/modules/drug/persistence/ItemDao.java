/*
 * Stores Item rows with ORMLite and makes create act as an upsert. When equalItem finds a matching
 * stored item, the new item takes that item's row id and any favourite, freetext or category
 * values it leaves unset, and then the existing row is updated instead of a new row being
 * inserted.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;

import java.sql.SQLException;

@Keep
public class ItemDao extends BaseDaoImpl<Item, Long> {
    public ItemDao(final ConnectionSource connectionSource, final DatabaseTableConfig<Item> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public ItemDao(final ConnectionSource connectionSource, final Class<Item> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ItemDao(final Class<Item> dataClass) throws SQLException {
        super(dataClass);
    }

    @Override
    public int create(final Item item) throws SQLException {
        final Item equalItem = equalItem(item);

        if (equalItem != null) {
            // merge attributes from loaded item
            if (!item.isFavouriteSet()) {
                item.setFavorite(equalItem.isFavorite());
            }

            if (item.getFreetext() == null) {
                item.setFreetext(equalItem.getFreetext());
            }

            if (item.getCategory() == null) {
                item.setCategory(equalItem.getCategory());
            }
            // Copying the stored id makes update target the existing row. The method then returns
            // update's changed-row count in place of create's.
            item.set_id(equalItem.get_id());
            return update(item);
        }

        return super.create(item);
    }

    /**
     * A drug item matches on its drug column equal to the drug's PZN. A freetext item matches on
     * type FREETEXT plus identical freetext. The first match is returned; any other item type, or
     * no match, yields null.
     */
    public Item equalItem(final Item item) throws SQLException {
        if (item.getItemType() == Item.ItemType.DRUG) {
            return queryBuilder().where().eq("drug", item.getDrug().getPzn())
                    .queryForFirst();
        } else if (item.getItemType() == Item.ItemType.FREETEXT) {
            return queryBuilder().where().eq("itemType", Item.ItemType.FREETEXT).and().eq("freetext", item.getFreetext())
                    .queryForFirst();
        }

        return null;
    }
}
