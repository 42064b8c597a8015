/*
 * Runs one fixed SQL query on the dbcenope database that walks the cenbde_elementos hierarchy
 * downward from a given element. For each element reached, it sums ENE_INDISPONIBLE over the
 * tramos of incidences that start or end within a date range. Arguments come from init or from the
 * execute overloads. Each execute closes the previous statement, releases a pool connection and
 * opens a new one, then prepares and binds the statement and stores its ResultSet for getResults
 * and getResultSet. A connection given to setConnection replaces the pool and is never freed here.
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

/**
 *
 * Esta clase ofrece metodos para la ejecucion de la query<br>
 * CENOPE_QRY_PADI_OBTAIN_ENER_INDISP_BY_NODES sobre la base de datos dbcenope.<br>
 *
 **/

public class CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES implements IExecutorMethod
{
   /**
    * Error text rebuilt from empty by closeStatements, openConnections and closeConnections, so it
    * holds only the messages of the latest such call.
    */
   private String                      strError = null;
   private String                     strMethodName = null;
   /**
    * The outer Vector must hold exactly one block; that block is a Vector of three Strings: start
    * date, end date and starting element id.
    */
   private Vector                      vArguments = null;
   /**
    * Null until the first successful query; then a one-element Vector whose entry is a two-element
    * Vector of query name and ResultSet.
    */
   private Vector                      vResultSet = null;
   /**
    * Set to true by setConnection and never reset; from then on the pool is neither asked for nor
    * given back a connection.
    */
   private boolean                     bSetConnection = false;
   private PreparedStatement  ps = null;
   private Pool                              refPool = Pool.getInstance();
   private Connection                     conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }
   public void setConnection(Connection conn)
   {
      // A null connection is ignored. Any pool connection still held is returned before the given
      // one replaces it; if an external connection was already set, closeConnections does nothing
      // and the old reference is simply overwritten.
      if(conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }
   /**
    * Always a one-element Vector holding 0, matching the setMaxRows(0) call in prepare that leaves
    * the row count unlimited.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector   vMaxNumberOfRecords;

      vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return(vMaxNumberOfRecords);
   }
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Before a successful execute vResultSet is null and this throws NullPointerException; any
      // other query name gives NameNotFoundException with code 13.
      if(strQueryName.equals("CENOPE_QRY_PADI_OBTAIN_ENER_INDISP_BY_NODES"))
         return((ResultSet)((Vector)vResultSet.get(0)).get(1));
      else
         throw new NameNotFoundException(13, strQueryName);
   }
   /**
   * El metodo execute, ejecuta el metodo(querys) con en modo cursor por defecto<br>
   *<br>
   * <br>
   * @return  boolean
   * @exception GcqsQuerySystemException
   **/
   public boolean execute() throws GcqsQuerySystemException
   {
      return(execute(ResultSet.TYPE_FORWARD_ONLY));
   }
   /**
   * El metodo execute, ejecuta el metodo(querys) con un cursor especifico<br>
   *<br>
   * <li>ResultSet.TYPE_FORWARD_ONLY</li><br>
   * <li>ResultSet.TYPE_SCROLL_INSENSITIVE</li><br>
   * <li>ResultSet.TYPE_SCROLL_SENSITIVE</li><br>
   * <br>
   * @param       nBrowseMode    modo de cursor
   * @return  boolean
   * @exception GcqsQuerySystemException
   **/
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Closing first frees the last statement, and with it the ResultSet it returned, plus any
         // pool connection; if that close fails the new query is not run and the SQLException
         // becomes code -1.
         closeStatements();
         prepare(nBrowseMode);
         return(executeQuerys());
      }
      catch(GcqsQuerySystemException ex)
      {
         // Rethrown as is so the codes 1 and 6 raised by the argument checks reach the caller
         // unchanged.
         throw(ex);
      }
      catch(SQLException ex)
      {
         throw(new GcqsQuerySystemException(-1, ex.toString()));
      }
   }
   /**
   * El metodo execute, ejecuta el metodo(querys) con un metodo sustituto,
   * un vector de argumentos sustitutos y un cursor por defecto<br>
   *<br>
   * <br>
   * @param       strMethod    metodo sustituto
   * @param       vArgumentsParam    argumentos sustitutos
   * @return  boolean
   * @exception GcqsQuerySystemException
   **/
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
   }
   /**
   * El metodo execute, ejecuta el metodo(querys) con un metodo sustituto,
   * un vector de argumentos sustitutos y un cursor especifico<br>
   *<br>
   * <li>ResultSet.TYPE_FORWARD_ONLY</li><br>
   * <li>ResultSet.TYPE_SCROLL_INSENSITIVE</li><br>
   * <li>ResultSet.TYPE_SCROLL_SENSITIVE</li><br>
   * <br>
   * @param       nBrowseMode    modo de cursor
   * @return  boolean
   * @exception GcqsQuerySystemException
   **/
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         // The replacement name and arguments overwrite the fields, so a later execute() with no
         // parameters reruns them.
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return(executeQuerys());
      }
      catch(GcqsQuerySystemException ex)
      {
         throw(ex);
      }
      catch(SQLException ex)
      {
         throw(new GcqsQuerySystemException(-1, ex.toString()));
      }
   }
   /**
   * El metodo getResults, obtiene un objeto vector que contiene
   * objetos resultset<br>
   *<br>
   * <br>
   * @return  Vector
   **/

   public Vector getResults()
   {
      return(vResultSet);
   }

   public void closeStatements() throws SQLException
   {
      boolean  bError = false;

      strError = new String();
      try
      {
         if(ps != null) ps.close();
      }
      catch(SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      ps = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections clears strError, so the statement message is kept aside and put back in
      // front of the connection message.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk)
         throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // A block count other than one fails with code 6 before any connection is taken.
      if(vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if(!openConnections())
         throw new SQLException(strError);
      // Parameters 1 to 4 are 'yyyy-mm-dd' date strings, start and end twice; parameter 5 is the
      // element where the CONNECT BY walk starts. Each row pairs an element's NOM_FUNCIONAL with
      // NUM_INDISP, which SQL SUM leaves NULL when no tramo matches. The cursor type comes from
      // the caller; concurrency is always read-only.
      ps = conndbcenope.prepareStatement("select ELEMENTOS_BUSCAR.NOM_FUNCIONAL , (  " +
      "\t select sum ( cenope_inge_tramos.ENE_INDISPONIBLE ) from cenope_inge_incidencias , cenope_inge_tramos , cenope_inge_detalle  " +
      "\t\twhere ( ( cenope_inge_incidencias.fec_hor_ini_ts between to_date ( ? , 'yyyy-mm-dd' )  " +
      "\t\tAND to_date ( ? , 'yyyy-mm-dd' ) )  " +
      "\t\t or ( cenope_inge_incidencias.fec_hor_fin_ts between to_date ( ? , 'yyyy-mm-dd' )   " +
      "\t AND to_date ( ? , 'yyyy-mm-dd' ) ) )  " +
      "\t\tand cenope_inge_incidencias.id_inge_incidencia = cenope_inge_tramos.id_inge_incidencia  " +
      "\t\tand cenope_inge_detalle.id_inge_detalle =cenope_inge_tramos .id_inge_detalle  " +
      "\t\tand to_number ( cenope_inge_detalle.COD_NODO_ASOCIADO ) =ELEMENTOS_BUSCAR.ID_SECUENCIAL_ELEMENTOS  " +
      "\t\t ) as NUM_INDISP  " +
      "from cenbde_elementos ELEMENTOS_BUSCAR  " +
      "connect by prior cod_funcional=cod_funcional_padre  " +
      "start with id_secuencial_elementos=?",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
   }
   private boolean openConnections()
   {
      boolean     bOk = true;

      strError = new String();
      if(!bSetConnection)
      {
         try
         {if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES");}catch(Exception excp){strError = strError + "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
      }
      return(bOk);
   }
   private boolean closeConnections()
   {
      boolean     bOk = true;

      strError = new String();
      if(!bSetConnection)
      {
         try
         {if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_OBTAIN_ENER_INDISP_BY_NODES", conndbcenope);}catch(Exception excp){strError = strError + "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
         // Cleared even if freeConnection throws, so the next openConnections asks the pool for a
         // fresh connection.
         conndbcenope = null;
      }
      return(bOk);
   }
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector   vResultSetAux;
         Vector   vQueryArgument;
         Vector   vResultSetQuery;

         vResultSetAux = new Vector(1);
         vQueryArgument = (Vector)vArguments.get(0);
         // Other counts give code 1; the prepared statement and connection stay open until the
         // next closeStatements.
         if(vQueryArgument.size() != 3)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         ps.setString(1, (String)vQueryArgument.get(0));
         ps.setString(2, (String)vQueryArgument.get(1));
         // The same dates are bound again because the query tests the range against both the start
         // and the end timestamp.
         ps.setString(3, (String)vQueryArgument.get(0));
         ps.setString(4, (String)vQueryArgument.get(1));
         // The id text is parsed as a double and truncated: "1234" and "1234.0" bind 1234, "12.9"
         // binds 12; text that is not a number throws NumberFormatException, reported as code -2.
         ps.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PADI_OBTAIN_ENER_INDISP_BY_NODES");
         vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // Assigned only after executeQuery succeeds, so a failed run leaves the previous
         // vResultSet, whose ResultSet closeStatements has already closed.
         vResultSet = vResultSetAux;
         return(true);
      }
      catch(SQLException sqlex)
      {
         throw(new GcqsQuerySystemException(-1, sqlex.toString()));
      }
      catch(GcqsQuerySystemException ex)
      {
         throw(ex);
      }
      catch(Exception ex)
      {
         // Other failures, such as a ClassCastException when an argument is not a String or a
         // block is not a Vector, become code -2.
         throw(new GcqsQuerySystemException(-2, ex.toString()));
      }
   }
}
