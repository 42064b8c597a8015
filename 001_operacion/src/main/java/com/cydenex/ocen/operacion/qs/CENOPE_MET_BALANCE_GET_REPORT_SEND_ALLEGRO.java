/*
 * Lists the report send entries for one send date: report code, send date and acting user. Each
 * row also carries the latest FEC_HOR_ACT among rows sharing its ID_INFORME_ALLEGRO_ENVIADO.
 * Execute closes the previous statement and pooled connection, prepare validates the single
 * argument block and compiles the query, and executeQuerys converts the date string, binds it and
 * stores the ResultSet under CENOPE_BALANCE_GET_REPORT_SEND_ALLEGRO. setConnection switches to a
 * caller-owned connection that is never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_BALANCE_GET_REPORT_SEND_ALLEGRO implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds exactly one block containing a single date string.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave the connection alone: it is neither
	 * fetched nor freed.
	 */
	private boolean bSetConnection = false;
        
        //PreparedStatement references
	private java.sql.PreparedStatement preparedStatement = null;

	// JDBC connected library 
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
		
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * Frees a pooled connection before replacing it. A null argument changes nothing.
	 */
	public void setConnection(Connection conn){
		if (conn!=null){
			closeConnections();
			conndbcenope = conn;
                        bSetConnection=true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * The accepted name equals the key stored in executeQuerys, so the two must change together.
	 * The name lacks the QRY part found in the method name.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_BALANCE_GET_REPORT_SEND_ALLEGRO"))		
                    return ((ResultSet)((Vector)vResultSet.get(0)).get(1));		
     	else {
				throw new NameNotFoundException(13, strQueryName);
		} 
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);	
	}
	/**
	 * Closing first releases the previous connection and ResultSet, so earlier results cannot be
	 * read after a new run.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException{
		boolean bOk = true;
		try{		
			closeStatements();
			prepare(nBrowseMode);
			bOk = executeQuerys();
                        return bOk;
		}catch (isf.util.GcqsQuerySystemException excp) {
			throw excp;
		} catch (java.sql.SQLException excp){
			throw new GcqsQuerySystemException(-1, excp.toString());
		} 	
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);	
	}
		
	/**
	 * The new arguments are stored only after the old statement and connection are closed without
	 * error.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{
		boolean bOk = true;
		try{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			bOk = executeQuerys();
                        return bOk;
		}catch (isf.util.GcqsQuerySystemException excp) {
			throw excp;
		} catch (java.sql.SQLException excp){
			throw new GcqsQuerySystemException(-1, excp.toString());
		}
	}	
	public java.util.Vector getResults(){
		return vResultSet;
	}
	/**
	 * Closing the statement also closes the handed-out ResultSet.
	 */
	public void closeStatements() throws java.sql.SQLException{
		boolean bError = false;
		strError = new String();
		try {

                        if (preparedStatement != null) preparedStatement.close();

		}catch (SQLException excp) {
			strError = strError + "Msg="+ excp.getMessage() + ", Error code=" + excp.getErrorCode() + ", State=" + excp.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// Preserved because closeConnections overwrites strError; both errors are joined in the
		// thrown message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError==false)&&(bConnOk==true)) return;
		else throw new java.sql.SQLException(strError);			
	}
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException{		
		// Validated before taking a connection, so a wrong block count leaves the pool untouched.
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		if (openConnections()==false) //check connections
			throw new java.sql.SQLException(strError);
	// The correlated subquery runs per row, so every row of the same sent report shows the same
	// maximum timestamp, even if the rows' own FEC_HOR_ACT values differ.
	preparedStatement = conndbcenope.prepareStatement(
                "SELECT COD_INFORME, " +
                "   FECHA_ENVIO, " +
                "   COD_USU_ACT, " +
                "   (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_BALANCE_SEND_ALLEGRO " +
                "WHERE ID_INFORME_ALLEGRO_ENVIADO = T.ID_INFORME_ALLEGRO_ENVIADO) as FEC_HOR_ACT " +
                "   FROM CENOPE_BALANCE_SEND_ALLEGRO T " +
                "   WHERE FECHA_ENVIO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero removes any row limit under JDBC.
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk = true;
		strError=new String();
		// A pooled connection is requested only when none is held and none was supplied.
		if (bSetConnection == false){
			try{
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_GET_REPORT_SEND_ALLEGRO");	
			} catch (Exception excp){
				strError = strError+ "Msg="+ excp.getMessage()+"\r\n";
				bOk =false;
			}
		}		
		return bOk;		
	}
	
	private boolean closeConnections(){
		boolean bOk = true;
		strError=new String();
		if (bSetConnection == false){
			try{			
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_GET_REPORT_SEND_ALLEGRO", conndbcenope);
			} catch(Exception excp){
				strError = strError + "Msg="+ excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared regardless of the free result, so the next run asks the pool again.
			conndbcenope = null;
		}	
		return bOk;
	}
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

		vQueryArgument = (Vector)vArguments.get(0);
		// Needs exactly one value, the send date; none, or two, raises code 1.
		if (vQueryArgument.size()!=1) {
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

                // DateConverse turns the string into a date, and its millisecond value builds the
                // java.sql.Date that is bound. Any other exception from the conversion, including
                // a null result reaching getTime, is reported as code -2.
                preparedStatement.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));

		Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_BALANCE_GET_REPORT_SEND_ALLEGRO");
                vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query runs. A failed run leaves the old vector, whose
			// ResultSet is already closed.
			vResultSet = vResultSetAux;
			
			return true;
		} catch (java.sql.SQLException excp) {
			throw new GcqsQuerySystemException(-1, excp.toString());		
		} catch (isf.util.GcqsQuerySystemException excp) {
			throw excp;
		} catch (Exception excp) {
			throw new isf.util.GcqsQuerySystemException(-2,excp.toString());
		}
	}	
}
