/*
 * onCreate builds the client first, then either parses the item from the intent or fetches it by
 * id. Both paths end in fillUI, which draws the item, restores the like and fav states from the
 * lists stored by Utils, reports the read and then requests the related pager. newsItem is shared
 * state: it is null until the item is known, and the click handlers return early while it is null.
 * Likes go through the server and are stored only after it answers; favourites stay local.
 */
package com.priveno.vorporate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.priveno.vorporate.fragments.RelatedNewsFragment;
import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.models.NewsItem;
import com.priveno.vorporate.models.ReadStatus;
import com.priveno.vorporate.utils.Utils;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Shows one news item, reports its read, likes and favourites it, and pages through its related
 * news. "newsJson" holds the item as JSON, or "related" with the item's "id" to load it.
 */
public class NewsDetailActivity extends BaseMenuActivity {

    @Bind(R.id.ivNewsImage)
    ImageView ivNewsImage;
    @Bind(R.id.tvNewsText)
    TextView tvNewsText;
    @Bind(R.id.tvLike)
    TextView tvLike;
    @Bind(R.id.tvFav)
    TextView tvFav;
    @Bind(R.id.vpRelated)
    ViewPager vpRelated;

    RestApi restApi;
    /**
     * Null until onCreate parses it or getNewsItem's answer arrives; tvLike, tvFav and
     * getRelatedNews all read it.
     */
    NewsItem newsItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before either branch because both use restApi: getNewsItem right away, and fillUI
        // through sendReadInfo.
        setupRestClient();

        String newsJson = getIntent().getExtras().getString("newsJson", null);
        // The literal comes first so that a missing extra compares as false instead of throwing;
        // any value other than "related" is parsed as the item's JSON.
        if ("related".equals(newsJson)) {
            // An absent "id" falls back to 0, which is then requested as it is.
            getNewsItem(getIntent().getExtras().getInt("id", 0));
        } else {
            newsItem = Utils.convertToNewsModel(newsJson);
            fillUI();
        }
    }

    /**
     * Likes the item, or unlikes it when it is liked; only a confirmed answer changes the state.
     */
    @OnClick(R.id.tvLike)
    void tvLike() {
        if (newsItem == null) {
            return;
        }
        // The selected state means liked and is captured at tap time, so it decides both the call
        // and the stored result. For example, selected sends unlike, and on success the item
        // leaves the liked list and the view is deselected.
        final boolean liked = tvLike.isSelected();
        Callback<ReadStatus> callback = new Callback<ReadStatus>() {
            @Override
            public void success(ReadStatus readStatus, Response response) {
                if (readStatus.isSuccess()) {
                    Utils.setLikedOrFaved(NewsDetailActivity.this, newsItem, true, !liked);
                    tvLike.setSelected(!liked);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        };
        if (liked) {
            restApi.unlike(newsItem.getId(), callback);
        } else {
            restApi.like(newsItem.getId(), callback);
        }
    }

    @OnClick(R.id.tvFav)
    void tvFav() {
        if (newsItem == null) {
            return;
        }
        // Favourites toggle with no server call: the view flips first, and its new state decides
        // whether Utils adds or removes the item.
        tvFav.setSelected(!tvFav.isSelected());
        Utils.setLikedOrFaved(this, newsItem, false, tvFav.isSelected());
    }

    private void fillUI() {
        Glide.with(this).load(newsItem.getImageUrl()).into(ivNewsImage);
        tvNewsText.setText(Html.fromHtml(newsItem.getRichText()));
        // The states come from the stored lists, matched by item id, so a reopened item shows what
        // was last saved.
        tvLike.setSelected(Utils.isLikedOrFaved(this, newsItem, true));
        tvFav.setSelected(Utils.isLikedOrFaved(this, newsItem, false));

        // The read is reported each time fillUI runs, and the answer is ignored either way.
        restApi.sendReadInfo(newsItem.getId(), new Callback<ReadStatus>() {
            @Override
            public void success(ReadStatus readStatus, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        // Runs last, after newsItem is set, because it reads the item's id.
        getRelatedNews();
    }

    private void getNewsItem(int id) {
        // The dialog blocks the screen until the item arrives; on failure it is only dismissed and
        // the screen stays empty.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Lütfen bekleyiniz...", true);
        restApi.getNewsItem(id, new Callback<NewsItem>() {
            @Override
            public void success(NewsItem item, Response response) {
                newsItem = item;
                fillUI();
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
            }
        });
    }

    private void getRelatedNews() {
        restApi.getRelatedNews(newsItem.getId(), new Callback<ArrayList<NewsItem>>() {
            @Override
            public void success(final ArrayList<NewsItem> relatedNews, Response response) {
                // Each answer gets a new pager adapter over the list the callback received;
                // getCount bounds the positions, so getItem's index always lies within
                // relatedNews.
                vpRelated.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        NewsItem item = relatedNews.get(position);
                        // Each page gets the related item's fields rather than the item object
                        // itself.
                        return RelatedNewsFragment.newInstance(item.getId(), item.getShortText(),
                                item.getRichText(), item.getImageUrl());
                    }

                    @Override
                    public int getCount() {
                        return relatedNews.size();
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Builds a fresh Retrofit client for this screen with logging off; restApi stays null until
     * this runs.
     */
    private void setupRestClient() {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("http://readynews.example")
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(RestAdapter.LogLevel.NONE);

        RestAdapter restAdapter = builder.build();
        restApi = restAdapter.create(RestApi.class);
    }
}
