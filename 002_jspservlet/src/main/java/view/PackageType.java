/*
 * A plain bean holding one package's sender, receiver and address. PackageControl fills it from
 * one database row, and the recipient page reads it through the getters. The setters do no checks,
 * so a null column stays null.
 */
package view;

/**
 * Request attribute "balicek": one package as the recipient's page shows it.
 */
public class PackageType {
    
    private String sender;
    private String receiver;
    private String address;
    
    public void setSender(String sender)
    {
        this.sender = sender;
    }
    
    public void setReceiver(String receiver)
    {
        this.receiver = receiver;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    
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
