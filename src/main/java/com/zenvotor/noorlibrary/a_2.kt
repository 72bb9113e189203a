package com.zenvotor.noorlibrary

/** Told how Noor.authNoor ended: a() signed in, b() failed. */
interface a_2 {
    fun a()

    fun b()
}
