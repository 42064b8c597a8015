package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//---------------------------------------------------------------------
//  QUERY SYSTEM CENOPE_MET_RELA_CALEND_USU_IN_SHIFT
//---------------------------------------------------------------------

public class CENOPE_MET_RELA_CALEND_USU_IN_SHIFT implements IExecutorMethod {
	
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
 
	//Declare SQL statements/result sets (if any)
	private PreparedStatement ps=null;
 
	//Connections to the database
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	/**
	 * Constructor.
	 */
	public CENOPE_MET_RELA_CALEND_USU_IN_SHIFT() {
	}

	/**
	 * Initializes query system: store method parameters into internal variables.
	 *
	 * @param strMethod semantic query method name
	 * @param vArgumentValues query argument blocks
	 * @param lUserId application user identifier
	 * @param strUserName application user name
	 * @param lProfileId application user's profile
	 * @param strLanguage application user's language
	 * @param strCountry application user's country
	 */
	public void init(String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		// Only the method name and arguments are kept. This query has no language text, so a null
		// language is accepted.
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection is released before bSetConnection is
	 * set. After that the caller owns the supplied connection, and closeConnections leaves it
	 * open.
	 */
	public void setConnection(Connection conn) {
		if(conn!=null) {
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}
		
	/**
	 * Maximum number of records to be retrieved.
	 * Default returned value of Integer(0) means no restriction.
	 *
	 * @return Vector of Integers
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		//Initialize array with minimum values
		vMaxNumberOfRecords.add(0, new Integer(0));
		return(vMaxNumberOfRecords);
	}

	//Get result sets in this Query System.

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_RELA_CALEND_USU_IN_SHIFT")) {
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		} else {
			throw(new NameNotFoundException(13, strQueryName));
		}
	}

	/**
	 * Executes Query System using a forward-only cursor.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Executes Query System using a cursor of the specified type.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(SQLException ex) {
			throw (new GcqsQuerySystemException(-1, ex.toString()));
		}
	}

	/**
	 * Executes Query System using a forward-only cursor and overrides the parameters.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Executes Query System using a cursor of the specified type and overrides the parameters.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(SQLException ex) {
			throw(new GcqsQuerySystemException(-1, ex.toString()));
		}
	}

	// Get result sets to send back to client
	public Vector getResults() {
		return(vResultSet);
	}

	/**
	 * Closes all Query System statements and its associated result sets.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Close preparedStatements from query statement
		try {
			if(ps!=null) ps.close();
		} catch ( SQLException sqlex ) { (strError)+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; } ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk) {
		} else throw(new SQLException(strError));
	}

	/**
	 * Creates and prepares all statements
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Create sql statements for main query
		if(vArguments.size()!=1) throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));
		if(!openConnections()) throw(new SQLException(strError));
		// Returns one row per user-shift on the given date that meets two conditions. Its shift
		// type must sit at a node of the given element type in the hierarchy under the start
		// element. That type must also have the same DES_TIPO_TURNO as the type of the given
		// configuration. Types are matched by description, so same-named types at different nodes
		// all count. The innermost subquery is compared with "=", so the configuration id must
		// resolve to at most one row or the database raises an error. If it resolves to none, no
		// rows are returned.
		ps=conndbcenope.prepareStatement ("SELECT USU.IND_DENTRO_TURNO, USU.COD_USUARIO " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " + 
				   "   CENOPE_RELA_CONFIG_TURNOS A, " + 
				   "   CENOPE_RELA_TIPOS_TURNO TIPOS " + 
				   "   WHERE USU.FEC_TURNO = ? " + 
				   "   AND A.ID_RELA_CONFIG_TURNOS = USU.ID_RELA_CONFIG_TURNOS " + 
				   "   AND A.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO " + 
				   "   AND TIPOS.ID_TIPO_TURNO IN (SELECT ID_TIPO_TURNO " + 
				   "   FROM CENOPE_RELA_TIPOS_TURNO TIP " + 
				   "   WHERE TIP.COD_NODO_ASOCIADO IN (select id_secuencial_elementos " + 
				   "   from cenbde_elementos " + 
				   "   where cod_tipo_elemento = ? " + 
				   "   start with id_secuencial_elementos = ? " + 
				   "   connect by prior cod_funcional = cod_funcional_padre) " + 
				   "   AND TIP.DES_TIPO_TURNO = (SELECT tipos.DES_TIPO_TURNO " + 
				   "   FROM CENOPE_RELA_TIPOS_TURNO tipos, " + 
				   "   CENOPE_RELA_CONFIG_TURNOS config " + 
				   "   WHERE tipos.ID_TIPO_TURNO = config.ID_TIPO_TURNO " + 
				   "   AND config.ID_RELA_CONFIG_TURNOS = ? ))",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	// end of prepare
	}

	private boolean openConnections() {
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEND_USU_IN_SHIFT");
			} catch (Exception excp) {
				(strError)+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return(bOk);
	}

	private boolean closeConnections() {
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEND_USU_IN_SHIFT", conndbcenope);
			} catch (Exception excp) {
				(strError)+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}
		return(bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;
			vQueryArgument=(Vector)vArguments.get(0);
			if(vQueryArgument.size()!=4) throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
			// Exactly four values are expected, in placeholder order: date string, element type
			// code, start element id and configuration id. The date string goes through
			// DateConverse and is rebuilt as a java.sql.Date from its millisecond value. The two
			// ids are parsed as doubles and truncated, so "7.9" binds 7, and bad input surfaces as
			// code -2.
			ps.setDate (1, new Date (DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			ps.setString(2, (String)vQueryArgument.get(1));
			ps.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
			ps.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());
			
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CALEND_USU_IN_SHIFT");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Results are replaced only after the query runs, so a failed run keeps the previous
			// ones.
			vResultSet=vResultSetAux;
			return(true);
		} catch(SQLException sqlex) {
			throw(new GcqsQuerySystemException(-1, sqlex.toString()));
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(Exception ex) {
			throw (new GcqsQuerySystemException(-2, ex.toString()));
		}
	}
}
