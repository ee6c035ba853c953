/*
 * Base ListView adapter over an ArrayList of objects. It counts and returns items and tolerates a
 * missing list, but getView only returns convertView, so rows come from subclasses that override
 * it. setDatalist swaps the list and refreshes attached views.
 */
package com.qualeria.culturalHk.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MyBasicAdapter extends BaseAdapter {
    protected ArrayList<Object> mArrayList;
    protected Context mContext;
    protected View.OnClickListener mClickListener;
    /**
     * Stores the list as given, even null; getCount and getItem treat null as empty.
     */
    public MyBasicAdapter(Context context, ArrayList<Object> arrayList, View.OnClickListener onClickListener) {
        mContext = context;
        mArrayList = arrayList;
        mClickListener = onClickListener;
    }

    public MyBasicAdapter(Context context, ArrayList<Object> datalist) {
        if(datalist!=null){
            mArrayList=datalist;
        }else {
            mArrayList = new ArrayList<>();
        }
        this.mContext = context;

    }
    /**
     * Leaves mArrayList null until setDatalist is called.
     */
    public MyBasicAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public Object getItem(int position) {
        // Returns null past the end or when there is no list; a negative position still reaches
        // ArrayList.get and throws.
        if ((mArrayList != null) && (mArrayList.size() > position)) {
            return mArrayList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public int getCount() {

        return mArrayList != null ? mArrayList.size() : 0;
    }

    public void setDatalist(ArrayList datalist){
        // Keeps the caller's list by reference rather than copying it, and turns null into an
        // empty list.
        if(datalist!=null){
            mArrayList=datalist;
        }else {
            mArrayList =new ArrayList<Object>();
        }
        this.notifyDataSetChanged();
    }
}
