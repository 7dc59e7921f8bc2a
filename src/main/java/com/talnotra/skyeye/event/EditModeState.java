/*
 * Holds one current action string in a lazily created singleton and answers whether it equals each
 * of six action constants. Callers set the action with setAction and then query it with the is*
 * predicates.
 */
package com.talnotra.skyeye.event;

public class EditModeState {

    public static final String ACTION_ENTER_EDIT = "enteredit";
    public static final String ACTION_EXIT_EDIT = "exitedit";

    public static final String ACTION_DO_DISCOVER = "dodiscover";
    public static final String ACTION_STOP_LOOPING = "stoplooping";

    public static final String ACTION_SHOW_TITLE_BUTTON = "show_title_button";
    public static final String ACTION_HINT_TITLE_BUTTON = "hint_title_button";

    public static final String ACTION_SHOULD_DO_DISCOVER_NOW = "should_do_discover_now";

    /**
     * These two constants have no is* predicate; compare action directly to test them.
     */
    public static final String ACTION_BAI_DU_MAP_ADDRESS = "bai_du_map_address";

    public static EditModeState instance;

    public static EditModeState getInstance() {
        if (instance == null) {
            instance = new EditModeState();
        }
        return instance;
    }

    /**
     * Starts as an empty string, so every predicate returns false until setAction is called. A
     * null action makes every predicate throw NullPointerException.
     */
    public String action = "";

    public void setAction(String anAction) {
        this.action = anAction;
    }

    public boolean isEnterEdit() {
        return action.equals(EditModeState.ACTION_ENTER_EDIT);
    }

    public boolean isExitEdit() {
        return action.equals(EditModeState.ACTION_EXIT_EDIT);
    }

    public boolean isDoDiscover() {
        return action.equals(EditModeState.ACTION_DO_DISCOVER);
    }

    public boolean isStopLooping() {
        return action.equals(EditModeState.ACTION_STOP_LOOPING);
    }

    public boolean isShowTitleButton() {
        return action.equals(EditModeState.ACTION_SHOW_TITLE_BUTTON);
    }

    public boolean isHintTitleButton() {
        return action.equals(EditModeState.ACTION_HINT_TITLE_BUTTON);
    }

}
