/*
 * Declares a class with no fields, methods or behavior.
 */
package com.zalterix.cloud.adapter.employee;

public class EmptyPlaceholder {
}
