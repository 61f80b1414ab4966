/*
 * Receives the start of a like request, and its status, code and message.
 */
package listener;

public interface LikeCallback {
    void onLikeStarted();

    void onLikeCompleted(String status, String code, String message);
}
