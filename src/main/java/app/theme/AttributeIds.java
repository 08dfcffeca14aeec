package app.theme;

public abstract class AttributeIds {

    /**
     * Attribute resource ids read as one styled set, so entries stay in this order.
     */
    public static final int[] attrs = {
        16843071, 16843072, 2130968727,
        2130968728, 2130968729, 2130968731, 2130968732,
        2130968733, 2130968878, 2130968879, 2130968881,
        2130968882, 2130968884
    };
}
