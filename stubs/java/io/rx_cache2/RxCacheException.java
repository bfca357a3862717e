// Stand-in for RxCache's RxCacheException: the loader failed and no cached reply could stand in.
package io.rx_cache2;

public class RxCacheException extends RuntimeException {
    public RxCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
