/*
 * Records a user code with the time it was created, and restores such a record from JSON with
 * Jackson.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import unnamed.BaseModel;

public final class Login extends BaseModel {

    private Date    postTime;
    private String  userCode;

    public Login() {
    }

    /**
     * This constructor stamps the current time. A Login built in code therefore always has a
     * postTime, while one read from JSON has whatever time the JSON holds.
     */
    public Login(String userCode) {
        this.userCode = userCode;
        this.postTime = new Date();
    }

    public static Login getInstance(String json) {
        // Starts from an empty Login, so a parse failure returns an object with null fields rather
        // than null.
        Login instance = new Login();

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            instance = objectMapper.readValue(json, Login.class);
        } catch (Exception ignored) {
            // do nothing
        }

        return instance;
    }

    public Date getPostTime() {
        return postTime;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
