package colorpicker;

/**
 * Stand-in for the colour picker library's styleable of its view attributes (not served by Maven
 * Central). The app declares none of those attributes, so every slot is 0 and every read gives
 * its default.
 */
public final class PickerStyleable {
    public static final int[] colorPicker = new int[13];
}
