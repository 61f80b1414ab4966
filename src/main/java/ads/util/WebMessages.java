/*
 * Builds JavaScript call strings and hands them to a WebViewBridge to run, and waits on a Future
 * without giving up when interrupted.
 */
package ads.util;

import app.monitor.AdLog;
import app.monitor.WebViewBridge;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class WebMessages {
    /**
     * The payload is pasted in unescaped, so it must already be a valid JavaScript expression: f
     * with {"a":1} runs f({"a":1});.
     */
    public static void evaluateJsCall(WebViewBridge webViewBridge, String functionName, String jsonPayload) {
        webViewBridge.execute(functionName + "(" + jsonPayload + ");");
    }

    public static void dispatchAfmaEvent(WebViewBridge webViewBridge, String eventName, JSONObject payload) {
        String json = payload.toString();
        StringBuilder sb = new StringBuilder();
        // If window.AFMA_ReceiveMessage is undefined, the empty function runs instead, so the
        // script does nothing rather than throwing. eventName lands inside single quotes exactly
        // as given.
        sb.append("(window.AFMA_ReceiveMessage || function() {})('");
        sb.append(eventName);
        sb.append("',");
        sb.append(json);
        sb.append(");");
        AdLog.debug("Dispatching AFMA event: ".concat(sb.toString()));
        webViewBridge.execute(sb.toString());
    }

    // Waits for the result, retrying on interruption and restoring the interrupt flag once done.
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
