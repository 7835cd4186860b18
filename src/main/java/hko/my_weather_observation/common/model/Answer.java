package hko.my_weather_observation.common.model;

import unnamed.BaseModel;

/**
 * One answer option of a question. The ids "ID-Temp" and "ID-Wind" mark answers whose text is
 * filled from the grid data.
 */
public final class Answer extends BaseModel {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A copy with the same id and text, so the text can change without touching the config.
     */
    public Answer copy() {
        Answer answer = new Answer();
        answer.id = id;
        answer.text = text;
        return answer;
    }
}
