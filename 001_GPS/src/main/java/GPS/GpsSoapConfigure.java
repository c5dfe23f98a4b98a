/*
 * Endpoint settings for one SOAP operation: the URL the request is posted to, and the method name
 * and URN namespace used to name the request's body element.
 */
package GPS;

public class GpsSoapConfigure {
    
    private String url;
    private String urn;
    private String method;
    
    public void finalize() throws Throwable
    {
        
    }
    
    public void SetUrl(String url)
    {
        this.url = url;
    }
    
    public void SetUrn(String urn)
    {
        this.urn = urn;
    }
    
    public void SetMethod(String method)
    {
        this.method = method;
    }
    
    public String GetUrl()
    {
        return this.url;
    }
    
    public String GetUrn()
    {
        return this.urn;
    }
    public String GetMethod()
    {
        return this.method;
    }
}
