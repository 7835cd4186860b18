package hko.homepage.vo;

import unnamed.ExtensibleJsonModel;

/**
 * The "AEMSC" block of the homepage icon settings: whether the special tropical cyclone (Security
 * Bureau) shortcut is to be shown.
 */
public final class AEMSC extends ExtensibleJsonModel {
    private boolean active;

    public AEMSC() {

    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
