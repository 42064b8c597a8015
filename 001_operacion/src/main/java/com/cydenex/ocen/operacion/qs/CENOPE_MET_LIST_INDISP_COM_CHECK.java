/*
 * Counts the CENOPE_INDISP_COMERCIALES rows for one entity id and entity type whose COD_ESTADO_ONS
 * differs from a given code, and returns the one-row ResultSet under the name
 * CENOPE_QRY_LIST_INDISP_COM_CHECK. execute closes the earlier statement, prepare opens or reuses
 * a connection and builds the statement, and executeQuerys binds the three values and stores the
 * result in vResultSet for getResultSet and getResults. A connection given through setConnection
 * replaces the shared Pool for every later call.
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

public class CENOPE_MET_LIST_INDISP_COM_CHECK implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
 	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private PreparedStatement psStatement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * Ignored when null. Otherwise any pooled connection is freed before bSetConnection is set,
	 * because once the flag is true closeConnections no longer frees anything.
	 */
	public void setConnection(java.sql.Connection conn){
		if(conn!=null){
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this query name is accepted, and other names raise code 13. The stored ResultSet exists
	 * only after execute has succeeded.
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
		if(strQueryName.equals("CENOPE_QRY_LIST_INDISP_COM_CHECK")){
			 return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute()throws GcqsQuerySystemException{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements also returns the pooled connection, and prepare then takes one from the pool
	 * again, unless a connection was supplied through setConnection.
	 */
	public boolean execute(int rsType)throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(rsType);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int rsType)throws GcqsQuerySystemException{
		try{
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(rsType);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws SQLException{
		strError=new String();
		boolean bError=false;

		//Close statement
		try{
			if(psStatement!=null){
				psStatement.close();
			}
		}catch(SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psStatement=null;
		// Saved because closeConnections overwrites strError; both messages are joined for the
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk){
			throw new SQLException(strError);
		}
	}

	private void prepare(int rsType) throws SQLException,GcqsQuerySystemException{
		if(vArguments.size()!=1){
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		if(!openConnections()){
			throw new SQLException(strError);
		}

		// COUNT(*) always yields exactly one row, which is zero when nothing matches. Rows with a
		// NULL COD_ESTADO_ONS are never counted, because a <> comparison with NULL is not true.
		psStatement=conndbcenope.prepareStatement
			(
			 "SELECT COUNT(*) FROM CENOPE_INDISP_COMERCIALES "+
			 "  WHERE ID_ENTIDAD = ? "+
			 "  AND COD_ESTADO_ONS <> ? "+
			 "  AND TIPO_ENTIDAD =?",
			 rsType,ResultSet.CONCUR_READ_ONLY
			 );
		psStatement.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection){
			try{
				if(conndbcenope==null){
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_LIST_INDISP_COM_CHECK");
				}
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		} //if
		return bOk;
	}

	private boolean closeConnections(){
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection){
			try{
				if(conndbcenope!=null){
					refPool.freeConnection("dbcenope","CENOPE_MET_LIST_INDISP_COM_CHECK",conndbcenope);
				}
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope=null;
		} //if
		return bOk;
	}

	private boolean executeQuerys()throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;
			Vector vResultSetQuery=null;

			//Query Arguments
			vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold exactly three values in bind order: entity id, excluded state
			// code, entity type. Any other count fails with code 1, which the catch below rethrows
			// as is.
			if(vQueryArgument.size()!=3){
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			// Only the id is numeric: it is parsed as a double and then truncated, so "45.0" binds
			// 45. The other two values are bound as strings unchanged.
			psStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			psStatement.setString(2,(String)vQueryArgument.get(1));
			psStatement.setString(3,(String)vQueryArgument.get(2));
			//Execute Query
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_LIST_INDISP_COM_CHECK");
			vResultSetQuery.add(1,psStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Stored as [[query name, ResultSet]], the layout that getResultSet reads with
			// get(0).get(1). A failed query leaves the previous value in place.
			vResultSet=vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} //executeQuerys
};
