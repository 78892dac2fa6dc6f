/*
 * Adapts message records to banner pages. onCreateHolder inflates top_line_item through
 * BannerUtils. onBindView writes the record's two titles into the holder's text views, which are
 * looked up once when the holder is created.
 */
package com.obrevik.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.R;
import com.obrevik.base.model.Msg;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<Msg.Infor, TopLineAdapter.TopLineHolder> {

    public TopLineAdapter(List<Msg.Infor> datas) {
        super(datas);
    }

    //BannerAdapter需要自己实现onCreateHolder
    @Override
    public TopLineAdapter.TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the item layout into the banner's parent for each new
        // holder.
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.top_line_item));
    }

    @Override
    public void onBindView(TopLineAdapter.TopLineHolder holder, Msg.Infor data, int position,
                           int size) {
        // The banner passes the data item directly, so there is no lookup by position here. The
        // size argument is not used.
        holder.content1.setText(data.getTitle());
        holder.content2.setText(data.getTitle2());
    }


    /**
     * Caches the two text views on construction, so later bind calls skip findViewById.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView content1;
        public TextView content2;

        public TopLineHolder(View view) {
            super(view);
            content1 = (TextView) view.findViewById(R.id.tv_content1);
            content2 = (TextView) view.findViewById(R.id.tv_content2);
        }
    }
}
