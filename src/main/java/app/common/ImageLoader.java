/*
 * Loads images into ImageViews with Glide from a resource id, a URL or a file path. Every loader
 * shows the same colour resource as placeholder and on error, and skips the disk cache. The
 * resource and URL loaders centre-crop, while the circle and file loaders crop to a circle. Only
 * the URL loader checks its inputs and the state of the activity before starting a load.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennorex.huichecarinsurance.R;

import java.io.File;

/**
 * 图片工具类
 */
public class ImageLoader {

    /**
     * 直接根据图片res Id进行加载
     */
    public static void loadResImage(final Context mContext, final int picture, final ImageView imageView) {
        RequestOptions option = new RequestOptions();
        option.placeholder(R.color.black_fo);
        option.error(R.color.black_fo).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(picture).apply(option).into(imageView);
    }


    /**
     * 直接根据url加载图片
     */
    public static void loadUrlImage(final Context mContext, final String picUrl, final ImageView imageView) {
        if (mContext == null || imageView == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed activity, so a finishing or destroyed
        // activity returns early and nothing is loaded.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        RequestOptions option = new RequestOptions();
        option.placeholder(R.color.black_fo);
        option.error(R.color.black_fo).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(picUrl).apply(option).into(imageView);

    }

    /**
     * 加载圆形图片
     */
    public static void loadResImageCircle(final Context mContext, final int picture, final ImageView imageView) {
        RequestOptions option = new RequestOptions();
        option.placeholder(R.color.black_fo);
        option.error(R.color.black_fo).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(picture).apply(option).into(imageView);
    }

    /**
     * 加载本地圆形图片
     */
    public static void loadFileImage(final Context mContext, final String filePath, final ImageView imageView) {
        RequestOptions option = new RequestOptions();
        option.placeholder(R.color.black_fo);
        option.error(R.color.black_fo).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
        // The path is wrapped in a File, so it must not be null; a path that can't be read shows
        // the error colour.
        File file = new File(filePath);
        Glide.with(mContext).load(file).apply(option).into(imageView);

    }
}
