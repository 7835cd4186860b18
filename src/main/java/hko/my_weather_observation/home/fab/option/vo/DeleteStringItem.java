/*
 * Wraps a text message as a list item; getEmptyMsg returns the same string held in message.
 */
package hko.my_weather_observation.home.fab.option.vo;

import androidx.annotation.NonNull;

public class DeleteStringItem extends DeleteItem {
    public final String message;

    public DeleteStringItem(@NonNull String message) {
        this.message = message;

    }

    @NonNull
    public String getEmptyMsg() {
        return message;
    }
}
