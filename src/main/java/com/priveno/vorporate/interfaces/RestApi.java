/*
 * Declares the HTTP endpoints for news, banners, events, notifications, contacts and search as
 * Retrofit methods. Each method returns void and takes a Callback as its last parameter, so calls
 * run asynchronously and results or errors arrive through that callback. Query and path parameters
 * build the request URL relative to the configured endpoint.
 */
package com.priveno.vorporate.interfaces;

import android.support.annotation.Nullable;

import com.priveno.vorporate.models.Banner;
import com.priveno.vorporate.models.Contact;
import com.priveno.vorporate.models.Event;
import com.priveno.vorporate.models.NewsItem;
import com.priveno.vorporate.models.Notification;
import com.priveno.vorporate.models.ReadStatus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface RestApi {
    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so the Nullable
     * categoryId and lastItemId can be omitted.
     */
    @GET("/content/news")
    void getNews(
            @Query("platform") String platform,
            @Query("type") Integer contentType,
            @Query("categoryId") @Nullable Integer categoryId,
            @Query("lastItemId") @Nullable Integer lastItemId,
            Callback<ArrayList<NewsItem>> newsCallback
            );

    @GET("/content/news-item/{newsItemId}")
    void getNewsItem(
            @Path("newsItemId") Integer newsItemId,
            Callback<NewsItem> newsCallback
    );

    @GET("/content/banners")
    void getBanners(
            Callback<ArrayList<Banner>> bannersCallback
    );

    @GET("/content/events")
    void getEvents(
            @Query("platform") String platform,
            Callback<ArrayList<Event>> eventsCallback
    );

    @GET("/content/event/ddz-event")
    void getDdz(
            Callback<Event> eventCallback
    );

    /**
     * sendReadInfo, like and unlike send POST requests with no body. The item id travels only in
     * the path, and all three answer with a ReadStatus.
     */
    @POST("/content/read/{newsItemId}")
    void sendReadInfo(
            @Path("newsItemId") Integer newsItemId,
            Callback<ReadStatus> readStatusCallback
    );

    @POST("/content/like/{newsItemId}")
    void like(
            @Path("newsItemId") Integer newsItemId,
            Callback<ReadStatus> readStatusCallback
    );

    @POST("/content/unlike/{newsItemId}")
    void unlike(
            @Path("newsItemId") Integer newsItemId,
            Callback<ReadStatus> readStatusCallback
    );

    @GET("/content/notifications")
    void getNotifications(
            Callback<ArrayList<Notification>> notificationCallback
    );

    /**
     * qrResult is substituted into the path, so its content shapes the request URL.
     */
    @GET("/t/r/{qrResult}")
    void getContact(
            @Path("qrResult") String qrResult,
            Callback<Contact> contactCallback
    );

    @GET("/content/{newsItemId}/related-news-items")
    void getRelatedNews(
            @Path("newsItemId") Integer newsItemId,
            Callback<ArrayList<NewsItem>> relatedNews
    );

    @GET("/content/search")
    void search(
            @Query("query") String query,
            Callback<ArrayList<NewsItem>> searchResults
    );

}
