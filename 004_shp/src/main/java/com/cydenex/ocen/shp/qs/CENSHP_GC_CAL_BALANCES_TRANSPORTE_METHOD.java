/*
 * Runs three read-only queries on the "dbcenshp" connection and hands back their open result sets.
 * The first joins master records to the relation table. The other two are the same
 * balance-configuration query, each filtered by its own balance type. Callers set the method name
 * and argument blocks through init or the argument-taking execute. Execute then closes earlier
 * statements, prepare builds new ones on a pooled or caller-supplied connection, and executeQuerys
 * binds arguments and stores the results. The result sets stay open only until the next execute or
 * closeStatements, so they must be read before either.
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

public class CENSHP_GC_CAL_BALANCES_TRANSPORTE_METHOD implements isf.domain.gcqs.IExecutorMethod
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
	/**
	 * Holds one Vector of String values per query, in query order; prepare requires exactly three
	 * blocks.
	 */
	private Vector vArguments = null;
	/**
	 * Filled by executeQuerys with one two-element Vector per query, holding the query name at
	 * index 0 and its ResultSet at index 1; it is null until the first successful run.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenshp alone, so the pool is not
	 * used and the caller owns the connection.
	 */
	private boolean bSetConnection = false;

	/*
	** Prepared Statement containing querys for this method
	*/
	private PreparedStatement clientesBalanceStatement = null;
	/**
	 * Runs the same SQL as the statement below; the two differ only in which argument block is
	 * bound to them.
	 */
	private PreparedStatement fieldsTypeBalancesStatement = null;
	private PreparedStatement fieldsTypeBalancesStatement2 = null;

	/*
	** Connection pool definition and querys needed for this method
	** ------------------------------------------------------------
	** The connection is got from the connection pool.
	** The querys needed are connnected automatically by using methods openConnections() and closeConnections()
	*/
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either a pool connection, taken in openConnections and given back in closeConnections,
	 * or the caller's connection from setConnection.
	 */
	private Connection conndbcenshp = null;

	/**
	 * Only the method name and argument blocks are stored; the user, profile and locale values are
	 * not kept.
	 */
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
	/**
	 * Any pooled connection is released first so it is not lost when replaced. A null argument
	 * changes nothing. Once set, the flag stays true for the life of the object.
	 */
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			this.closeConnections();
			this.conndbcenshp = conn;
			this.bSetConnection = true;
		}
	}
	/**
	 * Returns one zero per query, three here, in the same order as the result list.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Maps a query name to a fixed position in vResultSet, so a successful execute must come first
	 * because the field is null before it. An unknown name raises NameNotFoundException with code
	 * 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GC_CLIENTES_BALANCE_QUERY"))
		{
			return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY"))
		{
			return (ResultSet) ((Vector)this.vResultSet.get(1)).get(1);
		}
		else if (strQueryName.equals("CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY"))
		{
			return (ResultSet) ((Vector)this.vResultSet.get(2)).get(1);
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
			// Closing first also closes the previous run's result sets and returns any pooled
			// connection; prepare then takes a fresh one.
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
			// The new name and arguments are stored before prepare, which checks the block count.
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
	public void closeStatements () throws SQLException
	{
		// Reset so the message built here covers only this call.
		this.strError = new String();
		boolean bError = false;
		// Each statement is closed in its own try, so one failure does not stop the others from
		// being closed and nulled; every error is appended to strError.
		try
		{
			if (this.clientesBalanceStatement != null) this.clientesBalanceStatement.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.clientesBalanceStatement = null;
		try
		{
			if (this.fieldsTypeBalancesStatement != null) this.fieldsTypeBalancesStatement.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.fieldsTypeBalancesStatement = null;
		try
		{
			if (this.fieldsTypeBalancesStatement2 != null) this.fieldsTypeBalancesStatement2.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.fieldsTypeBalancesStatement2 = null;
		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// Thrown only after every statement is nulled and the connection released, so the object
		// can be reused even after a failure.
		if ((bError) || (!bConnOk)) throw new SQLException (this.strError);
	}
	private void prepare (int nBrowseMode) /*
** ResultSet.TYPE_FORWARD_ONLY
** ResultSet.TYPE_SCROLL_INSENSITIVE
** ResultSet.TYPE_SCROLL_SENSITIVE
*/
 throws SQLException, GcqsQuerySystemException
	{
		// Checked before openConnections, so a mismatch fails with code 6 before any connection is
		// taken.
		if (this.vArguments.size() != 3) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!this.openConnections()) throw new SQLException (this.strError);
		// nBrowseMode becomes the cursor type, and the rows are read-only.
		this.clientesBalanceStatement = this.conndbcenshp.prepareStatement(
										"SELECT   REL.CODIGO_SHP AS CODIGO,   DAT.RAZON_SOCIAL   FROM   CENSHP_GC_DATOS_MAESTROS DAT,   CENSHP_GC_TABLA_RELACION REL      WHERE DAT.TIPO = ? AND   DAT.CODIGO = REL.CODIGO_EXTERNO   AND REL.TIPO_ENTIDAD = ?"
										,nBrowseMode
										,ResultSet.CONCUR_READ_ONLY);
		// In JDBC a limit of zero means no row limit.
		this.clientesBalanceStatement.setMaxRows(0);
		// DECODE(?, '0', cod_tipo_balance, ?) turns a type of '0' into a match on every row. The
		// (+) outer join keeps configuration rows that have no matching formula. Rows come out in
		// ascending nivel_dependencia.
		this.fieldsTypeBalancesStatement = this.conndbcenshp.prepareStatement(
										"SELECT id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible,   CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales,   infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION   FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR   WHERE   cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) )   AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+)   ORDER by nivel_dependencia asc"
										,nBrowseMode
										,ResultSet.CONCUR_READ_ONLY);
		this.fieldsTypeBalancesStatement.setMaxRows(0);
		this.fieldsTypeBalancesStatement2 = this.conndbcenshp.prepareStatement(
										"SELECT id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible,   CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales,   infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION   FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR   WHERE   cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) )   AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+)   ORDER by nivel_dependencia asc"
										,nBrowseMode
										,ResultSet.CONCUR_READ_ONLY);
		this.fieldsTypeBalancesStatement2.setMaxRows(0);
	}
	/**
	 * A caller-supplied connection is used as is. Otherwise a pool connection is fetched only when
	 * none is held, so repeated calls take no extra connections. Failure returns false with the
	 * message in strError instead of throwing.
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
					this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_TRANSPORTE_METHOD");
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
	 * Clears the field even when freeing fails, so the next open asks the pool again; a
	 * caller-supplied connection is never released here.
	 */
	private boolean closeConnections ()
	{
		boolean bOk = true;
		this.strError = new String();
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenshp != null) this.refPool.freeConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_TRANSPORTE_METHOD", this.conndbcenshp);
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
		// SQL errors surface as code -1 and a wrong argument count as code 1. Any other failure,
		// such as a block that is not a Vector or a value that is not a String, becomes code -2.
		try
		{
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			// Each block must hold exactly one String, which is bound to both placeholders of its
			// statement.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			this.clientesBalanceStatement.setString(1, (String) vQueryArgument.get(0));
			// The same value filters both DAT.TIPO and REL.TIPO_ENTIDAD.
			this.clientesBalanceStatement.setString(2, (String) vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_CLIENTES_BALANCE_QUERY");
			vResultSetQuery.add(1, this.clientesBalanceStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument = (Vector) this.vArguments.get(1);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Example: a block holding "0" makes DECODE return cod_tipo_balance, so every
			// configuration row matches; a block holding "3" keeps only rows whose
			// cod_tipo_balance is '3'.
			this.fieldsTypeBalancesStatement.setString(1, (String) vQueryArgument.get(0));
			this.fieldsTypeBalancesStatement.setString(2, (String) vQueryArgument.get(0));
			Vector vFieldsResultSetQuery = new Vector(2);
			vFieldsResultSetQuery.add(0, "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY");
			vFieldsResultSetQuery.add(1, this.fieldsTypeBalancesStatement.executeQuery());
			vResultSetAux.add(1, vFieldsResultSetQuery);
			vQueryArgument = (Vector) this.vArguments.get(2);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			this.fieldsTypeBalancesStatement2.setString(1, (String) vQueryArgument.get(0));
			this.fieldsTypeBalancesStatement2.setString(2, (String) vQueryArgument.get(0));
			Vector vFieldsResultSetQuery2 = new Vector(2);
			vFieldsResultSetQuery2.add(0, "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY");
			vFieldsResultSetQuery2.add(1, this.fieldsTypeBalancesStatement2.executeQuery());
			vResultSetAux.add(2, vFieldsResultSetQuery2);

			// vResultSet is replaced only after all three queries have run.
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {throw new GcqsQuerySystemException(-1L, sqlex.toString());}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (Exception ex) {throw new GcqsQuerySystemException(-2L, ex.toString());}
	}
}
