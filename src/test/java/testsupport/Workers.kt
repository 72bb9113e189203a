package testsupport

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers

/** The parameters WorkManager hands a worker, for running its doWork directly (work-testing is not in the build). */
fun workerParameters(input: Data): WorkerParameters {
    val executor = Executors.newSingleThreadExecutor()
    val done = { SettableFuture.create<Void>().apply { set(null) } }
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
        executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
        object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
        },
        ProgressUpdater { _, _, _ -> done() },
        ForegroundUpdater { _, _, _: ForegroundInfo -> done() },
    )
}
