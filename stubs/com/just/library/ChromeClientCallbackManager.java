// Stand-in for the AgentWeb library's ChromeClientCallbackManager, which no reachable registry
// serves: only the type that AgentWeb.Builder.setReceivedTitleCallback takes.
package com.just.library;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
    }
}
