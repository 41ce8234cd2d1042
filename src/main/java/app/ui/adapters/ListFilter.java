/*
 * Android Filter shared by three adapters, with type choosing the adapter and item class: 0
 * filters CatchUpCategoryAdapter's GroupEntry names, 1 filters CategoryAdapter's GroupEntry names
 * and also sets its showingAll flag, 2 filters UrlListAdapter's StreamItem names, and any other
 * value filters UrlListAdapter's PathItem titles. performFiltering runs on the Filter's worker
 * thread and builds the matches from the adapter's allItems; publishResults then runs on the UI
 * thread, puts that list into the adapter's items and redraws. Matching is a case-insensitive
 * substring test, and an empty query restores the full list.
 */
package app.ui.adapters;

import android.widget.Filter;

import app.models.GroupEntry;
import app.models.PathItem;
import app.models.StreamItem;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter extends Filter {

    // Selects which adapter and item type this filter works on
    public final int type;

    /**
     * Must be the adapter class that type expects; it is cast at each use, so a mismatch throws
     * only when filtering starts.
     */
    public final Adapter adapter;

    public ListFilter(Adapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        int index = 0;
        switch (this.type) {
            case 0:
                // Query and names are both lowercased, so the test is case-insensitive. Example:
                // query "Sp" becomes "sp", and the name "Sports HD" becomes "sports hd", which
                // contains "sp", so it is kept.
                String lowerCase = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                // There is no trimming, so a query of one space is not empty and keeps only names
                // that contain a space.
                if (!lowerCase.toString().isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    // The size is read once before the loop, so the loop assumes allItems does not
                    // change while filtering runs.
                    int size = ((CatchUpCategoryAdapter) this.adapter).allItems.size();
                    while (index < size) {
                        if (((GroupEntry) ((CatchUpCategoryAdapter) this.adapter).allItems.get(index)).name.toLowerCase().contains(lowerCase)) {
                            arrayList.add((GroupEntry) ((CatchUpCategoryAdapter) this.adapter).allItems.get(index));
                        }
                        index++;
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;
                } else {
                    // With an empty query the result is allItems itself, not a copy, so after
                    // publishing the adapter's items and allItems are the same list again.
                    synchronized (this) {
                        List list = ((CatchUpCategoryAdapter) this.adapter).allItems;
                        filterResults.values = list;
                        filterResults.count = list.size();
                    }
                }
                return filterResults;
            case 1:
                String lowerCase2 = charSequence.toString().toLowerCase();
                FilterResults filterResults2 = new FilterResults();
                if (!lowerCase2.toString().isEmpty()) {
                    ArrayList arrayList2 = new ArrayList();
                    int size2 = ((CategoryAdapter) this.adapter).allItems.size();
                    while (index < size2) {
                        if (((GroupEntry) ((CategoryAdapter) this.adapter).allItems.get(index)).name.toLowerCase().contains(lowerCase2)) {
                            arrayList2.add((GroupEntry) ((CategoryAdapter) this.adapter).allItems.get(index));
                        }
                        index++;
                    }
                    filterResults2.count = arrayList2.size();
                    filterResults2.values = arrayList2;
                    ((CategoryAdapter) this.adapter).showingAll = Boolean.FALSE;
                } else {
                    synchronized (this) {
                        List list2 = ((CategoryAdapter) this.adapter).allItems;
                        filterResults2.values = list2;
                        filterResults2.count = list2.size();
                    }
                    ((CategoryAdapter) this.adapter).showingAll = Boolean.TRUE;
                }
                return filterResults2;
            case 2:
                String lowerCase3 = charSequence.toString().toLowerCase();
                FilterResults filterResults3 = new FilterResults();
                if (!lowerCase3.toString().isEmpty()) {
                    ArrayList arrayList3 = new ArrayList();
                    int size3 = ((List) ((UrlListAdapter) this.adapter).allItems).size();
                    while (index < size3) {
                        // StreamItem entries are matched on name; the default branch below reads
                        // the same allItems as PathItem titles, so type 2 and other values must
                        // match the element class or the cast fails.
                        if (((StreamItem) ((List) ((UrlListAdapter) this.adapter).allItems).get(index)).name.toLowerCase().contains(lowerCase3)) {
                            arrayList3.add((StreamItem) ((List) ((UrlListAdapter) this.adapter).allItems).get(index));
                        }
                        index++;
                    }
                    filterResults3.count = arrayList3.size();
                    filterResults3.values = arrayList3;
                } else {
                    synchronized (this) {
                        List list3 = (List) ((UrlListAdapter) this.adapter).allItems;
                        filterResults3.values = list3;
                        filterResults3.count = list3.size();
                    }
                }
                return filterResults3;
            default:
                String lowerCase4 = charSequence.toString().toLowerCase();
                FilterResults filterResults4 = new FilterResults();
                if (!lowerCase4.toString().isEmpty()) {
                    ArrayList arrayList4 = new ArrayList();
                    int size4 = ((List) ((UrlListAdapter) this.adapter).allItems).size();
                    while (index < size4) {
                        // PathItem entries are matched on title rather than name.
                        if (((PathItem) ((List) ((UrlListAdapter) this.adapter).allItems).get(index)).title.toLowerCase().contains(lowerCase4)) {
                            arrayList4.add((PathItem) ((List) ((UrlListAdapter) this.adapter).allItems).get(index));
                        }
                        index++;
                    }
                    filterResults4.count = arrayList4.size();
                    filterResults4.values = arrayList4;
                } else {
                    synchronized (this) {
                        List list4 = (List) ((UrlListAdapter) this.adapter).allItems;
                        filterResults4.values = list4;
                        filterResults4.count = list4.size();
                    }
                }
                return filterResults4;
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (this.type) {
            case 0:
                // For type 0 both branches give an ArrayList: a new one for matches, or allItems,
                // which is the ArrayList passed to CatchUpCategoryAdapter's constructor.
                ArrayList arrayList = (ArrayList) filterResults.values;
                CatchUpCategoryAdapter catchUpCategoryAdapter = (CatchUpCategoryAdapter) this.adapter;
                catchUpCategoryAdapter.items = arrayList;
                // The whole list is redrawn because the new list is not compared with the old one.
                catchUpCategoryAdapter.notifyDataSetChanged();
                break;
            case 1:
                ArrayList arrayList2 = (ArrayList) filterResults.values;
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                categoryAdapter.items = arrayList2;
                categoryAdapter.notifyDataSetChanged();
                break;
            case 2:
                ArrayList arrayList3 = (ArrayList) filterResults.values;
                UrlListAdapter urlListAdapter = (UrlListAdapter) this.adapter;
                urlListAdapter.items = arrayList3;
                urlListAdapter.notifyDataSetChanged();
                break;
            default:
                ArrayList arrayList4 = (ArrayList) filterResults.values;
                UrlListAdapter urlListAdapter2 = (UrlListAdapter) this.adapter;
                urlListAdapter2.items = arrayList4;
                urlListAdapter2.notifyDataSetChanged();
                break;
        }
    }
}
