/*
 * Loads images into ImageViews through Glide, skipping the request when the Context is null or is
 * a finishing Activity. Each public load method runs isActivityAlive first. It then builds a Glide
 * request with a placeholder and an error drawable and a fresh RequestOptions from createOptions.
 * The circle variants add a CircleCrop transform.
 */
package com.ralvovio.demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImageLoader
{
    static NoOpRequestListener<Drawable> drawableListener = new NoOpRequestListener<Drawable>()
    {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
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
        // A null Context yields false, and a non-Activity Context such as an application Context
        // yields true. An Activity yields true only while it is not finishing.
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


    /**
     * Returns a new RequestOptions on each call, so adding CircleCrop for one request does not
     * carry over to another; the context argument is not used.
     */
    private static RequestOptions createOptions(Context context)
    {
        return new RequestOptions();
    }

    public static void load(Context context, ImageView imageView, String loadUrl)
    {
        // The same loading drawable serves as both the placeholder and the error image.
        int defaultImg = R.drawable.draw_loading_image;
        load(context, imageView, loadUrl, defaultImg, defaultImg);
    }


    public static void load(Context context, ImageView imageView, String url, int defaultImg, int errorImg)
    {
        if (ImageLoader.isActivityAlive(context))
        {
            Glide.with(context).load(url).placeholder(defaultImg)
                    .error(errorImg)
                    .apply(createOptions(context))
                    .into(imageView);
        }

    }

    /**
     * Loads a drawable resource id rather than a URL, cropped to a circle, with the circular
     * loading drawable as placeholder and error image.
     */
    public static void loadCircleImage(Context context, ImageView imageView, int imageRes)
    {
        if (ImageLoader.isActivityAlive(context))
        {
            Glide.with(context)
                    .load(imageRes)
                    .placeholder(R.drawable.draw_loading_image_circle)
                    .error(R.drawable.draw_loading_image_circle)
                    .apply(createOptions(context).transform(new CircleCrop()))
                    .into(imageView);
        }

    }

    public static void loadLogoImage(Context context, ImageView imageView, String url)
    {
        if (ImageLoader.isActivityAlive(context))
        {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_logo_new)
                    .error(R.drawable.ic_logo_new)
                    .apply(createOptions(context).transform(new CircleCrop()))
                    .into(imageView);
        }

    }

    /**
     * Both callbacks return false, which lets Glide go on to set the loaded resource or the error
     * drawable on the target itself.
     */
    static class NoOpRequestListener<R> implements RequestListener<R>
    {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource)
        {
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource)
        {
            return false;
        }
    }
}
