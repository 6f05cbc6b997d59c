/*
 * Shows one event in three panes of a ViewFlipper: general details, a flow list of sections and
 * items, and a speaker list. The event is parsed by Utils from a JSON string passed as the
 * jsonEvent extra. When that extra is the literal "ddz", it is fetched asynchronously from the
 * REST service instead. Either way the event field is set first, and only then do fillGeneralUI,
 * fillFlowUI and fillSpeakersUI read it. The tab handlers switch the flipper child and recolor the
 * header, and the two action rows open a QR screen or the event's application URL.
 */
package com.priveno.vorporate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.priveno.vorporate.adapters.EventFlowItemAdapter;
import com.priveno.vorporate.adapters.EventSpeakerAdapter;
import com.priveno.vorporate.interfaces.RestApi;
import com.priveno.vorporate.models.Event;
import com.priveno.vorporate.models.EventDay;
import com.priveno.vorporate.models.EventItem;
import com.priveno.vorporate.models.EventModel;
import com.priveno.vorporate.models.EventSection;
import com.priveno.vorporate.utils.Utils;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class EventDetailActivity extends BaseMenuActivity {

    @Bind(R.id.tvGeneral)
    TextView tvGeneral;
    @Bind(R.id.tvFlow)
    TextView tvFlow;
    @Bind(R.id.tvSpeakers)
    TextView tvSpeakers;
    @Bind(R.id.vfEvent)
    ViewFlipper vfEvent;
    @Bind(R.id.vGeneral)
    View vGeneral;
    @Bind(R.id.vFlow)
    View vFlow;
    @Bind(R.id.vSpeakers)
    View vSpeakers;

    @Bind(R.id.lvFlowItem)
    ListView lvFlowItem;

    @Bind(R.id.ivEventImage)
    ImageView ivEventImage;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.tvDescription)
    TextView tvDescription;

    @Bind(R.id.lvSpeakers)
    ListView lvSpeakers;

    @Bind(R.id.rlAddContact)
    RelativeLayout rlAddContact;
    @Bind(R.id.rlApply)
    RelativeLayout rlApply;

    RestApi restApi;

    /**
     * Null until onCreate or the REST callback sets it; it stays null when the extra is missing or
     * the request fails.
     */
    Event event;

    /**
     * Child indices 0, 1 and 2 must match the order of panes in the flipper layout. The selected
     * tab gets white text and a white indicator view, while the other two get grey text and a red
     * indicator.
     */
    @OnClick(R.id.tvGeneral)
    void tvGeneral() {
        vfEvent.setDisplayedChild(0);
        tvGeneral.setTextColor(getResources().getColor(R.color.white));
        vGeneral.setBackgroundResource(R.color.white);
        tvFlow.setTextColor(getResources().getColor(R.color.grey_pager_header_back));
        vFlow.setBackgroundResource(R.color.vodafoneRed);
        tvSpeakers.setTextColor(getResources().getColor(R.color.grey_pager_header_back));
        vSpeakers.setBackgroundResource(R.color.vodafoneRed);
    }

    /**
     * Selects the flow pane, index 1; the recoloring mirrors tvGeneral with the flow tab
     * highlighted.
     */
    @OnClick(R.id.tvFlow)
    void tvFlow() {
        vfEvent.setDisplayedChild(1);
        tvGeneral.setTextColor(getResources().getColor(R.color.grey_pager_header_back));
        vGeneral.setBackgroundResource(R.color.vodafoneRed);
        tvFlow.setTextColor(getResources().getColor(R.color.white));
        vFlow.setBackgroundResource(R.color.white);
        tvSpeakers.setTextColor(getResources().getColor(R.color.grey_pager_header_back));
        vSpeakers.setBackgroundResource(R.color.vodafoneRed);
    }

    /**
     * Selects the speaker pane, index 2, and highlights the speaker tab.
     */
    @OnClick(R.id.tvSpeakers)
    void tvSpeakers() {
        vfEvent.setDisplayedChild(2);
        tvGeneral.setTextColor(getResources().getColor(R.color.grey_pager_header_back));
        vGeneral.setBackgroundResource(R.color.vodafoneRed);
        tvFlow.setTextColor(getResources().getColor(R.color.grey_pager_header_back));
        vFlow.setBackgroundResource(R.color.vodafoneRed);
        tvSpeakers.setTextColor(getResources().getColor(R.color.white));
        vSpeakers.setBackgroundResource(R.color.white);
    }

    @OnClick(R.id.rlAddContact)
    void rlAddContact() {

        // Opens QrActivity whether or not an event has loaded.
        Intent startIntent = new Intent(this, QrActivity.class);
        startActivity(startIntent);
    }

    @OnClick(R.id.rlApply)
    void rlApply() {
        // While the request is pending or after it has failed, there is no event yet, so the click
        // does nothing.
        if (event == null) return;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getApplicationUrl()));
        startActivity(browserIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which skips both branches and leaves every pane empty.
        String jsonEvent = getIntent().getExtras().getString("jsonEvent", null);

        if (jsonEvent != null) {

            // "ddz" is a marker rather than JSON: it selects the remote fetch instead of parsing.
            if(jsonEvent.equals("ddz")) {
                getDdzInfos();
            } else {
                event = Utils.convertToEventModel(jsonEvent);
                fillGeneralUI();
                fillFlowUI();
                fillSpeakersUI();
            }
        }
    }

    private void fillGeneralUI() {
        // Glide loads the image asynchronously into the view; the text fields below are set at
        // once.
        Glide.with(this).load(event.getImage()).into(ivEventImage);
        tvDate.setText(event.getDate());
        tvTime.setText(event.getTime());
        tvLocation.setText(event.getPlace());
        tvDescription.setText(event.getDetails());
    }

    private void getDdzInfos() {
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Lütfen bekleyiniz...", true);
        setupRestClient();
        restApi.getDdz(new Callback<Event>() {
            @Override
            public void success(Event ddzEvent, Response response) {
                // event must be assigned before the fill methods run, because each of them reads
                // it.
                event = ddzEvent;
                fillGeneralUI();
                fillFlowUI();
                fillSpeakersUI();
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {

                // On failure the panes stay empty and event stays null, so rlApply ignores clicks.
                dialog.dismiss();
            }
        });
    }

    private void fillFlowUI() {
        // Flattens the flow into one row list, with each section title followed by its items. For
        // example, sections with 2 and 1 items give section, item, item, section, item, which is 5
        // rows in that order.
        ArrayList<EventModel> eventModels = new ArrayList<EventModel>();
        for (int i = 0; i < event.getEventFlow().size(); i++) {
            eventModels.add(new EventSection(event.getEventFlow().get(i).getTitle()));
            for (int j = 0; j < event.getEventFlow().get(i).getItems().size(); j++) {
                eventModels.add(new EventItem(event.getEventFlow().get(i).getItems().get(j).getTitle(), event.getEventFlow().get(i).getItems().get(j).getSpeakerName(), event.getEventFlow().get(i).getItems().get(j).getSpeakerTitle(), event.getEventFlow().get(i).getItems().get(j).getStartTime(), event.getEventFlow().get(i).getItems().get(j).getEndTime()));
            }
        }

        EventFlowItemAdapter flowAdapter = new EventFlowItemAdapter(this, eventModels);
        lvFlowItem.setAdapter(flowAdapter);
    }

    private void fillSpeakersUI() {
        // The event's speaker list goes to the adapter as it is, with no copying or filtering.
        EventSpeakerAdapter speakerAdapter = new EventSpeakerAdapter(this, event.getSpeakers());
        lvSpeakers.setAdapter(speakerAdapter);
    }

    private void setupRestClient() {
        // A new client is built on each call; getDdzInfos calls this before it uses restApi.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("http://readynews.example")
                .setClient(new OkClient(new OkHttpClient()))
                .setLogLevel(RestAdapter.LogLevel.NONE);

        RestAdapter restAdapter = builder.build();
        restApi = restAdapter.create(RestApi.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detail;
    }
}
