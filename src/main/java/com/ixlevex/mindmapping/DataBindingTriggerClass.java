/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ixlevex.mindmapping;

public class DataBindingTriggerClass {
}
