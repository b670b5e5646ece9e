/*
 * Base RxJava observer that hands each emitted item to onSuccess and turns any error into both its
 * raw message and a coarse ExceptionReason category. Subclasses supply onSuccess and
 * onErrorMessage. onSubscribe and onComplete do nothing, so the Disposable is not kept and
 * completion is not reported. On error, onErrorMessage runs first and then handleReason, which a
 * subclass may override to react to each category.
 */
package com.brivatec.gremorelib.respository;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxDefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, for example for an exception built without a message, and that
        // null is passed on unchanged.
        String message = e.getMessage();
        onErrorMessage(message);
        // The instanceof chain is tested top to bottom and the first matching type wins.
        // Retrofit's HttpException marks a non-2xx response and is grouped as BAD_NETWORK.
        if (e instanceof HttpException) {
            handleReason(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            handleReason(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            // SocketTimeoutException extends InterruptedIOException, so socket timeouts are
            // classed here.
            handleReason(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            handleReason(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof RuntimeException) {
            handleReason(ExceptionReason.UNKNOWN_ERROR);
        } else {
            handleReason(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Every case in this base version breaks without doing anything, so a subclass must override
     * this method to respond to a category.
     */
    public void handleReason(ExceptionReason reason) {
        switch (reason) {
            case BAD_NETWORK: //服务器出错
                break;
            case PARSE_ERROR: //错误解析
                break;
            case CONNECT_ERROR: //网络不可用
                break;
            case CONNECT_TIMEOUT: //请求网络超时
                break;
            case UNKNOWN_ERROR:  //未知错误
                break;
        }
    }

    public abstract void onSuccess(T model);

    public abstract void onErrorMessage(String message);

    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
