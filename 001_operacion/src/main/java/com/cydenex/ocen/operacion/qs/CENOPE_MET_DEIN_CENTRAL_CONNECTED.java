/*
 * Runs one parameterised hierarchical query on a "dbcenope" connection and exposes its ResultSet
 * under the name CENOPE_QRY_DEIN_CENTRAL_CONNECTED. Each execute first calls closeStatements to
 * close the previous statement and free any pooled connection. prepare then checks the argument
 * shape, opens a connection and prepares the SQL. executeQuerys binds the argument and stores
 * [[name, ResultSet]] in vResultSet. A connection passed to setConnection is owned by the caller:
 * bSetConnection stops the pool from being used to get or free one. Closing the statement also
 * closes its ResultSet, so a result is only valid until the next execute or closeStatements.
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

public class  CENOPE_MET_DEIN_CENTRAL_CONNECTED  implements IExecutorMethod  {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Becomes true on the first non-null setConnection and is never reset, so the pool is not used
	 * again by this instance.
	 */
	private boolean bSetConnection=false;

	// Table prepared statments
	private PreparedStatement ps=null;
	private Pool refPool=Pool.getInstance();

		//   Connections
	private Connection conndbcenope=null;

	public CENOPE_MET_DEIN_CENTRAL_CONNECTED()  {}

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)  {
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}


	/**
	 * Any pooled connection still held is freed before it is overwritten; a null argument leaves
	 * the current mode and connection unchanged.
	 */
	public void setConnection(Connection conn)  {
		if(conn!=null)  {
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}


	/**
	 * Returns a one-entry Vector holding 0.
	 */
	public Vector getMaxNumberOfRecords()  {
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
		// Reads index 0 then index 1 of the layout built in executeQuerys; before a successful
		// execute vResultSet is null and this throws NullPointerException.
		if(strQueryName.equals("CENOPE_QRY_DEIN_CENTRAL_CONNECTED"))  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else  throw new NameNotFoundException(13,strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {

		try {
			// Cleanup comes before prepare so a new statement never replaces one that is still
			// open; a close failure becomes error code -1 and no query runs.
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
			// The new method name and arguments are stored only after cleanup succeeds.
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
	 * The statement reference is cleared even if close fails.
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
		// closeConnections resets strError, so the statement error is saved and put in front; if
		// both fail, the message holds the statement line and then the connection line.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError&&bConnOk)  return;
		else  throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException  {
		// vArguments holds one block per query, and this class runs one query, so a size of 0 or 2
		// is rejected with code 6.
		if(vArguments.size()!=1)  throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if(!openConnections())  throw new SQLException(strError);

		// START WITH picks the element with the given id, and CONNECT BY PRIOR COD_FUNCIONAL_PADRE
		// = COD_FUNCIONAL steps from each row to the row whose code is its parent code, so the set
		// is that element and its ancestors; only those of type 'CEN' are returned.
		ps=conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_TIPO_ELEMENTO   FROM CENBDE_V_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = 'CEN' AND    ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t FROM CENBDE_V_ELEMENTOS   \t\t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		ps.setMaxRows(0);
	}


	//      opens connections, if requested
	private boolean openConnections()  {
		boolean bOk=true;

		strError=new String();
		if(!bSetConnection)  {
			try {
				// A connection is taken only if none is held, so repeated calls reuse the same
				// one.
				if(conndbcenope==null)   conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_DEIN_CENTRAL_CONNECTED");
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
				if(conndbcenope!=null)   refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_CENTRAL_CONNECTED",conndbcenope);
			}
			catch(Exception excp)  {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}

			// The reference is cleared even when freeing fails, so the next openConnections gets a
			// new connection.
			conndbcenope=null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException  {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// The single value is bound as a String to the only placeholder, the starting element
			// id.
			if(vQueryArgument.size()!=1)  throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			ps.setString(1,(String)vQueryArgument.get(0));

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_CENTRAL_CONNECTED");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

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
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}


} //       end of class
