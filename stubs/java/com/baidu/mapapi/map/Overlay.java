// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): something added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
