/*
 * Holds a server code and text, while Exception's own message stays null.
 */
package com.privivel.engine.http.api

class ResponseException(
    val code: Int,
    val serverMsg: String,
) : Exception()
