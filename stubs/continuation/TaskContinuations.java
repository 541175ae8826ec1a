// Stand-in for Firebase Remote Config's continuation after defaults are stored (not served).
package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigSnapshot;

public final class TaskContinuations {
    public static final SuccessContinuation<ConfigSnapshot, Void> AFTER_DEFAULTS_SET = snapshot -> Tasks.forResult(null);

    private TaskContinuations() {
    }
}
