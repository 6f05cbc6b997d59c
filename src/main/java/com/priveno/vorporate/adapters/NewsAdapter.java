/*
 * Turns a list of NewsItem into rows. getView inflates a fresh row_news on each call, binds it
 * through ViewHolder, loads the image with Glide and sets the short text. A click serialises the
 * item with Utils.convertToNewsJson and starts NewsDetailActivity with it under "newsJson", the
 * key that screen parses. Positions double as item ids.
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

import com.priveno.vorporate.NewsDetailActivity;
import com.priveno.vorporate.R;
import com.priveno.vorporate.models.NewsItem;
import com.priveno.vorporate.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * List adapter for news rows (image and short text); each row opens the item's detail screen.
 */
public class NewsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<NewsItem> news;
    Context context;

    public NewsAdapter(Activity activity, ArrayList<NewsItem> news) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.news = news;
        // The activity is kept as the context both for Glide and for starting the detail screen.
        context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a new row and a new holder.
        View rowView = mInflater.inflate(R.layout.row_news, null);

        ViewHolder holder = new ViewHolder(rowView);

        // Final so that the click listener captures this row's item rather than reading the list
        // later.
        final NewsItem newsItem = news.get(position);
        Glide.with(context).load(newsItem.getImageUrl()).into(holder.ivNewsImage);
        holder.tvNewsText.setText(newsItem.getShortText());

        // Opens the detail screen with the item passed as JSON
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startIntent = new Intent(context, NewsDetailActivity.class);
                startIntent.putExtra("newsJson", Utils.convertToNewsJson(newsItem));
                context.startActivity(startIntent);
            }
        });

        return rowView;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids change when the list order changes and are
        // not the news ids.
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.ivNewsImage)
        ImageView ivNewsImage;
        @Bind(R.id.tvNewsText)
        TextView tvNewsText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
