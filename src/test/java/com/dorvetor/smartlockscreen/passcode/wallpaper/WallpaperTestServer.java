package com.dorvetor.smartlockscreen.passcode.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/** The local wallpaper server on a temp folder (config: Nature 1 picture, City 2), and a wait that runs the looper. */
public final class WallpaperTestServer {
    public static final String CONFIG = "[{\"categoryName\":\"Nature\",\"count\":1,\"listWallpaper\":[\"{base}pictures/nature_1.png\"]},"
            + "{\"categoryName\":\"City\",\"count\":2,\"listWallpaper\":[\"{base}pictures/city_1.png\",\"{base}pictures/city_2.png\"]}]";

    private WallpaperTestServer() {
    }

    /** Serves [folder] (with the pictures and, unless null, [config]) and points the app at it. */
    public static WallpaperServer start(File folder, String config) throws Exception {
        File pictures = new File(folder, "pictures");
        pictures.mkdirs();
        for (String name : new String[]{"nature_1.png", "city_1.png", "city_2.png"}) {
            Files.copy(Paths.get("wallpaper-server", "pictures", name), pictures.toPath().resolve(name));
        }
        if (config != null) {
            Files.write(new File(folder, "config_lockscreen_wallpaper.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        WallpaperServer server = WallpaperServer.start(folder, 0);
        System.setProperty("wallpaper.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper (and lets background threads work) until [done], at most ~5 s. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
