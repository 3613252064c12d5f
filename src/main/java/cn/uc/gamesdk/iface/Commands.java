package cn.uc.gamesdk.iface;

/**
 * The game SDK calls that a jar config can route, by the names the config gives them.
 */
public enum Commands {
    INIT("initSDK"), LOGIN("login"), PAY("pay"), LOGOUT("logout"), EXIT("exitSDK"), SUBMIT_EXTEND_DATA("submitExtendData");

    private final String apiName;

    Commands(String apiName) {
        this.apiName = apiName;
    }

    public static Commands getCommand(String name) {
        for (Commands command : values()) {
            if (command.apiName.equals(name)) {
                return command;
            }
        }
        return null;
    }
}
