/*
 * Shows event speakers as rows with a polygon-shaped photo, a name and a title. Each getView call
 * inflates row_event_speaker, binds a ViewHolder through ButterKnife and fills it from the speaker
 * at that position. These rows set no click handling. The activity passed in supplies the inflater
 * and the Glide context.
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
import com.priveno.vorporate.models.EventSpeaker;
import com.bumptech.glide.Glide;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class EventSpeakerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, so the caller's later changes alter what getCount reports. An
     * empty list gives no rows.
     */
    private List<EventSpeaker> eventSpeakers;
    Context context;

    public EventSpeakerAdapter(Activity activity, List<EventSpeaker> eventSpeakers) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.eventSpeakers = eventSpeakers;
        context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = mInflater.inflate(R.layout.row_event_speaker, null);

        final ViewHolder holder = new ViewHolder(rowView);

        EventSpeaker eventSpeaker = eventSpeakers.get(position);
        // Glide fetches the image asynchronously and puts it into the PolygonImageView once it
        // loads, following the activity's lifecycle.
        Glide.with(context).load(eventSpeaker.getImage()).into(holder.ivSpeakerImage);
        holder.tvName.setText(eventSpeaker.getName());

        holder.tvTitle.setText(eventSpeaker.getTitle());

        return rowView;
    }

    @Override
    public int getCount() {
        return eventSpeakers.size();
    }

    @Override
    public Object getItem(int position) {
        return eventSpeakers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, so the second speaker has id 1.
        return position;
    }

    /**
     * The view with id ivSpeakerImage must be a PolygonImageView in the layout, or binding fails
     * at the cast.
     */
    class ViewHolder {
        @Bind(R.id.ivSpeakerImage)
        PolygonImageView ivSpeakerImage;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
