/*
 * Shows a list of news items under a heading chosen by the categoryId intent extra. Ids 1 and 2
 * fetch items from the REST service asynchronously, with a progress dialog shown until the
 * callback arrives. Id 3 fills the list from stored items instead. Both paths hand the resulting
 * list to a NewsAdapter set on lvNews, so the bound views must exist first.
 */
package com.priveno.vorporate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priveno.vorporate.adapters.NewsAdapter;
import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.models.NewsItem;
import com.priveno.vorporate.utils.Utils;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class CategoryActivity extends BaseMenuActivity {

    @Bind(R.id.tvCategoryName)
    TextView tvCategoryName;
    @Bind(R.id.lvNews)
    ListView lvNews;

    RestApi restApi;
    /**
     * Passed as the platform argument of the news request.
     */
    String platform = "android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra gives 0, which matches no branch, so the title stays unset and the list
        // gets no adapter; the same happens for any id other than 1, 2 or 3.
        int categoryId = getIntent().getExtras().getInt("categoryId", 0);
        if (categoryId == 1) {
            tvCategoryName.setText("İnfografikler");
            // Both remote categories send the same type argument 3 and differ only by categoryId.
            getNews(3, categoryId);
        } else if (categoryId == 2) {
            tvCategoryName.setText("Araştırmalar");
            getNews(3, categoryId);
        } else if (categoryId == 3) {
            tvCategoryName.setText("Favoriler");
            fillNewsFromPrefs();
        }
    }

    private void fillNewsFromPrefs() {
        // Runs on the calling thread and fills the list right away, with no dialog and no network
        // request.
        ArrayList<NewsItem> favedNews = Utils.getLikedOrFavedNews(this, false);
        NewsAdapter newsAdapter = new NewsAdapter(this, favedNews);
        lvNews.setAdapter(newsAdapter);
    }

    private void getNews(int type, int categoryId) {
        // Both callback paths dismiss this dialog, so it closes whether the request succeeds or
        // fails.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Lütfen bekleyiniz...", true);
        // restApi is rebuilt on every call and must be set before the request below uses it.
        setupRestClient();
        restApi.getNews(platform, type, categoryId, null, new Callback<ArrayList<NewsItem>>() {
            @Override
            public void success(ArrayList<NewsItem> newsItems, Response response) {
                NewsAdapter newsAdapter = new NewsAdapter(CategoryActivity.this, newsItems);
                lvNews.setAdapter(newsAdapter);
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {

                dialog.dismiss();
            }
        });
    }

    private void setupRestClient() {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("http://readynews.example")
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(RestAdapter.LogLevel.NONE);

        RestAdapter restAdapter = builder.build();
        restApi = restAdapter.create(RestApi.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }
}
