package norlator.mobile.wub.de.apothekeelixier.ui.recyclerview;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.recyclerview.adapter.ListDiffCallback;
import app.recyclerview.adapter.ListFilter;
import app.recyclerview.adapter.TypedViewHolder;
import app.recyclerview.adapter.ViewHolderFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter for lists of mixed items: each item is shown by the view holder of the first
 * {@link ViewHolderFactory} whose type the item is an instance of. Its {@link #getFilter() filter} shows the
 * items the filter function of the {@link Builder} keeps for a phrase.
 *
 * @param <T> the type of the list items.
 */
public class TypedViewHolderAdapter<T> extends RecyclerView.Adapter<TypedViewHolder<T>> implements Filterable {

    private final List<ViewHolderFactory<?>> factories;
    private final StableIdsGenerator<? super T> idGenerator;
    private final Function2<? super CharSequence, ? super List<? extends T>, ? extends List<? extends T>> filterFunction;
    private List<T> items = new ArrayList<>();
    private Filter filter;
    private Function1<Object, Unit> onItemClickListener;

    private TypedViewHolderAdapter(List<ViewHolderFactory<?>> factories, StableIdsGenerator<? super T> idGenerator,
                                   Function2<? super CharSequence, ? super List<? extends T>, ? extends List<? extends T>> filterFunction) {
        this.factories = factories;
        this.idGenerator = idGenerator;
        this.filterFunction = filterFunction;
        // Stable ids only with a generator; this must be set before any observer registers, so it
        // is set here.
        setHasStableIds(idGenerator != null);
    }

    /**
     * The shown items. Changing the list in place needs a call of {@link #notifyDataSetChanged()}.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Shows a copy of {@code items} instead of the current items.
     */
    public void setItems(List<T> items) {
        // A copy, so later changes to the caller's list do not change the rows unnoticed.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getCurrentList() {
        return items;
    }

    public List<T> currentItems() {
        return items;
    }

    /**
     * Shows a copy of {@code list}, animating the rows that changed against the current items.
     */
    public void submitList(List<T> list) {
        submitList(list, null);
    }

    /**
     * As {@link #submitList(List)}, then hands the shown items to {@code onCommitted}.
     */
    public void submitList(List<T> list, Function1<? super List<T>, Unit> onCommitted) {
        List<T> newItems = new ArrayList<>(list);
        // Order matters: the diff needs the old list, and items must already be the new list when
        // the updates are dispatched, because the RecyclerView then asks for the new count and
        // rows.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ListDiffCallback<>(items, newItems));
        items = newItems;
        diff.dispatchUpdatesTo(this);
        if (onCommitted != null) {
            // Receives the adapter's own list, not a copy.
            onCommitted.invoke(items);
        }
    }

    public void submitItems(List<T> list) {
        submitList(list);
    }

    public void updateItems(List<T> list) {
        submitList(list);
    }

    public void submit(List<T> list) {
        submitList(list);
    }

    /**
     * Binds all rows again, so that no row keeps showing a selection.
     */
    public void clearSelection() {
        notifyDataSetChanged();
    }

    /**
     * Calls {@code listener} with the item of a row when the row is clicked.
     */
    public void setOnItemClickListener(Function1<Object, Unit> listener) {
        onItemClickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Without a filter function, every phrase keeps all items.
            filter = new ListFilter<>(this, filterFunction != null ? filterFunction : (phrase, all) -> all);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // NO_ID when no generator was given, matching setHasStableIds(false).
        return idGenerator != null ? idGenerator.getId(items.get(position), position) : RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The view type is the index of the first matching factory, so adding order matters: a
        // factory for a supertype added first takes its subtypes' items too. An item no factory
        // matches throws.
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).getViewHolderType().isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No view holder factory for " + item);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public TypedViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a factory index from getItemViewType.
        return (TypedViewHolder<T>) factories.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TypedViewHolder<T> holder, int position) {
        T item = items.get(position);
        // The item is captured at bind time. setOnItemClickListener rebinds all rows so that this
        // runs for rows already shown.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.invoke(item));
        }
        holder.bind(item);
    }

    /**
     * Collects the view holder factories and the id generator of a {@link TypedViewHolderAdapter}.
     */
    public static class Builder<T> {

        private final List<ViewHolderFactory<?>> factories = new ArrayList<>();
        private StableIdsGenerator<? super T> idGenerator;
        private Function2<? super CharSequence, ? super List<? extends T>, ? extends List<? extends T>> filterFunction;

        public Builder<T> add(ViewHolderFactory<? extends T> factory) {
            factories.add(factory);
            return this;
        }

        public Builder<T> addFactory(ViewHolderFactory<? extends T> factory) {
            return add(factory);
        }

        public Builder<T> withViewHolder(ViewHolderFactory<? extends T> factory) {
            return add(factory);
        }

        /**
         * Unlike add, this accepts a factory of any item type.
         */
        public Builder<T> addViewHolderFactory(ViewHolderFactory<?> factory) {
            factories.add(factory);
            return this;
        }

        /**
         * Gives the adapter stable ids made by {@code generator}.
         */
        public Builder<T> setIdGenerator(StableIdsGenerator<? super T> generator) {
            idGenerator = generator;
            return this;
        }

        public Builder<T> withIdGenerator(StableIdsGenerator<? super T> generator) {
            return setIdGenerator(generator);
        }

        public Builder<T> withStableIds(StableIdsGenerator<? super T> generator) {
            return setIdGenerator(generator);
        }

        /**
         * Sets the function that picks the items to show for a filter phrase from all items.
         */
        public Builder<T> filter(Function2<? super CharSequence, ? super List<? extends T>, ? extends List<? extends T>> filterFunction) {
            this.filterFunction = filterFunction;
            return this;
        }

        public TypedViewHolderAdapter<T> build() {
            // Copies the factories, so later additions to this builder leave the built adapter
            // unchanged.
            return new TypedViewHolderAdapter<>(new ArrayList<>(factories), idGenerator, filterFunction);
        }
    }

    public static class Builder2<T> extends Builder<T> {
    }
}
