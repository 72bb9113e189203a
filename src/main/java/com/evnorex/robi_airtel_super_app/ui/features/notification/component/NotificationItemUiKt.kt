/*
 * Renders one notification as a swipe-to-delete card and removes it through callbacks once it is
 * dismissed. NotificationItemUi owns the removal state. A swipe in either direction flips a
 * remembered flag, which hides the card with an exit animation and, after a delay, calls
 * hideNotification. Inside the card, NotificationContent, NotificationImage, NotificationActions
 * and Timer draw the title row, optional banner, action links and optional countdown from fields
 * of the same NotificationUiModel. Read state is an Int where 0 means unread, and it drives the
 * card colour, title colour, badge dot and mark-as-read label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification.component

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgKhand
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import kotlinx.coroutines.delay

/**
 * Title-medium heading in the brand primary colour, used here for the notification description.
 */
@Composable
fun HeadingText(text: String) = Text(text, color = primaryColor(), style = MaterialTheme.typography.titleMedium)

/**
 * Draws what shows behind the card while it is swiped: a rounded fill in the given colour and,
 * once a direction is chosen, a white delete icon and label on the side the swipe uncovers.
 */
@Composable
fun SwipeBackground(color: Color, dismissDirection: SwipeToDismissBoxValue) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color, RoundedCornerShape(8.dp))
    ) {
        // While settled only the coloured fill is drawn, so no icon peeks out before the user
        // drags.
        if (dismissDirection != SwipeToDismissBoxValue.Settled) {
            // A start-to-end swipe uncovers the leading edge, so the icon sits there; end-to-start
            // puts it at the trailing edge. The 16dp padding is applied only on that same side.
            val alignment =
                if (dismissDirection == SwipeToDismissBoxValue.StartToEnd) Alignment.CenterStart else Alignment.CenterEnd
            Column(
                modifier = Modifier
                    .align(alignment)
                    .padding(
                        start = if (dismissDirection == SwipeToDismissBoxValue.StartToEnd) 16.dp else 0.dp,
                        end = if (dismissDirection == SwipeToDismissBoxValue.EndToStart) 16.dp else 0.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(R.color.white)),
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    stringResource(R.string.delete),
                    color = colorResource(R.color.white),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Row for one notification. hideNotification is the removal path for both the swipe, after the
 * delay, and the close icon, which calls it at once. onOpen is wired to the read/unread link and
 * onDismiss to the action-button text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationItemUi(
    notificationUiModel: NotificationUiModel,
    animationDuration: Int,
    onOpen: (NotificationUiModel) -> Unit,
    onDismiss: (NotificationUiModel) -> Unit,
    hideNotification: (NotificationUiModel) -> Unit
) {
    // Set only by the swipe confirmation and never reset here, so a swiped item stays hidden for
    // as long as this composable is kept.
    var isRemoved by remember { mutableStateOf(false) }

    // The confirmation always returns true, so every swipe past the threshold is accepted. Any
    // target other than Settled marks the item removed.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) isRemoved = true
            true
        }
    )

    // Remove the item only after the exit animation has had time to run
    LaunchedEffect(isRemoved) {
        // The effect also runs on first composition with false, so this guard keeps it from hiding
        // a notification that was never swiped.
        if (isRemoved) {
            // animationDuration is in milliseconds. With 500 the callback fires just as the 500ms
            // shrink and fade below finish.
            delay(animationDuration.toLong())
            hideNotification(notificationUiModel)
        }
    }

    // Collapses toward the top edge while fading, so rows below slide up into the space instead of
    // jumping.
    AnimatedVisibility(
        visible = !isRemoved,
        exit = shrinkVertically(
            animationSpec = tween(500),
            shrinkTowards = Alignment.Top
        ) + fadeOut()
    ) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {
                val color by animateColorAsState(
                    when (dismissState.targetValue) {
                        // Every branch resolves to R.color.imgBg, so the background stays one
                        // colour whatever the swipe direction.
                        SwipeToDismissBoxValue.Settled -> colorResource(R.color.imgBg)
                        SwipeToDismissBoxValue.StartToEnd -> colorResource(R.color.imgBg)
                        SwipeToDismissBoxValue.EndToStart -> colorResource(R.color.imgBg)
                    },
                    label = ""
                )
                SwipeBackground(
                    color = color,
                    dismissDirection = dismissState.targetValue
                )
            },
            content = {
                val containerColor = if (notificationUiModel.isRead == 0) {
                    // Unread items (isRead == 0) use the row colours. The dark variant replaces
                    // the light one when isDarkTheme() is true.
                    var color = colorResource(R.color.rowBg)
                    if (isDarkTheme()) color = colorResource(R.color.rowBgDark)
                    color
                } else {
                    // Any non-zero isRead counts as read and gets the read background pair.
                    var color = colorResource(R.color.read_bg)
                    if (isDarkTheme()) color = colorResource(R.color.read_bg_dark)
                    color
                }
                Card(
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = containerColor
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                ) {
                    Column(
                        modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The close icon in this row calls hideNotification directly, skipping the
                        // swipe flag, the delay and the exit animation.
                        NotificationContent(notificationUiModel, hideNotification)
                        Spacer(modifier = Modifier.height(12.dp))

                        // The banner is optional. When it is present but large is null, an empty
                        // URL is passed on and the image slot still takes its fixed 190dp height.
                        notificationUiModel.banner?.let { banner ->
                            NotificationImage(banner.large ?: "")
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        HeadingText(
                            notificationUiModel.description,
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        // When actionButtonText is null it falls back to an empty string, so the
                        // row keeps an empty clickable text rather than omitting it.
                        NotificationActions(
                            isRead = notificationUiModel.isRead,
                            actionText = notificationUiModel.actionButtonText ?: "",
                            onStatusClick = { onOpen(notificationUiModel) },
                            onActionClick = { onDismiss(notificationUiModel) }
                        )

                        // expiredAt is treated as epoch seconds: it is scaled to milliseconds and
                        // the current time is subtracted. A value 90 seconds ahead gives about
                        // 90000 ms, and a past value gives a negative number that Timer shows as
                        // zeros.
                        notificationUiModel.expiredAt?.let {
                            Spacer(modifier = Modifier.height(16.dp))
                            Timer(
                                (it.toLong() * 1000) - System.currentTimeMillis(),
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Two text links side by side. The first switches between the mark-as-read and mark-as-unread
 * labels by isRead, and the second shows the caller's action text. Both only invoke their
 * callbacks.
 */
@Composable
fun NotificationActions(
    isRead: Int,
    actionText: String,
    onStatusClick: () -> Unit,
    onActionClick: () -> Unit
) {
    Row {
        Text(
            text = stringResource(if (isRead == 0) R.string.mark_as_read else R.string.mark_as_unread),
            color = primaryColor(),
            modifier = Modifier.clickable { onStatusClick() },
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(modifier = Modifier.width(24.dp))

        Text(
            text = actionText,
            color = colorResource(R.color.notificationBadge),
            modifier = Modifier.clickable { onActionClick() },
            style = MaterialTheme.typography.textSmBold
        )
    }
}

/**
 * Medium-weight body text in the primary colour, used for the notification date.
 */
@Composable
fun BodyText(text: String) =
    Text(
        text = text,
        color = primaryColor(),
        style = MaterialTheme.typography.textTinyMedium
    )

/**
 * Loads a banner from a URL into a full-width, 190dp-high, rounded slot. FillBounds stretches the
 * image to the slot without keeping its aspect ratio.
 */
@Composable
fun NotificationImage(url: String) {
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = ImageLoader.Builder(LocalContext.current)
            .components {
                // On API 28 and up, the platform ImageDecoder-based decoder handles animated
                // images. Older versions fall back to Coil's GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build(),
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .fillMaxWidth()
            .height(190.dp)
            .clip(RoundedCornerShape(5.dp))
    )
}

/**
 * Header row with the title, badge and date on the left and the close icon pinned to the right.
 * The left column takes weight 1 without fill, so it shrinks to make room for the icon but does
 * not stretch when the title is short. Its 20dp end padding keeps the text clear of the icon.
 */
@Composable
fun NotificationContent(model: NotificationUiModel, onClick: (NotificationUiModel) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier
                .padding(end = 20.dp)
                .weight(1f, false), horizontalAlignment = Alignment.Start
        ) {
            TitleWithBadge(
                text = model.title,
                isRead = model.isRead
            )

            Spacer(modifier = Modifier.height(5.dp))

            BodyText(model.date)
        }

        DismissIcon(model, onClick)

    }
}

/**
 * 24dp close icon tinted with the primary colour. Tapping it passes the same model back to
 * onClick.
 */
@Composable
fun DismissIcon(model: NotificationUiModel, onClick: (NotificationUiModel) -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        colorFilter = ColorFilter.tint(primaryColor()),
        modifier = Modifier
            .size(24.dp)
            .clickable { onClick(model) }
    )
}


/**
 * Shows the title on one line, ellipsised when too long. Unread titles (isRead == 0) use the hint
 * colour and get a 6dp badge dot after a 5dp gap.
 */
@Composable
fun TitleWithBadge(text: String, isRead: Int) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The non-filling weight lets the text shrink and ellipsise, so the dot is not pushed out
        // of the row.
        Text(
            text = text,
            color = if (isRead == 0) hintColor() else primaryColor(),
            modifier = Modifier.weight(1F, false),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall

        )

        if (isRead == 0) {
            Spacer(
                Modifier.width(5.dp)
            )
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(colorResource(R.color.notificationBadge), CircleShape)
            )
        }

    }
}


/**
 * The colon sits in a 40dp-high box so it centres vertically against the 40dp LabelValue tiles in
 * the Timer row.
 */
@Composable
fun TimeSeparator() {
    Box(
        modifier = Modifier.height(40.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = ":",
            color = primaryColor(),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Counts down from a remaining duration in milliseconds, shown as hours, minutes and seconds.
 */
@Composable
fun Timer(expiredAt: Long) {

    // Seeded once from expiredAt; after that, the ticks below change only this local copy.
    var currentTime by remember { mutableLongStateOf(expiredAt) }

    LaunchedEffect(expiredAt) {
        // The loop stops once the value reaches zero or below, so a starting value of zero or less
        // never ticks.
        while (currentTime > 0) {
            delay(1000)
            currentTime -= 1000
        }
    }

    // Clamping makes a negative remainder show as zeros. For example, 3725000 ms gives 1 hour, 2
    // minutes and 5 seconds.
    val remaining = currentTime.coerceAtLeast(0L)
    // Hours are not wrapped at 24, so 90000000 ms shows 25 hours. Minutes and seconds wrap at 60.
    val hours = (remaining / (1000 * 60 * 60)).toInt()
    val minutes = ((remaining / (1000 * 60)) % 60).toInt()
    val seconds = ((remaining / 1000) % 60).toInt()

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Each number is turned into text with toString() and passed through
            // localizeComposable before display. Unit labels come from string resources.
            LabelValue(localizeComposable(hours.toString()), stringResource(R.string.hr))
            TimeSeparator()
            LabelValue(localizeComposable(minutes.toString()), stringResource(R.string.min))
            TimeSeparator()
            LabelValue(localizeComposable(seconds.toString()), stringResource(R.string.sec))
        }
    }
}


/**
 * A 40dp rounded tile with the number above its unit label, both in white on the timer background
 * colour.
 */
@Composable
fun LabelValue(
    value: String,
    label: String
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = colorResource(R.color.timeBg),
                shape = RoundedCornerShape(size = 8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = value,
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textLgKhand
            )

            Text(
                text = label,
                color = colorResource(R.color.white),
                style = MaterialTheme.typography.textTiny
            )
        }
    }
}
