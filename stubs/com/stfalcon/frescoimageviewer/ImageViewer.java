// Stand-in for the Fresco image viewer library: a full-screen dialog paging through the images.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/** The dialog's content view is the ViewPager; each page is a SimpleDraweeView. */
public class ImageViewer {
    private final Dialog dialog;

    private ImageViewer(Dialog dialog) {
        this.dialog = dialog;
    }

    public interface Formatter<T> {
        String format(T t);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> items;
        private Formatter<T> formatter;
        private int startPosition;
        private boolean hideStatusBar = true;

        public Builder(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hide) {
            this.hideStatusBar = hide;
            return this;
        }

        /** This viewer has no zoom gesture: the flag changes nothing. */
        public Builder<T> allowZooming(boolean allow) {
            return this;
        }

        /** This viewer has no swipe-to-dismiss gesture: the flag changes nothing. */
        public Builder<T> allowSwipeToDismiss(boolean allow) {
            return this;
        }

        /**
         * Unlike the Fresco image viewer library's builder, this one offers no image-change or
         * dismiss listener, no background colour and no overlay view.
         */
        public ImageViewer show() {
            Dialog dialog = new Dialog(context, hideStatusBar
                    ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                    : android.R.style.Theme_Black_NoTitleBar);
            ViewPager pager = new ViewPager(context);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    T item = items.get(position);
                    SimpleDraweeView page = new SimpleDraweeView(container.getContext());
                    page.setImageURI(formatter != null ? formatter.format(item) : String.valueOf(item));
                    container.addView(page, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return page;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(startPosition, false);
            dialog.setContentView(pager);
            dialog.show();
            return new ImageViewer(dialog);
        }
    }
}
