/*
 * Empty marker type; @Keep stops Android code shrinking from removing or renaming it.
 */
package net.solroza.airtelsc.model.partner_offers;

import androidx.annotation.Keep;

@Keep
public final class Extra {
    public static final int $stable = 0;
}
