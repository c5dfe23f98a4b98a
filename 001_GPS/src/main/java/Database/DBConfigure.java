/*
 * Holds PostgreSQL connection settings as plain mutable strings in getter and setter pairs;
 * GpsSoapModulConfigure carries one instance, and GpsHashConversion reads host, database name,
 * user and password from it to open a connection.
 */
package Database;

public class DBConfigure {
    private String host;
    private String dbName;
    private String userName;
    private String password;
    private String schemaName;
    
    public void finalize() throws Throwable
    {
        
    }
    
    public void SetHost(String host)
    {
        this.host = host;
    }
    
    public void SetDbName(String dbName)
    {
        this.dbName = dbName;
    }
    
    public void SetUserName(String userName)
    {
        this.userName = userName;
    }
    
    public void SetPasswd(String password)
    {
        this.password = password;
    }
    
    /**
     * The schema value is only stored; the connection URL built in GpsHashConversion uses host and
     * database name alone.
     */
    public void SetSchema(String schema)
    {
        this.schemaName = schema;
    }
    
    public String GetHost()
    {
        return this.host;
    }
    
    public String GetDbName()
    {
        return this.dbName;
    }
    
    public String GetUserName()
    {
        return this.userName;
    }
    
    public String GetPasswd()
    {
        return this.password;
    }
    
    public String GetSchema()
    {
        return this.schemaName;
    }
}
