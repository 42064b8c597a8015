/*
 * Runs one query against CENOPE_REF_TABLE_MANAG_CONFIG that selects configuration rows by one
 * element-area id and two IN conditions on element type and module. The single argument block
 * holds a String and two String arrays. prepare checks them, fills a PatternTemplateSQL with them
 * and prepares the completed SQL text, so executeQuerys only runs it and stores the query name and
 * ResultSet in vResultSet. Each execute first closes the previous statement and pooled connection,
 * and a connection passed to setConnection is used and kept instead of one from the dbcenope pool.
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

public class CENOPE_MET_GET_SECTIONS_BY_AREA_ELEM  implements IExecutorMethod {

	private String				strError				  	    = null;
	private String				strMethodName			    = null;
	/**
	 * One block of exactly three elements: a String and two non-empty String arrays.
	 */
	private Vector				vArguments						    = null;
	private Vector				vResultSet					    = null;
	/**
	 * Once true, pooled connections are neither taken nor freed.
	 */
	private boolean				bSetConnection			    = false;

	private PreparedStatement	preparedStatement		  	    = null;

	private Pool				refPool					        = Pool.getInstance();
	private Connection			conndbcenope					      = null;

	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName			 = strMethod;
		vArguments				 = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		// A null connection is ignored.
		if (conn != null) {
			//cerramos las anteriores conexiones
			closeConnections();
			//asignamos las conexiones suministradas por el método externo al objeto interno
			//este método debe tener un preparedstatement con una sola consulta
			conndbcenope			=		conn;
			bSetConnection		=		true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		//número de elementos que contiene el preparedstatement
		vMaxNumberOfRecords.addElement(new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{

		if (strQueryName.equals("CENOPE_QRY_GET_SECTIONS_BY_AREA_ELEM"))	{
			// Valid only after a successful execute, since vResultSet is null before that.
			return (ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nScroll) throws GcqsQuerySystemException {
		try {
			// Frees the previous statement, its ResultSet and any pooled connection; prepare then
			// takes a connection again.
			closeStatements();
			prepare(nScroll);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}	


	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nScroll)
		throws GcqsQuerySystemException {
		try {
			closeStatements();

			// Stored only after closeStatements succeeds, so a close failure keeps the old
			// arguments.
			strMethodName		= strMethod;
			vArguments			= vArgumentsParam;

			prepare(nScroll);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}


	public Vector getResults() {
		return vResultSet;
	}


	public void closeStatements() throws SQLException {
		strError	= new String();
		boolean bError	= false;
		try {
			if ( preparedStatement != null) preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		preparedStatement		= null;

		// closeConnections resets strError, so the statement message is saved and joined back in
		// front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nScroll)
		throws SQLException, GcqsQuerySystemException {

		int  nQueryArguments = vArguments.size();
		int nNumQueries = 1;
		// Exactly one block is accepted; any other count fails with code 6.
		if (nNumQueries != nQueryArguments)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");

		// The pool's message becomes the SQLException text, which execute wraps with code -1.
		if (!openConnections())
			throw new SQLException(strError);

		int					nQuery				= 0;
		// Set before each cast so a ClassCastException below reports code 11 when an array was
		// expected and 12 when a String was.
		boolean				bArrayExpected		= false;

		Vector	vQueryArgument = (Vector)vArguments.elementAt(nQuery);
		// Checked after the connection was taken, so on this error the connection stays assigned
		// until the next closeStatements.
		if (vQueryArgument.size() != 3)
		  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				
		try {
			PatternTemplateSQL	PTSQuery0 = new PatternTemplateSQL("SELECT"+
										   " ID_SEC_ELEM_AREA, ID_COMUN_MODULO, COD_TIPO_ELEMENTO "+
										   "  FROM CENOPE_REF_TABLE_MANAG_CONFIG CONF "+
										   "  WHERE CONF.ID_SEC_ELEM_AREA = ?  "+
										   " \t AND CONF.COD_TIPO_ELEMENTO IN ( ? )  "+
										   " \t AND CONF.ID_COMUN_MODULO IN (? )");
			bArrayExpected = false;
			PTSQuery0.setArgument (0, ((String)vQueryArgument.elementAt(0)), 1);

			bArrayExpected = true;
			// An empty array fails with code 19 before it reaches the template.
			if (((String [])vQueryArgument.elementAt(1)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			PTSQuery0.setArgumentArray (1, (String [])vQueryArgument.elementAt(1), 0);

			bArrayExpected = true;
			if (((String [])vQueryArgument.elementAt(2)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			PTSQuery0.setArgumentArray (2, (String [])vQueryArgument.elementAt(2), 1);

			try {
				// No parameters are bound after this, so the template must yield the finished SQL
				// text. The statement uses nScroll as its type and is read-only.
				preparedStatement = conndbcenope.prepareStatement(PTSQuery0.getCompleteForm(), nScroll, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
				return;
			}
			catch (NotEnoughArgumentsException neaex) {
				// A NotEnoughArgumentsException from the template becomes an SQLException, which
				// the execute methods wrap with code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			// Example: a plain String where element 1 expects String[] fails while bArrayExpected
			// is true, giving code 11 and "An array value was expected".
			throw new GcqsQuerySystemException((bArrayExpected?11L:12L),
												((bArrayExpected?"An array value":"A primitive value")+" was expected"));
		}
	}

	private boolean openConnections() {
		boolean	bOk			= true;
		strError			= new String();

		if (!bSetConnection) { // opening prepareform (opening means getting connection)
			try {
				// A connection already held is reused.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_SECTIONS_BY_AREA_ELEM");
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean	bOk			= true;
		strError			= new String();

		// An external connection is kept; only pooled ones are freed.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_SECTIONS_BY_AREA_ELEM", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open takes a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try {
			// No argument checks here: prepare already checked the block and built the full SQL,
			// so the statement runs without binding.
			Vector	vResultSetAux		 = new Vector(1);
		
			Vector	vResultSetQuery	= new Vector(2);

			vResultSetQuery.addElement("CENOPE_QRY_GET_SECTIONS_BY_AREA_ELEM");
			vResultSetQuery.addElement(preparedStatement.executeQuery());
			vResultSetAux.addElement(vResultSetQuery);

			// Replaced only after the query ran, so a failure keeps the previous Vector.
			vResultSet		= vResultSetAux;

			return true;
		}
		catch		(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch		(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
