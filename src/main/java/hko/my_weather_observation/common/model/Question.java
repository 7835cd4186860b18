/*
 * Holds a question's id, text and answer options. The list starts empty with the no-argument
 * constructor. The two-argument constructor and setAnswers store the given list itself, so later
 * changes to that list show here.
 */
package hko.my_weather_observation.common.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

/**
 * A question asked about a weather phenomenon, with its answer options in display order.
 */
public final class Question extends BaseModel {
    private String id;
    private String question;
    private List<Answer> answers = new ArrayList<>();

    public Question() {
    }

    /**
     * The id is left null here and must be set through setId.
     */
    public Question(String question, List<Answer> answers) {
        this.question = question;
        this.answers = answers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
