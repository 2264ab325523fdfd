package model;

/**
 * The kind of match. controllerType is who plays the seats other than the device's own.
 */
public enum GameMode {
    ONLINE(ControllerType.REAL),
    FRIEND(ControllerType.REAL),
    COMPUTER(ControllerType.COMPUTER),
    LOCAL(ControllerType.REAL);

    public final ControllerType controllerType;

    GameMode(ControllerType controllerType) {
        this.controllerType = controllerType;
    }
}
