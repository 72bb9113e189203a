/*
 * Called once per paragraph, it writes four-float boxes for the part of the paragraph that
 * overlaps the packed Long a into the shared array b. The write index in c and the running offset
 * in d carry over from one paragraph to the next.
 */
package androidx.compose.ui.text

import kotlin.jvm.internal.Ref

class b_2(
    @JvmField val a: Long,
    @JvmField val b: FloatArray,
    @JvmField val c: Ref.IntRef,
    @JvmField val d: Ref.FloatRef,
) : ((ParagraphInfo) -> Unit) {
    override fun invoke(paragraph: ParagraphInfo) {

        // This takes the larger of paragraph.b and TextRange.f(a): with 10 and 4 it gives 10.
        val startIntersectionEnd =
            if (paragraph.b > TextRange.f(a)) {
                paragraph.b
            } else {
                TextRange.f(a)
            }
        // This takes the smaller of paragraph.c and TextRange.e(a).
        val endIntersectionStart =
            if (paragraph.c < TextRange.e(a)) {
                paragraph.c
            } else {
                TextRange.e(a)
            }
        val intersectionOffsets =
            TextRangeKt.a(paragraph.d(startIntersectionEnd), paragraph.d(endIntersectionStart))
        val ix = c.element
        val out = paragraph.a
        val ix2 = b
        val ix3 = TextRange.f(intersectionOffsets)
        val ix4 = TextRange.e(intersectionOffsets)
        out.d.a(ix3, ix4, ix2, ix)
        val ix5 = c.element
        // Each entry takes four floats: a start of 8 with TextRange.d of 3 gives an end of 20.
        val offsetEnd = ix5 + TextRange.d(intersectionOffsets) * 4
        var i2 = c.element
        // Shift each box vertically by the height of the preceding paragraphs
        while (i2 < offsetEnd) {
            ix2[i2 + 1] += d.element
            ix2[i2 + 3] += d.element
            i2 += 4
        }
        // The next paragraph writes right after these boxes and shifts them by the larger offset.
        c.element = offsetEnd
        d.element += out.d()
    }
}
