/*
 * Static helpers that settle a CompletableFuture, either normally with a value or a Retrofit
 * Response, or exceptionally with any Throwable or an HttpException, where the typed variants only
 * narrow the parameter. One unrelated method returns a new DecoratedMediaCustomViewStyle.
 */
package futures;

import android.app.Notification;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class FutureCompleter {

    public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static void complete(CompletableFuture cf, Object result) {
        // Has no effect if the future is already completed.
        cf.complete(result);
    }

    public static void completeExceptionallyWithHttpError(
            CompletableFuture cf,
            HttpException error
    ) {
        cf.completeExceptionally(error);
    }

    public static void completeExceptionally(
            CompletableFuture cf,
            Throwable error
    ) {
        cf.completeExceptionally(error);
    }

    public static void completeWithResponse(
            CompletableFuture cf,
            Response response
    ) {
        cf.complete(response);
    }
}
