/*
 * Adapts a list of data items to a RecyclerView, with an optional header row before them and an
 * optional footer row after them, depending on which layout ids are nonzero. Whenever a header
 * exists, data indices and adapter positions differ by one; getPosition converts between them for
 * insert and remove notifications. getItemCount and getItemViewType place the header at position 0
 * and the footer at the last position. Item rows are bound by the abstract updateItemView, and
 * header and footer rows by overridable hooks. A click records the focused position, and changeTab
 * restyles the old and new focused holders through the listener's onForcus and onNormal.
 */
package com.evtetro.dygq.ui.recycleview.commonadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeAdapter<T>  extends RecyclerView.Adapter<HomeAdapter<T>.MyViewHolder> {

    public static final int TYPE_FOOT=1;
    public static final int TYPE_HEAD=2;
    public static final int TYPE_ITEM=0;
    public static final int ONLY_ITEM=0;
    public static final int JUST_FOOT=1;
    public static final int JUST_HEAD=2;
    public static final int BOTH_ITEM=3;
    public static String TAG="dy";
    /**
     * Adapter position of the focused row; passforcusPos and passholder remember the last row
     * styled as focused, so the next click can restyle it as normal.
     */
    public int forcusPos=0;
    public int passforcusPos=0;
    public MyViewHolder passholder=null;
    /**
     * When the constructor gets a non-null list, this field holds that same list object, so
     * changes made here show up in the caller's list and the other way round.
     */
    List<T> mDatas=new ArrayList<T>();
    Context context;
    int layout_id_item;
    int itemsType;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Each holder takes the listener when it is created, so the listener has to be set before the
     * adapter builds its rows; holders made earlier keep whatever listener was set then.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    int layout_id_foot;
    int layout_id_head;
    /**
     * This is a class rather than an interface, and an inner one, so each instance belongs to an
     * adapter; subclasses override onForcus and onNormal to style rows.
     */
    public class OnItemClickLitener
    {
        public void onItemClick(MyViewHolder holder, int position)
        {
            forcusPos=position;
            // Restyles the previously focused holder first: its position no longer equals
            // forcusPos, so it gets onNormal unless the same row was clicked again. On the first
            // click passholder is still null, so overrides may receive a null holder.
            changeTab(passholder,passforcusPos);
            changeTab(holder,position);
        }

        public void onItemLongClick(View view,int position)
        {

        }

        public void onForcus(MyViewHolder holder)
        {

        }

        public void onNormal(MyViewHolder holder)
        {

        }
    }
    public HomeAdapter(Context context,List<T> datas,int layout_id_item){
        this(context,datas,layout_id_item,0,0);
    }
    public void add(int dposition,T data)
    {
        if(data!=null)
        {
            mDatas.add(dposition,data);
            // Maps the data index to an adapter position: with a header, inserting at data index 0
            // notifies position 1.
            notifyItemInserted(getPosition(dposition));
        }
    }
    public void add(int dposition,List<T> datas)
    {
        if(datas!=null)
        {
            for(int i=0;i<datas.size();i++)
            {
                mDatas.add(dposition+i,datas.get(i));
            }
            notifyItemRangeInserted(getPosition(dposition),datas.size());
        }
    }
    public void remove(int dposition,int itemcount)
    {
        // Clamps the count to what remains after dposition; for 10 items, removing 5 from index 8
        // removes 2. Each removal uses the same index because later items shift down.
        int len=Math.min(mDatas.size()-dposition,itemcount);
        for(int i=0;i<len;i++)
        {
            mDatas.remove(dposition);
        }
        notifyItemRangeRemoved(getPosition(dposition),len);
    }
    public void changeFootView()
    {
        // The footer sits right after the data when there is no header, so with 4 items it is
        // position 4; with a header it moves to 5. Types without a footer have nothing to refresh.
        switch(itemsType)
        {
            case ONLY_ITEM:
                break;
            case JUST_FOOT:
                notifyItemChanged(mDatas.size());
                break;
            case JUST_HEAD:
                break;
            case BOTH_ITEM:
                notifyItemChanged(mDatas.size()+1);
                break;
        }
    }
    public void changeHeadView()
    {
        notifyItemChanged(0);
    }
    public int getPosition(int dposition)
    {
        if(itemsType==JUST_HEAD||itemsType==BOTH_ITEM)
        {
            return dposition+1;
        }
        else return dposition;
    }
    public void remove(int dposition)
    {
        if(dposition>=0&&dposition<mDatas.size())
        {
            mDatas.remove(dposition);
            notifyItemRemoved(getPosition(dposition));
        }
    }
    public void change(int position,List<T> datas)
    {
        if(datas==null||datas.size()==0)
        {
            return;
        }
        // Copying first keeps the contents if datas is mDatas itself, which clear() would
        // otherwise empty.
        List<T> copy=new ArrayList<T>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        // Only the single row at position, taken as an adapter position without mapping, is
        // rebound, even though the whole list was replaced.
        notifyItemChanged(position);
    }
    /**
     * Sends onForcus for the row whose position equals forcusPos and records that row as the last
     * focused one; every other row gets onNormal. Without a listener nothing happens.
     */
    public void changeTab(MyViewHolder holder,int position)
    {
        if(mOnItemClickLitener!=null)
        {
            if(forcusPos==position)
            {
                mOnItemClickLitener.onForcus(holder);
                passforcusPos=position;
                passholder=holder;
            }
            else
            {
                mOnItemClickLitener.onNormal(holder);
            }
        }

    }
    public HomeAdapter(Context context,List<T> datas,int layout_id_item,int layout_id_foot)
    {
        this(context,datas,layout_id_item,layout_id_foot,0);
    }
    public HomeAdapter(Context context,List<T> datas,int layout_id_item,int layout_id_foot,int layout_id_head)
    {
        super();
        this.context=context;
        if(datas!=null)
        {
            mDatas=datas;
        }
        this.layout_id_foot=layout_id_foot;
        this.layout_id_head=layout_id_head;
        this.layout_id_item=layout_id_item;
        // Foot only gives JUST_FOOT, both give BOTH_ITEM, and head only falls through to
        // JUST_HEAD.
        if(layout_id_foot==0&&layout_id_head==0)
        {
            itemsType=ONLY_ITEM;
        }
        else if(layout_id_foot!=0&&layout_id_head==0)
        {
            itemsType=JUST_FOOT;
        }
        else if(layout_id_foot!=0&&layout_id_head!=0)
        {
            itemsType=BOTH_ITEM;
        }
        else
        {
            itemsType=JUST_HEAD;
        }

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder holder=null;
        switch(i)
        {
            case TYPE_HEAD:
                holder=new MyViewHolder(LayoutInflater.from(context).inflate(layout_id_head,viewGroup,false),mOnItemClickLitener);
                break;
            case TYPE_FOOT:
                holder=new MyViewHolder(LayoutInflater.from(context).inflate(layout_id_foot,viewGroup,false),mOnItemClickLitener);
                break;
            case TYPE_ITEM:
                holder=new MyViewHolder(LayoutInflater.from(context).inflate(layout_id_item, viewGroup,false),mOnItemClickLitener);
                break;
            default:
                break;
        }
        return holder;


    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        int type=getItemViewType(i);
        switch(type)
        {
            case TYPE_HEAD:
                updateHeadView(myViewHolder);
                break;
            case TYPE_FOOT:
                updateFootView(myViewHolder);
                break;
            case TYPE_ITEM:
                // A recycled holder gets the focus styling for its new position reapplied before
                // its content is filled in.
                changeTab(myViewHolder,i);
                // The subclass receives the whole list rather than the position, so the row's item
                // has to be found from the holder's position.
                updateItemView(myViewHolder,mDatas);
                break;
        }

    }
    public abstract void updateItemView(MyViewHolder holder, List<T> datas);
    public void updateFootView(MyViewHolder holder)
    {

    }

    public void updateHeadView(MyViewHolder holder) {
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        switch(itemsType)
        {
            case ONLY_ITEM:
                type=TYPE_ITEM;
                break;
            case BOTH_ITEM:
                if(position==0)
                {
                    type=TYPE_HEAD;
                }
                else
                {
                    // Example: a header, 3 items and a footer make 5 rows, so position 0 is the
                    // header, 4 is the footer and 1 to 3 are items. With no data the count is 2
                    // and position 1 is the footer.
                    if(position+1==getItemCount())
                    {
                        type=TYPE_FOOT;
                    }
                    else
                    {
                        type=TYPE_ITEM;
                    }
                }
                break;
            case JUST_FOOT:
                if(position+1==getItemCount())
                {
                    type=TYPE_FOOT;
                }
                else
                {
                    type=TYPE_ITEM;
                }
                break;
            case JUST_HEAD:
                if(position==0)
                {
                    type=TYPE_HEAD;
                }
                else
                {
                    type=TYPE_ITEM;
                }
                break;
            default:
                type=TYPE_ITEM;
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        int size=0;
        int add=0;
        // Uses the same layout-id test as the constructor: one extra row for a header or a footer,
        // two for both. An empty list still yields those extra rows, so the header and footer stay
        // visible.
        if(layout_id_foot==0&&layout_id_head==0)
        {
            add=0;
        }
        else if(layout_id_foot!=0&&layout_id_head==0)
        {
            add=1;
        }
        else if(layout_id_foot!=0&&layout_id_head!=0)
        {
            add=2;
        }
        else
        {
            add=1;
        }

        if(mDatas!=null&&mDatas.size()!=0)
        {
            size=mDatas.size()+add;
        }
        else
        {
            size=add;
        }
        return size;
    }
    /**
     * Wraps one inflated row, caches the child views it looks up and forwards clicks on the whole
     * row to the adapter's listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public View mview;
        public SparseArray<View> mViews;
        public OnItemClickLitener mListener;
        public MyViewHolder(View view,OnItemClickLitener listener)
        {
            super(view);
            mview=view;
            mListener=listener;
            mViews=new SparseArray<>();
            mview.setOnClickListener(this);
        }
        public View getView(int real_id)
        {
            // Looks up each id once with findViewById and caches the result; a null lookup is
            // stored as null and retried on the next call.
            View view=mViews.get(real_id);
            if(view==null)
            {
                view=mview.findViewById(real_id);
                mViews.put(real_id,view);
            }
            return view;
        }
        public void setText(int real_id,String text)
        {
            ((TextView)getView(real_id)).setText(text);
        }
        public void setVisiable(int real_id,int res)
        {
            getView(real_id).setVisibility(res);
        }
        public void setBackgroundColor(int real_id,String res)
        {
            // parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException for
            // ones it cannot read.
            getView(real_id).setBackgroundColor(Color.parseColor(res));
        }
        public void setBackgroundColor(int real_id,int res)
        {
            // Although it shares the name, this overload treats res as a drawable resource id, not
            // as a color value.
            getView(real_id).setBackgroundResource(res);
        }
        public void setTextColor(int real_id,String color)
        {
            ((TextView)getView(real_id)).setTextColor(Color.parseColor(color));
        }
        public void setTextColor(int real_id,int color)
        {
            ((TextView)getView(real_id)).setTextColor(color);
        }
        public void setImage(int real_id,int res)
        {
            ((ImageView)getView(real_id)).setImageResource(res);
        }
        public void setImage(int real_id,Drawable draw)
        {
            ((ImageView)getView(real_id)).setImageDrawable(draw);
        }
        public void setImageBitmap(int real_id,Bitmap res)
        {
            ((ImageView)getView(real_id)).setImageBitmap(res);
        }
        public void setImage(int real_id,String url,Context context)
        {
            ImageLoader.load(context,url, ((ImageView)getView(real_id)));

        }

        public void setOnClickListener(int real_id,View.OnClickListener listener)
        {
            getView(real_id).setOnClickListener(listener);
        }
        public void setChecked(int real_id,boolean check)
        {
            ((CheckBox)getView(real_id)).setChecked(check);
        }



        @Override
        public void onClick(View view) {
            if(mListener!=null)
            {
                // getLayoutPosition is the adapter position including any header, the same
                // numbering that forcusPos and changeTab use.
                mListener.onItemClick(this,this.getLayoutPosition());
            }

        }
    }
}
