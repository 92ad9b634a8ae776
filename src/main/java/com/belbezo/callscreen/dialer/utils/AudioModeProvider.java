/*
 * A single process-wide instance that fans call audio changes out to registered listeners.
 * onAudioStateChanged stores the new state before notifying anyone, so a listener that calls
 * getAudioState sees the same value it was given.
 */
package com.belbezo.callscreen.dialer.utils;

import android.telecom.CallAudioState;

import java.util.ArrayList;
import java.util.List;

/** Keeps the last call audio state from the InCallService and passes it to the listeners. */
public final class AudioModeProvider {
    private static final AudioModeProvider INSTANCE = new AudioModeProvider();

    private final List<AudioModeListener> listeners = new ArrayList<>();
    private CallAudioState audioState;

    public static AudioModeProvider getInstance() {
        return INSTANCE;
    }

    /** Before the first change arrives, the bound service's current state. */
    public CallAudioState getAudioState() {
        return audioState != null ? audioState : TelecomAdapter.getInstance().getAudioState();
    }

    public void onAudioStateChanged(CallAudioState audioState) {
        this.audioState = audioState;
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (AudioModeListener listener : new ArrayList<>(listeners)) {
            listener.onAudioStateChanged(audioState);
        }
    }

    /** A new listener gets the current state at once. */
    public void addListener(AudioModeListener listener) {
        // A listener already in the list is ignored, so it is notified once per change however
        // often it registers.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onAudioStateChanged(getAudioState());
        }
    }

    public void removeListener(AudioModeListener listener) {
        listeners.remove(listener);
    }

    public interface AudioModeListener {
        void onAudioStateChanged(CallAudioState audioState);
    }
}
