package rl

import markup.MarkupParser

/** The Qurbani pages' reader of marked-up Arabic text: a(text).I1() is the text without its markup. */
class a_2 private constructor(private val text: String) {
    fun I1(): String = MarkupParser.parse(text).plainText()

    companion object {
        fun a(text: String): a_2 = a_2(text)
    }
}
