package com.ixvafen.jiuxiaobao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.List;

public class TextUtil {

    /**
     * Server-relative paths ("/Uploads/..") get the host of api_base_url in front; http(s) URLs
     * are returned as they are, null or empty as "".
     */
    public static String getImagePath(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        URI base = URI.create(BaseApp.getContext().getString(R.string.api_base_url));
        return base.getScheme() + "://" + base.getRawAuthority() + (path.startsWith("/") ? "" : "/") + path;
    }

    public static void getImagePath(Context context, String path, ImageView iv, int type) {
        getImagePath(context, path, iv, type, true);
    }

    /**
     * Loads into iv. flag false means path is a local file. type names the caller's slot
     * (avatar, banner, list image...) and does not change the loading.
     */
    public static void getImagePath(Context context, String path, ImageView iv, int type, boolean flag) {
        Object model = flag ? getImagePath(path) : (path == null ? null : new File(path));
        // The application context keeps a late reply on a closed screen from failing the load.
        Glide.with(context.getApplicationContext()).load(model).into(iv);
    }

    /**
     * Copies a content URI into the cache dir, since the uploads build a File from the path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The view as it is drawn on screen now.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves into the gallery and tells the user how it went.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "img_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            ToolsUtils.print("saveBitmap", e.getMessage());
        }
        if (url != null) {
            ToolsUtils.showSuccess("保存成功");
        } else {
            ToolsUtils.showWarning("保存失败");
        }
    }

    /**
     * Joins the paths with commas, the form the server splits "images" by.
     */
    public static String listToString(List<String> list) {
        return list == null ? "" : String.join(",", list);
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }
}
