/*
 * Runs one select that joins sub-section, per-central activation, measure-relation and
 * measure-configuration tables, and returns the rows ordered by sub-section id. The caller sets
 * the method name and arguments through init or the two-argument execute, and may inject a
 * connection with setConnection. Each execute closes the previous statement, prepares the fixed
 * SQL in prepare, then binds three numeric parameters and runs the query in executeQuerys. The
 * result is kept as [[query name, ResultSet]] for getResultSet and getResults. Pooled "dbcenope"
 * connections are fetched and released around each run, while an injected connection is never
 * released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_PADI_REGAS_CONF_MEDIDAS implements IExecutorMethod
{
    private String strError=null;
    private String strMethodName=null;    
    private Vector vArguments=null;    
    private Vector vResultSet=null;
    /**
     * Stays true once a non-null connection is injected, which turns off all pool fetch and
     * release for this object.
     */
    private boolean bSetConnection = false;
 /**
  * The single statement; closing it in closeStatements also closes the ResultSet that was handed
  * out earlier.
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
        // Frees any pooled connection still held before bSetConnection switches to true, because
        // afterwards closeConnections would skip the release.
        closeConnections(); // close existing connection and the dbobjet used them
        conndbcenope = conn;
        bSetConnection = true;
      }
    }
  public java.util.Vector getMaxNumberOfRecords()
    {// All queries defined in this Query System are limited by this mehtod to the sql max rows number
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single limit of 0 for the one query, the same value passed to setMaxRows, meaning no
        // row cap.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        java.sql.ResultSet rs=null;
        // Only valid after a successful execute has filled vResultSet.
        if(strQueryName.equals("CENOPE_QRY_PADI_REGAS_CONF_MEDIDAS"))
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
            // Closing first means the statement, its result set and any pooled connection from the
            // previous call are released before new ones are created.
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
      // Only the block count is checked here; the number of values inside the block is checked
      // later in executeQuerys, after the statement has been prepared.
      if(vArguments.size() != 1)
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
       if(!openConnections())
          throw new java.sql.SQLException(strError);

      // Create prepare statement for  CENOPE_QRY_PADI_REGAS_CONF_MEDIDAS

        ps = conndbcenope.prepareStatement("SELECT sub.id_apartado, sub.id_subapartado, sub.descripcion, sub.unidad, sub.cod_magnitud,    conf_med.cod_medida_bdm, conf_med.des_medida_ope    FROM cenope_padi_regas_subapartados sub,    cenope_padi_regas_subapart_cen sub_cen,    cenope_padi_regas_rel_sub_med med,    cenope_padi_regas_conf_medidas conf_med    WHERE sub.id_apartado = ?    AND sub_cen.id_subapartado = sub.id_subapartado    AND sub_cen.cod_central = ?    AND sub_cen.activo = 1    AND sub.id_subapartado = med.id_subapartado    AND med.cod_instalacion = ?    AND med.id_conf_medida = conf_med.id_conf_medida   order by SUB.ID_SUBAPARTADO ASC",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
        try
        {
            if(conndbcenope == null)
         conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_REGAS_CONF_MEDIDAS");
        }
        catch(Exception excp)
          { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }
    private boolean closeConnections()
    {
        boolean bOk=true;
        // Cleared so the caller sees only this release's errors; closeStatements saves its own
        // text first and joins the two afterwards.
        strError = new String();
        if(!bSetConnection) 
        {
        try
        {
            if (conndbcenope != null)
                   refPool.freeConnection("dbcenope","CENOPE_MET_PADI_REGAS_CONF_MEDIDAS",conndbcenope);
        }
        catch(Exception excp)
          { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }

         // Set to null even after a failed release, so openConnections will fetch a new pooled
         // connection next time.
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
           Vector vQueryArgument=null;

        // Execute query CENOPE_QRY_PADI_REGAS_CONF_MEDIDAS
        vQueryArgument = (Vector)vArguments.get(0);

        // Must be exactly three values, one for each placeholder, or the call fails with code 1.
        if(vQueryArgument.size() != 3)
          throw new GcqsQuerySystemException(1,"Invalid number of arguments");

        // Each string is parsed as a Double and truncated toward zero, so "12.7" binds 12; a
        // non-numeric string throws NumberFormatException, which the generic catch reports as code
        // -2.
        ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
        ps.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
        ps.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_REGAS_CONF_MEDIDAS");
      // The returned ResultSet stays open until the next execute or closeStatements closes ps.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
        }
        catch(java.sql.SQLException sqlex)
        { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
        catch(GcqsQuerySystemException ex)
        { throw ex; }
        catch(Exception ex)
        { throw new GcqsQuerySystemException(-2,ex.toString()); }        
    }
}
