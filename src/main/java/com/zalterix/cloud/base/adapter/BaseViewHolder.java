/*
 * Wraps one inflated item layout for a RecyclerView and offers chainable setters that find a child
 * view by id, change it and return the same holder, as in holder.setText(a, x).setVisible(b,
 * false). All lookups go through findView, which caches children by id in a SparseArray so
 * repeated binds of a recycled holder skip findViewById. Each setter casts the found view to the
 * widget type it needs. An id that points at another kind of view therefore fails with
 * ClassCastException, and an id that is missing fails with NullPointerException.
 */
package com.zalterix.cloud.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    //存放缓存的view
    private SparseArray<View> views;
    //item布局文件
    private View itemView;
    //上下文
    private Context context;

    public BaseViewHolder(Context context,View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<View>();
    }

    public static BaseViewHolder create(Context context,View itemView){
        return new BaseViewHolder(context,itemView);
    }

    public static BaseViewHolder create(Context context,ViewGroup parent,int layoutId){
        // Inflates with attachToRoot false, so the parent supplies layout params while
        // RecyclerView adds the view itself later.
        View itemView = LayoutInflater.from(context).inflate(layoutId,parent,false);
        return new BaseViewHolder(context,itemView);
    }

    /**
     * 根据component的id查找到对应的控件
     * @param id 控件的id
     * @param <T>  控件泛型
     * @return
     */
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A child that findViewById cannot find is stored as null. Because get then returns
            // null again, every later call repeats the search.
            views.put(id, view);
        }
        return (T) view;
    }


    /**
     * 获取缓存的convertView（即item的布局）
     * @return
     */
    public View getItemView() {
        return itemView;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        return setText2(id, text);
    }

    public BaseViewHolder setText2(int id, CharSequence text) {
        TextView view = (TextView) findView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int drawableId) {
        ImageView view = (ImageView) findView(id);
        view.setImageResource(drawableId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int id, Bitmap bm) {
        ImageView view = (ImageView) findView(id);
        view.setImageBitmap(bm);
        return this;
    }

    public BaseViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView view = (ImageView) findView(id);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int id, int color) {
        View view = findView(id);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int id, int resId) {
        View view = findView(id);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        TextView view = findView(id);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextColorRes(int id, int colorRes) {
        TextView view = findView(id);
        // Resolves colorRes to a color value through the holder's context before applying it,
        // unlike setTextColor, which takes a ready color int.
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    @SuppressLint("NewApi")
    public BaseViewHolder setAlpha(int id, float value) {
        // View.setAlpha arrived in API 11. Older devices fake it with an AlphaAnimation from value
        // to value, with zero duration and fill-after so the view stays at that alpha.
        if (Build.VERSION.SDK_INT >= 11) {
            findView(id).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(id).startAnimation(alpha);
        }
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        // Hidden means GONE here, so the view gives up its space; setInvisible uses INVISIBLE and
        // keeps the space.
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setInvisible(int id, boolean visible) {
        findView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder linkify(int id) {
        TextView view = findView(id);
        // Linkify.ALL turns web addresses, emails, phone numbers and map addresses in the current
        // text into links. It works on text already set, so call it after setText.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public BaseViewHolder setTypeface(Typeface typeface, int ... ids) {
        for (int id : ids) {
            TextView view = findView(id);
            view.setTypeface(typeface);
            // ORs in subpixel text positioning so flags already on the paint, such as underline,
            // stay set.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public BaseViewHolder setProgress(int id, int progress) {
        ProgressBar view = (ProgressBar) findView(id);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setProgressAndMax(int id, int progress, int max) {
        ProgressBar view = (ProgressBar) findView(id);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // max 100, setting progress 150 first would leave it at 100 even after max becomes 200.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setMax(int id, int max) {
        ProgressBar view = (ProgressBar) findView(id);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder setRating(int id, float rating) {
        RatingBar view = (RatingBar) findView(id);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setRatingAndMax(int id, float rating, int max) {
        RatingBar view = (RatingBar) findView(id);
        // Same order as setProgressAndMax: the new max is applied before the rating.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setTag(int id, Object tag) {
        View view = findView(id);
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setTagWithKey(int id, int key, Object tag) {
        View view = findView(id);
        // The key must be a resource id, as View.setTag(int, Object) requires; other keys throw
        // IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    public BaseViewHolder setChecked(int id, boolean checked) {
        // Works on any view that implements Checkable, such as CheckBox or Switch.
        Checkable view = (Checkable) findView(id);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener(int id, View.OnTouchListener listener) {
        findView(id).setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int id, View.OnLongClickListener listener) {
        findView(id).setOnLongClickListener(listener);
        return this;
    }

}
