// Stand-in for the Unity engine's UnityPlayer (com.unity3d.player), which is not published to any
// registry. It renders nothing, never calls back by itself, and keeps the messages sent to it.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine view: a plain dark view. Messages passed to {@link #UnitySendMessage} are kept,
 * oldest first, and read through {@link #getMessages()}.
 */
public class UnityPlayer extends FrameLayout {

    private static final List<String[]> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Does nothing: there is no engine to pause.
     */
    public void pause() {
    }

    /**
     * Does nothing: there is no engine to resume.
     */
    public void resume() {
    }

    /**
     * Does nothing: there is no engine to stop.
     */
    public void quit() {
    }

    /**
     * Does nothing: there is no engine to tell.
     */
    public void windowFocusChanged(boolean hasFocus) {
    }

    /**
     * Keeps the message as {gameObject, method, message}.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
    }

    public static List<String[]> getMessages() {
        return messages;
    }
}
