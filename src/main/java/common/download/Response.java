/*
 * Generic holder pairing a result element with an integer code; the no-argument constructor leaves
 * element null and code 0 until the setters fill them.
 */
package common.download;

public final class Response<T>
{
    public T element;
    public int code;

    public Response(){}

    public Response(T element, int code)
    {
        this.element = element;
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public T getElement()
    {
        return element;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setElement(T element)
    {
        this.element = element;
    }
}
