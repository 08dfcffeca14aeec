/*
 * Callback that receives the adapter position of a selected list item.
 */
package app.helpers;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
