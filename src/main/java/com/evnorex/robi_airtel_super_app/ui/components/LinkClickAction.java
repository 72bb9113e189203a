/*
 * A no-argument action with two behaviours, chosen by the constructor. With classId 1 it runs the
 * supplied click callback if there is one. Otherwise, if a navigation controller is present, it
 * passes the link to handleLinkClick with the URI handler and context, and with neither it does
 * nothing. With classId 0 it launches a coroutine in the stored scope, giving it the context, a
 * GuestLandingViewModel, a language-change callback and a MutableState.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.GuestLandingViewModel;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LinkClickAction implements Function0 {
    // Selects which of the merged lambda bodies runs; the Object fields hold other types for classId 0.
    public final int classId;
    /**
     * Holds a click callback for classId 1 or a CoroutineScope for classId 0.
     */
    public final Object callback;
    public final Object navController;
    public final Object link;
    public final Object uriHandler;
    public final Context context;

    public LinkClickAction(Function0 callback, NavHostController navController, Link link, UriHandler uriHandler, Context context) {
        this.classId = 1;
        this.callback = callback;
        this.navController = navController;
        this.link = link;
        this.uriHandler = uriHandler;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // In this branch link holds the callback, uriHandler holds the MutableState and
                // navController holds the view model, as set by the second constructor.
                Function1 onLanguageChanged = (Function1) this.link;
                MutableState state = (MutableState) this.uriHandler;
                Context context = this.context;
                GuestLandingViewModel viewModel = (GuestLandingViewModel) this.navController;
                // A new block is built on every invoke, so each call starts its own coroutine.
                LanguageSwitchKt$LanguageSwitch$2$1$1 block = new LanguageSwitchKt$LanguageSwitch$2$1$1(context, viewModel, onLanguageChanged, state, null);
                BuildersKt.c((CoroutineScope) this.callback, null, null, block, 3);
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.callback;
                // A caller-supplied callback takes priority. The link itself is handled only when
                // no callback was given.
                if (onClick == null) {
                    NavHostController navController = (NavHostController) this.navController;
                    // Without a navigation controller the click is dropped and nothing happens.
                    if (navController != null) {
                        Compose_utilsKt.handleLinkClick((Link) this.link, navController, (UriHandler) this.uriHandler, this.context, false);
                    }
                } else {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * classId 0: fields are reused by position, so navController holds the view model and
     * uriHandler holds the state.
     */
    public LinkClickAction(CoroutineScope scope, Context context, GuestLandingViewModel viewModel, Function1 onLanguageChanged, MutableState state) {
        this.classId = 0;
        this.callback = scope;
        this.context = context;
        this.navController = viewModel;
        this.link = onLanguageChanged;
        this.uriHandler = state;
    }
}
