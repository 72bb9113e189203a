/*
 * Static one-line wrappers around platform and java.util factories. They create a LocaleSpan, a
 * sequential stream, an iterator-backed spliterator, and two joiners that format choice lists, and
 * they call a BiConsumer with a fixed first argument of 0 or 1.
 */
package galbeLix;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class SpanStreamHelpers {
    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static Stream toStream(kotlin.streams.jdk8.a_2 spliterator) {
        // The value 16 is Spliterator.ORDERED, and false makes the stream sequential rather than
        // parallel.
        return StreamSupport.stream(spliterator, 16, false);
    }

    public static Spliterator toSpliterator(Iterator iterator) {
        // The size is reported as unknown, and characteristic 16 marks the iteration order as
        // meaningful.
        return Spliterators.spliteratorUnknownSize(iterator, 16);
    }

    public static StringJoiner oneOfJoiner() {
        // For example, adding "a" and "b" gives "(one of: a, b)", and with nothing added the
        // result is "(one of: )".
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static StringJoiner conversionCategoryJoiner() {
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }

    public static void acceptAtZero(BiConsumer biConsumer, Integer value) {
        // The literal 0 is autoboxed to an Integer before it reaches the consumer.
        biConsumer.accept(0, value);
    }

    public static void acceptAtOne(BiConsumer biConsumer, Object value) {
        biConsumer.accept(1, value);
    }
}
