/*
 * Shows notifications as single-text rows. Each getView call inflates row_notification, binds a
 * ViewHolder through ButterKnife, and writes the notification's text into the view with id
 * tvTitle. Count, item and id read the list passed to the constructor, which is kept by reference.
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
import com.priveno.vorporate.models.Notification;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Notification> notifications;
    Context context;

    public NotificationAdapter(Activity activity, List<Notification> notifications) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notifications = notifications;
        context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = mInflater.inflate(R.layout.row_notification, null);

        ViewHolder holder = new ViewHolder(rowView);

        final Notification notification = notifications.get(position);
        // The notification's text, from getText, is what fills the view bound as tvTitle.
        holder.tvTitle.setText(notification.getText());

        return rowView;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so index 4 gives id 4.
        return position;
    }

    /**
     * Filled by its ViewBinder when the constructor calls ButterKnife.bind on the inflated row.
     */
    class ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
