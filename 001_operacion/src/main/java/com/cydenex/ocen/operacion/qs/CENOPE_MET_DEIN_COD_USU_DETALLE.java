/*
 * Reads, for one suffix and one node, the highest five-character segment of COD_DEIN_DESCARGO_USU
 * from CENOPE_DEIN_DESCARGOS and exposes it as one row under CENOPE_QRY_DEIN_COD_USU_DETALLE.
 * execute releases the previous statement and pooled connection and prepares the SQL on a
 * "dbcenope" connection. It then binds two string arguments and stores [[name, ResultSet]] for
 * getResultSet. A connection given to setConnection is used as is and is never freed here. A
 * ResultSet stays usable only until the next execute or closeStatements.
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

public class  CENOPE_MET_DEIN_COD_USU_DETALLE  implements IExecutorMethod  {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once set by setConnection, this flag makes openConnections and closeConnections skip the
	 * pool for the life of the instance.
	 */
	private boolean bSetConnection=false;

	// Table prepared statments
	private PreparedStatement ps=null;
	private Pool refPool=Pool.getInstance();

		//   Connections
	private Connection conndbcenope=null;

	public CENOPE_MET_DEIN_COD_USU_DETALLE()  {}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)  {
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}


	public void setConnection(Connection conn)  {
		if(conn!=null)  {
			// Frees a previously pooled connection so that it is not lost when the field is
			// replaced.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}


	public Vector getMaxNumberOfRecords()  {
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
		// Any other name gives NameNotFoundException code 13; calling this before a successful
		// execute fails on the null vResultSet.
		if(strQueryName.equals("CENOPE_QRY_DEIN_COD_USU_DETALLE"))  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else  throw new NameNotFoundException(13,strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {

		try {
			// The old statement and connection are released before prepare takes new ones; an
			// error there is rethrown as code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)  {
			throw ex;
		}
		catch(SQLException ex)  {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException  {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException  {
		try {
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)  {
			throw ex;
		}
		catch(SQLException ex)  {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	public Vector getResults()  { return vResultSet; }


	/**
	 * Closes the statements and releases a pooled connection, even when a statement failed to close.
	 */
	public void closeStatements() throws SQLException  {
		strError=new String();
		boolean bError=false;

		try {
			if(ps!=null)  ps.close();
		}
		catch(SQLException sqlex)  {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}

		ps=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// Restores the statement error that closeConnections cleared when it reset strError,
		// keeping both messages in order.
		strError = strStmtError + strError;
		if(!bError&&bConnOk)  return;
		else  throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException  {
		// Exactly one argument block is required because this class runs a single query.
		if(vArguments.size()!=1)  throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if(!openConnections())  throw new SQLException(strError);

		// For a 14-character code, SUBSTR(code, LENGTH-9, 5) takes characters 5 to 9 and
		// SUBSTR(code, LENGTH-3, 4) takes the last four; e.g. "XXXX00042-ABCD" gives "00042" when
		// the suffix is "ABCD". MAX compares these as text, and NVL returns 0 when no row matches,
		// so one row comes back.
		ps=conndbcenope.prepareStatement("SELECT NVL ( MAX ( SUBSTR ( COD_DEIN_DESCARGO_USU , LENGTH(COD_DEIN_DESCARGO_USU )-9 , 5 ) ) , 0 ) AS COD_USU   FROM CENOPE_DEIN_DESCARGOS   WHERE SUBSTR ( COD_DEIN_DESCARGO_USU , length ( COD_DEIN_DESCARGO_USU ) -3 , 4 ) = ? AND   COD_NODO_ASOCIADO = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}


	//      opens connections, if requested
	private boolean openConnections()  {
		boolean bOk=true;

		strError=new String();
		if(!bSetConnection)  {
			try {
				// Taken from the pool only when no connection is held, under this class name.
				if(conndbcenope==null)   conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_DEIN_COD_USU_DETALLE");
			}
			catch(Exception excp)  {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}


	//       closes connections , if opened
	private boolean closeConnections()  {
		boolean bOk=true;

		strError=new String();
		if(!bSetConnection)  {
			try {
				if(conndbcenope!=null)   refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_COD_USU_DETALLE",conndbcenope);
			}
			catch(Exception excp)  {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}

			// Cleared whether or not freeConnection threw.
			conndbcenope=null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException  {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold two values: the first is matched against the last four
			// characters and the second against COD_NODO_ASOCIADO.
			if(vQueryArgument.size()!=2)  throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			ps.setString(1,(String)vQueryArgument.get(0));

			ps.setString(2,(String)vQueryArgument.get(1));

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_COD_USU_DETALLE");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Stored only after executeQuery succeeds, in the [[name, ResultSet]] layout that
			// getResultSet reads.
			vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)  {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)  {
			throw ex;
		}
		catch(Exception ex)  {
			// A value that is not a String, for example, fails the cast and is reported with code
			// -2.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}


} //       end of class
