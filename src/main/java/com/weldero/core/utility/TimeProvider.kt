package com.weldero.core.utility

/** The clock the login request's digest is salted with. */
object TimeProvider {

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
