/*
 * Holds one process-wide flag, false until set, shared through the lazily created instance that
 * getInstance returns.
 */
package app.notes.ui;

public class ExitAdState {
    public boolean showExitAds;
    public static ExitAdState instance;

    public static ExitAdState getInstance(){
        if(instance == null){
            instance = new ExitAdState();
        }
        return instance;
    }

    public ExitAdState(){
        showExitAds = false;
    }

    public void setShowExitAds(boolean showExitAds) {
        this.showExitAds = showExitAds;
    }

    public boolean getShowExitAds(){
        return showExitAds;
    }
}
