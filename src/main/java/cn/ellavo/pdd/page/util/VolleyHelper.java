/*
 * Holds one process-wide Volley RequestQueue and ImageLoader in static fields. init creates the
 * queue through getRequestQueue and builds an ImageLoader backed by a BitmapLruCache sized from
 * the app's memory class. addRequest tags a request, sets an 8-second timeout with no retries and
 * queues it. addRequest and cancelAll use the static queue directly, so init or getRequestQueue
 * must run first. getImageLoader throws until init has built the loader.
 */
package cn.ellavo.pdd.page.util;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyHelper {
    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;


    /**
     * Private so the class is used only through its static members.
     */
    private VolleyHelper() {
    }

    /**
     * 初始化Volley配置
     * 包括请求队列和图片加载器
     * @param context 上下文
     */
    public static void init(Context context) {
        // 初始化请求队列（如果尚未初始化）
        if (requestQueue == null) {
            requestQueue = getRequestQueue(context);
        }
        // 初始化图片加载器（如果尚未初始化）
        if (imageLoader == null) {
            // 计算内存缓存大小：使用可用内存的 1/8 作为缓存上限
            int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            // getMemoryClass is in megabytes, so a memory class of 64 gives 1024 * 1024 * 64 / 8 =
            // 8,388,608 as the size passed to BitmapLruCache.
            int cacheSize = 1024 * 1024 * memClass / 8;

            imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(cacheSize));
        }
    }

    /**
     * 获取Volley请求队列
     * 如果尚未初始化，则使用给定的上下文创建
     * @param context 上下文
     * @return RequestQueue实例
     */
    public static RequestQueue getRequestQueue(Context context) {
        // Only the first call's context is used; later calls return the same queue whatever
        // context they pass.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * 添加网络请求到请求队列
     * 自动设置超时时间和重试策略
     * @param request 要添加的请求对象
     * @param tag 请求标签，用于请求取消（可为null）
     */
    public static void addRequest(Request<?> request, Object tag) {
        // A null tag leaves the request's existing tag untouched.
        if (tag != null) {
            request.setTag(tag);
        }
        // 设置8秒超时，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, DefaultRetryPolicy
                .DEFAULT_BACKOFF_MULT));
        // With zero retries a timeout fails the request after a single 8000 ms attempt, so the
        // backoff multiplier never takes effect. requestQueue is null until init or
        // getRequestQueue has run, and then this line throws NullPointerException.
        requestQueue.add(request);
    }

    /**
     * 取消指定标签的所有请求
     * @param tag 请求标签
     */
    public static void cancelAll(Object tag) {
        // Same precondition as addRequest: the queue must already exist.
        requestQueue.cancelAll(tag);
    }

    /**
     * 获取ImageLoader实例
     * 需要先调用init初始化，否则抛出异常
     * @return ImageLoader实例
     * @throws IllegalStateException 如果未初始化
     */
    public static ImageLoader getImageLoader() {
        // getRequestQueue alone does not build the loader; only init does.
        if (imageLoader == null) {
            throw new IllegalStateException("ImageLoader not initialized");
        }
        return imageLoader;
    }
}
