package melralia.jobs

import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class InfoScrollCoroutine(private val viewModel: MelraLiaViewModel) {

    // Moves to the next info page every 4 seconds, wrapping around after the last one
    suspend fun startInfoScroll () {
        // The first page change comes only after this initial wait.
        delay(TimeUnit.SECONDS.toMillis(4))
        while (true) {
            // Wraps to the first page: with 3 pages, position 2 goes to 0. Runs until cancelled.
            viewModel.form.position.set(
                if (viewModel.form.position.get() == viewModel.form.infoPages.size - 1) 0
                else viewModel.form.position.get() + 1
            )
            delay(TimeUnit.SECONDS.toMillis(4))
        }
    }
}
