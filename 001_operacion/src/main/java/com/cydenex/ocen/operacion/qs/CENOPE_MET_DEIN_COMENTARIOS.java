/*
 * Lists the comments stored for one descargo id, each with its author code and description, and
 * exposes them under CENOPE_QRY_DEIN_COMENTARIOS. execute closes the prior statement and frees the
 * pooled "dbcenope" connection before preparing again. The single argument is parsed into a long
 * and bound to the query, and the result is kept as [[name, ResultSet]]. A connection passed to
 * setConnection is used instead of the pool and is left for the caller to close. Because closing a
 * statement closes its ResultSet, the result is valid only until the next execute.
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

public class  CENOPE_MET_DEIN_COMENTARIOS  implements IExecutorMethod  {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * After a non-null setConnection this stays true, so this instance never again takes or frees
	 * a pool connection.
	 */
	private boolean bSetConnection=false;

	// Table prepared statments
	private PreparedStatement ps=null;
	private Pool refPool=Pool.getInstance();

		//   Connections
	private Connection conndbcenope=null;

	public CENOPE_MET_DEIN_COMENTARIOS()  {}

	/**
	 * Stores only the method name and argument blocks; the other parameters are unused here.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)  {
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}


	public void setConnection(Connection conn)  {
		if(conn!=null)  {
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
		// The name must match exactly; the ResultSet sits at index 1 of the first entry.
		if(strQueryName.equals("CENOPE_QRY_DEIN_COMENTARIOS"))  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else  throw new NameNotFoundException(13,strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {

		try {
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
			// Runs before the fields change, so a failure to close leaves the previous method name
			// and arguments in place.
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
		// Joins the saved statement error with the connection error that closeConnections wrote
		// after clearing strError.
		strError = strStmtError + strError;
		if(!bError&&bConnOk)  return;
		else  throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException  {
		// Rejects any argument list that is not exactly one block, with code 6.
		if(vArguments.size()!=1)  throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if(!openConnections())  throw new SQLException(strError);

		// The (+) outer join keeps comments whose COD_USUARIO_COMENTARIO has no match in
		// CENBDT_V_USUARIOS, giving a null DES_USUARIO_COMENTARIO for them.
		ps=conndbcenope.prepareStatement("SELECT A.ID_DEIN_COMENTARIOS, A.ID_DEIN_DESCARGO, A.COD_USUARIO_COMENTARIO, B.DESCRIPCION AS DES_USUARIO_COMENTARIO,   A.DES_COMENTARIO, A.FEC_HOR_COMENTARIO_TS AS FEC_HOR_COMENTARIO, A.OPTIMIST_LOCK    FROM CENOPE_DEIN_COMENTARIOS A, CENBDT_V_USUARIOS B   WHERE A.ID_DEIN_DESCARGO = ?    AND A.COD_USUARIO_COMENTARIO = B.CODIGO (+)",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}


	//      opens connections, if requested
	private boolean openConnections()  {
		boolean bOk=true;

		strError=new String();
		if(!bSetConnection)  {
			try {
				// Reuses a held connection and asks the pool only when the field is null.
				if(conndbcenope==null)   conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_DEIN_COMENTARIOS");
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
				if(conndbcenope!=null)   refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_COMENTARIOS",conndbcenope);
			}
			catch(Exception excp)  {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}

			// Cleared even after a failed free, so the next open gets a new connection.
			conndbcenope=null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException  {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=(Vector)vArguments.get(0);
			if(vQueryArgument.size()!=1)  throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The string is parsed as a Double and truncated, so "12" and "12.9" both bind 12; a
			// non-numeric value throws NumberFormatException, reported below as code -2.
			ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_COMENTARIOS");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Only a successful query replaces vResultSet.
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
