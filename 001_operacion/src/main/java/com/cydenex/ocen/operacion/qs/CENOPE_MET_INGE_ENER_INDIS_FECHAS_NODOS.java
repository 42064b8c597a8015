/*
 * Sums, for each requested node code, the unavailable energy of its segments, weighted by how much
 * of each segment falls inside a start-to-end window. The single cursor is exposed through the
 * IExecutorMethod interface. Every execute first closes the previous statement and releases a
 * pooled connection. Then prepare validates the argument block, acquires a connection and fills
 * the SQL template, and executeQuerys runs it and stores the cursor. A connection given to
 * setConnection is reused and never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_ENER_INDIS_FECHAS_NODOS implements IExecutorMethod {
	/**
	 * Messages from the last close or connection step; open and close each reset it on entry, so
	 * closeStatements saves its own part before calling closeConnections.
	 */
	private String strError = null;	
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;	
	/**
	 * True once a caller has supplied its own connection; from then on openConnections and
	 * closeConnections leave the pool alone.
	 */
	private boolean bSetConnection = false;
					
	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
		
	public CENOPE_MET_INGE_ENER_INDIS_FECHAS_NODOS() {	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;				
	}
	
	/**
	 * A null argument is ignored. Any pooled connection is returned first, while the flag is still
	 * false, so it is released before the external one replaces it.
	 */
	public void setConnection(Connection conn){
		if ( conn!=null ){
			closeConnections();		
			conndbcenope = conn;
			bSetConnection = true;	
		}				
	}
		
	public Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(1);		
		// 0 means that there is no maximum number of allowable records	
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Works only after a successful execute: the stored structure holds one entry with the query
	 * name at index 0 and the cursor at index 1; any other name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_INGE_ENER_INDIS_FECHAS_NODOS")){
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);			
		}else {
			throw new NameNotFoundException(13L,strQueryName);
		}				
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Arguments come from init. Closing the old statement here also closes any cursor handed out
	 * by an earlier run, since JDBC closes a statement's ResultSet with it.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;	
		}catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {		
		return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {		
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;									
			this.prepare(nBrowseMode);
			return this.executeQuerys();	
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch (SQLException ex) {			
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
		
	/**
	 * Attempts both the statement close and the connection release even if the first fails; every
	 * failure ends in one SQLException carrying both messages, and ps0 is nulled in every case.
	 */
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}					
		}catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}		
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( !bError ){
			if ( !bConnOk ) {
				throw new SQLException(strError);
			}
		}else{
			throw new SQLException(strError);
		}			 
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		String sQueryToken0;
		Vector vQueryArgument;
		PatternTemplateSQL ptSQL0;
		boolean bArrayExpected=false;
		
		if(this.vArguments.size()!=1){								
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if ( !openConnections() ){
			throw new SQLException(strError);
		}
				
		// The block holds three values: index 0 a String[] of node codes, index 1 the window start
		// and index 2 the window end, both as date strings.
		vQueryArgument = (Vector)this.vArguments.get(0);
		
		if(vQueryArgument.size()!=3){
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}
		
		try {				
			
			// Each DECODE(x + ABS(x), 0, ...) test is zero exactly when x <= 0, which picks the
			// segment's overlap with the window in minutes; overlap divided by segment length
			// scales ENE_INDISPONIBLE, summed per node. Example: segment 10:00-14:00 holding 100,
			// window 12:00-18:00: it starts before and ends inside, so 120/240 x 100 = 50. WHERE
			// keeps segments starting or ending in the window or spanning it.
			ptSQL0 = new PatternTemplateSQL("SELECT   \t DETALLE.COD_NODO_ASOCIADO AS ID_SECUENCIAL_ELEMENTOS,   \t SUM(TRAMOS.ENE_INDISPONIBLE * (\t DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0, /* IF INTERVALO_FINI < 0 */   \t \t\tDECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0, /* INTERVALO_FINI ES MENOR QUE 0 *//* IF INTERVALO_FFIN < 0 */   \t\t\t ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),/* INTERVALO_FFINI ES MENOR QUE 0 */   \t\t\t ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),/* INTERVALO_FFINI ES MAYOR QUE 0 */   \t\t DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,/* INTERVALO_FINI ES MAYOR QUE 0 *//* IF INTERVALO_FFIN < 0 */   \t\t ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)), /* INTERVALO_FFINI ES MENOR QUE 0 */   \t\t (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))/* INTERVALO_FFINI ES MAYOR QUE 0 */) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))) AS RESULTADO \t   \t /*((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) AS MINUTOS_INGE,   \t ((? - ? ) * (24*60)) AS MINUTOS_INTERVALO,   \t ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) AS INTERVALO_FINI,   \t ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) AS INTERVALO_FFIN,*/    FROM CENOPE_INGE_TRAMOS TRAMOS,    \t CENOPE_INGE_DETALLE DETALLE\t \t    WHERE    DETALLE.COD_NODO_ASOCIADO IN (? )    AND TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? )    \t OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? )) OR    \t (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))    GROUP BY DETALLE.COD_NODO_ASOCIADO");			 	
			// bArrayExpected is set before each binding so a ClassCastException maps to code 11
			// when a String[] was being cast and to code 12 when a String was.
			bArrayExpected = false;
			ptSQL0.setArgument(0,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(1,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(2,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(3,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(4,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(5,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(6,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(7,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(8,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(9,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			// Indices 10 to 13 fill the placeholders inside the commented-out column block; the
			// numbering counts them, so they must be set for index 14 to land on the IN list.
			ptSQL0.setArgument(10,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(11,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(12,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(13,toDateExpression((String)vQueryArgument.get(2)),1);  
			// An empty node list is rejected with code 19 before binding.
			bArrayExpected = true;
			if ( ((String[])vQueryArgument.get(0)).length == 0 )
			{
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			}
			ptSQL0.setArgumentArray(14,(String[])vQueryArgument.get(0),0);	
			bArrayExpected = false;
			// Indices 15 to 20 feed the WHERE test: start and end for each BETWEEN, then start and
			// end for the spanning case.
			ptSQL0.setArgument(15,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(16,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(17,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(18,toDateExpression((String)vQueryArgument.get(2)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(19,toDateExpression((String)vQueryArgument.get(1)),1);  
			bArrayExpected = false;
			ptSQL0.setArgument(20,toDateExpression((String)vQueryArgument.get(2)),1);  
			
			try{			
				// A missing argument found while building the final text becomes an SQLException,
				// which execute turns into code -1.
				sQueryToken0 = ptSQL0.getCompleteForm();				
				ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);				
				ps0.setMaxRows(0);
			}catch(NotEnoughArgumentsException neaex){
				throw new SQLException(neaex.toString());
			}		
		}catch(ClassCastException ex){
			throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value":"A primitive value") +" was expected" );
		}		
	}
	
	/**
	 * Dates are inlined as TO_DATE literals rather than bound, so single quotes are doubled to
	 * keep the value inside the literal; a'b becomes 'a''b'.
	 */
	private static String toDateExpression(String strDate){
		return "TO_DATE('" + strDate.replaceAll("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')";
	}
	
	/**
	 * Takes a pool connection only when the caller supplied none and none is held; a failure is
	 * reported through strError and a false return, which prepare turns into an SQLException.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();	
		if ( !bSetConnection  ){
			try {
				if ( conndbcenope == null ){	
					conndbcenope = refPool.getConnection( "dbcenope","CENOPE_MET_INGE_ENER_INDIS_FECHAS_NODOS");
				}						
			}catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;    		
			}	
		}
		return bOk;
	}
		
	/**
	 * Returns the pooled connection and clears the field even if freeing fails, so the next open
	 * fetches a new one; a caller-supplied connection is left alone.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if ( !bSetConnection ){
			try {				
				if ( conndbcenope != null ){
					refPool.freeConnection( "dbcenope","CENOPE_MET_INGE_ENER_INDIS_FECHAS_NODOS",conndbcenope);
				}		
				
			}catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;    		
			}
			conndbcenope = null;			
		}
		return bOk;
	}
	
	/**
	 * Builds [[query name, ResultSet]] in a new vector and only then replaces vResultSet, so a
	 * failed run keeps the earlier reference; SQL errors map to -1 and others to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetQuery;
		Vector vResultSetAux;
		try{						
			
			vResultSetAux = new Vector(1);		

			vResultSetQuery = new Vector(2);		
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_ENER_INDIS_FECHAS_NODOS");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){	
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
