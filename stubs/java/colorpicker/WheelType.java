package colorpicker;

/** Stand-in for the colour picker library's wheel types (not served by Maven Central). */
public enum WheelType {
    FLOWER, CIRCLE;

    public static WheelType indexOf(int index) {
        return values()[index];
    }
}
