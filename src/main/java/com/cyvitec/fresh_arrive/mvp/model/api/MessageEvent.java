/*
 * Pairs an int key with any Object body; Lombok @Data generates accessors, equals, hashCode and
 * toString for both fields.
 */
package com.cyvitec.fresh_arrive.mvp.model.api;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MessageEvent {
    public MessageEvent(int key, Object body) {
        this.key = key;
        this.body = body;
    }

    private int key;
    private Object body;
}
