/*
 * Feeds Html.fromHtml drawables for img tags: getDrawable hands back an empty LevelListDrawable
 * and enqueues its download, the OkHttp callback decodes the bytes off the main thread, and show,
 * posted through mainHandler, fills that same drawable, sizes it and re-sets the TextView's text.
 * A failed request is only logged.
 */
package com.valnerix.hp.qihuoinformationplatform2_3.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each img of the article gets an empty placeholder at once; the picture is fetched in the
 * background, put into the placeholder (scaled down to the TextView's width if wider) and the text
 * is laid out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final TextView textView;
    private final Context context;
    /**
     * The download callbacks run on an OkHttp worker thread, while views may be touched only on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // It has no level yet and zero bounds, so it draws nothing until show adds level 1.
        final LevelListDrawable placeholder = new LevelListDrawable();
        CLIENT.newCall(new Request.Builder().url(source).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap bitmap;
                try (ResponseBody body = response.body()) {
                    bitmap = BitmapFactory.decodeStream(body.byteStream());
                }
                // Not a picture: the placeholder stays empty.
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(placeholder, bitmap);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                CommonUtils.logInfo("图片加载失败：" + e);
            }
        });
        return placeholder;
    }

    private void show(LevelListDrawable placeholder, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // maxWidth is not positive before layout, and then the natural size is kept; otherwise,
        // for example, 1200x800 in a 600px-wide text area becomes 600x400 (800*600/1200).
        if (maxWidth > 0 && width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        placeholder.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
        placeholder.setBounds(0, 0, width, height);
        placeholder.setLevel(1);
        // Setting the same text again makes the TextView measure its ImageSpans anew with the
        // placeholder's new bounds.
        textView.setText(textView.getText());
    }
}
