/*
 * Holds one static reference to the InCallService, set by setInCallService and removed by
 * clearInCallService, and forwards call and audio requests to it. Every method checks that
 * reference first. Before binding or after clearing, queries return null or false and commands do
 * nothing. Actions on a single call take the Call itself and return quietly for null.
 */
package com.belbezo.callscreen.dialer.utils;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import java.util.List;

/**
 * Facade over the bound InCallService, so screens and notifications reach the calls and the
 * audio route without holding the service. Callers use both {@code instance} and
 * {@code getInstance()}; both name the same object.
 */
public final class TelecomAdapter {
    public static final TelecomAdapter instance = new TelecomAdapter();

    /**
     * Shared by every caller through the single instance, and it stays set until
     * clearInCallService runs.
     */
    private InCallService inCallService;

    private TelecomAdapter() {
    }

    public static TelecomAdapter getInstance() {
        return instance;
    }

    public void setInCallService(InCallService inCallService) {
        this.inCallService = inCallService;
    }

    public void clearInCallService() {
        inCallService = null;
    }

    /** The service's calls, or null while no service is bound. */
    public List<Call> getAllCalls() {
        return inCallService != null ? inCallService.getCalls() : null;
    }

    public CallAudioState getAudioState() {
        return inCallService != null ? inCallService.getCallAudioState() : null;
    }

    public boolean canAddCall() {
        return inCallService != null && inCallService.canAddCall();
    }

    public void mute(boolean shouldMute) {
        if (inCallService != null) {
            inCallService.setMuted(shouldMute);
        }
    }

    public void setAudioRoute(int route) {
        if (inCallService != null) {
            inCallService.setAudioRoute(route);
        }
    }

    public void requestBluetoothAudio(BluetoothDevice device) {
        // InCallService.requestBluetoothAudio exists only from Android P (API 28), so on older
        // versions the request is dropped.
        if (inCallService != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            inCallService.requestBluetoothAudio(device);
        }
    }

    public void setBluetoothDevice(BluetoothDevice device) {
        requestBluetoothAudio(device);
    }

    /** Joins the call with the first call it can be conferenced with, else merges its conference. */
    public void merge(Call call) {
        if (call == null) {
            return;
        }
        List<Call> conferenceable = call.getConferenceableCalls();
        // Example: if B and C can both be conferenced with A, A is conferenced with B only, and C
        // is left for a later merge.
        if (!conferenceable.isEmpty()) {
            call.conference(conferenceable.get(0));
        } else if (call.getDetails().can(Call.Details.CAPABILITY_MERGE_CONFERENCE)) {
            // Reached only when no call can be conferenced and the details report
            // CAPABILITY_MERGE_CONFERENCE. In any other case merge does nothing.
            call.mergeConference();
        }
    }

    public void unholdCall(Call call) {
        if (call != null) {
            call.unhold();
        }
    }

    public void playDtmfTone(Call call, char digit) {
        if (call != null) {
            // The tone is started and stopped straight away, so each call sends one digit press
            // and never leaves a tone held.
            call.playDtmfTone(digit);
            call.stopDtmfTone();
        }
    }
}
