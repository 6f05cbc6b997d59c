/*
 * Shows a flat list that mixes section headers and session entries. Each element reports through
 * isSection which kind it is. getView then inflates the matching layout, binds the matching holder
 * and fills it from the cast model. Sections show only a title; items show a title, speaker name,
 * speaker title and start and end times. Count, item and id come straight from the list, which is
 * held by reference.
 */
package com.priveno.vorporate.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priveno.vorporate.R;
import com.priveno.vorporate.models.EventItem;
import com.priveno.vorporate.models.EventModel;
import com.priveno.vorporate.models.EventSection;

import java.util.List;

public class EventFlowItemAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<EventModel> eventModels;
    Context context;

    public EventFlowItemAdapter(Activity activity, List<EventModel> eventModels) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.eventModels = eventModels;
        context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // The position must be in range, or List.get throws IndexOutOfBoundsException.
        final EventModel event = eventModels.get(position);

        ViewHolderItem holderItem;
        ViewHolderSection holderSection;

        // Sections and items use different row layouts
        if (event.isSection()) {
            EventSection eventSection = (EventSection) event;

            // Section rows use row_event_flow_section, which must contain tvEventSectionTitle for
            // the binder to succeed.
            rowView = mInflater.inflate(R.layout.row_event_flow_section, null);

            holderSection = new ViewHolderSection(rowView);

            holderSection.tvEventSectionTitle.setText(eventSection.getTitle());
        } else {
            EventItem eventItem = (EventItem) event;

            // Item rows use row_event_flow_item, which must contain all five text ids that
            // ViewHolderItem binds.
            rowView = mInflater.inflate(R.layout.row_event_flow_item, null);

            holderItem = new ViewHolderItem(rowView);

            holderItem.tvTitle.setText(eventItem.getTitle());
            holderItem.tvSpeakerName.setText(eventItem.getSpeakerName());
            holderItem.tvSpeakerTitle.setText(eventItem.getSpeakerTitle());
            // The start and end times fill the views with ids tvStartDate and tvEndDate.
            holderItem.tvStartDate.setText(eventItem.getStartTime());
            holderItem.tvEndDate.setText(eventItem.getEndTime());
        }

        return rowView;
    }

    @Override
    public int getCount() {
        return eventModels.size();
    }

    @Override
    public Object getItem(int position) {
        return eventModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a header at index 0 gets id 0.
        return position;
    }

    /**
     * Filled through ButterKnife.bind by its ViewBinder. Because it is a non-static inner class,
     * each instance also holds a reference to the adapter.
     */
    class ViewHolderSection {
        @Bind(R.id.tvEventSectionTitle)
        TextView tvEventSectionTitle;

        ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderItem {
        @Bind(R.id.tvStartDate)
        TextView tvStartDate;
        @Bind(R.id.tvEndDate)
        TextView tvEndDate;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvSpeakerName)
        TextView tvSpeakerName;
        @Bind(R.id.tvSpeakerTitle)
        TextView tvSpeakerTitle;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
