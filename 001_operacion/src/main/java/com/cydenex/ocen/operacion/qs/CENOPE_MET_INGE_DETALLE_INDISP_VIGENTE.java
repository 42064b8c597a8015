/*
 * Fetches one unavailability record by id, but only when it is the most recently sent version of
 * its COD_INDISP, and exposes it as a single named ResultSet. init stores the argument blocks and
 * the upper-cased language. Each execute closes the previous statement and connection, prepares
 * the SQL with the language spliced in, binds the id and runs the query. The outcome is kept in
 * vResultSet as one [query name, ResultSet] pair, which getResultSet and getResults return. A
 * connection passed to setConnection is used as given; otherwise one is borrowed from the
 * "dbcenope" pool and freed by the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_DETALLE_INDISP_VIGENTE implements IExecutorMethod{
	/**
	 * Error text for the last open or close helper; each of those helpers resets it, so it only
	 * describes the most recent step.
	 */
	private String             strError         = null;
	private String             strMethodName    = null;
	private Vector             vArguments       = null;
	private Vector             vResultSet       = null;
	/**
	 * Once true, the helpers neither borrow from nor return to the pool, so the caller owns the
	 * connection's lifetime.
	 */
	private boolean            bSetConnection   = false;
	private String             strLanguageUser  = null;	
	private PreparedStatement psIndisp = null;
	private Pool     refPool      = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public void init( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry ){
		strMethodName = strMethod;
		// Quotes are doubled because the value is pasted inside a quoted SQL literal, so "o'x"
		// becomes O''X.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	
	public void setConnection( java.sql.Connection conn ){
		if ( conn != null ) {
			// Called while bSetConnection is still false, so a connection previously borrowed from
			// the pool is freed before the external one replaces it.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection    = true;
		}
	}
	
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query, and there is exactly one query here.
		vMaxNumberOfRecords.add( 0 , new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}
	
	/**
	 * The name must match exactly, and a successful execute must have run first, because
	 * vResultSet stays null until then.
	 */
	public ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_INGE_DETALLE_INDISP_VIGENTE" )) 
			return (ResultSet) ((Vector)vResultSet.get( 0 )).get( 1 );
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean  execute(int action) throws isf.util.GcqsQuerySystemException{
		try {
			// Closing the old statement also closes the ResultSet it produced on the previous run.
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
		try{
			if ( psIndisp != null )
				psIndisp.close();
		} catch( SQLException sqlex ){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even if close failed, so the next prepare always builds a fresh
		// statement.
		psIndisp = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
			throw new SQLException( strError );
	}
	
	private void prepare( int nBrowseMode ) throws SQLException , isf.util.GcqsQuerySystemException {
		String sQuery = null;
		// Exactly one argument block is accepted because there is exactly one query.
		if ( vArguments.size() != 1 )
			throw new isf.util.GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );
		if ( !openConnections() )
			throw new SQLException( strError );

		
		// If the id belongs to an older send of its COD_INDISP, the subquery's MAX does not match
		// and the result is empty; POT_DISPONIBLE is cut to one decimal, so 12.37 gives 12.3.
		sQuery = "SELECT A.ID_INGE_INDISP , " +
		"   A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
		"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
		"   A.COD_INDISP , " +
		"   TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE , " +
		"   A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , " +
		"   A.NUM_VERSION , " +
		"   A.COD_INGE_ESTADO_IND , " +
		"   A.DES_COMENTARIO , " +
		"   A.IND_AVISO , " +
		"   A.IND_AJENO , " +
		"   A.ID_INGE_TRAMOS , " +
		"   A.PERIODO_INI , " +
		"   A.PERIODO_FIN , " +
		"   A.IND_ETIQVALOR , " +
		"   A.COD_MOTIVO_INDISP , " +
		"   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP " +
		"  FROM CENOPE_INGE_INDISP A " +
		"  WHERE A.ID_INGE_INDISP = ? " +
		"  AND A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " +
		"   FROM CENOPE_INGE_INDISP D " +
		"   WHERE D.COD_INDISP = A.COD_INDISP )" ;
		
		// Fills the quoted language argument of the translate call, so 'LAN_i18N' becomes, for
		// example, 'ES'.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		psIndisp = conndbcenope.prepareStatement( sQuery
		, nBrowseMode
		, ResultSet.CONCUR_READ_ONLY );
		// Zero means no row limit.
		psIndisp.setMaxRows( 0 );
		
	}
	
	/**
	 * Replaces every occurrence from left to right, so "a X b X" with X→Y gives "a Y b Y".
	 * Inserted text is never searched again because startIdx jumps past the match in the input. An
	 * empty pattern returns the input unchanged; without that check, indexOf would keep matching
	 * at the same index forever.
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
				// A connection is borrowed only when none is held, so repeated opens reuse the
				// current one.
				if( conndbcenope == null ) 
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INGE_DETALLE_INDISP_VIGENTE" );
				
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
					refPool.freeConnection( "dbcenope" , "CENOPE_MET_INGE_DETALLE_INDISP_VIGENTE" , conndbcenope );
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
			// Cleared even when freeing fails, so a failed release is never retried on the same
			// object.
			conndbcenope     = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{
		Vector vResultSetAux = new Vector( 1 );
		try{
			//CONSULTA  : CENOPE_QRY_INGE_DETALLE_INDISP_VIGENTE
			Vector vQueryArgument = (Vector) vArguments.get( 0 );
			if( vQueryArgument.size() != 1 )
				throw new isf.util.GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// The id arrives as a String and goes through Double before being cut to long, so
			// "15", "15.0" and "15.9" all bind 15. A non-numeric value surfaces as code -2.
			psIndisp.setLong( 1 , (new Double( (String) vQueryArgument.get( 0 ) )).longValue() );
			Vector vResultSetQuery  = new Vector( 2 );
			vResultSetQuery.add( 0 , "CENOPE_QRY_INGE_DETALLE_INDISP_VIGENTE" );
			vResultSetQuery.add( 1 , psIndisp.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );
			
			// The list is published only after the query has run.
			vResultSet = vResultSetAux;

			return true;
		} catch( SQLException sqlex ){
			// SQL errors map to code -1, other unexpected errors map to -2, and the framework's
			// own exceptions pass through unchanged.
			throw new isf.util.GcqsQuerySystemException( -1 , sqlex.toString() );
		} catch( isf.util.GcqsQuerySystemException ex ){
			throw ex;
		} catch( Exception ex ){
			throw new isf.util.GcqsQuerySystemException( -2 , ex.toString() );
		}
	}
	
}
