package com.priveno.vorporate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priveno.vorporate.models.Event;
import com.priveno.vorporate.models.NewsItem;

import java.util.ArrayList;

/**
 * JSON conversions for the extras that carry events and news between screens, and the liked and
 * faved news lists, kept as JSON in SharedPreferences.
 */
public class Utils {

    /**
     * One Gson for every conversion; a Gson instance can be shared across threads.
     */
    private static final Gson gson = new Gson();

    public static Event convertToEventModel(String jsonEvent) {
        return gson.fromJson(jsonEvent, Event.class);
    }

    public static String convertToEventJson(Event event) {
        return gson.toJson(event);
    }

    public static NewsItem convertToNewsModel(String newsJson) {
        return gson.fromJson(newsJson, NewsItem.class);
    }

    public static String convertToNewsJson(NewsItem newsItem) {
        return gson.toJson(newsItem);
    }

    /**
     * liked true gives the liked news, false the faved ones.
     */
    public static ArrayList<NewsItem> getLikedOrFavedNews(Context context, boolean liked) {
        // A missing key reads as "[]", so a fresh install gives an empty list, not null.
        String json = getPrefs(context).getString(liked ? "likedNews" : "favedNews", "[]");
        return gson.fromJson(json, new TypeToken<ArrayList<NewsItem>>() {}.getType());
    }

    public static boolean isLikedOrFaved(Context context, NewsItem newsItem, boolean liked) {
        return indexOf(getLikedOrFavedNews(context, liked), newsItem) >= 0;
    }

    /**
     * Adds the item to the liked or faved list when on is true, else takes it out.
     */
    public static void setLikedOrFaved(Context context, NewsItem newsItem, boolean liked, boolean on) {
        ArrayList<NewsItem> news = getLikedOrFavedNews(context, liked);
        // Any earlier copy is taken out first, so an item appears at most once and its newest
        // fields are kept.
        int index = indexOf(news, newsItem);
        if (index >= 0) {
            news.remove(index);
        }
        if (on) {
            news.add(newsItem);
        }
        // apply writes to disk in the background; a read right after already sees the new value.
        getPrefs(context).edit().putString(liked ? "likedNews" : "favedNews", gson.toJson(news)).apply();
    }

    private static int indexOf(ArrayList<NewsItem> news, NewsItem newsItem) {
        for (int i = 0; i < news.size(); i++) {
            if (news.get(i).getId() == newsItem.getId()) {
                return i;
            }
        }
        return -1;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("news", Context.MODE_PRIVATE);
    }
}
