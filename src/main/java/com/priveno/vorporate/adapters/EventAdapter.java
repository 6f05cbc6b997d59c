/*
 * Shows a list of events as rows with a poster, title and date, and opens a detail screen when a
 * row is tapped. The activity passed to the constructor supplies the inflater, the Glide context
 * and the context that starts the detail screen. Each getView call inflates row_event, binds a
 * ViewHolder through ButterKnife, then fills it from the event at that position.
 */
package com.priveno.vorporate.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priveno.vorporate.EventDetailActivity;
import com.priveno.vorporate.R;
import com.priveno.vorporate.models.Event;
import com.priveno.vorporate.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

public class EventAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, so the caller's later changes show in getCount and getView.
     * An empty list gives no rows, and a null list fails at the first getCount.
     */
    private List<Event> events;
    Context context;

    public EventAdapter(Activity activity, List<Event> events) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.events = events;
        context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = mInflater.inflate(R.layout.row_event, null);

        final ViewHolder holder = new ViewHolder(rowView);

        final Event event = events.get(position);
        // Glide loads the image off the main thread and sets it on the poster when it is ready,
        // tied to the activity's lifecycle.
        Glide.with(context).load(event.getImage()).into(holder.ivEventPoster);
        holder.tvEventTitle.setText(event.getTitle());
        holder.tvEventDate.setText(event.getDate());

        // Opens the detail screen with the event passed as JSON
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because context is the activity, this intent can start without a new-task flag.
                Intent startIntent = new Intent(context, EventDetailActivity.class);
                // The event becomes JSON only at tap time, so its fields as they are then are sent
                // under the key "jsonEvent".
                String jsonEvent = Utils.convertToEventJson(event);
                startIntent.putExtra("jsonEvent", jsonEvent);

                context.startActivity(startIntent);
            }
        });

        return rowView;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so row 3 has id 3 and ids shift when the list changes.
        return position;
    }

    /**
     * Its fields are filled by the matching ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.ivEventPoster)
        ImageView ivEventPoster;
        @Bind(R.id.tvEventTitle)
        TextView tvEventTitle;
        @Bind(R.id.tvEventDate)
        TextView tvEventDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
