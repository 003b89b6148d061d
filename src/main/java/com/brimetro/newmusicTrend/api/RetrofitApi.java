package com.brimetro.newmusicTrend.api;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL, built on the OkHttp client registered for that URL (a plain client
 * until one is), and the schedulers and lifecycle binding every request goes through.
 */
public class RetrofitApi {

    private static final RetrofitApi INSTANCE = new RetrofitApi();

    private final Map<String, OkHttpClient> clients = new HashMap<>();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static RetrofitApi getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the client for a base URL; the next getRetrofit for it is built on this client.
     */
    public synchronized void addClient(String url, OkHttpClient client) {
        clients.put(url, client);
        retrofits.remove(url);
    }

    public synchronized Retrofit getRetrofit(String url) {
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            OkHttpClient client = clients.get(url);
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client != null ? client : new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * Runs the request on the io scheduler; the answer arrives on that thread.
     */
    public static <T> Observable<T> addSubscribe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io());
    }

    /**
     * As above; with mainThread true the answer arrives on the main thread.
     */
    public static <T> Observable<T> addSubscribe(Observable<T> observable, boolean mainThread) {
        Observable<T> io = addSubscribe(observable);
        return mainThread ? io.observeOn(AndroidSchedulers.mainThread()) : io;
    }

    /**
     * Ends the request when the activity is destroyed; without one (the app-wide update check) it runs on.
     */
    public static <T> Observable<T> bindLifecycle(Observable<T> observable, RxAppCompatActivity activity) {
        return activity == null ? observable : observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Ends the request when the fragment is destroyed.
     */
    public static <T> Observable<T> bindLifecycle(Observable<T> observable, RxFragment fragment) {
        return observable.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY));
    }
}
