// Stand-in for RxCache's EvictDynamicKeyGroup: evicts the reply of one key and group.
package io.rx_cache2;

public class EvictDynamicKeyGroup extends EvictDynamicKey {
    public EvictDynamicKeyGroup(boolean evict) {
        super(evict);
    }
}
