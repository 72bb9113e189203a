/*
 * Gates a complaint-list action behind two runtime permissions. When invoked, it checks both
 * permission states and either hands a new action object to the user-action consumer or asks the
 * launcher for fine location and phone state access. The two variants differ only in which action
 * class is built. Each action receives the same view model, context, navigation controller and URI
 * handler, plus null as its last argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the complaint action when both permissions are granted, otherwise requests them.
public final class ComplainPermissionCallback implements Function0 {
    /**
     * Zero builds the $1 action and any other value builds the $3 action. The permission check and
     * request are the same in both.
     */
    public final int variant;
    public final MutablePermissionState firstPermissionState;
    public final MutablePermissionState secondPermissionState;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final FeedbackViewModel viewModel;
    public final Context context;
    public final NavHostController navController;
    public final UriHandler uriHandler;

    public ComplainPermissionCallback(MutablePermissionState firstPermissionState, MutablePermissionState secondPermissionState, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, ManagedActivityResultLauncher permissionLauncher, FeedbackViewModel viewModel, Context context, NavHostController navController, UriHandler uriHandler, int variant) {
        this.variant = variant;
        this.firstPermissionState = firstPermissionState;
        this.secondPermissionState = secondPermissionState;
        this.consumer = consumer;
        this.permissionLauncher = permissionLauncher;
        this.viewModel = viewModel;
        this.context = context;
        this.navController = navController;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        if (this.variant != 0) {
            // Both states must report granted. If either does not, the code falls through to the
            // launcher, which requests both permissions again rather than only the missing one.
            if (PermissionsUtilKt.isGranted(this.firstPermissionState.getStatus()) && PermissionsUtilKt.isGranted(this.secondPermissionState.getStatus())) {
                this.consumer.bindAction(new ComplainListScreenKt$ComplainListScreen$2$1$1$3$1$1(this.viewModel, this.context, this.navController, this.uriHandler, null));
            } else {
                // The two permission names go in a fixed order. The request's result comes back
                // through the callback the launcher was created with, not through this method, so
                // nothing here binds the action after a grant.
                this.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"});
            }
        } else if (PermissionsUtilKt.isGranted(this.firstPermissionState.getStatus()) && PermissionsUtilKt.isGranted(this.secondPermissionState.getStatus())) {
            // The action object is only handed to the consumer's bindAction here. This method does
            // not run it directly.
            this.consumer.bindAction(new ComplainListScreenKt$ComplainListScreen$2$1$1$1$1$1(this.viewModel, this.context, this.navController, this.uriHandler, null));
        } else {
            this.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"});
        }
        // Unit is returned on every path, whether an action was bound or permissions were
        // requested.
        return Unit.INSTANCE;
    }
}
