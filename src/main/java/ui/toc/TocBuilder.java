/*
 * Fills a RelativeLayout with a table of contents laid out as columns: the constructor adds one
 * ProgressBar placeholder per expected item, chained left to right, then subscribes to the item
 * stream. Each arriving TableOfContentItem swaps the placeholder at its id for a title TextView
 * and stacks its page thumbnails below in a column. The item id is the slot index shared by
 * tocViews, viewsByPosition and thumbnailWidths. After each insert the anchor of the next slot is
 * recomputed and every later slot's RIGHT_OF rule rewritten, so columns already placed move when
 * an earlier one widens.
 */
package ui.toc;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.wortundbildverlag.mobil.torvania.R;

import app.torvania.support.Logger;
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition;
import norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain.TableOfContentItem;
import norlator.mobile.wub.de.apothekeelixier.ui.base.DecrementingIdGenerator;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.Disposables;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TocBuilder {

    /**
     * Per slot, a placeholder until that item arrives, then its title TextView.
     */
    final List<View> tocViews = new ArrayList<>();
    final SparseArray<List<View>> viewsByPosition = new SparseArray<>();
    /**
     * Maps a slot index to the id of the view that slot's title and thumbnails sit RIGHT_OF; a
     * missing key reads as 0, meaning no anchor.
     */
    final SparseIntArray thumbnailWidths = new SparseIntArray();
    final ClickForwarder clickHandler = new ClickForwarder();
    private final IoMainObservable0<TableOfContentItem> items;
    RelativeLayout tocLayout;
    final int thumbnailWidth;
    final int thumbnailHeight;

    final int titlePadding;
    final int tocPadding;
    final int titleSize;
    View.OnClickListener clickListener;
    private Disposable subscription = Disposables.empty();
    private Context context;

    public TocBuilder(
            final Context context,
            final View rootView,
            final int expectedItemsNo,
            final IoMainObservable0<TableOfContentItem> items
    ) {

        tocLayout = rootView.findViewById(R.id.toc_relative_layout);
        this.context = context;
        thumbnailWidth = context.getResources().getDimensionPixelSize(R.dimen.toc_thumbnail_size);
        // thumbnail height is 74% of its width
        thumbnailHeight = (int) (context.getResources().getDimensionPixelSize(R.dimen.toc_thumbnail_size) * 0.74);
        titlePadding = this.context.getResources().getDimensionPixelSize(R.dimen.title_padding);
        tocPadding = this.context.getResources().getDimensionPixelSize(R.dimen.toc_padding);
        titleSize = this.context.getResources().getDimensionPixelSize(R.dimen.toc_title_size);
        this.items = items;

        // Placeholders must exist before subscribing, since addTocItem finds its slot in tocViews.
        addPlaceholders(expectedItemsNo, context);
        subscribe2();

    }

    // region helpers
    private static RelativeLayout.LayoutParams layoutParamsOf(final View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    private static void logError(Throwable throwable) {
        Logger.verboseWithThrowable("Error during populating ToC", throwable);
    }
    // endregion

    private void addTocItem(final TableOfContentItem newTocItem) {

        // sets title and its' properties
        TextView tocText = new TextView(context);
        // getDimensionPixelSize already returns pixels, so PX avoids scaling the size a second
        // time.
        tocText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tocText.setText(newTocItem.getTitle());
        tocText.setTextColor(Color.WHITE);

        // add title to current view layout

        int titleId = newTocItem.getId();
        // An id outside 0 to tocViews.size()-1 makes this get throw.
        View placeholder = tocViews.get(titleId);
        RelativeLayout.LayoutParams titleLP = newLayoutParams();
        titleLP.setMargins(tocPadding, titlePadding, tocPadding, titlePadding);
        Logger.debugWithTag("Jorin", titleId + ". Top padding: " + titlePadding);
        int anchorId = thumbnailWidths.get(titleId);

        // without a stored anchor, falls back to the placeholder's anchor
        if (anchorId == 0) anchorId = layoutParamsOf(placeholder).getRules()[RelativeLayout.RIGHT_OF];

        // in case of anchoring title have to be placed after other view (leftly)
        if (anchorId != 0) {
            titleLP.addRule(RelativeLayout.RIGHT_OF, anchorId);
        }

        // replaces the placeholder with the title view
        int id = placeholder.getId();
        // Reusing the placeholder's id keeps views already anchored RIGHT_OF it attached after the
        // swap.
        tocText.setId(id);
        tocText.setLayoutParams(titleLP);
        tocLayout.removeView(placeholder);
        tocLayout.addView(tocText);
        tocViews.set(titleId, tocText);

        List<View> thumbnailsHolder = viewsByPosition.get(titleId);

        // thumbnails injection
        int o = 0;
        for (String thumbnail : newTocItem.getPageThumbnails()) {

            // Created on the first thumbnail only, so an item without thumbnails gets no entry.
            if (thumbnailsHolder == null) {
                thumbnailsHolder = new ArrayList<>(newTocItem.getPageThumbnails().size());
                viewsByPosition.put(titleId, thumbnailsHolder);
            }

            ImageView imageView = new ImageView(context);
            thumbnailsHolder.add(imageView);
            RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(thumbnailWidth, thumbnailHeight);
            imgLP.setMargins(tocPadding, tocPadding, tocPadding, tocPadding);
            // id is the title's for the first thumbnail and the previous thumbnail's afterwards,
            // stacking one column under the title.
            imgLP.addRule(RelativeLayout.BELOW, id);

            // in case of anchoring thumbnail have to be placed after other view (leftly)
            if (anchorId != 0) {
                imgLP.addRule(RelativeLayout.RIGHT_OF, anchorId);
            }

            imageView.setLayoutParams(imgLP);

            // assigns a new id to the thumbnail
            id = DecrementingIdGenerator.INSTANCE.nextId();

            imageView.setId(id);

            // loads thumbnail from file
            Picasso.get().load(new File(thumbnail)).fit().into(imageView);

            // tags each thumbnail with its position
            imageView.setTag(new NorlatorPosition(newTocItem.getId(), o++));
            // The tag holds the item id and a 0-based index: the third thumbnail of item 4 gets
            // (4, 2).
            imageView.setOnClickListener(clickHandler);
            tocLayout.addView(imageView);
        }


        // MeasureSpec 0 is UNSPECIFIED, giving the title's natural width.
        tocText.measure(0, 0);

        // a title wider than a thumbnail becomes the anchor for the next item
        if (tocText.getMeasuredWidth() > thumbnailWidth) {
            // With thumbnailWidth 120, a 200 px title becomes the anchor; at 80 px the last
            // thumbnail remains the anchor, and with no thumbnails id already is the title's.
            id = tocText.getId();
        }

        // stores the anchor for the next item
        int thumbIdNo = titleId + 1;
        thumbnailWidths.put(thumbIdNo, id);

        // re-anchors the following titles and their thumbnails
        while (thumbIdNo < tocViews.size()) {

            // Only the next slot gets the new id; later slots get their own stored anchors
            // re-applied.
            layoutParamsOf(tocViews.get(thumbIdNo)).addRule(RelativeLayout.RIGHT_OF, id);

            if (viewsByPosition.get(thumbIdNo) != null) {
                for (View eachThumbnail : viewsByPosition.get(thumbIdNo)) {
                    layoutParamsOf(eachThumbnail).addRule(RelativeLayout.RIGHT_OF, id);
                }
            }

            // With four slots, after item 0: slot 1 goes right of item 0's column, slots 2 and 3
            // re-read anchors 2 and 3, and the loop ends at index 4.
            id = thumbnailWidths.get(++thumbIdNo);
        }
    }

    private void subscribe2() {
        // addTocItem edits views, so start() must deliver items on the UI thread; errors are only
        // logged.
        subscription = items
                .start()
                .subscribe(
                        this::addTocItem,
                        TocBuilder::logError
                );

    }


    /**
     * Placeholder i sits RIGHT_OF placeholder i-1, whose id is also stored as slot i's anchor;
     * placeholder 0 has neither, and a count of 0 or less adds nothing.
     */
    private void addPlaceholders(int placeholdersNo, Context context) {
        for (int i = 0; i < placeholdersNo; i++) {
            View progressView = new ProgressBar(context);
            RelativeLayout.LayoutParams params = newLayoutParams();
            params.setMargins(tocPadding, tocPadding, tocPadding, tocPadding);
            if (tocViews.size() > 0) {
                params.addRule(RelativeLayout.RIGHT_OF, tocViews.get(i - 1).getId());


                thumbnailWidths.put(i, tocViews.get(i - 1).getId());
            }
            progressView.setId(DecrementingIdGenerator.INSTANCE.nextId());
            progressView.setLayoutParams(params);
            tocViews.add(progressView);
            tocLayout.addView(progressView);
        }
    }

    private RelativeLayout.LayoutParams newLayoutParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Disposing first stops addTocItem from running against the cleared lists; views already added
     * stay in tocLayout.
     */
    public void release() {
        subscription.dispose();
        tocViews.clear();
        viewsByPosition.clear();
        context = null;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Reads clickListener at click time, so setClickListener works before or after thumbnails
     * exist, and null silences clicks.
     */
    class ClickForwarder implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }
}
