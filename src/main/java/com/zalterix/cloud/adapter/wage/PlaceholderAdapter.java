/*
 * Declares an empty class with no fields or methods.
 */
package com.zalterix.cloud.adapter.wage;

public class PlaceholderAdapter {
}
