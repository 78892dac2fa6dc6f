/*
 * Application subclass that keeps the process-wide singleton, the logged-in User and the app
 * config in memory. It sets up ToastUtils and the universal image loader before any screen runs.
 * Screens read the user through getUser_2. Nothing here saves either value, so both are null again
 * in a new process until something calls the setters.
 */
package com.obrevik.base;

import android.app.Application;
import android.graphics.Bitmap;

import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obrevik.base.model.BaseConfigMode;
import com.obrevik.base.model.User;

/**
 * 应用：当前登录用户、App 配置，图片加载与提示的初始化
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private User user;
    private BaseConfigMode baseConfigMode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance is non-null by the time any activity's onCreate calls
        // it.
        instance = this;
        ToastUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public BaseConfigMode getBaseConfigMode() {
        return baseConfigMode;
    }

    public void setBaseConfigMode(BaseConfigMode baseConfigMode) {
        this.baseConfigMode = baseConfigMode;
    }

    /**
     * 图片显示选项：加载中、地址为空和失败时显示 placeholder
     */
    public DisplayImageOptions getOptions(int placeholder) {
        // Each call builds a new options object. RGB_565 uses two bytes per pixel instead of four
        // and drops transparency, which halves the memory of cached bitmaps.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
