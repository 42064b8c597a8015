/*
 * Finds, for one element ID, the IDs of that element and its ancestors whose element type equals
 * the area type code stored in CENBDT_GLOBAL_CTE. Arguments come from init or the two-argument
 * execute forms. Each execute releases the previous statement and pool connection, opens or reuses
 * a connection, prepares the SQL, binds the ID and stores the ResultSet under
 * CENOPE_QRY_GET_AREA_FOR_NODO. That ResultSet stays readable until closeStatements or the next
 * execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_AREA_FOR_NODO implements IExecutorMethod {

    /**
     * Shared scratch text for error messages: openConnections, closeConnections and
     * closeStatements each reset it, so a message lasts only until the next of those calls.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once the caller supplies a connection. From then on openConnections and
     * closeConnections leave the connection alone, so the caller owns it; no shown code sets this
     * back to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
   strMethodName = strMethod;
   vArguments = vArgumentValues;
}

public void setConnection(java.sql.Connection conn) {

   // A null connection is ignored and the pool mode stays. Otherwise any connection taken from the
   // pool is returned before the caller's connection replaces it.
   if(conn != null)
   {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
   }
}

public java.util.Vector getMaxNumberOfRecords() {

   Vector vMaxNumberOfRecords = new Vector(1);

   vMaxNumberOfRecords.add(0, new Integer(0));

   return  vMaxNumberOfRecords;
}

public ResultSet getResultSet(java.lang.String strQueryName) throws NameNotFoundException {

   // Only this one query name is known; any other name gives error 13. A match reads slot 1 of the
   // first entry of vResultSet, so an execute must have succeeded first.
   if(strQueryName.equals("CENOPE_QRY_GET_AREA_FOR_NODO") == false)
   {throw new NameNotFoundException( 13, strQueryName );
   }
   else
   {return ( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
   }
}

public boolean execute() throws isf.util.GcqsQuerySystemException {

   return  (execute(ResultSet.TYPE_FORWARD_ONLY));
}

public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException {

   try {
      // This form uses the arguments given to init and closes a previous statement first, like
      // the three-argument form.
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(SQLException ex)
   {
      throw new GcqsQuerySystemException( -1, ex.toString() );
   }
}

public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

   return  (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
}

public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

   try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return (executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(SQLException ex)
   {
      throw new GcqsQuerySystemException( -1, ex.toString() );
   }
}

public java.util.Vector getResults() {

   return (vResultSet);
}

public void closeStatements() throws SQLException {

   boolean bError = false;

   strError = new String();

   try {
      if(ps != null)
         ps.close();
   }
   catch(SQLException sqlex)
   {  strError = strError + "Msg="  + sqlex.getMessage()   + ", "
                               + "Error code=" + sqlex.getErrorCode() + ", "
                               + "State="      + sqlex.getSQLState()   + "\r\n";
      bError = true;
   }

   ps = null;

   // The connection is released even when a statement failed to close; either failure ends
   // in one SQLException.
   String strStmtError = strError;
   // The statement's error text is saved first because closeConnections resets strError; without
   // the copy that text would be missing from the combined message.
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if(bError || !bConnOk)
      throw new SQLException(strError);
}

private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

   // There is one argument block per query, and this class runs one query, so exactly one block is
   // required, else error 6.
   if(vArguments.size() != 1)
   {  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
   }

   // OPEN CONNECTION
   if(openConnections() == false)
   {  throw new SQLException(strError);
   }

   // CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL climbs from the start row to its parent,
   // its grandparent and so on. The WHERE filter then keeps only the rows of the area type.
   ps = conndbcenope.prepareStatement
   (
            "SELECT ID_SECUENCIAL_ELEMENTOS    " +
           "FROM CENBDE_ELEMENTOS    " +
           "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')   " +
           "START WITH (ID_SECUENCIAL_ELEMENTOS) = ?   " +
           "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY
   );
   ps.setMaxRows(0);
}

private boolean openConnections() {

   boolean bOk = true;

   strError = new String();

   if(bSetConnection == false)
   {
      try {
         // An open connection is reused; the dbcenope pool is asked only when none is held. A pool
         // failure becomes a message and false, which prepare raises as an SQLException.
         if(conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_AREA_FOR_NODO");
      }
      catch(Exception excp)
      { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
   }

   return (bOk);
}

private boolean closeConnections() {

   boolean bOk = true;

   strError = new String();

   if(bSetConnection == false)
   {
      try {
         if(conndbcenope != null)
            refPool.freeConnection("dbcenope", "CENOPE_MET_GET_AREA_FOR_NODO", conndbcenope);
      }
      catch(Exception excp)
      { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
   }

   return (bOk);
}

private boolean executeQuerys() throws GcqsQuerySystemException {
   Vector vResultSetQuery;
   Vector vResultSetAux = new Vector(1);
   Vector vQueryArgument;

   try {


      vQueryArgument = (Vector)vArguments.get(0);

      if(vQueryArgument.size() != 1)
      {  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      else
      {
      // The ID arrives as a String, is parsed as a double and then truncated: "42" binds 42 and
      // "42.9" binds 42. A null, non-numeric or non-String value throws, and the last catch
      // reports it as error -2.
      ps.setLong(1, (new java.lang.Double((String)vQueryArgument.get(0))).longValue());
      }

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_GET_AREA_FOR_NODO");
      // Each result entry pairs the query name with its open ResultSet, and getResultSet depends
      // on this two-slot layout.
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);


      vResultSet = vResultSetAux;


      return (true);
   }
   catch(SQLException sqlex)
   {  throw new GcqsQuerySystemException( -1, sqlex.toString() );
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(Exception ex)
   {  throw new GcqsQuerySystemException( -2, ex.toString() );
   }
}
}
