// Stand-in for AgentWeb: holder of the OpenOtherPageWays option (no behaviour of its own).
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        ASK
    }
}
