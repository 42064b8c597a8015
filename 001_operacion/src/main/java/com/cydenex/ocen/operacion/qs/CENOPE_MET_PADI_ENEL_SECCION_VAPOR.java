/*
 * Runs one hierarchical Oracle query that lists network group elements under either every area
 * element or one given element, each with its technology, its area, UBU and central ancestors, and
 * five steam values. The execute overloads take the arguments, either from init or passed in. Each
 * run first closes the previous statement, then prepare checks the argument blocks, opens a pool
 * connection unless a caller supplied one, and prepares the SQL. executeQuerys then binds seven
 * parameters and stores the open result set in vResultSet, which getResultSet and getResults read
 * until closeStatements releases the statement and any pooled connection.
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
 * Executor for the single query CENOPE_QRY_PADI_ENEL_SECCION_VAPOR. It lists group elements
 * under an area or a given element, with their area, UBU and central ancestors and their steam
 * columns. The statement, the connection and the results are instance state, so one instance
 * serves one caller at a time.
 */
public class CENOPE_MET_PADI_ENEL_SECCION_VAPOR implements IExecutorMethod
{
   /**
    * Error text of the latest open or close step; openConnections, closeConnections and
    * closeStatements each reset it before adding messages, so it never holds messages from earlier
    * runs.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks, one per query; with one query there must be exactly one block, itself a
    * Vector of two strings: a periodicity value and an element id.
    */
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Becomes true once setConnection has supplied a connection; after that openConnections and
    * closeConnections leave conndbcenope alone, so that connection stays with the caller.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   /**
    * Taken when the object is built but only used while no connection has been supplied through
    * setConnection.
    */
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   /**
    * A null connection is ignored and the current state is kept. Otherwise any pooled connection
    * held so far is first returned to the pool, while bSetConnection is still false, and then the
    * supplied one is adopted.
    */
   public void setConnection( Connection conn )
   {
      if( conn != null )
      {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * One entry per query, here the value 0, which matches the setMaxRows(0) call in prepare; in
    * JDBC that means no row limit.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector( 1 );
      vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

      return vMaxNumberOfRecords;
   }

   /**
    * Must follow a successful execute, because vResultSet is null until then; the result set is
    * element 1 of the first block. Any other query name throws NameNotFoundException with code 13.
    */
   public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
   {
      if( strQueryName.equals( "CENOPE_QRY_PADI_ENEL_SECCION_VAPOR" ) )
         return( ResultSet )((( Vector )vResultSet.get( 0 )).get( 1 ));
 
      throw new NameNotFoundException( 13, strQueryName );
   }

   /**
    * Uses a forward-only result set, so its rows can be read only once and in order.
    */
   public boolean execute() throws GcqsQuerySystemException
   {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
   }

   /**
    * Closing first frees the previous statement and returns a pooled connection, so prepare then
    * takes a fresh one from the pool. SQLException is wrapped with code -1;
    * GcqsQuerySystemException passes through unchanged.
    */
   public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         prepare( nBrowseMode );

         return executeQuerys();
      }
      catch( GcqsQuerySystemException ex )
      {
         throw ex;
      }
      catch( SQLException ex )
      {
         throw new GcqsQuerySystemException( -1, ex.toString() );
      }
   }

   public boolean execute( String strMethod, Vector vArgumentsParam )
      throws GcqsQuerySystemException
   {
      return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
   }

   /**
    * Same as the run above, but it replaces the method name and arguments stored by init before
    * preparing, so later runs without arguments reuse these.
    */
   public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
      throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         
         prepare( nBrowseMode );
         
         return executeQuerys();
      }
      catch( GcqsQuerySystemException ex )
      {
         throw ex;
      }
      catch( SQLException ex )
      {
         throw new GcqsQuerySystemException( -1, ex.toString() );
      }
   }

   public Vector getResults()
   {
      return vResultSet;
   }

   /**
    * Closes the statement, which under JDBC also closes its result set, and then returns a pooled
    * connection. The messages from both steps are gathered into one SQLException.
    */
   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;

      try
      {
         if( ps0 != null ) ps0.close();
      }
      catch( SQLException sqlex )
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                     ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      // Cleared even when close failed, so a later call never tries to close the same statement
      // again.
      ps0 = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement messages are saved first and then put
      // ahead of the connection messages.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if( !bError && bConnOk )
         return;
      
      throw new SQLException( strError );
   }

   /**
    * Runs before every query: it checks the arguments, makes sure a connection is open and builds
    * the statement in the browse mode requested, read-only.
    */
   private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
   {
      // One block per query; a different count is reported with code 6 before any connection is
      // taken.
      if( vArguments.size() != 1 )
         throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

      // The pool failure message that openConnections left in strError becomes the text of the
      // SQLException.
      if( !openConnections() )
         throw new SQLException( strError );

      // Parameters 1 to 4 all get the periodicity argument. A group passes if the daily constant
      // equals it and its central has no report periodicity or one equal to it, or if the monthly
      // constant equals it and the central's periodicity equals it. Parameters 5 to 7 get the
      // element id: with 1 the tree starts at every area element, and with any other value, such
      // as 4711, it starts only at element 4711. The join with CENOPE_BDI_REL_MOD_INST uses module
      // 30 when OPE_ID_COMUN_MODULOS_RBIL has no value.
      ps0 = conndbcenope.prepareStatement( "SELECT   " +
                           "\t TABLA.TECNOLOGIA,   " +
                           "\t TABLA.AREA_ID AS NIVEL0_ID ,   " +
                           "\t TABLA.AREA_DESC AS NIVEL0_DESC ,   " +
                           "\t TABLA.UBU_ID AS NIVEL1_ID ,   " +
                           "\t TABLA.UBU_DESC AS NIVEL1_DESC ,   " +
                           "\t TABLA.CENTRAL_ID AS NIVEL2_ID ,   " +
                           "\t TABLA.CENTRAL_DESC AS NIVEL2_DESC ,   " +
                           "\t TABLA.GRUPO_ID AS NIVEL3_ID ,   " +
                           "\t TABLA.GRUPO_DESC AS NIVEL3_DESC,   " +
                           "\t TABLA.CSMO_VAPOR_D,   " +
                           "\t TABLA.ENTALP_VAPOR_D,   " +
                           "\t TABLA.ENER_TERM_D,   " +
                           "\t TABLA.CSMO_ESP_BRUT_D,   " +
                           "\t TABLA.CSMO_ESP_NET_D   " +
                           "FROM   " +
                           "\t (   " +
                           "\t SELECT   " +
                           "\t \t ( SELECT TIPO.VALOR_CARACTERISTICA   " +
                           "\t FROM CENBDE_VALOR_CARAC_TIPO TIPO   " +
                           "\t WHERE TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_id_type_technology' )   " +
                           "\t AND TIPO.ID_SECUENCIAL_INVENTARIO = ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\t\t\t\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL   " +
                           "\t\t\t\t\t\t\t\t\t\t\t \t\t \t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )   " +
                           "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) ) TECNOLOGIA ,   " +
                           "\t \t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )   " +
                           "\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA_ID ,   " +
                           "\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' )   " +
                           "\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA_DESC ,    " +
                           "\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO' )   " +
                           "\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS UBU_ID ,   " +
                           "\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_UNIDAD_NEGOCIO' )   " +
                           "\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS UBU_DESC ,    " +
                           "\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_station_net' )   " +
                           "\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS CENTRAL_ID ,   " +
                           "\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_station_net' )   " +
                           "\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
                           "\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS CENTRAL_DESC ,    " +
                           "ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID ,    " +
                           "ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC,    " +
                           "\t\t ( SELECT CSMO_VAPOR_D FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS CSMO_VAPOR_D,   " +
                           "\t\t ( SELECT ENTALP_VAPOR_D FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS ENTALP_VAPOR_D,   " +
                           "\t\t ( SELECT ENER_TERM_D FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS ENER_TERM_D,   " +
                           "\t\t ( SELECT CSMO_ESP_BRUT_D FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS CSMO_ESP_BRUT_D,   " +
                           "\t\t ( SELECT CSMO_ESP_NET_D FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS CSMO_ESP_NET_D   " +
                           "\tFROM   " +
                           "\t\t ( SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL ,   " +
                           "\t\t\t\tNUM_NIVEL , COD_FUNCIONAL_PADRE , ID_SECUENCIAL_INVENTARIO   " +
                           "\t\t FROM CENBDE_V_ELEMENTOS   " +
                           "\t\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_group_net' )    " +
                           "\t AND   " +
                           "\t (((SELECT VALOR   " +
                           "\t FROM CENBDT_GLOBAL_CTE   " +
                           "\t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?   " +
                           "\t AND   " +
                           "\t ((SELECT VALOR_CARACTERISTICA   " +
                           "\t FROM CENBDE_VALOR_CARAC_TIPO   " +
                           "\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
                           "\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   " +
                           "\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   " +
                           "\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " + 
                           "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   " +
                           "\t \t\t\t\t\t\t\t\t AND   " +
                           "\t\t\t\t\t\t\t\t\t\t ID_TIPO_RESTO = (SELECT VALOR   " +
                           "\t \t\t\t\t \t\t\t FROM CENBDT_GLOBAL_CTE    " +
                           "\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL   " +
                           "\t OR   " +
                           "\t (SELECT VALOR_CARACTERISTICA   " +
                           "\t FROM CENBDE_VALOR_CARAC_TIPO   " +
                           "\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
                           "\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   " +
                           "\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   " +
                           "\t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " + 
                           "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   " +
                           "\t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   " +
                           "\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
                           "\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   " +
                           "\t OR   " +
                           "\t ((SELECT VALOR   " +
                           "\t FROM CENBDT_GLOBAL_CTE   " +
                           "\t\tWHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?   " +
                           "\t AND   " +
                           "\t\t(SELECT VALOR_CARACTERISTICA   " +
                           "\t\t FROM CENBDE_VALOR_CARAC_TIPO   " +
                           "\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
                           "\t\t \t \t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   " +
                           "\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   " +
                           "\t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
                           "\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   " +
                           "\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   " +
                           "\t\t\t\t\t\t\t\t\tFROM CENBDT_GLOBAL_CTE   " +
                           "\t\t\t\t\t\t\t\t\tWHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   " +
                           "\t\t \t AND NUM_NIVEL <= ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_LEVEL_NODES' )    " +
                           "\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE='OPE_COD_TIPO_ELEMENTO_AREA' ) AND ? = 1   " +
                           "\t\t \t \t\t\t\t\t\t \t UNION   " +
                           "\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )   " +
                           "\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    ) ELEMENTOS ,   " +
                           "\t\t CENOPE_BDI_REL_MOD_INST   " +
                           "\tWHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =   " +
                           "\t\t (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR   " +
                           "\t\t FROM CENBDT_GLOBAL_CTE   " +
                           "\t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RBIL'),NULL,30,   " +
                           "\t\t\t\t (SELECT CENBDT_GLOBAL_CTE.VALOR   " +
                           "\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
                           "\t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RBIL')))   " +
                           "\t\t AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ) TABLA",
                           nBrowseMode,
                           ResultSet.CONCUR_READ_ONLY );
      // Zero means no row limit, so every matching group is returned.
      ps0.setMaxRows( 0 );
   }

   /**
    * Gets a connection named dbcenope from the pool only when the caller has not supplied one and
    * none is held yet. Any exception becomes false plus a message in strError instead of being
    * thrown.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      if( !bSetConnection )
      {
         try
         {
            if( conndbcenope == null )
               conndbcenope = refPool.getConnection( "dbcenope",
                              "CENOPE_MET_PADI_ENEL_SECCION_VAPOR" );
         }
         catch( Exception excp )
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   /**
    * With a caller's connection this does nothing and returns true. Otherwise the field is cleared
    * even if freeing fails, so the next open asks the pool for a new connection.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();

      if( !bSetConnection )
      {
         try
         {
            if( conndbcenope != null )
               refPool.freeConnection( "dbcenope",
                       "CENOPE_MET_PADI_ENEL_SECCION_VAPOR", conndbcenope );
         }
         catch( Exception excp )
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         conndbcenope = null;
      }

      return bOk;
   }

   /**
    * Binds the single argument block and runs the query. The result is stored as a one-block
    * Vector, and true is returned on success.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         // Aux results set .................................................
         Vector vResultSetAux = new Vector( 1 );
   
         // Query #0 ........................................................
         Vector vQueryArgument = ( Vector )vArguments.get( 0 );

         // The block must hold exactly two values: the periodicity in position 0 and the element
         // id in position 1. Otherwise code 1 is thrown before anything is bound.
         if( vQueryArgument.size() != 2 )
            throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

         // The same periodicity string fills all four periodicity placeholders in the SQL, in the
         // order they appear.
         ps0.setString( 1, ( String )vQueryArgument.get( 0 ) );
         ps0.setString( 2, ( String )vQueryArgument.get( 0 ) );
         ps0.setString( 3, ( String )vQueryArgument.get( 0 ) );
         ps0.setString( 4, ( String )vQueryArgument.get( 0 ) );
         // The id arrives as text and is parsed as a Double, then truncated to a long, so "4711"
         // and "4711.0" both bind 4711. A non-numeric string or a value that is not a String ends
         // in code -2.
         ps0.setLong( 5, new Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
         ps0.setLong( 6, new Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
         ps0.setLong( 7, new Double( ( String )vQueryArgument.get( 1 ) ).longValue() );
         
         // Each block holds the query name at index 0 and the ResultSet at index 1, the layout
         // that getResultSet reads.
         Vector vResultSetQuery = new Vector( 2 );
         vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_SECCION_VAPOR" );
         vResultSetQuery.add( 1, ps0.executeQuery() );
         vResultSetAux.add( 0, vResultSetQuery );
         
         
         // Assigned only after the query has run, so a failed run leaves the previous value of
         // vResultSet in place.
         vResultSet = vResultSetAux;
   
         return true;
      }
      catch( SQLException sqlex )
      {
         // SQL errors are reported with code -1, the checks above keep their own codes, and any
         // other exception gets code -2.
         throw new GcqsQuerySystemException( -1, sqlex.toString() );
      }
      catch( GcqsQuerySystemException ex )
      {
         throw ex;
      }
      catch( Exception ex )
      {
         throw new GcqsQuerySystemException( -2, ex.toString() );
      }
   }
}
