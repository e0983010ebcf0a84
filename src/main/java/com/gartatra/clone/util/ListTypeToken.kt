/*
 * Subclassing TypeToken keeps the List<Any> type argument available to Gson at runtime.
 */
package com.gartatra.clone.util

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<Any>>()
