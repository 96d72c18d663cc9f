package app.editor.core.model;

/**
 * One promoted app: its name, icon address and package (its store page).
 */
public class AppInfo {
    public String appName;
    public String iconUrl;
    public String packageName;
}
