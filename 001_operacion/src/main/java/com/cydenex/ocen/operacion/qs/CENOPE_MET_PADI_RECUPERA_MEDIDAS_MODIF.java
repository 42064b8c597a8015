/*
 * Runs one parameterized select that lists measure codes and descriptions for a given central
 * code, and returns its open ResultSet through the IExecutorMethod contract. The caller supplies
 * the method name and arguments through init or the two-argument execute, and may pass its own
 * connection through setConnection. Each execute closes the previous statement, builds the SQL
 * through PatternTemplateSQL and runs it. The result is stored as a nested Vector of the form
 * [[query name, ResultSet]], which getResultSet and getResults read. Connections come from the
 * shared Pool under "dbcenope" unless one was set from outside, and this class never frees an
 * outside connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_PADI_RECUPERA_MEDIDAS_MODIF implements IExecutorMethod
{
    /**
     * Holds error text from the last open, close or statement-close step; each of those steps
     * resets it on entry.
     */
    private String strError=null;
    private String strMethodName=null;    
    private Vector vArguments=null;    
    private Vector vResultSet=null;
    /**
     * Becomes true after setConnection receives a non-null connection and never goes back to
     * false, so from then on openConnections and closeConnections leave the pool alone.
     */
    private boolean bSetConnection = false;

 /**
  * The only statement; the ResultSet kept in vResultSet belongs to it and is closed along with it
  * when the next execute calls closeStatements.
  */
 private PreparedStatement ps = null;
 private Pool refPool = Pool.getInstance();
 
private java.sql.Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    public void setConnection(java.sql.Connection conn)
    {// Connections should be set before open the Result Set    
      if(conn != null)
      {
        // Runs while bSetConnection is still false, so a pooled connection kept from an earlier
        // execute goes back to the pool before it is replaced.
        closeConnections(); // close existing connection and the dbobjet used them
        conndbcenope = conn;
        bSetConnection = true;
      }
    }
  public java.util.Vector getMaxNumberOfRecords()
    {// All queries defined in this Query System are limited by this mehtod to the sql max rows number
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query; 0 matches setMaxRows(0) in prepare, which JDBC treats as
        // no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        java.sql.ResultSet rs=null;
        // Needs a prior successful execute, because that is what fills vResultSet; element 1 of
        // the first block is the ResultSet.
        if(strQueryName.equals("CENOPE_QRY_PADI_RECUPERA_MEDIDAS_MODIF"))
          rs = (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
          throw new NameNotFoundException(13,strQueryName);

        return rs;
    }
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Releases the previous statement, and a pooled connection too, so prepare starts from
            // a fresh connection.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
          { throw ex; }
        catch(java.sql.SQLException ex)
          { throw new GcqsQuerySystemException(-1,ex.toString()); }
    }
  public boolean execute(String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute( strMethod,vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();    // Close statements created by this method
            strMethodName = strMethod;
            vArguments = vArgumentsParam; 

            prepare(nBrowseMode); // Create prepare statements 

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
          { throw ex; }
        catch(java.sql.SQLException ex)
          { throw new GcqsQuerySystemException(-1,ex.toString()); }
    }
    public java.util.Vector getResults()
    {
      return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException
    {// Close JDBC objects
        strError = new String();
        boolean bError = false;

        try { // Close statements with the result sets inside
            if(ps != null) ps.close();
            }
        catch(java.sql.SQLException sqlex)
          { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }

        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
          throw new java.sql.SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException        
    {// Create the prepare statements 
      // vArguments holds one argument block per query, and this class runs exactly one query.
      if(vArguments.size() != 1)
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
       if(!openConnections())
          throw new java.sql.SQLException(strError);

      // Create prepare statement for  CENOPE_QRY_PADI_RECUPERA_MEDIDAS_MODIF

    Vector vQueryArgument = (Vector)vArguments.get(0);

        // The block must hold one value, the central code that is bound to the single placeholder.
        if(vQueryArgument.size() != 1)
           throw new GcqsQuerySystemException(1,"Invalid number of arguments");

         // Selects the error code in the ClassCastException handler: 11 when an array was
         // expected, 12 otherwise; it stays false here, so a non-String argument gives code 12.
         boolean bArrayExpected=false; 

          try
          {
            PatternTemplateSQL ptSQL =
            new PatternTemplateSQL("select cod_medida,   des_medida,   cod_central   from CENOPE_PADI_MEDIDAS_MODIF   where cod_central = ?");
            bArrayExpected = false;

             ptSQL.setArgument(0,(String)vQueryArgument.get(0),1);

            try
            { ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0); }
            catch(NotEnoughArgumentsException neaex)
            { throw new java.sql.SQLException(neaex.toString()); }
          }
          catch(ClassCastException ex)
          {
            throw new GcqsQuerySystemException(bArrayExpected ? 11:12,(bArrayExpected ? "An array value":"A primitive value") + " was expected");
          }
    }
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
        try
        {
            // closeConnections sets this to null after every release, so a pooled connection is
            // normally fetched anew on each execute.
            if(conndbcenope == null)
         conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_RECUPERA_MEDIDAS_MODIF");
        }
        catch(Exception excp)
          { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }
    private boolean closeConnections()
    {
        boolean bOk=true;
        strError = new String();
        if(!bSetConnection) 
        {
        try
        {
            if (conndbcenope != null)
                   refPool.freeConnection("dbcenope","CENOPE_MET_PADI_RECUPERA_MEDIDAS_MODIF",conndbcenope);
        }
        catch(Exception excp)
          { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }

         // Set to null for pooled connections even when freeing failed, so a broken connection is
         // not used again.
         conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
           Vector vResultSetAux = new Vector(1);  
           Vector vResultSetQuery=null; 

        // Execute query CENOPE_QRY_PADI_RECUPERA_MEDIDAS_MODIF

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_RECUPERA_MEDIDAS_MODIF");
      // The ResultSet is returned open and stays valid only until the next execute closes ps.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
        }
        catch(java.sql.SQLException sqlex)
        { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
        catch(Exception ex)
        { throw new GcqsQuerySystemException(-2,ex.toString()); }        
    }
}
