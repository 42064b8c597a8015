/*
 * Runs one read-only query that lists measure definitions named by the columns of the HID, TER and
 * GEO configuration rows sharing one id, and returns the open ResultSet through IExecutorMethod.
 * Each measure row also carries its parameter type and a characteristic value found by walking the
 * element hierarchy. A caller supplies arguments through init or an execute overload that takes
 * them. Each execute closes the previous statement, prepares the SQL on a pooled or
 * caller-supplied connection, binds the id and stores the result under a fixed query name.
 * Statement, connection and error text are unsynchronized shared fields, and the ResultSet stays
 * usable only until the next execute or closeStatements.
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

public class CENOPE_MET_PADI_ENEL_MED_ARRANQUE implements IExecutorMethod{

    /**
     * Error text rebuilt by each open and close helper; closeStatements joins the statement and
     * connection messages into the SQLException it throws.
     */
    private String strError = null;

    private String strMethodName = null;

    /**
     * One block per query: a Vector holding one Vector whose single element is the id as a String.
     */
    private Vector vArguments = null;

    /**
     * Replaced only after a successful query; element 0 is a two-element Vector of the query name
     * and its ResultSet.
     */
    private Vector vResultSet = null;

    /**
     * True once a caller supplies a connection; from then the pool helpers neither fetch nor free
     * it, so the caller owns its lifetime.
     */
    private boolean bSetConnection = false;
  
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    /**
     * Only the method name and argument blocks are kept; the user, profile and locale values are
     * ignored here.
     */
    public void init( String strMethod, Vector vArgumentValues, 
     long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * Any pooled connection held so far is freed before the caller's one takes its place, and a
     * null argument changes nothing. The flag is set after the release, so a second call drops the
     * first supplied connection without freeing it.
     */
    public void setConnection( Connection conn ) {
      if( conn != null ) {
         closeConnections();
         conndbcenope = conn; 
         bSetConnection = true;    
      }
   }

    /**
     * A single zero entry, matching the unlimited row count set in prepare.
     */
    public Vector getMaxNumberOfRecords() {
     Vector vMaxNumberOfRecords = new Vector(1);
     vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
     return vMaxNumberOfRecords;
    }

    /**
     * Only the fixed name, spelled exactly as executeQuerys stores it, is accepted; any other name
     * raises code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
     if( strQueryName.equals( "CENOPE_QRY_PADI_ENEL_MED_ARRAQUE" ) ) 
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
     else 
      throw new NameNotFoundException( 13, strQueryName );
    }

    /**
     * Uses the arguments stored by init, with forward-only as the default result set type.
     */
    public boolean execute() throws GcqsQuerySystemException {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * nBrowseMode becomes the JDBC result set type. Closing first releases the old statement, with
     * its ResultSet, and any pooled connection, so prepare starts on a freshly fetched one. SQL
     * errors are wrapped with code -1, and the result is true whenever no exception is thrown.
     */
    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
     boolean bResult = true;
     try {
      closeStatements();
      prepare( nBrowseMode );
      bResult = executeQuerys();
     }
     catch( GcqsQuerySystemException ex ) {
      throw ex;
     }
     catch( SQLException ex ) {
      throw new GcqsQuerySystemException( -1, ex.toString() );
     }
     return bResult;
    }

    public boolean execute( String strMethod, Vector vArgumentsParam )
    throws GcqsQuerySystemException {
      return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Same as the one-argument form, but swaps in the new method name and arguments only after the
     * old statement has been closed.
     */
    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
    throws GcqsQuerySystemException {
     boolean bResult = true;
     try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare( nBrowseMode );
      bResult = executeQuerys();
     }
     catch( GcqsQuerySystemException ex ) {
      throw ex;
     }
     catch( SQLException ex ) {
      throw new GcqsQuerySystemException( -1, ex.toString() );
     }
     return bResult;
    }

    public Vector getResults() {
     return vResultSet;
    }

    /**
     * Closes the statement, then releases a pooled connection. closeConnections overwrites
     * strError, so the statement message is saved first and put in front of it. Both steps always
     * run, and an SQLException is thrown afterwards if either failed.
     */
    public void closeStatements() throws SQLException {
     strError = new String();
     boolean bError = false;
     
     try {
      if( ps0 != null ) ps0.close();
     }
     catch( SQLException sqlex ) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
       ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
     }
     ps0 = null;
     
     String strStmtError = strError;
     boolean bConnOk = closeConnections();
     strError = strStmtError + strError;
     if( bError || !bConnOk ) throw new SQLException( strError );
    }

    /**
     * Exactly one argument block is required because the class runs one query; otherwise code 6. A
     * failed connection fetch becomes an SQLException that carries the pool's message.
     */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
     if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, 
       "Arguments blocks and number queries do not match" ); 
        
     if( !openConnections() ) throw new SQLException( strError );
  
// Six placeholders in three UNION ALL branches; in each branch the first is the START WITH id of
// the hierarchy walk and the second is the configuration row id. executeQuerys binds the same
// value to all six.
ps0 = conndbcenope.prepareStatement(
"SELECT MEDIDAS.COD_MEDIDA,   		 	MEDIDAS.DES_MEDIDA,    		 	MEDIDAS.COD_PERIODO,    		 	MEDIDAS.ID_UBICACION,   		 	MEDIDAS.COD_PARAM,   		 	(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM WHERE PARAM.COD_PARAM = MEDIDAS.COD_PARAM) AS COD_TIPO_PARAM,    		 	MEDIDAS.FECHA_INI_VIGENCIA,    		 	MEDIDAS.FECHA_FIN_VIGENCIA,   		 	(SELECT VALOR_CARACTERISTICA   		 	FROM CENBDE_VALOR_CARAC_TIPO   		 		WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   		 		 								 		 FROM CENBDE_V_ELEMENTOS ELEMENTOS   		 		 								 		 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   		 		 								 		 START WITH ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   		 		 								 		 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   		 		 							 AND ID_TIPO_RESTO = (SELECT VALOR   		 		 							 				 FROM CENBDT_GLOBAL_CTE    		 			 									WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) AS PERIODICIDAD,   		 MEDIDAS.OPTIMIST_LOCK AS OL,   		 HID.OPTIMIST_LOCK AS OL_MED    FROM CENBDM_V_MEDIDAS MEDIDAS,    		 CENOPE_PADI_ENEL_CONF_ARRA_HID HID	    WHERE HID.ID_SECUENCIAL = ?    			AND MEDIDAS.COD_MEDIDA IN ( HID.PRODUCCION, HID.BOMBEO, HID.SINCRONO )    UNION ALL    SELECT MEDIDAS.COD_MEDIDA,   		 MEDIDAS.DES_MEDIDA,    		 MEDIDAS.COD_PERIODO,    		 MEDIDAS.ID_UBICACION,   		 MEDIDAS.COD_PARAM,   		 (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM WHERE PARAM.COD_PARAM = MEDIDAS.COD_PARAM) AS COD_TIPO_PARAM,    		 MEDIDAS.FECHA_INI_VIGENCIA,    		 MEDIDAS.FECHA_FIN_VIGENCIA,   		 (SELECT VALOR_CARACTERISTICA   		 FROM CENBDE_VALOR_CARAC_TIPO   		 		WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   		 		 								 		 FROM CENBDE_V_ELEMENTOS ELEMENTOS   		 		 								 		 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   		 		 								 		 START WITH ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   		 		 								 		 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   		 		 							 AND ID_TIPO_RESTO = (SELECT VALOR   		 		 							 				 FROM CENBDT_GLOBAL_CTE    		 			 									WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) AS PERIODICIDAD,    MEDIDAS.OPTIMIST_LOCK AS OL,    TER.OPTIMIST_LOCK AS OL_MED    FROM CENBDM_V_MEDIDAS MEDIDAS,    		 CENOPE_PADI_ENEL_CONF_ARRA_TER TER	    WHERE TER.ID_SECUENCIAL = ?    			AND MEDIDAS.COD_MEDIDA IN ( TER.EXI_CALOR, TER.EXI_FRIO, TER.EXI_TIBIO, TER.EXI_TOTAL,   		 		 		 		 		 		 		 TER.OT_CALOR, TER.OT_FRIO, TER.OT_TIBIO, TER.OT_TOTAL,   			 		  		 				 		 TER.REQUERIDO_OPR, TER.TOTAL, TER.TOTAL_FALLIDO) 	    UNION ALL    SELECT MEDIDAS.COD_MEDIDA,   		 MEDIDAS.DES_MEDIDA,    		 MEDIDAS.COD_PERIODO,    		 MEDIDAS.ID_UBICACION,   		 MEDIDAS.COD_PARAM,   		 (SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM WHERE PARAM.COD_PARAM = MEDIDAS.COD_PARAM) AS COD_TIPO_PARAM,    		 MEDIDAS.FECHA_INI_VIGENCIA,    		 MEDIDAS.FECHA_FIN_VIGENCIA,   		 (SELECT VALOR_CARACTERISTICA   		 FROM CENBDE_VALOR_CARAC_TIPO   		 		WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   		 		 								 		 FROM CENBDE_V_ELEMENTOS ELEMENTOS   		 		 								 		 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   		 		 								 		 START WITH ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   		 		 								 		 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   		 		 							 AND ID_TIPO_RESTO = (SELECT VALOR   		 		 							 				 FROM CENBDT_GLOBAL_CTE    		 			 									WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) AS PERIODICIDAD,   		 MEDIDAS.OPTIMIST_LOCK AS OL,   		 GEO.OPTIMIST_LOCK AS OLMED    FROM CENBDM_V_MEDIDAS MEDIDAS,    		 CENOPE_PADI_ENEL_CONF_ARRA_GEO GEO	    WHERE GEO.ID_SECUENCIAL = ?    		 AND MEDIDAS.COD_MEDIDA = GEO.PRODUCCION",
nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // In JDBC, zero means no row limit.
    ps0.setMaxRows( 0 ); 
    }
        
    /**
     * With a caller-supplied connection this does nothing and reports success. Otherwise it
     * borrows from the dbcenope pool only when no connection is held, so repeated calls reuse one
     * connection.
     */
    private boolean openConnections() {
     boolean bOk = true;
     strError = new String();
     if( !bSetConnection ) {
        try {
         if( conndbcenope == null ) 
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_MED_ARRANQUE" );
        }
        catch( Exception excp ) {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
        }
     }
     return bOk;
    }
    
    /**
     * Frees only pooled connections. The reference is cleared even when freeing fails, so the next
     * openConnections fetches a new one.
     */
    private boolean closeConnections() {
     boolean bOk = true;
     strError = new String();
     if( !bSetConnection ) {
        try {
         if( conndbcenope != null )
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MED_ARRANQUE", conndbcenope);
        }
        catch( Exception excp ) {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
        }
        conndbcenope = null;
     }
     return bOk;
    }

    /**
     * The id text is converted through Double, so "42" and "42.0" both bind 42, and "42.9" binds
     * 42 after truncation. A block of the wrong size gives code 1, SQL errors give -1, and a
     * non-String or unparseable value gives -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
    
     boolean bResult = true;
    
     try {         
      Vector vResultSetAux = new Vector( 1 );
  
  Vector vQueryArgument = (Vector)vArguments.get(0);

      if( vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" ); 
  ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
ps0.setLong(2, new Double((        String)vQueryArgument.get(0)).longValue());
ps0.setLong(3, new Double((        String)vQueryArgument.get(0)).longValue());
ps0.setLong(4, new Double((        String)vQueryArgument.get(0)).longValue());
ps0.setLong(5, new Double((        String)vQueryArgument.get(0)).longValue());
ps0.setLong(6, new Double((        String)vQueryArgument.get(0)).longValue());

  Vector vResultSetQuery = new Vector( 2 );
  vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_MED_ARRAQUE" );
  vResultSetQuery.add( 1, ps0.executeQuery() );
  vResultSetAux.add( 0, vResultSetQuery );
  
      vResultSet = vResultSetAux;
     }
     catch( SQLException sqlex ) {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
     }
     catch( GcqsQuerySystemException ex ) {
      throw ex;
     }
     catch( Exception ex ) {
      throw new GcqsQuerySystemException( -2, ex.toString() );
     }
     return bResult;
    }
}
