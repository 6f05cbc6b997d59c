/*
 * Shows one related news item as an image with a short text, and opens the full item when tapped.
 * newInstance packs the values into the fragment arguments. onCreateView reads them back, loads
 * the image, renders the text as HTML and sets a click handler that starts NewsDetailActivity with
 * the item id.
 */
package com.priveno.vorporate.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priveno.vorporate.NewsDetailActivity;
import com.priveno.vorporate.R;
import com.bumptech.glide.Glide;

public class RelatedNewsFragment extends Fragment {


    /**
     * Keeping the values in arguments rather than in fields lets Android restore them when it
     * recreates the fragment.
     */
    public static RelatedNewsFragment newInstance(int id, String shortText, String richText,
                                                  String imageUrl){

        RelatedNewsFragment fragment = new RelatedNewsFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("shortText", shortText);
        args.putString("richText", richText);
        args.putString("imageUrl", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_related_news, container, false);

        // A missing id yields 0, and missing strings yield null.
        final int id = getArguments().getInt("id", 0);
        String shortText = getArguments().getString("shortText", null);
        String richText = getArguments().getString("richText", null);
        String imageUrl = getArguments().getString("imageUrl", null);

        ImageView ivImage = (ImageView) root.findViewById(R.id.ivImage);
        TextView tvText = (TextView) root.findViewById(R.id.tvText);

        // Glide loads the image asynchronously, so the view may stay empty for a moment.
        Glide.with(getContext())
                .load(imageUrl)
                .into(ivImage);

        // A bold suffix is appended as an HTML tag. A null shortText becomes the literal text null
        // through string concatenation.
        String text = shortText + "<strong>  Devamı...</strong>";
        tvText.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("id", id);
                // id is final so the listener can capture it, and newsJson is always the fixed
                // string related.
                intent.putExtra("newsJson", "related");
                getContext().startActivity(intent);
            }
        });
        return root;
    }
}
