// Stand-in for PhotoPreview (not served by any registry here): only the members this app calls.
package com.wgw.photo.preview;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Shows the picture at the default position full screen on black; a tap closes it. */
public class PhotoPreview {
    private final Builder builder;

    public interface ImageLoader {
        void onLoadImage(int position, Object source, ImageView imageView);
    }

    public interface IFindThumbnailView {
        View findView(int position);
    }

    private PhotoPreview(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    /** No thumbnail animation here, so the finder is not used. */
    public void show(IFindThumbnailView findThumbnailView) {
        // The other sources cannot be swiped to here, unlike PhotoPreview, which pages through
        // every picture in the list.
        List<?> sources = builder.sources;
        if (sources == null || sources.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(builder.position, sources.size() - 1));
        Dialog dialog = new Dialog(builder.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(builder.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.imageLoader != null) {
            builder.imageLoader.onLoadImage(position, sources.get(position), imageView);
        }
        dialog.show();
    }

    public static class Builder {
        private final FragmentActivity activity;
        private List<?> sources;
        private int position;
        private ImageLoader imageLoader;

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** There is one picture on screen, so no indicator. */
        public Builder indicatorType(int type) {
            return this;
        }

        public Builder sources(List<?> sources) {
            this.sources = sources;
            return this;
        }

        public Builder defaultShowPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public PhotoPreview build() {
            return new PhotoPreview(this);
        }
    }
}
