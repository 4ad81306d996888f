/*
 * Declares an empty public class in this package with no members.
 */
package com.example.billboxit;

public class DataBindingInfo {
}
