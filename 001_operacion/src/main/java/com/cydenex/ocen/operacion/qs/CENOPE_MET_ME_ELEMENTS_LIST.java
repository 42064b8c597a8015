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

/**
 * Runs one fixed query on dbcenope that joins CENOPE_RELA_ME_ELEM_ESTADO to CENBDE_V_ELEMENTOS.
 * The ResultSet is kept under the name CENOPE_QRY_ME_ELEMENTS_LIST. The SQL uses Oracle CONNECT BY
 * syntax.
 */
public class CENOPE_MET_ME_ELEMENTS_LIST 
	implements IExecutorMethod
{
	//This member holds if an error happen in a method execution
	private String strError = null;
	//This member holds the method name that this class execute
	private String strMethodName = null;
	//This member holds arguments for methods execution
	private Vector vArguments = null;
	//This member holds result sets of method execution
	private Vector vResultSet = null;
	//This member holds if connection has seted for method execution
	private boolean bSetConnection = false;
	//This is the PreparedStatement instance that this class used to execute
	//a sentence of method
	private PreparedStatement ps = null;
	//This is pool instance that this class used to obtain database connections
	private Pool refPool = Pool.getInstance();
	//This is a reference to connection of dbcenope database
	private Connection conndbcenope = null;
	
	
	//This method inicialize a class instance, used by GCQS package
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
		String strUserName, long lProfileId, String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A caller-supplied connection replaces any pooled one, which is freed first. From then on
	 * this instance never takes or frees pool connections. A null argument is ignored.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	//This method returns for each query in method, maximum number of 
	//record could be return. A value of "0" indicate not limit.
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// 0 means no limit, matching setMaxRows(0).
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	//This method returns a ResultSet requested by name
	public ResultSet getResultSet(String strQueryName) 
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_ME_ELEMENTS_LIST")) {
			// Valid only after a successful execute. Index 1 of the single [name, ResultSet] pair
			// is the ResultSet.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException((long)13,strQueryName);
	}
		
	//The execute method executes a method of data manipulation object
	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	//The execute method executes a method of data manipulation object
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException((long) -1, ex.toString());
		}
	}
	
	//This overridden method executes a specific method 
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, 
			ResultSet.TYPE_FORWARD_ONLY);
	}
	
	//This overridden method executes a specific method with browse mode
	public boolean execute(String strMethod,Vector vArgumentsParam, 
			int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			// Closes the previous statement and frees a pooled connection before preparing again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			
			return executeQuerys();
 		}
		catch (GcqsQuerySystemException ex) {
			throw ex;		
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException((long) -1, ex.toString());
		}		
	}
	
	
	//This method returns Result Sets after execute method
	public Vector getResults()
	{
		return vResultSet;
	}
	
	//The closeStatements method closes database query's object after
	//every execution
	public void closeStatements()
		throws SQLException
	{	
		// Reset so the thrown message reports only errors from this call.
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" +  sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() + ", State=" +
				sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		
		// Cleared even if close failed, so the same statement is not closed again.
		ps = null;
		// The connection is released even when the statement failed to close.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			if (!bConnOk) {
				throw new SQLException(strError);
			}
		}	
		else {
			throw new SQLException(strError);
		}					
	}

	//The prepare method prepares all method components and its arguments
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException((long) 6, 
				"Arguments blocks and number queries do not match");
		}		

		if (!openConnections()) {
			throw new SQLException(strError);
		}
		
		// Each scalar subquery walks upward from the element, itself included, through
		// COD_FUNCIONAL_PADRE and picks the row whose COD_TIPO_ELEMENTO equals the first
		// parameter. It must find at most one such row or execution fails. Parameter 3 switches
		// the filter: 0 keeps all rows, any other value keeps only the subtree rooted at the
		// ID_SECUENCIAL_ELEMENTOS in parameter 4.
		ps = conndbcenope.prepareStatement(
"SELECT ME_ESTADO.ID_ELEM_ESTADO,   \t" +
" ME_ESTADO.ID_SECUENCIAL_ELEMENTOS,   \t" +
" (   \t\tSELECT NOM_FUNCIONAL   \t\tFROM CENBDE_V_ELEMENTOS ELEM2   \t\t" +
"WHERE COD_TIPO_ELEMENTO = ?   \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   \t\t" +
"START WITH COD_FUNCIONAL = ELEM.COD_FUNCIONAL   \t ) DES_ESTRUCTURA,   \t" +
" ELEM.NOM_FUNCIONAL DES_ELEMENTO,   \t" +
" ME_ESTADO.ESTADO_ACTUAL,   \t" +
" ME_ESTADO.NUM_UNIDAD,   \t" +
" ME_ESTADO.OPTIMIST_LOCK,   \t" +
" (   \t\tSELECT ID_SECUENCIAL_ELEMENTOS   \t\tFROM CENBDE_V_ELEMENTOS ELEM2   \t\t" +
"WHERE COD_TIPO_ELEMENTO = ?   \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   \t\t" +
"START WITH COD_FUNCIONAL = ELEM.COD_FUNCIONAL   \t ) ID_ESTRUCTURA_CENTRAL   " +
"FROM CENOPE_RELA_ME_ELEM_ESTADO ME_ESTADO,   \t" +
" CENBDE_V_ELEMENTOS ELEM   " +
"WHERE ME_ESTADO.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS AND   \t" +
" ( 0 = ? OR   \t\t" +
"ELEM.ID_SECUENCIAL_ELEMENTOS IN (   \t\t\t " +
"SELECT VELEM.ID_SECUENCIAL_ELEMENTOS   \t\t\t " +
"FROM CENBDE_V_ELEMENTOS VELEM   \t\t\t " +
"START WITH VELEM.ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t " +
"CONNECT BY PRIOR VELEM.COD_FUNCIONAL=VELEM.COD_FUNCIONAL_PADRE   \t\t )   \t )"
,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);		
		
		ps.setMaxRows(0);
	}	
	
	//This method obtain the db connections
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// Only pool connections are managed here; a connection given through setConnection is used
		// as it is.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", 
						"CENOPE_MET_ME_ELEMENTS_LIST");
			}
			catch (Exception excp) {
				strError += "Msg=" +  excp.getMessage() + "\r\n";			
				bOk = false;
			}		
		}
		return bOk;		
	}
	
	//This method frees a db connection
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", 
						"CENOPE_MET_ME_ELEMENTS_LIST",
						conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" +  excp.getMessage() + "\r\n";			
				bOk = false;
			}
			// Cleared even when freeing fails, so it is not freed twice.
			conndbcenope = null;
		}
		return bOk;		
	}
		
	//This method executes a query
	private boolean executeQuerys() 
		throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Expects three strings: element type code, filter switch and start
			// ID_SECUENCIAL_ELEMENTOS.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException((long)1, 
					"Invalid number of arguments");
			}
			
			// The type code feeds both subqueries, so one value fills parameters 1 and 2.
			ps.setString(1, (String)vQueryArgument.get(0));
			ps.setString(2, (String)vQueryArgument.get(0));
			// Values are parsed as doubles and truncated toward zero. A switch of "0" or "0.4"
			// disables the subtree filter. A switch of "12" with "345" at index 2 keeps element
			// 345 and its descendants. Non-numeric values end with code -2.
			ps.setLong(3, new Double((String)vQueryArgument.get(1)).longValue()
);
			ps.setLong(4, new Double((String)vQueryArgument.get(2)).longValue()
);
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_ME_ELEMENTS_LIST");
			vResultSetQuery.add(1,ps.executeQuery());
			
			vResultSetAux.add(0,vResultSetQuery);
						
			// Assigned only after the query ran, so a failure leaves the previous results in
			// place.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException((long) -1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException((long) -2, ex.toString());
		}
	}	
}
