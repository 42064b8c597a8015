/*
 * Runs one fixed SQL query on the dbcenope database that lists, for one central, the measure
 * configuration of each active subapartado. The subapartado whose description equals the
 * OPE_PADI_curva_carga global constant is left out. Installations are limited to elements of the
 * cenbde_elementos hierarchy under the same id that selects the central, and each row carries a
 * blank VALOR column. Arguments come from init or an execute overload. Each execute closes the
 * last statement and releases a pool connection, then prepares and binds a new statement and keeps
 * its ResultSet for getResults and getResultSet. A connection passed to setConnection is used
 * instead of the pool and is not freed here.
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
 * CENOPE_QRY_PADI_OBTAIN_MEASURE_CODES sobre la base de datos dbcenope.<br>
 *
 **/

public class CENOPE_MET_PADI_OBTAIN_MEASURE_CODES implements IExecutorMethod
{
   /**
    * Reset to empty at the start of closeStatements, openConnections and closeConnections; it
    * carries the message text for the SQLExceptions those steps raise.
    */
   private String                      strError = null;
   private String                     strMethodName = null;
   /**
    * Must hold exactly one block, itself a Vector with a single numeric String used as both
    * element id and central code.
    */
   private Vector                      vArguments = null;
   /**
    * Null until a query succeeds; afterwards a one-element Vector holding a [query name,
    * ResultSet] pair.
    */
   private Vector                      vResultSet = null;
   /**
    * Once true the pool is bypassed for good, because nothing sets it back to false.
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
      // Null is ignored; otherwise a pool connection still held is returned first, then the
      // caller's connection takes over and stays the caller's to close.
      if(conn != null)
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }
   /**
    * Fixed answer of a single 0, the same limit that prepare passes to setMaxRows, which JDBC
    * reads as no limit.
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
      // Only the one query name is known; other names raise code 13, and calling this before any
      // successful execute fails on the null vResultSet.
      if(strQueryName.equals("CENOPE_QRY_PADI_OBTAIN_MEASURE_CODES"))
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
         // Releasing the earlier statement also closes the ResultSet handed out by the previous
         // run, so callers must finish reading it before executing again.
         closeStatements();
         prepare(nBrowseMode);
         return(executeQuerys());
      }
      catch(GcqsQuerySystemException ex)
      {
         // Argument errors keep their own codes; only SQLException is rewrapped, with code -1.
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
         // Stored in the fields so that later parameterless execute calls reuse this name and
         // these arguments.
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
         // The statement field is nulled whether or not close succeeds, so a failing statement is
         // not closed twice.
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
      // The saved statement message survives closeConnections clearing strError; both messages end
      // up in one SQLException.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk)
         throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Checked before openConnections, so a wrong block count (code 6) never takes a connection
      // from the pool.
      if(vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      // The pool error text gathered in strError becomes the SQLException message, which execute
      // reports as code -1.
      if(!openConnections())
         throw new SQLException(strError);
      // The first placeholder starts the CONNECT BY walk that builds ELE, and the second matches
      // cod_central. DESC_APARTADO comes from a correlated subquery on the apartado table. Rows
      // are ordered by apartado, subapartado and installation. If no CENBDT_GLOBAL_CTE row has
      // that key, the NOT comparison is against NULL and no rows are returned.
      ps = conndbcenope.prepareStatement("select ( " +
      "select descripcion from cenope_padi_regas_apartados cpra " +
      "where cpra.id_apartado=cenope_padi_regas_subapartados.id_apartado " +
      ") as DESC_APARTADO ,   " +
      "cenope_padi_regas_subapartados.descripcion ,   " +
      "cenope_padi_regas_rel_sub_med.cod_instalacion ,   " +
      "ELE.nom_funcional as des_elemento ,   " +
      "cenope_padi_regas_conf_medidas.des_medida_ope ,   " +
      "cenope_padi_regas_conf_medidas.cod_medida_bdm ,   " +
      "' ' as VALOR   " +
      "from   " +
      "\t cenope_padi_regas_subapart_cen ,   " +
      "\t cenope_padi_regas_subapartados ,   " +
      "\t cenope_padi_regas_rel_sub_med ,   " +
      "\t cenope_padi_regas_conf_medidas ,   " +
      "\t ( select id_secuencial_elementos , nom_funcional from cenbde_elementos   " +
      "\t \t\t start with id_secuencial_elementos = ?   " +
      "\t\t\t connect by prior cod_funcional = cod_funcional_padre ) ELE   " +
      "where cenope_padi_regas_subapart_cen.cod_central =?   " +
      "AND cenope_padi_regas_subapart_cen.activo =1   " +
      "AND cenope_padi_regas_subapart_cen.id_subapartado=cenope_padi_regas_subapartados.id_subapartado   " +
      "AND cenope_padi_regas_rel_sub_med.ID_CONF_MEDIDA = cenope_padi_regas_conf_medidas.ID_CONF_MEDIDA   " +
      "AND cenope_padi_regas_rel_sub_med.id_subapartado = cenope_padi_regas_subapartados.id_subapartado   " +
      "AND ELE.id_secuencial_elementos = cenope_padi_regas_rel_sub_med.COD_INSTALACION   " +
      "AND NOT cenope_padi_regas_subapartados.DESCRIPCION = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE ='OPE_PADI_curva_carga' )   " +
      "ORDER BY cenope_padi_regas_subapartados.id_apartado , cenope_padi_regas_subapartados.id_subapartado , cenope_padi_regas_rel_sub_med.cod_instalacion",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero tells JDBC to return every row.
      ps.setMaxRows(0);
   }
   private boolean openConnections()
   {
      boolean     bOk = true;

      strError = new String();
      if(!bSetConnection)
      {
         try
         {if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_OBTAIN_MEASURE_CODES");}catch(Exception excp){strError = strError + "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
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
         {if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_OBTAIN_MEASURE_CODES", conndbcenope);}catch(Exception excp){strError = strError + "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
         // Dropped even when freeing fails, so a later openConnections requests a new pool
         // connection rather than reusing this one.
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
         // Exactly one value is required; any other count gives code 1.
         if(vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // The same value fills both placeholders, parsed as a double and truncated: "57" or
         // "57.0" binds 57 twice; non-numeric text becomes code -2 through NumberFormatException.
         ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
         ps.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_PADI_OBTAIN_MEASURE_CODES");
         vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // Replaced only on success; after a failure the old Vector remains, but its ResultSet was
         // closed with the old statement.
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
         // Catches everything else, for example a block that is not a Vector or a value that is
         // not a String, as code -2.
         throw(new GcqsQuerySystemException(-2, ex.toString()));
      }
   }
}
