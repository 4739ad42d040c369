/*
 * Binds TopicsListDataProvider items to row_layout rows, showing the serial number and topic
 * title. The title colour is set from the item's serial number and connectivity flag. Items are
 * kept in a list of the adapter's own, next to ArrayAdapter's storage, and getCount and getItem
 * read only this list.
 */
package braritix.com.html;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopicsListAdapter extends ArrayAdapter {

    List list = new ArrayList();

    public TopicsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * super.add keeps ArrayAdapter's own storage in step and triggers its change notification,
     * while the local list is what the count and lookups read.
     */
    public void add(Object object) {
        super.add(object);
        list.add(object);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LayoutHandler layoutHandler;

        // A recycled row already carries its LayoutHandler as its tag, so the view lookups run
        // only when a row is first inflated.
        if (row == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.row_layout, parent, false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_srno = row.findViewById(R.id.tv_srno);
            layoutHandler.tv_topics = row.findViewById(R.id.tv_topics);
            row.setTag(layoutHandler);
        } else {
            layoutHandler = (LayoutHandler) row.getTag();
        }
        final TopicsListDataProvider topicsListDataProvider = (TopicsListDataProvider) this.getItem(position);
        layoutHandler.tv_srno.setText(topicsListDataProvider.getsr_no());
        layoutHandler.tv_topics.setText(topicsListDataProvider.gettopic());

        // The first two topics are always shown as available; the rest are greyed out when offline
        if (topicsListDataProvider.getsr_no().equals("1") || topicsListDataProvider.getsr_no().equals("2") ){
            layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
        }  else {
            // The flag is compared as text, matching the ""+boolean strings the activity builds.
            // #393939 marks an available row and #878787 an offline one.
            if (topicsListDataProvider.getinternet_flag().equals("true")) {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
            } else {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#878787"));
            }
        }
        return row;
    }

    /**
     * Holds the row's views found at inflation, so getView can reuse them without searching the
     * row again.
     */
    static class LayoutHandler {
        ProgressBar progressbar;
        TextView tv_srno, tv_topics;
    }
}
