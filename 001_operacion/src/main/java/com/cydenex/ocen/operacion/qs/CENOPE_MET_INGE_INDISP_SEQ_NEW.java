/*
 * Finds the highest value of the part of COD_INDISP that starts at character 10, among
 * CENOPE_INGE_INDISP rows matching a caller-supplied LIKE pattern, and returns it through the
 * IExecutorMethod contract. The caller sets the arguments through init or an execute overload.
 * execute then closes the previous statement and pooled connection, prepares the query, binds the
 * pattern and stores the open ResultSet under the query name. getResultSet and getResults only
 * read that stored value, so they need a successful execute first.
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

public class CENOPE_MET_INGE_INDISP_SEQ_NEW implements IExecutorMethod
{
	private String strError						= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;

	/**
	 * Once this is true the connection belongs to the caller: the open and close helpers never
	 * take it from or return it to the pool, and nothing in this class sets it back to false.
	 */
	private boolean bSetConnection				= false;

	private PreparedStatement ps				= null;

	private Pool refPool						= Pool.getInstance();
	private Connection conndbcenope				= null;

	public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

		strMethodName	= strMethod;
		vArguments		= vArgumentValues;

	}

	public void setConnection(Connection conn) {

		if(conn!=null){

			// While bSetConnection is still false, this hands back any pooled connection held so
			// far before it is replaced.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;

		}

	}

	public Vector getMaxNumberOfRecords(){

		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;

	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		// Index 0 holds the single name/ResultSet pair built in executeQuerys. vResultSet stays
		// null until an execute succeeds.
		if(strQueryName.equals("CENOPE_QRY_INGE_INDISP_SEQ_NEW"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L,strQueryName);

	}

	public boolean execute()throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{

		try{

			// Closing the previous statement also closes the ResultSet it produced, per JDBC.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{

		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{

		try{

			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();

		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}

	public Vector getResults(){

		return vResultSet;

	}

	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try{

			if(ps		 != null) ps.close();

		}catch(SQLException sqlex){
			strError +=	"Msg="+sqlex.getMessage()+
						", Error code="+sqlex.getErrorCode()+
						", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections clears strError, so the statement error text is saved here and placed
		// in front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError)
			throw new SQLException(strError);

		if(!bConnOk)
			throw new SQLException(strError);

	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

		// vArguments must hold exactly one block, a vector containing a single string;
		// executeQuerys checks the inner size.
		if(vArguments.size() !=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// A pool failure is raised as SQLException, which the execute overloads turn into code -1.
		if(!openConnections())
			throw new SQLException(strError);

		// NVL makes the query return 0 instead of null when no code matches the pattern.
		ps = conndbcenope.prepareStatement("SELECT NVL(MAX(SUBSTR(COD_INDISP,10,15)),0) AS \"SEQUENCE\" FROM CENOPE_INGE_INDISP WHERE COD_INDISP LIKE ?",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);

	}

	private boolean openConnections(){

		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
			try{

				if (conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_INDISP_SEQ_NEW");

			}catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

		return bOk;

	}

	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();

		if(!bSetConnection){

			try{
				if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INDISP_SEQ_NEW",conndbcenope);
			}catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

			conndbcenope = null;

		}

		return bOk;

	}

	private boolean executeQuerys()throws GcqsQuerySystemException{

		try{

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size() !=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			// The string is bound as given, so any LIKE wildcards must already be in it. A value
			// that is not a String fails the cast and ends as code -2.
			ps.setString(1,(String)vQueryArgument.get(0));

			vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0,"CENOPE_QRY_INGE_INDISP_SEQ_NEW");
			// The ResultSet stays open on ps until the next closeStatements.
			vResultSetQuery.add(1,ps.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;

		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}

}
