/*
 * Declares an empty public class with all compiler warnings suppressed and no members.
 */
package com.melmelia.easycrm;

@SuppressWarnings("all")
public class DataBindingTriggerClass {
}
