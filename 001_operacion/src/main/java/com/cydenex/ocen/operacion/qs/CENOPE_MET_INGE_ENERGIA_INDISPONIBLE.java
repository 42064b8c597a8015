/*
 * For one incident, runs two queries over the same set of unavailability sections. The first sums
 * the unavailable energy; the second lists each section's start and end clipped to a time window,
 * together with a configuration parameter. Both queries keep only the latest sent version of each
 * COD_INDISP, skip state 'AI', and include a given element plus every element below it in the
 * hierarchy. Each query reads its own five-string argument block: incident id, element id, window
 * start, a flag, and window end. The results are kept as two [name, ResultSet] pairs, in slots 0
 * and 1. Connection handling, execute order and cleanup follow the same pattern as the
 * single-query executor.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_ENERGIA_INDISPONIBLE implements IExecutorMethod{
	private String             strError         = null;
	private String             strMethodName    = null;
	private Vector             vArguments       = null;
	private Vector             vResultSet       = null;
	private boolean            bSetConnection   = false;
	private String             strLanguageUser  = null;	
	private PreparedStatement psEnergia = null;
	private PreparedStatement psFechas = null;
	/**
	 * The shared pool; it is used only while bSetConnection is false.
	 */
	private Pool     refPool      = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public void init( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry ){
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	public void setConnection( java.sql.Connection conn ){
		if ( conn != null ) {
			// Frees any pooled connection before bSetConnection is set, so the external one is
			// never returned to the pool.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection    = true;
		}
	}
	
	public Vector getMaxNumberOfRecords(){
		// One zero for each of the two queries.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add( 0 , new Integer( 0 ) );
		vMaxNumberOfRecords.add( 1 , new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Each name maps to the slot filled in execution order: the energy sum in slot 0 and the dates
	 * in slot 1.
	 */
	public ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE" )) 
			return (ResultSet) ((Vector)vResultSet.get( 0 )).get( 1 );
		else if (strQueryName.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS" )) 
			return (ResultSet) ((Vector)vResultSet.get( 1 )).get( 1 );
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean  execute(int action) throws isf.util.GcqsQuerySystemException{
		try {
			// Also closes the two ResultSets left over from the previous run.
			closeStatements();
			prepare( action );
			return executeQuerys();
		} catch( isf.util.GcqsQuerySystemException ex ) {
			throw ex;
		} catch(SQLException ex){
			throw new isf.util.GcqsQuerySystemException( -1 , ex.toString() );
		}
	}
	
	public boolean execute(String method       , Vector args ) throws isf.util.GcqsQuerySystemException {
		return execute( method , args , ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean  execute(String method       , Vector vArgumentsParam , int nBrowseMode )
	throws isf.util.GcqsQuerySystemException{
		try{
			closeStatements();
			strMethodName = method;
			vArguments    = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		} catch( isf.util.GcqsQuerySystemException ex ) {
			throw ex;
		} catch( SQLException ex ) {
			throw new isf.util.GcqsQuerySystemException( -1 , ex.toString() );
		}
	}
	
	public Vector getResults(){
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Each statement is closed in its own try, so a failure on the first still closes the
		// second; the messages accumulate in strError.
		try{
			if ( psEnergia != null )
				psEnergia.close();
		} catch( SQLException sqlex ){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psEnergia = null;
		try{
			if ( psFechas != null )
				psFechas.close();
		} catch( SQLException sqlex ){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psFechas = null;
		
		// Saved because closeConnections resets strError; the statement and connection messages
		// are then combined into one exception.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
			throw new SQLException( strError );
	}
	
	private void prepare( int nBrowseMode ) throws SQLException , isf.util.GcqsQuerySystemException {
		// One argument block per query, in the same order as the queries run.
		if ( vArguments.size() != 2 )
			throw new isf.util.GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );
		if ( !openConnections() )
			throw new SQLException( strError );
		
		
		// The parameter value 1 uses the section's overlap with the window: end clipped to the
		// window end when the flag is 0, start raised to the window start. The value 0 uses the
		// full section length plus 1/(24*60), which is one minute when the difference is counted
		// in days. Counted in days, a 2-hour section with POT_NOMINAL 50 and POT_DISPONIBLE 20
		// gives 60 in the first case and 60.5 in the second. Any other parameter value makes
		// DECODE yield null, which SUM ignores.
		String sQueryEnergia = "SELECT SUM ( DECODE ( ( SELECT DES_PARAMETRO1 "+
		"   FROM CENOPE_COMUN_PARAMETROS "+
		"   WHERE COD_PARAMETRO = 'REE' ) , "+
		"   1 , TRUNC ( ( DECODE(? , 0, LEAST(C.FEC_HOR_FIN_TS, ? ), C.FEC_HOR_FIN_TS) "+
		"   - GREATEST(C.FEC_HOR_INI_TS, ? ) ) "+
		"   * 24 "+
		"   * ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , "+
		"   2 "+
		"   ) , "+
		"   0 , TRUNC ( ( D.FEC_HOR_FIN_TS "+
		"   - D.FEC_HOR_INI_TS "+
		"   + ( 1 / ( 24 * 60 ) ) "+
		"   ) "+
		"   * 24 "+
		"   * ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , "+
		"   2 "+
		"   ) "+
		"   ) "+
		"   ) AS ENE_INDISPONIBLE "+
		"   FROM CENOPE_INGE_INCIDENCIAS A , "+
		"   CENOPE_INGE_DETALLE B , "+
		"   CENOPE_INGE_TRAMOS C , "+
		"   CENOPE_INGE_INDISP D "+
		"   WHERE A.ID_INGE_INCIDENCIA = ? "+
		"   AND B.COD_NODO_ASOCIADO IN ( "+
		"   SELECT ID_SECUENCIAL_ELEMENTOS "+
		"   FROM CENBDE_V_ELEMENTOS "+
		"   START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
		"   CONNECT BY PRIOR COD_FUNCIONAL = "+
		"   COD_FUNCIONAL_PADRE ) "+
		"   AND D.COD_INGE_ESTADO_IND <> 'AI' "+
		"   AND D.FEC_HOR_ENVIO_TS = ( SELECT MAX ( F.FEC_HOR_ENVIO_TS ) "+
		"   FROM CENOPE_INGE_INDISP F "+
		"   WHERE F.COD_INDISP = D.COD_INDISP ) "+
		"   AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "+
		"   AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA "+
		"   AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE "+
		"   AND C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS "+
		"  AND D.FEC_HOR_FIN_TS > ? "+
		"   AND (? = 1 OR D.FEC_HOR_INI_TS < ? )" ;
		
		sQueryEnergia = replaceLanguage(sQueryEnergia, "LAN_i18N", strLanguageUser);
		psEnergia = conndbcenope.prepareStatement( sQueryEnergia
		, nBrowseMode
		, ResultSet.CONCUR_READ_ONLY );
		psEnergia.setMaxRows( 0 );
		
		// Same joins and filters as the energy query. The window clipping appears in the select
		// list, so its bind order differs.
		String sQueryFechas = "SELECT GREATEST(D.FEC_HOR_INI_TS, ? ) AS FEC_HOR_INI_TS , "+
		"   DECODE(? , 0, LEAST(D.FEC_HOR_FIN_TS, ? ), D.FEC_HOR_FIN_TS) AS FEC_HOR_FIN_TS , "+
		"  \t ( SELECT DES_PARAMETRO1 "+
		"   \t\t FROM CENOPE_COMUN_PARAMETROS "+
		"   WHERE COD_PARAMETRO = 'REE' ) AS PARAMETER "+
		"   FROM CENOPE_INGE_INCIDENCIAS A , "+
		"   CENOPE_INGE_DETALLE B , "+
		"   CENOPE_INGE_TRAMOS C , "+
		"   CENOPE_INGE_INDISP D "+
		"   WHERE A.ID_INGE_INCIDENCIA = ? "+
		"   AND B.COD_NODO_ASOCIADO IN ( "+
		"   SELECT ID_SECUENCIAL_ELEMENTOS "+
		"   FROM CENBDE_V_ELEMENTOS "+
		"   START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
		"   CONNECT BY PRIOR COD_FUNCIONAL = "+
		"   COD_FUNCIONAL_PADRE ) "+
		"   AND D.COD_INGE_ESTADO_IND <> 'AI' "+
		"   AND D.FEC_HOR_ENVIO_TS = ( SELECT MAX ( F.FEC_HOR_ENVIO_TS ) "+
		"   FROM CENOPE_INGE_INDISP F "+
		"   WHERE F.COD_INDISP = D.COD_INDISP ) "+
		"   AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "+
		"   AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA "+
		"   AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE "+
		"   AND C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS "+
		"  AND D.FEC_HOR_FIN_TS > ? "+
		"   AND (? = 1 OR D.FEC_HOR_INI_TS < ? )" ;
		
		sQueryFechas = replaceLanguage(sQueryFechas, "LAN_i18N", strLanguageUser);
		psFechas = conndbcenope.prepareStatement( sQueryFechas
		, nBrowseMode
		, ResultSet.CONCUR_READ_ONLY );
		psFechas.setMaxRows( 0 );
	}
	
	/**
	 * Same left-to-right, non-overlapping replacement as the other executor; an empty pattern
	 * returns the input unchanged.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
		if (aOldPattern.equals("")) {
			return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }
	
	private boolean openConnections() {
		boolean bOk = true;
		strError    = new String();
		if( bSetConnection == false ) {
			try{
				// Reuses a connection already held instead of borrowing a second one.
				if( conndbcenope == null ) 
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE" );
				
			} catch(Exception excp) {
				strError	+= "Msg=" + excp.getMessage() + "\r\n";
				bOk			= false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
		strError    = new String();
		if( bSetConnection == false ) {
			try{
				
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope" , "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE" , conndbcenope );
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
			// Cleared even when freeing fails.
			conndbcenope     = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{
		Vector vResultSetAux = new Vector( 2 );
		try{
			//CONSULTA  : CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE
			Vector vQueryArgument = (Vector) vArguments.get( 0 );
			// Each block is checked separately, and each must hold exactly five entries.
			if( vQueryArgument.size() != 5 )
				throw new isf.util.GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Energy binds in placeholder order: flag, window end for LEAST, window start for
			// GREATEST, incident id, element id, window start, flag, window end. A flag of 1
			// removes the upper bound on the section's start.
			psEnergia.setLong( 1 , (new Double( (String) vQueryArgument.get( 3 ) )).longValue() );
			// Date strings are parsed by DateConverse.stringLargerToDate and rebuilt as Timestamps
			// from their millisecond value.
			psEnergia.setTimestamp( 2 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgument.get( 4 ) ).getTime() ) );		
			psEnergia.setTimestamp( 3 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgument.get( 2 ) ).getTime() ) );		
			psEnergia.setLong( 4 , (new Double( (String) vQueryArgument.get( 0 ) )).longValue() );
			psEnergia.setString( 5 , (String) vQueryArgument.get( 1 ) );
			psEnergia.setTimestamp( 6 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgument.get( 2 ) ).getTime() ) );		
			psEnergia.setLong( 7 , (new Double( (String) vQueryArgument.get( 3 ) )).longValue() );
			psEnergia.setTimestamp( 8 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgument.get( 4 ) ).getTime() ) );		
			Vector vResultSetQuery  = new Vector( 2 );
			vResultSetQuery.add( 0 , "CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE" );
			// The energy query has already run when the second block is checked, so a bad second
			// block throws with that ResultSet open; it is never published, and it is closed with
			// its statement at the next closeStatements.
			vResultSetQuery.add( 1 , psEnergia.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );
			//CONSULTA  : CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS
			Vector vQueryArgumentFechas = (Vector) vArguments.get( 1 );
			if( vQueryArgumentFechas.size() != 5 )
				throw new isf.util.GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Date binds follow this query's own placeholder order: window start for GREATEST,
			// flag, window end for LEAST, then the same five filter values as the energy query.
			psFechas.setTimestamp( 1 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgumentFechas.get( 2 ) ).getTime() ) );		
			psFechas.setLong( 2 , (new Double( (String) vQueryArgumentFechas.get( 3 ) )).longValue() );
			psFechas.setTimestamp( 3 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgumentFechas.get( 4 ) ).getTime() ) );		
			psFechas.setLong( 4 , (new Double( (String) vQueryArgumentFechas.get( 0 ) )).longValue() );
			psFechas.setString( 5 , (String) vQueryArgumentFechas.get( 1 ) );
			psFechas.setTimestamp( 6 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgumentFechas.get( 2 ) ).getTime() ) );		
			psFechas.setLong( 7 , (new Double( (String) vQueryArgumentFechas.get( 3 ) )).longValue() );
			psFechas.setTimestamp( 8 , new java.sql.Timestamp( isf.util.DateConverse.stringLargerToDate( (String) vQueryArgumentFechas.get( 4 ) ).getTime() ) );		
			Vector vResultSetQueryFechas  = new Vector( 2 );
			vResultSetQueryFechas.add( 0 , "CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_FECHAS" );
			vResultSetQueryFechas.add( 1 , psFechas.executeQuery() );
			vResultSetAux.add( 1 , vResultSetQueryFechas );
			
			// Published only after both queries succeed, so slots 0 and 1 always come from the
			// same run.
			vResultSet = vResultSetAux;
			
			return true;
		} catch( SQLException sqlex ){
			// SQL errors map to code -1, parse and cast errors map to -2, and the framework's own
			// exceptions pass through unchanged.
			throw new isf.util.GcqsQuerySystemException( -1 , sqlex.toString() );
		} catch( isf.util.GcqsQuerySystemException ex ){
			throw ex;
		} catch( Exception ex ){
			throw new isf.util.GcqsQuerySystemException( -2 , ex.toString() );
		}
	}
	
}
