package com.ralvovio.demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

public class ImageLoader
{
    static NoOpRequestListener<Drawable> drawableListener = new NoOpRequestListener<Drawable>()
    {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, ImageDataSource dataSource, boolean isFirstResource)
        {
            ((ImageView) model).setBackgroundResource(R.drawable.transparent);
            return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
    };

    /**
     * judge the Activity whether still alive. if the Activity still alive, then load the image
     */
    private static boolean isActivityAlive(Context context)
    {
        if (context == null)
        {
            return false;
        }
        if (!(context instanceof Activity))
        {
            // is not activity object
            return true;
        }
        return !((Activity) context).isFinishing();
    }


    private static ImageOptions createOptions(Context context)
    {
        ImageOptions options = new ImageOptions();
        return options;
    }

    public static void loadImage(Context context, ImageView imageView, String loadUrl)
    {
        int defaultImg = R.drawable.draw_loading_image;
        loadImageWithPlaceholder(context, imageView, loadUrl, defaultImg, defaultImg);
    }


    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int defaultImg, int errorImg)
    {
        if (ImageLoader.isActivityAlive(context))
        {
            ((ImageRequestChain) ((ImageRequestChain) ((ImageRequestChain) ImageEngine.forContext(context).loadUrl(url).placeholder(defaultImg))
                    .errorImage(errorImg))
                    .applyOptions(createOptions(context)))
                    .into(imageView);
        }

    }

    public static void loadCircleImage(Context context, ImageView imageView, int imageUrl)
    {
        if (ImageLoader.isActivityAlive(context))
        {
            ((ImageRequestChain) ((ImageRequestChain) ((ImageRequestChain) ImageEngine.forContext(context)
                    .loadResource(imageUrl)
                    .placeholder(R.drawable.draw_loading_image_circle))
                    .errorImage(R.drawable.draw_loading_image_circle))
                    .applyTransforms(createOptions(context), new ShapeTransform()))
                    .into(imageView);
        }

    }

    public static void loadLogoImage(Context context, ImageView imageView, String resId)
    {
        if (ImageLoader.isActivityAlive(context))
        {
            ((ImageRequestChain) ((ImageRequestChain) ((ImageRequestChain) ImageEngine.forContext(context)
                    .loadUrl(resId)
                    .placeholder(R.drawable.ic_logo_new))
                    .errorImage(R.drawable.ic_logo_new))
                    .applyTransforms(createOptions(context), new ShapeTransform()))
                    .into(imageView);
        }

    }

    static class NoOpRequestListener<R> implements ImageLoadListener<R>
    {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource)
        {
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, Object model, ImageTarget<R> target, ImageDataSource dataSource, boolean isFirstResource)
        {
            return false;
        }
    }
}
