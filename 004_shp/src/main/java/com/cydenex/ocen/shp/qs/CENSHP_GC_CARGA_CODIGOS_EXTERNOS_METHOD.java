/*
 * Runs one read-only query on the "dbcenshp" connection and hands back its open result set. The
 * query lists master records of a given type whose codes have no row in the relation table, with a
 * description column chosen by comparing types. Execute closes the previous statement, prepare
 * builds the statement on a pooled or caller-supplied connection, and executeQuerys binds the
 * single argument block and stores the result. The result set stays valid only until the next
 * execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_CARGA_CODIGOS_EXTERNOS_METHOD implements isf.domain.gcqs.IExecutorMethod
{
	/*
	** Class data definition
	** ---------------------
	** Container for error return in close statements
	** Name of the method to execute
	** Vector containing arguments for the method
	** Vector containing ResultSet's for the method
	** Flag set when the connection is supplied from outside
	*/

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds one two-element Vector, the query name and then the ResultSet, set by executeQuerys;
	 * it is null before the first successful run.
	 */
	private Vector vResultSet = null;
	/**
	 * When true the connection belongs to the caller and is neither fetched nor released here.
	 */
	private boolean bSetConnection = false;

	/*
	** Prepared Statement containing querys for this method
	*/
	private PreparedStatement externosStatement = null;

	/*
	** Connection pool definition and querys needed for this method
	** ------------------------------------------------------------
	** The connection is got from the connection pool.
	** The querys needed are connnected automatically by using methods openConnections() and closeConnections()
	*/
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init ( String strMethod,
									  Vector vArgumentValues,
									  long lUserId,
									  String strUserName,
									  long lProfileId,
									  String strLanguage,
									  String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// Frees any pooled connection before it is replaced; a null argument changes nothing.
			this.closeConnections();
			this.conndbcenshp = conn;
			this.bSetConnection = true;
		}
	}
	/**
	 * Returns a single zero entry, matching the single query.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Needs a successful execute first because vResultSet is null before it; any other name raises
	 * code 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GC_CARGA_CODIGOS_EXTERNOS_QUERY"))
		{
			return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException (13L, strQueryName);
	}
	public boolean execute () throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute (int nBrowseMode) /*
** ResultSet.TYPE_FORWARD_ONLY
** ResultSet.TYPE_SCROLL_INSENSITIVE
** ResultSet.TYPE_SCROLL_SENSITIVE
*/
 throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes its result set and releases a pooled
			// connection before prepare takes one again.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (SQLException ex) {throw new GcqsQuerySystemException(-1L, ex.toString());}
	}
	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) /*
** ResultSet.TYPE_FORWARD_ONLY
** ResultSet.TYPE_SCROLL_INSENSITIVE
** ResultSet.TYPE_SCROLL_SENSITIVE
*/
 throws GcqsQuerySystemException
	{
		try
		{
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (SQLException ex) {throw new GcqsQuerySystemException(-1L, ex.toString());}
	}
	public Vector getResults ()
	{
		return this.vResultSet;
	}
	/**
	 * Errors from closing the statement and from releasing the connection are combined into one
	 * SQLException, thrown only after both steps have run.
	 */
	public void closeStatements () throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
		try
		{
			if (this.externosStatement != null) this.externosStatement.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.externosStatement = null;
		// Saved because closeConnections clears strError.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) throw new SQLException (this.strError);
	}
	private void prepare (int nBrowseMode) /*
** ResultSet.TYPE_FORWARD_ONLY
** ResultSet.TYPE_SCROLL_INSENSITIVE
** ResultSet.TYPE_SCROLL_SENSITIVE
*/
 throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted, checked before a connection is taken.
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!this.openConnections()) throw new SQLException (this.strError);
		// The NOT IN subquery drops codes already linked in CENSHP_GC_TABLA_RELACION for the same
		// type. DECODE shows DESCRIPCION when the row type equals the first parameter and
		// RAZON_SOCIAL otherwise.
		this.externosStatement = this.conndbcenshp.prepareStatement(
										"SELECT   CENSHP_GC_DATOS_MAESTROS.CODIGO,   (DECODE(CENSHP_GC_DATOS_MAESTROS.TIPO, ? ,   \t CENSHP_GC_DATOS_MAESTROS.DESCRIPCION, CENSHP_GC_DATOS_MAESTROS.RAZON_SOCIAL)) AS DESCRIPCION   FROM   CENSHP_GC_DATOS_MAESTROS    WHERE    CENSHP_GC_DATOS_MAESTROS.TIPO= ? AND    CENSHP_GC_DATOS_MAESTROS.CODIGO NOT IN (SELECT    CENSHP_GC_DATOS_MAESTROS.CODIGO   \tFROM   \tCENSHP_GC_DATOS_MAESTROS,   \tCENSHP_GC_TABLA_RELACION   \tWHERE   \t CENSHP_GC_DATOS_MAESTROS.TIPO = CENSHP_GC_TABLA_RELACION.TIPO_ENTIDAD AND   \t CENSHP_GC_DATOS_MAESTROS.TIPO= ? AND   \t CENSHP_GC_DATOS_MAESTROS.CODIGO = CENSHP_GC_TABLA_RELACION.CODIGO_EXTERNO)"
										,nBrowseMode
										,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		this.externosStatement.setMaxRows(0);
	}
	/**
	 * Fetches a pool connection only when none is held and none was supplied; failure returns
	 * false with the message in strError.
	 */
	private boolean openConnections ()
	{
		boolean bOk = true;
		this.strError = new String();
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenshp == null)
					this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_CARGA_CODIGOS_EXTERNOS_METHOD");
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * Clears the field even when freeing fails, so a later open asks the pool again.
	 */
	private boolean closeConnections ()
	{
		boolean bOk = true;
		this.strError = new String();
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenshp != null) this.refPool.freeConnection("dbcenshp", "CENSHP_GC_CARGA_CODIGOS_EXTERNOS_METHOD", this.conndbcenshp);
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
			this.conndbcenshp = null;
		}
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// SQL errors surface as code -1 and a wrong argument count as code 1; any other failure,
		// such as a value that is not a String, becomes code -2.
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			// The block needs two Strings: the first is compared in DECODE, the second filters
			// both the outer query and the subquery by type. Example: {"C","C"} lists type C
			// records with DESCRIPCION, while {"P","C"} lists the same records with RAZON_SOCIAL.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			this.externosStatement.setString(1, (String) vQueryArgument.get(0));
			this.externosStatement.setString(2, (String) vQueryArgument.get(1));
			this.externosStatement.setString(3, (String) vQueryArgument.get(1));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_CARGA_CODIGOS_EXTERNOS_QUERY");
			vResultSetQuery.add(1, this.externosStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// The stored results are replaced only after the query has run.
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1L, sqlex.toString());}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (Exception ex) {throw new GcqsQuerySystemException(-2L, ex.toString());}
	}
}
