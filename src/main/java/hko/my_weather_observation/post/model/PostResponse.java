/*
 * Carries the outcome of one upload from MediaUploader: code becomes 1 or 3 after the server step
 * and 2 after a Graph upload error, and error holds the text that sendError forwards.
 */
package hko.my_weather_observation.post.model;

import androidx.annotation.Nullable;

public final class PostResponse {

    public int code;
    public String error;
    public String fbPostLink;

    public int getCode(){
        return code;
    }

    @Nullable
    public String getError(){return error;}

    public String getFbPostLink(){
        return fbPostLink;
    }

    public void setCode(int value){
        code = value;
    }

    public void setError(String value){
        error = value;
    }

    public void setFbPostLink(String value){
        fbPostLink = value;
    }
}
