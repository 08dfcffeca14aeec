/*
 * Holds a reference to the text-adding activity and nothing else.
 */
package app.listeners;

import com.jalnovo.christmasgreetingcardmaker.activity.AddTextActiity;

public final class AddTextActivityHolder {

    public final AddTextActiity activity;

    public AddTextActivityHolder(AddTextActiity addTextActiity) {
        this.activity = addTextActiity;
    }
}
