/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package xyz.belterio.edu_live;

public class DataBindingTriggerClass {
}
