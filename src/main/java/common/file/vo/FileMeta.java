/*
 * Mutable value holder for a file's name, MIME type, extension and size; the constructor sets all
 * four and each has a plain getter and setter.
 */
package common.file.vo;

public class FileMeta
{
    public String fileName;
    public String mimeType;
    public String extension;
    public long fileSize;

    /**
     * Stores the arguments as given with no checks, so null strings or negative sizes pass through
     * unchanged.
     */
    public FileMeta(String fileName, String mimeType, String extension, long fileSize)
    {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.extension = extension;
        this.fileSize = fileSize;
    }

    public String getExtension()
    {
        return extension;
    }

    public String getFileName()
    {
        return fileName;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }
}
