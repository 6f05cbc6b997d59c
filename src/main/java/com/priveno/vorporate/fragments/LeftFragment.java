/*
 * Shows a side menu of seven rows and turns each tap into a screen change. onCreateView inflates
 * the menu layout and binds the rows, which routes taps to the matching handler methods, and
 * onDestroyView unbinds them. Most handlers only start a new activity. Three rows share one
 * category screen and tell it apart with a categoryId extra.
 */
package com.priveno.vorporate.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priveno.vorporate.CategoryActivity;
import com.priveno.vorporate.EventDetailActivity;
import com.priveno.vorporate.EventsActivity;
import com.priveno.vorporate.MainActivity;
import com.priveno.vorporate.NotificationsActivity;
import com.priveno.vorporate.R;

public class LeftFragment extends Fragment {


    @Bind(R.id.llLastNews)
    LinearLayout llLastNews;
    @Bind(R.id.llInfographics)
    LinearLayout llInfographics;
    @Bind(R.id.llResearches)
    LinearLayout llResearches;
    @Bind(R.id.llDdz)
    LinearLayout llDdz;
    @Bind(R.id.llEvents)
    LinearLayout llEvents;
    @Bind(R.id.llNotifications)
    LinearLayout llNotifications;
    @Bind(R.id.llFavs)
    LinearLayout llFavs;

    /**
     * Unlike the other handlers, this one also finishes the hosting activity, so Back from the
     * newly opened main screen does not return to it.
     */
    @OnClick(R.id.llLastNews)
    void llLastNews(){
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * This handler, llResearches and llFavs all open CategoryActivity and differ only in the
     * categoryId extra: 1 here, 2 and 3 there.
     */
    @OnClick(R.id.llInfographics)
    void llInfographics(){
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("categoryId", 1);
        startActivity(intent);
    }

    @OnClick(R.id.llResearches)
    void llResearches(){
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("categoryId", 2);
        startActivity(intent);
    }

    @OnClick(R.id.llDdz)
    void llDdz(){
        // Passes the fixed string "ddz" as the jsonEvent extra rather than an event payload.
        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
        intent.putExtra("jsonEvent", "ddz");
        startActivity(intent);
    }

    @OnClick(R.id.llEvents)
    void llEvents(){
        Intent intent = new Intent(getActivity(), EventsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llNotifications)
    void llNotifications(){
        Intent intent = new Intent(getActivity(), NotificationsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llFavs)
    void llFavs(){
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("categoryId", 3);
        startActivity(intent);
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public LeftFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_left, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound rows here lets the fragment outlive its view without holding on to
        // the destroyed layout.
        ButterKnife.unbind(this);

    }
}
