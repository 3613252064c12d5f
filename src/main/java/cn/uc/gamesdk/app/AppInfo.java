package cn.uc.gamesdk.app;

public class AppInfo {
    public static String projectName;
}
