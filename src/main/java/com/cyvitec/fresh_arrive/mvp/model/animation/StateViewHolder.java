/*
 * Empty common base type for the view holders stored as view tags.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class StateViewHolder {
}
