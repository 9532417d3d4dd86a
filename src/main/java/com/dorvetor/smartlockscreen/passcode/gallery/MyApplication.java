package com.dorvetor.smartlockscreen.passcode.gallery;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.load.resource.gif.a;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.AppDispatchers;
import unnamed.AppInitializer;
import unnamed.CacheFileNamer;
import unnamed.Constants;
import unnamed.DataPreloader;
import unnamed.DefaultDecoder;
import unnamed.DefaultDownloader;
import unnamed.DisplayOptions;
import unnamed.ExecutorFactory;
import unnamed.FileCache;
import unnamed.FileSuffixes;
import unnamed.FuzzyKeyComparator;
import unnamed.FuzzyMemoryCache;
import unnamed.HashFileNamer;
import unnamed.LoaderConfig;
import unnamed.LoaderEngine;
import unnamed.LoaderLog;
import unnamed.LruBitmapCache;
import unnamed.LruFileCache;
import unnamed.PictureLoader;
import unnamed.SdkInitCallback;
import unnamed.SdkInitializer;
import unnamed.UnlimitedFileCache;
import unnamed.ViewFinder;

/**
 * Holds the process-wide instance and keeps a rough count of live activities through its own
 * lifecycle callbacks.
 */
public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    public static Boolean appVisible = Boolean.FALSE;
    public static MyApplication instance;
    public static boolean debugFlag;
    public int activityCount;
    public Activity lastActivity;

    // Gives secondary processes their own WebView data directory before the SDK starts.
    public static void initAppServices() {
        try {
            // Application.getProcessName only exists from API 28. The suffix must be set before
            // any WebView is used in that process, so it comes before the SDK starts.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!Objects.equals(instance.getPackageName(), processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            SdkInitializer.initialize(instance, SdkInitCallback.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyApplication() {
        this.lastActivity = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Counts creations, not starts; only onActivityDestroyed lowers the count.
        this.activityCount++;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // A second destroy callback for the same activity as the previous one is ignored, so it
        // cannot decrement twice. The count is clamped at 0, and reaching 0 clears appVisible.
        if (this.lastActivity != activity) {
            this.lastActivity = activity;
            int i = this.activityCount - 1;
            this.activityCount = i;
            if (i <= 0) {
                this.activityCount = 0;
                appVisible = Boolean.FALSE;
            }
        }
        Log.e("hnv4445454", "onActivityDestroyed: " + activity + "___" + this.activityCount);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.e("hnv4445454", "onActivityStarted: " + activity + "___" + this.activityCount);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        // Set before super.onCreate so any code reached from here, and later screens, can use
        // MyApplication.instance.
        instance = this;
        super.onCreate();

        DataPreloader preloader = new DataPreloader(this);
        // Preloading runs on a background scope, so it does not delay the rest of onCreate.
        Constants.launch(FileSuffixes.createScope(AppDispatchers.background), null, new AppInitializer.InitJob(preloader, null), 3);

        Context applicationContext = getApplicationContext();
        LoaderConfig.Builder builder = new LoaderConfig.Builder(applicationContext);
        if (!(builder.taskExecutor == null && builder.cachedTaskExecutor == null)) {
            LoaderLog.log(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // Must be set before the executors are built below, because they read threadPoolSize.
        builder.threadPoolSize = 3;
        builder.singleSizeInMemory = true;
        a fileNameGenerator = new a();
        if (builder.diskCache != null) {
            LoaderLog.log(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.fileNameGenerator = fileNameGenerator;
        if (builder.diskCache != null) {
            LoaderLog.log(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 52428800 bytes = 50 × 1024 × 1024, a 50 MiB disk cache.
        builder.diskCacheSize = 52428800;
        if (!(builder.taskExecutor == null && builder.cachedTaskExecutor == null)) {
            LoaderLog.log(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.threadPriority = 2;
        builder.writeLogs = true;
        if (builder.taskExecutor == null) {
            // This executor gets priority 2 directly, while the cached-task one uses
            // threadPriority, which is also 2 at this point.
            builder.taskExecutor = (ThreadPoolExecutor) ExecutorFactory.createExecutor(3, builder.threadPoolSize, 2);
        } else {
            builder.customExecutor = true;
        }
        if (builder.cachedTaskExecutor == null) {
            builder.cachedTaskExecutor = (ThreadPoolExecutor) ExecutorFactory.createExecutor(3, builder.threadPoolSize, builder.threadPriority);
        } else {
            builder.customCachedExecutor = true;
        }
        if (builder.diskCache == null) {
            if (builder.fileNameGenerator == null) {
                builder.fileNameGenerator = new HashFileNamer();
            }
            Context context = builder.context;
            CacheFileNamer nameGenerator = builder.fileNameGenerator;
            long maxFileCacheSize = builder.diskCacheSize;
            // The reserve directory is "uil-images" under this cache directory when it exists or
            // can be created, otherwise the cache directory itself.
            File cacheDir = ViewFinder.getCacheDirectory(context, false);
            File file2 = new File(cacheDir, "uil-images");
            if (file2.exists() || file2.mkdir()) {
                cacheDir = file2;
            }
            FileCache diskCache = null;
            // A size-bounded LRU cache is only tried for a positive size. A zero size or an
            // IOException falls through to the unlimited cache below.
            if (maxFileCacheSize > 0) {
                File file = ViewFinder.getCacheDirectory(context, true);
                File file3 = new File(file, "uil-images");
                if (!file3.exists() && !file3.mkdir()) {
                    file3 = file;
                }
                try {
                    diskCache = new LruFileCache(file3, cacheDir, nameGenerator, maxFileCacheSize);
                } catch (IOException e) {
                    LoaderLog.error(e);
                }
            }
            if (diskCache == null) {
                File file = ViewFinder.getCacheDirectory(context, true);
                diskCache = new UnlimitedFileCache(file, cacheDir, nameGenerator);
            }
            builder.diskCache = diskCache;
        }
        if (builder.memoryCache == null) {
            Context context = builder.context;
            ActivityManager am = (ActivityManager) context.getSystemService("activity");
            int memoryClass = am.getMemoryClass();
            if ((context.getApplicationInfo().flags & 1048576) != 0) {
                memoryClass = am.getLargeMemoryClass();
            }
            // One eighth of the memory class, in bytes. For example, a memory class of 256 gives
            // 256 × 1048576 / 8 = 33554432 bytes (32 MiB).
            int memoryCacheSize = (memoryClass * 1048576) / 8;
            builder.memoryCache = new LruBitmapCache(memoryCacheSize);
        }
        if (builder.singleSizeInMemory) {
            // Runs because singleSizeInMemory was set true above; whichever cache was chosen gets
            // wrapped.
            builder.memoryCache = new FuzzyMemoryCache(builder.memoryCache, new FuzzyKeyComparator());
        }
        if (builder.downloader == null) {
            Context context = builder.context;
            builder.downloader = new DefaultDownloader(context);
        }
        if (builder.decoder == null) {
            boolean enabled = builder.writeLogs;
            builder.decoder = new DefaultDecoder(enabled);
        }
        if (builder.displayOptions == null) {
            DisplayOptions.Builder optionsBuilder = new DisplayOptions.Builder();
            builder.displayOptions = new DisplayOptions(optionsBuilder);
        }
        LoaderConfig configuration = new LoaderConfig(builder);
        PictureLoader imageLoader = PictureLoader.getInstance();
        // The first configuration wins. Later attempts only log and leave engine and config
        // unchanged.
        synchronized (imageLoader) {
            if (imageLoader.config == null) {
                LoaderLog.debug("Initialize ImageLoader with configuration");
                LoaderEngine engine = new LoaderEngine(configuration);
                imageLoader.engine = engine;
                imageLoader.config = configuration;
            } else {
                LoaderLog.log(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        registerActivityLifecycleCallbacks(this);
    }
}
