/*
 * Shows a pop-up list of TypeMode.Type items in a single-line layout, where the int passed to the
 * constructor picks which item field becomes the row text. bindData runs for each visible row: it
 * first sets the text colour from the item's checked flag, then sets the text through the switch
 * on type. Selection state lives on the items themselves, so whoever toggles isCheck must refresh
 * the adapter for the colour to change.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.TypeMode;

import java.util.ArrayList;

public class PopTypeAdapter extends BaseRecycleAdapter<TypeMode.Type> {
    /**
     * Every row uses this one layout, which only needs a tv_name TextView.
     */
    int layoutId = R.layout.listitem_name;

    private Context mContext;
    /**
     * Fixed for the adapter's lifetime; it picks the switch branch in bindData and is never
     * changed after construction.
     */
    int type;

    public PopTypeAdapter(Context mContext, ArrayList<TypeMode.Type> datas, int type) {
        super(datas);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final TypeMode.Type item = datas.get(position);
        // Checked items get the main colour and unchecked ones word_black; both branches set a
        // colour so a recycled row never keeps a stale one.
        if (item.isCheck()) {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.main));
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.word_black));
        }
        // the list type decides which field of the item is shown
        switch (type) {
            // Several types show the same field, for example 1, 2, 3 and 13 all show the title.
            case 1:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getTitle());
                break;
            case 2:
            case 3:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getTitle());
                break;
            case 4:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getCourse_name());
                break;
            case 5:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getStuden_name());
                break;
            case 6:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                break;
            // Joins the name, two spaces, the rmb string resource and the content, for example
            // name "A", content "50" gives "A  " + rmb + "50".
            case 7:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getName() + "  " + mContext.getResources().getString(R.string.rmb) + item.getContent());
                break;
            case 8:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                break;
            case 9:
            case 10:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getCourse_name());
                break;
            case 11:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                break;
            case 12:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getStuden_name());
                break;
            case 13:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getTitle());
                break;
            case 14:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getCourse_name());
                break;
            case 15:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                break;
            // Only type 16 shows the time field and only type 17 shows the subject name.
            case 16:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getTime());
                break;
            case 17:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getSubjectname());
                break;
            // A type not listed in any case skips setText, so the row keeps whatever text its
            // recycled view last had.
            case 18:
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getCourse_name());
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
