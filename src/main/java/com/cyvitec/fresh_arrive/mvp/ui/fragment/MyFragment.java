package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.StringUtils;

public class MyFragment extends Fragment {
    private Context context;

    public MyFragment() {}

    private String imageUrl;
    public MyFragment(String cover, Context context) {

        this.imageUrl = cover;
        this.context = context;
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", cover);
        setArguments(arguments);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        // Recreated by the system through the no-argument constructor: the URL comes back from the
        // arguments.
        if (imageUrl == null && getArguments() != null) {
            imageUrl = getArguments().getString("imageUrl");
            context = getContext();
        }
        // An empty URL shows the default icon and never calls Glide, so Glide runs only when a URL
        // came through the two-argument constructor or its arguments.
        if (StringUtils.isEmpty(this.imageUrl)) {
            imageView.setImageResource(R.drawable.ico_default);
            return view;
        }

        // Glide is bound to the context passed in the constructor, or to the host after
        // recreation. The same default icon covers loading, failure and the empty-URL case.
        Glide.with(context)
                .load(this.imageUrl)
                .placeholder(R.drawable.ico_default)
                .error(R.drawable.ico_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        return view;
    }
}
