// Stand-in for the MiPush SDK's MiPushCommandMessage: the result of register / set-alias / unset-alias.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private final String command;
    private final ArrayList<String> arguments;

    MiPushCommandMessage(String command, String... arguments) {
        this.command = command;
        this.arguments = new ArrayList<String>(Arrays.asList(arguments));
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return arguments;
    }

    /** 0: the command succeeded. */
    public long getResultCode() {
        return 0L;
    }
}
