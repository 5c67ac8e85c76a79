/*
 * Cuts the subscriber down to two callbacks; onCompleted stays empty because results arrive only
 * through onNext.
 */
package com.garberex.aks.net;

import retrofit2.HttpException;
import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Delivers one request's result: responseSuccess with the parsed body, or failure with the HTTP
 * status code (-1 when the request failed without one, e.g. no connection or an unreadable body).
 */
public abstract class CustomSubscriber<T> extends Subscriber<T> {
    /**
     * Never reset: once any item has arrived, every later error is rethrown instead of reported as
     * failure.
     */
    private boolean delivered;

    @Override
    public void onNext(T t) {
        delivered = true;
        responseSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (delivered) {
            // responseSuccess itself threw: that is a fault of the screen, not a failed request
            throw Exceptions.propagate(e);
        }
        // An HTTP 404 answer gives failure(404); a timeout, not being an HttpException, gives
        // failure(-1).
        failure(e instanceof HttpException ? ((HttpException) e).code() : -1);
    }

    @Override
    public void onCompleted() {
    }

    public abstract void responseSuccess(T t);

    public abstract void failure(int code);
}
