package model;

/**
 * Who plays a seat: a person at the device or the computer.
 */
public enum ControllerType {
    REAL, COMPUTER
}
