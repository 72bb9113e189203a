/*
 * Holds a recommended app's fields, each nullable with a null default, and converts itself into
 * App, the type Embedded uses for its trending list.
 */
package net.solroza.airtelsc.model.vas

data class RecommendedApp(

    val button_label: String? = null,
    val button_type: String? = null,
    val button_url: String? = null,
    val category_id: Int? = null,
    val category_name: String? = null,
    val description: String? = null,
    val display_name: String? = null,
    val icon_path: String? = null,
    val operator: String? = null,
    val platform: String? = null,
    val product_id: String? = null,
    val provider_name: String? = null,
    val service_code: String? = null,
    val service_name: String? = null,
    val vas_id: String? = null

) {
    /**
     * Copies each of the fifteen fields into a new App; nulls pass through as null, and no field
     * is checked or given a fallback.
     */
    fun toApp(): App {
        // Named arguments tie each value to its App parameter by name, so the mapping does not
        // depend on App's parameter order.
        return App(
            button_label = button_label,
            button_type = button_type,
            button_url = button_url,
            category_id = category_id,
            category_name = category_name,
            description = description,
            display_name = display_name,
            icon_path = icon_path,
            operator = operator,
            platform = platform,
            product_id = product_id,
            provider_name = provider_name,
            service_code = service_code,
            service_name = service_name,
            vas_id = vas_id
        )
    }
}
