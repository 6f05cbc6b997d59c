/*
 * Shows a news list whose header holds a banner pager and two tabs, most read (type 2) and newest
 * (type 1), plus a search box that swaps the list for server results. Startup chains getBanners
 * into getNews(2, 0), and further pages load on scroll, each tab using the id of its last received
 * item as a cursor. Each tab keeps its own list, cursor and first-load flag, and newsAdapter is
 * rebuilt over whichever list is shown. Requests go through restApi, which setupRestClient
 * replaces before the banner and news calls.
 */
package com.priveno.vorporate;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.priveno.vorporate.adapters.ImageGalleryAdapter;
import com.priveno.vorporate.adapters.NewsAdapter;
import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.listeners.EndlessScrollListener;
import com.priveno.vorporate.models.Banner;
import com.priveno.vorporate.models.NewsItem;
import com.priveno.vorporate.views.CirclePageIndicator;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class MainActivity extends BaseMenuActivity implements View.OnClickListener {

    @Bind(R.id.lvNews)
    ListView lvNews;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rlSearch)
    RelativeLayout rlSearch;
    @Bind(R.id.ivSearchOpen)
    ImageView ivSearchOpen;
    @Bind(R.id.ivSearchCancel)
    ImageView ivSearchCancel;
    /**
     * Set by setupRestClient; search does not call it and relies on getBanners having set it
     * first.
     */
    RestApi restApi;
    View headerView;
    TextView tvMostReaded;
    TextView tvNewest;
    View vMostReaded;
    View vNewest;
    /**
     * Id of the last item received per tab, sent as the paging cursor; 0 means nothing loaded yet
     * and is sent as null.
     */
    int lastIdMostReaded = 0;
    int lastIdNewest = 0;
    /**
     * Pages accumulate here per tab; adapters wrap these lists, so appending then
     * notifyDataSetChanged shows the new rows.
     */
    ArrayList<NewsItem> mostReadednews;
    ArrayList<NewsItem> newestNews;
    /**
     * True until the tab's first page arrives; that first success creates the adapter instead of
     * notifying one.
     */
    boolean isFirstMostReaded = true;
    boolean isFirstNewest = true;
    /**
     * Adapter last set for a tab; search results use their own local adapter and leave this field
     * unchanged.
     */
    NewsAdapter newsAdapter;
    /**
     * 2 means most read and 1 means newest; starting at 2 matches the most-read load made at
     * startup.
     */
    int displayingTab = 2;
    String platform = "android";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header goes in before any adapter is set, and the tab labels and underlines live
        // inside it, so their lookups go through headerView.
        headerView = inflater.inflate(R.layout.header_news, null, false);
        lvNews.addHeaderView(headerView);

        tvMostReaded = (TextView) headerView.findViewById(R.id.tvMostReaded);
        tvNewest = (TextView) headerView.findViewById(R.id.tvNewest);
        vMostReaded = headerView.findViewById(R.id.vMostReaded);
        vNewest = headerView.findViewById(R.id.vNewest);
        tvMostReaded.setOnClickListener(this);
        tvNewest.setOnClickListener(this);

        etSearch.addTextChangedListener(searchWatcher);

        mostReadednews = new ArrayList<>();
        newestNews = new ArrayList<>();
        // Starts the startup chain; the first news page is requested only once the banner call has
        // completed, whether it succeeded or failed.
        getBanners();

        lvNews.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (displayingTab == 2) {
                    getNews(2, lastIdMostReaded);
                } else if (displayingTab == 1) {
                    getNews(1, lastIdNewest);
                }
                return true;
            }
        });

    }

    /**
     * Queries the server for key and shows the results in a fresh adapter. A reply is dropped
     * unless key still equals the box text, so after typing "ab" then "abc", a late "ab" reply
     * does not replace the "abc" results. Failures change nothing.
     */
    private void search(final String key) {
        restApi.search(key, new Callback<ArrayList<NewsItem>>() {
            @Override
            public void success(ArrayList<NewsItem> newsItems, Response response) {
                if (!key.equals(etSearch.getText().toString())) return;
                NewsAdapter newsAdapter = new NewsAdapter(MainActivity.this, newsItems);
                lvNews.setAdapter(newsAdapter);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }


    /**
     * Fetches one page of tab type after lastScrollId and appends it to that tab's list. A
     * progress dialog appears only for the first most-read load.
     */
    private void getNews(final int type, Integer lastScrollId) {
        ProgressDialog dialog = null;
        if (type == 2 && isFirstMostReaded) {
            dialog = ProgressDialog.show(MainActivity.this, "", "Lütfen bekleyiniz...", true);
        }

        setupRestClient();

        // While a tab's stored id is still 0 the cursor becomes null, so the first page is
        // requested without one.
        if (type == 2) {
            if (lastIdMostReaded == 0)
                lastScrollId = null;
        } else if (type == 1) {
            if (lastIdNewest == 0)
                lastScrollId = null;
        }

        final ProgressDialog finalDialog = dialog;
        Log.e("logLazy", "lastId sent : " + lastScrollId);
        // The third argument is always null in this call.
        restApi.getNews(platform, type, null, lastScrollId, new Callback<ArrayList<NewsItem>>() {
            @Override
            public void success(ArrayList<NewsItem> newsItems, Response response) {
                // An empty page leaves the cursor unchanged, so the next scroll repeats the same
                // request; a page ending with item id 57 makes the next call for that tab send 57.
                if (!newsItems.isEmpty()) {
                    if (type == 2) {
                        lastIdMostReaded = newsItems.get(newsItems.size() - 1).getId();
                        Log.e("logLazy", "type 2 lastId response : " + lastIdMostReaded);
                    } else if (type == 1) {
                        lastIdNewest = newsItems.get(newsItems.size() - 1).getId();
                        Log.e("logLazy", "type 1 lastId response : " + lastIdNewest);
                    }
                }

                // The first page creates the adapter over the tab's list and sets it on lvNews;
                // later pages append to that same list and only notify the adapter.
                if (type == 1) {
                    if (isFirstNewest) {
                        newestNews.addAll(newsItems);
                        newsAdapter = new NewsAdapter(MainActivity.this, newestNews);
                        lvNews.setAdapter(newsAdapter);
                        isFirstNewest = false;
                    } else {
                        newestNews.addAll(newsItems);
                        newsAdapter.notifyDataSetChanged();
                    }
                } else if (type == 2) {
                    if (isFirstMostReaded) {
                        mostReadednews.addAll(newsItems);
                        newsAdapter = new NewsAdapter(MainActivity.this, mostReadednews);
                        lvNews.setAdapter(newsAdapter);
                        // finalDialog is non-null here, because it was created under the same type
                        // 2 and isFirstMostReaded condition.
                        finalDialog.dismiss();
                        isFirstMostReaded = false;
                    } else {
                        mostReadednews.addAll(newsItems);
                        newsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // the dialog is only shown before the first most-read load
                if (finalDialog != null) {
                    finalDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a blocking dialog and loads banners into the header pager with its page indicator; on
     * success or failure the dialog is dismissed and the first most-read page is requested.
     */
    private void getBanners() {
        final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Lütfen bekleyiniz...", true);
        setupRestClient();
        restApi.getBanners(new Callback<ArrayList<Banner>>() {
            @Override
            public void success(ArrayList<Banner> banners, Response response) {
                ViewPager vpBanner = (ViewPager) headerView.findViewById(R.id.vpBanner);
                CirclePageIndicator indicator = (CirclePageIndicator) headerView.findViewById(R.id.indHeader);
                ImageGalleryAdapter adapter = new ImageGalleryAdapter(MainActivity.this, banners);
                vpBanner.setAdapter(adapter);
                indicator.setViewPager(vpBanner);
                dialog.dismiss();
                // The 0 passed here is turned into a null cursor inside getNews, since
                // lastIdMostReaded is still 0.
                getNews(2, 0);
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                getNews(2, 0);
            }
        });
    }

    /**
     * Builds a Retrofit adapter over an OkHttp client with logging off and stores a new RestApi
     * proxy in restApi on every call.
     */
    private void setupRestClient() {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("http://api.corporate-app.example")
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(RestAdapter.LogLevel.NONE);
        RestAdapter restAdapter = builder.build();
        restApi = restAdapter.create(RestApi.class);
    }

    @OnClick(R.id.ivSearchOpen)
    void ivSearchOpen() {
        // Search bar and title bar share one spot; INVISIBLE hides one while keeping its layout
        // space.
        rlSearch.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ivSearchCancel)
    void ivSearchCancel() {
        rlSearch.setVisibility(View.INVISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
    }

    private final TextWatcher searchWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // An empty box puts the shown tab's accumulated list back in a new adapter; any other text
        // starts a server search on every edit, with no delay.
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                newsAdapter = new NewsAdapter(MainActivity.this, displayingTab == 1 ? newestNews : mostReadednews);
                lvNews.setAdapter(newsAdapter);
            } else {
                search(etSearch.getText().toString());
            }
        }

    };

    @Override
    public void onClick(View v) {
        // Each tab tap sets displayingTab, recolors both labels and underlines, and shows that
        // tab's list.
        switch (v.getId()) {
            case R.id.tvMostReaded:
                displayingTab = 2;
                tvMostReaded.setTextColor(getResources().getColor(R.color.vodafoneRed));
                tvNewest.setTextColor(getResources().getColor(R.color.grey_pager_header_text));

                vMostReaded.setBackgroundResource(R.color.vodafoneRed);
                vNewest.setBackgroundResource(R.color.grey_pager_header_back);

                // Most read is loaded at startup, so its list is only wrapped in a new adapter
                // here.
                newsAdapter = new NewsAdapter(MainActivity.this, mostReadednews);
                lvNews.setAdapter(newsAdapter);
                break;
            case R.id.tvNewest:
                displayingTab = 1;
                tvNewest.setTextColor(getResources().getColor(R.color.vodafoneRed));
                tvMostReaded.setTextColor(getResources().getColor(R.color.grey_pager_header_text));

                vNewest.setBackgroundResource(R.color.vodafoneRed);
                vMostReaded.setBackgroundResource(R.color.grey_pager_header_back);

                // The first visit to newest loads its first page; lastIdNewest is still 0 then, so
                // no cursor is sent.
                if (isFirstNewest) {
                    getNews(1, lastIdNewest);
                } else {
                    newsAdapter = new NewsAdapter(MainActivity.this, newestNews);
                    lvNews.setAdapter(newsAdapter);
                }
                break;
        }
    }

}
