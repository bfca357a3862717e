// Stand-in for RxCache's EvictDynamicKey: when true, the cached reply is not used and the loader runs.
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
