/*
 * Shows the events list. On creation it opens a blocking progress dialog, builds a Retrofit client
 * and asks for the "android" platform's events. The answer fills lvEvents through an EventAdapter.
 * Success and failure both dismiss the dialog, and a failure leaves the list empty.
 */
package com.priveno.vorporate;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.priveno.vorporate.adapters.EventAdapter;
import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.models.Event;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class EventsActivity extends BaseMenuActivity {

    @Bind(R.id.lvEvents)
    ListView lvEvents;
    RestApi restApi;
    /**
     * Sent as the platform argument of every events request.
     */
    String platform = "android";

    @Override
    public int getLayoutId() {
        return R.layout.activity_events;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getEvents();
    }

    private void getEvents() {
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Lütfen bekleyiniz...", true);
        // setupRestClient must run before restApi is used, because restApi stays null until then;
        // each call builds a new client.
        setupRestClient();
        restApi.getEvents(platform, new Callback<ArrayList<Event>>() {
            @Override
            public void success(ArrayList<Event> events, Response response) {
                EventAdapter eventAdapter = new EventAdapter(EventsActivity.this, events);
                // Retrofit 1 delivers callbacks on the Android main thread, so the list can be
                // touched directly here.
                lvEvents.setAdapter(eventAdapter);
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
}
