// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central.
// There is no microphone or speech service here: a run gives the words that are "spoken" with
// setSpokenText, and each dictation hands that text on as its result (or a no-speech error
// when none was given). Callbacks come on the main looper, as from the SDK.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static String sSpokenText;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    /** Sets the text every later dictation recognises; null or empty for silence. */
    public static void setSpokenText(String text) {
        sSpokenText = text;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return new SpeechRecognizer();
    }

    /**
     * The pair is stored but never read, so recognition settings change nothing here, unlike the
     * iFlytek SDK, which applies them to the session.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final String text = sSpokenText;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                if (text == null || text.isEmpty()) {
                    listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
                    return;
                }
                listener.onEndOfSpeech();
                listener.onResult(RecognizerResult.of(text), true);
            }
        });
        return ErrorCode.SUCCESS;
    }
}
