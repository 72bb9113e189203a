/*
 * Static helpers in three groups: string builders that append values and return the whole
 * accumulated text, Compose wrappers that call composer methods in a fixed order around another
 * call, and CameraX config helpers. The config path runs mergeConfigs, which copies one config and
 * feeds each option of the other through mergeOption, where a resolution selector is combined
 * field by field and any other option is overwritten. The ReadableConfig helpers delegate to the
 * wrapped config, and the SurfaceCombination helpers return a fresh empty combination for the
 * caller to keep filling.
 */
package unnamed

import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageInputConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.ReadableConfig
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.ui.navigation.AuthGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent

import options.OptionChangeListener

abstract class ConfigComposeUtils() : ResolutionFilter {

    companion object {

        /**
         * Mutates the caller's builder and returns its entire contents, not just the appended
         * part; the list is written through its toString, so a builder holding "ids=" with [1, 2]
         * and ")" yields "ids=[1, 2])".
         */
        @JvmStatic
        fun appendListAndString(builder: StringBuilder, list: List<*>, str: String): String {
            builder.append(list)
            builder.append(str)
            return builder.toString()
        }


        /**
         * Booleans are appended as "true" or "false", so "ok=" plus true plus ";" gives
         * "ok=true;", and the builder keeps the added text.
         */
        @JvmStatic
        fun appendBooleanAndString(
            stringBuilder: StringBuilder,
            boolean: Boolean,
            str: String
        ): String {
            stringBuilder.append(boolean)
            stringBuilder.append(str)
            return stringBuilder.toString()
        }


        @JvmStatic
        fun concatThreeStrings(str1: String, str2: String, str3: String): StringBuilder {
            return StringBuilder(str1).append(str2).append(str3)
        }


        /**
         * Calls O with key before AuthGuard and G after it; navComposer, not composer, is the one
         * handed to AuthGuard together with changed.
         */
        @JvmStatic
        fun replaceGroupWithNav(key: Int, changed: Int, composer: Composer, navComposer: Composer) {
            composer.O(key)
            AuthGuard(navComposer, changed)
            composer.G()
        }

        @JvmStatic
        fun startGroupAndCompose(key: Int, composer: ComposerImpl, value: Int, content: Function2<*, *, *>) {
            composer.H(key)
            composer.a(value, content)
        }


        /**
         * Adds (type, size) before (type2, size2), so the combination lists them in that order
         * even though builder sits between them in the parameters.
         */
        @JvmStatic
        fun addSurfaceConfigPair(
            type: SurfaceConfig.ConfigType,
            size: SurfaceConfig.ConfigSize,
            builder: SurfaceCombination,
            type2: SurfaceConfig.ConfigType,
            size2: SurfaceConfig.ConfigSize,
        ) {
            builder.addSurfaceConfig(SurfaceConfig.create(type, size))
            builder.addSurfaceConfig(SurfaceConfig.create(type2, size2))

        }


        @JvmStatic
        fun checkScopeAndEntry(
            x: Number,
            scope: AnimatedContentScope,
            scopeName: String,
            entry: NavBackStackEntry,
            entryName: String
        ) {
            x.toInt()
        }

        @JvmStatic
        fun concatStrings(str1: String, str2: String): String {
            return str1 + str2

        }


        /**
         * Same order as replaceGroupWithNav, with notifyLoginEvent between O and G instead of
         * AuthGuard.
         */
        @JvmStatic
        fun replaceGroupWithNavAlt(key: Int, changed: Int, composer: Composer, navComposer: Composer) {
            composer.O(key)
            notifyLoginEvent(navComposer, changed)
            composer.G()
        }


        /**
         * Values from config1 win over config2: config2 is copied as the base and each config1
         * option is written on top. With only config2 the result is a copy of it, with only
         * config1 the base starts empty, and with neither OptionsBundle.I is returned.
         */
        @JvmStatic
        fun mergeConfigs(config1: Config?, config2: Config?): OptionsBundle {
            if (config1 == null && config2 == null) {
                return OptionsBundle.I
            }
            val builder =
                if (config2 != null) MutableOptionsBundle.from(config2) else MutableOptionsBundle.create()
            if (config1 != null) {
                // Arguments go in as (base = config2, override = config1), so inside mergeOption
                // the parameter config is the base and config2 is the override.
                for (option in config1.listOptions()) {
                    @Suppress("UNCHECKED_CAST")
                    this.mergeOption(builder, config2, config1, option as Config.Option<Any?>)
                }
            }
            return OptionsBundle.from(builder)
        }


        /**
         * Precondition: config2, the config the option was listed from, is non-null; mergeConfigs
         * only calls this inside its config1 null check. The inserted priority always comes from
         * config2.
         */
        @JvmStatic
        fun mergeOption(
            mutableOptionsBundle: MutableOptionsBundle,
            config: Config?,
            config2: Config?,
            option: Config.Option<Any?>
        ) {
            // A resolution selector is merged, not replaced: for fields a and b, base (A1, B1)
            // with override (null, B2) gives (A1, B2). If the override has no selector, the base's
            // is inserted, which is null when config is null or lacks it.
            if (option == ImageOutputConfig.OPTION_RESOLUTION_SELECTOR) {
                var resolutionSelector2 =
                    config2!!.retrieveOption(option, null) as ResolutionSelector?
                val resolutionSelector =
                    config?.retrieveOption(option, null) as ResolutionSelector?
                val optionPriority = config2.getOptionPriority(option)
                if (resolutionSelector2 == null) {
                    resolutionSelector2 = resolutionSelector
                } else if (resolutionSelector != null) {
                    // Start from the base selector, then let config2's non-null strategies override it.
                    val builder2 = ResolutionSelector.Builder(0)
                    // Seeding both fields from the base first means any field the override leaves
                    // null keeps the base's value.
                    builder2.a = resolutionSelector.a
                    builder2.b = resolutionSelector.b
                    val aspectRatioStrategy = resolutionSelector2.a
                    if (aspectRatioStrategy != null) {
                        builder2.a = aspectRatioStrategy
                    }
                    val resolutionStrategy = resolutionSelector2.b
                    if (resolutionStrategy != null) {
                        builder2.b = resolutionStrategy
                    }
                    resolutionSelector2 = builder2.a()
                }
                mutableOptionsBundle.insertOption(option, optionPriority, resolutionSelector2)
                return
            }
            // Every other option takes config2's value and priority outright.
            mutableOptionsBundle.insertOption(option, config2!!.getOptionPriority(option), config2.retrieveOption(option))
        }

        /**
         * This and the other helpers taking a ReadableConfig only forward to readableConfig.config
         * and add no logic of their own.
         */
        @JvmStatic
        fun containsOption(readableConfig: ReadableConfig, option: Config.Option<*>): Boolean {
            return readableConfig.config.containsOption(option)
        }

        @JvmStatic
        fun addOptionChangeListener(
            readableConfig: ReadableConfig,
            listener: OptionChangeListener,
        ) {
            readableConfig.config.b(listener)
        }

        /**
         * Falls back to DynamicRange.c when the use case config has no input dynamic range option.
         */
        @JvmStatic
        fun getDynamicRange(useCaseConfig: UseCaseConfig<*>): DynamicRange {
            return (useCaseConfig.retrieveOption(
                ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE,
                DynamicRange.c
            ) as DynamicRange)
        }

        @JvmStatic
        fun getOptionPriority(
            readableConfig: ReadableConfig,
            option: Config.Option<*>
        ): Config.OptionPriority {
            return readableConfig.config.getOptionPriority(option)
        }


        @JvmStatic
        fun getOptionPrioritySet(readableConfig: ReadableConfig, option: Config.Option<*>): Set<*> {
            return readableConfig.config.getPriorities(option)
        }


        @JvmStatic
        fun getAllOptions(readableConfig: ReadableConfig): Set<*> {
            return readableConfig.config.listOptions()
        }


        @JvmStatic
        fun getOptionValue(readableConfig: ReadableConfig, option: Config.Option<*>): Any? {
            return readableConfig.config.retrieveOption(option)
        }

        /**
         * Supplies defaultValue for an absent option; since defaultValue may be null, a null
         * result does not show whether the option was present.
         */
        @JvmStatic
        fun getOptionOrDefault(
            readableConfig: ReadableConfig,
            option: Config.Option<Any?>,
            defaultValue: Any?
        ): Any? {
            return readableConfig.config.retrieveOption(option, defaultValue)
        }

        @JvmStatic
        fun getOptionWithPriority(
            readableConfig: ReadableConfig,
            option: Config.Option<*>,
            priority: Config.OptionPriority
        ): Any? {
            return readableConfig.config.retrieveOptionWithPriority(option, priority)
        }

        /**
         * Computes c + t * (a - b); when c equals b this runs from b at t = 0 to a at t = 1, e.g.
         * a = 10, b = 2, c = 2, t = 0.5 gives 6.
         */
        @JvmStatic
        fun lerpFloat(a: Float, b: Float, t: Float, c: Float): Float {
            return t * (a - b) + c
        }

        /**
         * Calls O with key, reads a Long for colorRes from ColorResources_androidKt.a through
         * colorComposer, then passes flag to Y; the value read between the two calls is returned.
         */
        @JvmStatic
        fun resolveColorWithFlag(
            composer: ComposerImpl,
            key: Int,
            colorRes: Int,
            colorComposer: ComposerImpl,
            flag: Boolean
        ): Long {
            composer.O(key)
            val color = ColorResources_androidKt.a(colorComposer, colorRes)
            composer.Y(flag)
            return color
        }


        /**
         * Appends the analysis config to surfaceCombination, adds previewSurfaceCombination rather
         * than surfaceCombination to the list, and returns a new empty SurfaceCombination as the
         * caller's next builder.
         */
        @JvmStatic
        fun addSurfaceCombinationPair(
            imageAnalysisType: SurfaceConfig.ConfigType,
            imageAnalysisSize: SurfaceConfig.ConfigSize,
            surfaceCombination: SurfaceCombination,
            surfaceCombinations: ArrayList<SurfaceCombination>,
            previewSurfaceCombination: SurfaceCombination
        ): SurfaceCombination {
            surfaceCombination.addSurfaceConfig(SurfaceConfig.create(imageAnalysisType, imageAnalysisSize))
            surfaceCombinations.add(previewSurfaceCombination)
            val surfaceCombination = SurfaceCombination()
            return surfaceCombination
        }

        /**
         * Stores the finished combination and hands back an empty one, so callers can chain
         * current = addSurfaceCombination(list, current).
         */
        @JvmStatic
        fun addSurfaceCombination(
            data: ArrayList<SurfaceCombination>,
            surfaceCombination: SurfaceCombination,
        ): SurfaceCombination {
            data.add(surfaceCombination)
            return SurfaceCombination()
        }

        /**
         * toULong keeps the Long's bits, so a negative packed value maps to the same Color; O is
         * called only after the Color is built.
         */
        @JvmStatic
        fun createColor(colorLong: Long, composer: ComposerImpl, key: Int): Color {
            val color = Color(colorLong.toULong())
            composer.O(key)
            return color
        }

        /**
         * Counts from the end: with 5 items, index 1 gives the last and index 2 gives list[3];
         * index 0 reads list[size] and throws IndexOutOfBoundsException, as does any index above
         * the size.
         */
        @JvmStatic
        fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
            return list[list.size - index]
        }

        /**
         * The Float uses Kotlin's default formatting, so "y=" then 1.5f then "px" gives "y=1.5px".
         */
        @JvmStatic
        fun appendFloatAndString(
            scopeY: Float,
            text: String,
            stringBuilder: StringBuilder,
        ): String {
            stringBuilder.append(scopeY)
            stringBuilder.append(text)
            return stringBuilder.toString()
        }

        /**
         * The string comes first despite the parameter order: (7, "id") gives "id7".
         */
        @JvmStatic
        fun concatIntAndString(number: Int, s: String): String {
            return StringBuilder(s).append(number).toString()
        }

        /**
         * Produces s, then number, then string: (3, "[", "]") gives "[3]".
         */
        @JvmStatic
        fun concatIntAndStrings(number: Int, s: String, string: String): String {
            return StringBuilder(s).append(number).append(string).toString()
        }

        @JvmStatic
        fun appendIntAndString(number: Int, s: String, stringBuilder: StringBuilder): String {
            stringBuilder.append(number)
            stringBuilder.append(s)
            return stringBuilder.toString()
        }

        @JvmStatic
        fun appendLongAndString(
            scaledTimestamp: Long,
            s: String,
            stringBuilder: StringBuilder
        ): String {
            stringBuilder.append(scaledTimestamp)
            stringBuilder.append(s)
            return stringBuilder.toString()
        }

        /**
         * Output order is base, number, s, number2, string: ("w=", 3, 4, ", h=", "") gives "w=3,
         * h=4".
         */
        @JvmStatic
        fun buildMixedString(
            base: String,
            number: Int,
            number2: Int,
            s: String,
            string: String,
        ): String {
            return StringBuilder(base).append(number).append(s).append(number2).append(string)
                .toString()
        }

        @JvmStatic
        fun concatTwoStrings(str1: String, str2: String): String {
            return StringBuilder(str1).append(str2).toString()
        }

        @JvmStatic
        fun concatFiveStrings(
            str1: String,
            str2: String,
            str3: String,
            str4: String,
            str5: String
        ): String {
            return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString()
        }

        /**
         * The Char is appended as a character, not its code: 5 and ':' add "5:".
         */
        @JvmStatic
        fun appendIntAndChar(stringBuilder: StringBuilder, number: Int, char: Char): String {
            stringBuilder.append(number)
            stringBuilder.append(char)
            return stringBuilder.toString()
        }


        @JvmStatic
        fun appendTwoStrings(builder: StringBuilder, str1: String, str2: String): String {
            builder.append(str1)
            builder.append(str2)
            return builder.toString()
        }

        @JvmStatic
        fun appendThreeStrings(
            builder: StringBuilder,
            str1: String,
            str2: String,
            str3: String
        ): String {
            builder.append(str1)
            builder.append(str2)
            builder.append(str3)
            return builder.toString()
        }
    }
}
