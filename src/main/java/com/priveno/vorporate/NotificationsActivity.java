/*
 * Loads the notification list from the server once, when the screen is created, and shows it in a
 * list view through a notification adapter. A blocking progress dialog covers the request and is
 * closed on success and on failure alike. setupRestClient creates restApi just before that single
 * request, so it must run first.
 */
package com.priveno.vorporate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.priveno.vorporate.adapters.NotificationAdapter;
import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.models.Notification;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class NotificationsActivity extends BaseMenuActivity {

    @Bind(R.id.llNotification)
    ListView llNotification;
    RestApi restApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNotifications();
    }

    /**
     * On failure the dialog closes and the list is left without an adapter, so nothing is shown.
     */
    private void getNotifications() {
        final ProgressDialog dialog = ProgressDialog.show(NotificationsActivity.this, "", "Lütfen bekleyiniz...", true);
        setupRestClient();
        restApi.getNotifications(new Callback<ArrayList<Notification>>() {
            @Override
            public void success(ArrayList<Notification> notifications, Response response) {
                NotificationAdapter notificationAdapter = new NotificationAdapter(NotificationsActivity.this,notifications);
                llNotification.setAdapter(notificationAdapter);
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates a Retrofit adapter over an OkHttp client with logging off and stores a new RestApi
     * proxy, with the same endpoint and client setup as the news screen.
     */
    private void setupRestClient() {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("http://api.corporate-app.example")
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(RestAdapter.LogLevel.NONE);
        RestAdapter restAdapter = builder.build();
        restApi = restAdapter.create(RestApi.class);
    }
}
