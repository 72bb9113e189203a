import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R

/**
 * Background of the offer cards: the card gradient, from its start colour to its end colour.
 */
@Composable
fun gradientBrush(): Brush = Brush.linearGradient(
    colors = listOf(
        colorResource(id = R.color.cardGradientStart),
        colorResource(id = R.color.cardGradientEnd),
    )
)
