/*
 * Model with three boxed Integer properties (count, maximum value and position), each with a
 * getter and a setter.
 */
package unnamed;

public interface IntegerPropertyHolder extends BaseModel {
    Integer getCount();

    Integer getMaxValue();

    Integer getPosition();

    void setCount(Integer num);

    void setMaxValue(Integer num);

    void setPosition(Integer num);
}
