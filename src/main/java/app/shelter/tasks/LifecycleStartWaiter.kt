package app.shelter.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import no.naiv.tilfluktsrom.MainActivity

class LifecycleStartWaiter(private val activity: MainActivity) {
  // Location updates are only collected while the activity is at least started
  suspend operator fun invoke() {
    // Cancelled on stop and rerun on each restart; returns only once the lifecycle is destroyed.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      LocationUpdatesCollector(activity)()
    }
  }
}
