package view;

/**
 * Request attribute "balicek": one package as the recipient's page shows it.
 */
public class PackageType {
    
    private String sender;
    private String receiver;
    private String address;
    
    public String getSender()
    {
        return this.sender;
    }
    
    public String getReceiver()
    {
        return this.receiver;
    }
    
    public String getAddress()
    {
        return this.address;
    }
}
