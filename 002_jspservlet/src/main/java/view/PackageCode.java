package view;

/**
 * Session bean "balicek": the code of the package the recipient asks about.
 */
public class PackageCode {
    
    private String packageCode;
    
    public void setPackageCode(String packageCode)
    {
        this.packageCode = packageCode;
    }
    
    public String getPackageCode()
    {
        return this.packageCode;
    }
}
