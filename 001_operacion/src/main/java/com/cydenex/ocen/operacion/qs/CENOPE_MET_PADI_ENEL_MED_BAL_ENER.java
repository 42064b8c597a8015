/*
 * Runs one read-only query that lists the measure definitions named by the eight measure columns
 * of one CENOPE_PADI_ENEL_CONF_BAL_ENER row, and returns the open ResultSet through
 * IExecutorMethod. Each measure row also carries its parameter type and a characteristic value
 * found by walking the element hierarchy. Callers pass one id through init or an execute overload.
 * Execute closes any previous statement, prepares the SQL on a pooled or caller-supplied
 * connection, binds the id and stores the result under a fixed name. Statement, connection and
 * error text are unsynchronized shared fields, and a pooled connection stays held from execute
 * until closeStatements or the next execute.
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

public class CENOPE_MET_PADI_ENEL_MED_BAL_ENER implements IExecutorMethod{

    private String strError = null;

    private String strMethodName = null;

    /**
     * Holds exactly one block: a Vector whose single element is the id as a String.
     */
    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Set by setConnection; afterwards the pool is bypassed and the caller owns the connection.
     */
    private boolean bSetConnection = false;
  
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, 
     long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * A pooled connection is freed before the caller's connection replaces it; null is ignored.
     */
    public void setConnection( Connection conn ) {
      if( conn != null ) {
         closeConnections();
         conndbcenope = conn; 
         bSetConnection = true;    
      }
   }

    public Vector getMaxNumberOfRecords() {
     Vector vMaxNumberOfRecords = new Vector(1);
     vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
     return vMaxNumberOfRecords;
    }

    /**
     * Accepts only the name stored by executeQuerys; other names raise code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
     if( strQueryName.equals( "CENOPE_QRY_PADI_ENEL_MED_BAL_ENER" ) ) 
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
     else 
      throw new NameNotFoundException( 13, strQueryName );
    }

    public boolean execute() throws GcqsQuerySystemException {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Closing first frees the old statement, its ResultSet and any pooled connection before
     * prepare fetches a fresh one. SQL errors become code -1.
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
     * The statement error is saved before closeConnections resets strError, then prefixed to it.
     * An SQLException follows only after both steps have run.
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
     * One argument block for the one query, or code 6. A failed pool fetch surfaces as an
     * SQLException with the pool's message.
     */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
     if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, 
       "Arguments blocks and number queries do not match" ); 
        
     if( !openConnections() ) throw new SQLException( strError );
  
// Two placeholders: the START WITH id for the hierarchy walk and BALANCE.ID_SECUENCIAL. Both
// receive the same id.
ps0 = conndbcenope.prepareStatement(
"SELECT MEDIDAS.COD_MEDIDA,   	MEDIDAS.DES_MEDIDA,    	MEDIDAS.COD_PERIODO,    	MEDIDAS.ID_UBICACION,   	MEDIDAS.COD_PARAM,   	(SELECT COD_TIPO_PARAM FROM CENBDM_MEDIDAS_PARAM PARAM WHERE PARAM.COD_PARAM = MEDIDAS.COD_PARAM) AS COD_TIPO_PARAM,    	MEDIDAS.FECHA_INI_VIGENCIA,    	MEDIDAS.FECHA_FIN_VIGENCIA,   	(SELECT VALOR_CARACTERISTICA   	 FROM CENBDE_VALOR_CARAC_TIPO   	 WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   	 								 FROM CENBDE_V_ELEMENTOS ELEMENTOS   	 								 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   	 								 START WITH ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   	 								 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   	 			 AND ID_TIPO_RESTO = (SELECT VALOR   	 				 				 FROM CENBDT_GLOBAL_CTE    	 				 								WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) AS PERIODICIDAD,   	MEDIDAS.OPTIMIST_LOCK AS OL,   	BALANCE.OPTIMIST_LOCK AS OLMED   FROM CENBDM_V_MEDIDAS MEDIDAS,   	 CENOPE_PADI_ENEL_CONF_BAL_ENER BALANCE   WHERE BALANCE.ID_SECUENCIAL = ?   	 AND MEDIDAS.COD_MEDIDA IN (BALANCE.ACT_BRUTA_D, BALANCE.ACT_NETA_D, BALANCE.BOM_ABSR_D,   	 		 		 		 		 	 BALANCE.BOM_PROD_D, BALANCE.CSMO_AUX_D, BALANCE.NAT_NETA_D, BALANCE.PERDIDAS_D, BALANCE.AUXILIAR_D)",
nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // Zero means no row limit in JDBC.
    ps0.setMaxRows( 0 ); 
    }
        
    /**
     * Borrows from the dbcenope pool only when nothing is held and no caller connection was set.
     */
    private boolean openConnections() {
     boolean bOk = true;
     strError = new String();
     if( !bSetConnection ) {
        try {
         if( conndbcenope == null ) 
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_ENEL_MED_BAL_ENER" );
        }
        catch( Exception excp ) {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
        }
     }
     return bOk;
    }
    
    /**
     * The pooled reference is cleared even if freeing fails, so the next open fetches a new
     * connection.
     */
    private boolean closeConnections() {
     boolean bOk = true;
     strError = new String();
     if( !bSetConnection ) {
        try {
         if( conndbcenope != null )
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MED_BAL_ENER", conndbcenope);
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
     * "17" and "17.0" both bind 17, and "17.6" binds 17, because the text passes through Double
     * before longValue truncates it. A wrong block size gives code 1, SQL errors -1, and a bad
     * value -2. vResultSet is replaced only on success.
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

  Vector vResultSetQuery = new Vector( 2 );
  vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_MED_BAL_ENER" );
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
