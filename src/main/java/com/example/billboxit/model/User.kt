/*
 * Holds a single mutable accountType string set at construction.
 */
package com.example.billboxit.model

class User(var accountType : String)
