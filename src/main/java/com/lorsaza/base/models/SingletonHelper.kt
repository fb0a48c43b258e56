package com.lorsaza.base.models

// Base for companion objects that build one instance on first use from an argument.
open class SingletonHelper<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    /**
     * Double-checked: once built, the volatile read skips the lock. Later arguments are ignored.
     */
    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
