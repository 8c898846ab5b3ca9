/*
 * Stand-in for the cloud-stream engine (com.briteto.jyengine, a renderer and input device not served here): the session callbacks. WhaleCloud calls them on its own session thread, as the engine does.
 */
package com.briteto.jyengine;

import java.util.Map;

public interface JyGameStatusListener {
    void onGameFeedBack(JyFeedBackEvent event);

    /** Stream statistics; keys include bytesReceived, FrameRateOutput and Rtt. */
    void onGameQos(Map<String, String> qos);

    void onGameStop();

    void onError(int code, String message);

    /** Session events, e.g. 53100 when the first frame is shown. */
    void onEvent(int code, String message);

    void onGameBegin();

    void onGameStarting();

    void onForwardMsgFromGs(String message);
}
