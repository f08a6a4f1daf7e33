/*
 * Holds one private Long, starting null; Route extends this class.
 */
package com.meltefen.streetview.activity;

public class NullableLongHolder {
    private Long longValue = null;
}
