/*
 * Empty Lombok @Data class with no fields, so any two instances compare equal.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class NullEntity {

}
