// Stand-in for RxCache's RxCache: makes a provider interface whose methods take a loader
// Observable, a DynamicKeyGroup and an EvictDynamicKey, and answer Observable<Reply<T>>. Replies
// are kept in memory per method, key and group, fresh for the method's @LifeCache. A fresh reply
// is served unless evicted; otherwise the loader runs and its data is kept. When the loader fails,
// the kept reply (even expired) is served if useExpiredDataIfLoaderNotAvailable, else the stream
// fails with the loader's error and an RxCacheException.
package io.rx_cache2.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.RxCacheException;

public final class RxCache {
    private final boolean useExpiredDataIfLoaderNotAvailable;
    /**
     * Replies are kept only in this map and are lost with the instance, unlike RxCache, which
     * persists them as files in the directory given to its Builder's persistence call.
     */
    private final Map<String, Record> records = new HashMap<>();

    private static final class Record {
        final Object data;
        final long savedAt;

        Record(Object data, long savedAt) {
            this.data = data;
            this.savedAt = savedAt;
        }
    }

    private RxCache(Builder builder) {
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    public <T> T using(Class<T> providers) {
        return providers.cast(Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args);
                }));
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        StringBuilder key = new StringBuilder(method.getName());
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKeyGroup) {
                key.append('$').append(((DynamicKeyGroup) arg).getDynamicKey()).append('$').append(((DynamicKeyGroup) arg).getGroup());
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).evict();
            }
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeTime = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        String name = key.toString();
        boolean useLoader = evict;
        Observable<?> source = loader;
        return Observable.defer(() -> {
            Record record;
            synchronized (records) {
                record = records.get(name);
            }
            if (record != null && !useLoader && System.currentTimeMillis() - record.savedAt < lifeTime) {
                return Observable.just(new Reply<>(record.data));
            }
            return source.map(data -> {
                synchronized (records) {
                    records.put(name, new Record(data, System.currentTimeMillis()));
                }
                return new Reply<Object>(data);
            }).onErrorReturn(error -> {
                if (useExpiredDataIfLoaderNotAvailable && record != null) {
                    return new Reply<>(record.data);
                }
                throw new RxCacheException("The loader of " + name + " failed and no cached data was kept", error);
            });
        });
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache build() {
            return new RxCache(this);
        }
    }
}
