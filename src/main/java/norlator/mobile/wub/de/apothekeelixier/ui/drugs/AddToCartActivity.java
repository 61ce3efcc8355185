/*
 * Adds a list of Items to the current preorder cart while a loading indicator shows, then closes.
 * createIntent packs the items into the intent, and onCreate unpacks them and hands them to
 * addItems. addItems adds them one after another through PreorderManager and counts them. On
 * success a toast reports the count; on failure the error is logged. In both cases the activity
 * finishes, and onDestroy cancels any work still running.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import de.wortundbildverlag.mobil.torvania.R;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity;
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.torvania.support.Logger;
import app.fragment.transition.ActivityTransitionsKt;

public class AddToCartActivity extends BaseActivity {

    @Inject
    PreorderManager preorderManager;

    /**
     * Starts as an empty Disposable, so dispose() in addItems and onDestroy does nothing before
     * the first subscription.
     */
    private Disposable disposable = io.reactivex.disposables.Disposables.empty();

    public static Intent createIntent(final Context context, final List<Item> items) {
        // The items must be Parcelable instances, and onCreate reads them back under this same
        // key.
        return new Intent(context, AddToCartActivity.class)
                .putExtra("EXTRA_ITEM_LIST", items.toArray(new Parcelable[0]));
    }

    private SingleSource<?> addItemToCart(final Item item) {
        return preorderManager.addItemToCurrentCart(item);
    }

    private void onItemsAdded(final Long itemCount) {
        Toast.makeText(this, getString(R.string.preorder_added_multiple_drugs_toast, itemCount), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void onAddError(final Throwable throwable) {
        Logger.verboseWithThrowable("Error adding to cart", throwable);
        finish();
    }

    private void addItems(final List<Item> itemList) {
        disposable.dispose();
        // concatMapSingle waits for each add to finish before starting the next, so items go in
        // list order. count emits the total only after every add has succeeded: three items give
        // 3, and an empty list gives 0. The first error stops the remaining adds and goes to
        // onAddError instead.
        disposable = Observable.fromIterable(itemList)
                .concatMapSingle(this::addItemToCart)
                .count()
                .subscribe(this::onItemsAdded, this::onAddError);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityTransitionsKt.overrideSlideUpTransition(this, false);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransitionsKt.overrideSlideUpTransition(this, false);
        setContentView(R.layout.activity_add_to_cart);
        final LoadingLayout loadingLayout = findViewById(R.id.loading_layout);
        loadingLayout.setLoadingVisible(true);
        // An unparcelled array is a plain Parcelable[], so copy it into an Item[]
        final Parcelable[] parcelables = getIntent().getParcelableArrayExtra("EXTRA_ITEM_LIST");
        // Requires an intent built by createIntent, because without the extra parcelables is null.
        addItems(Arrays.asList(Arrays.copyOf(parcelables, parcelables.length, Item[].class)));
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending adds and keeps onItemsAdded and onAddError from showing a
        // toast or calling finish on a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
}
