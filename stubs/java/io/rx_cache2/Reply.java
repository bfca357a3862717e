// Stand-in for RxCache's Reply: the data a provider returns, from the loader or from the cache.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    /**
     * Unlike RxCache's Reply, this one carries no source and no encryption flag.
     */
    public T getData() {
        return data;
    }
}
