package com.xy.misdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests read and reset of the example game's process.
 */
final class ExampleProcess {
    private ExampleProcess() {
    }

    /** Sets static fields as a new process would have them; the helpers' singletons live per process. */
    static void setStatic(Class<?> type, Object value, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        }
    }

    /** What the example's callbacks logged (tag "example") after "main activity created", once the main looper has run. */
    static List<String> received() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("example")) {
            messages.add(item.msg);
        }
        return messages.subList(1, messages.size());
    }
}
