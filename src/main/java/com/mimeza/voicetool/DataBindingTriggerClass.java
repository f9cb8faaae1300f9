/*
 * Declares an empty public class with no fields or methods.
 */
package com.mimeza.voicetool;

public class DataBindingTriggerClass {
}
