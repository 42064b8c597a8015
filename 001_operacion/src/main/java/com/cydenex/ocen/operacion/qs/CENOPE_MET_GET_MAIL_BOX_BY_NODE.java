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
 * A.1.2 Obtener buzones por elemento de red
 */

public class CENOPE_MET_GET_MAIL_BOX_BY_NODE implements IExecutorMethod
{

	// Console: Generic methods interface (Start)
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		// Console: Set executable method data (Start)
		this.strMethodName = strMethod;
		// strLanguage must be non-null. The uppercased value is written into the 'LAN_i18N'
		// literal of the query, so "es" becomes 'ES'.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// Console: Set executable method data (End)
		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{
		if (conn != null) 
		{
			// This runs before bSetConnection is set, so a pooled connection is returned first. A
			// null argument is ignored.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		// Console: Get max number of records (Start)
		Vector vMaxNumberOfRecords = new Vector(1);


		vMaxNumberOfRecords.add(0, new Integer(0));
		// Console: Get max number of records (End)
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Console: Check the named resultset (Start)
		if (strQueryName.equals("CENOPE_QRY_GET_MAIL_BOX_BY_NODE")) 
		{
			// Valid only after a successful execute. Element 0 holds the pair [query name,
			// ResultSet].
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
		// Console: Check the named resultset (End)
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex; // Warnings or errors from executeQuerys
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement and any pooled connection before the new arguments
			// are stored.
			closeStatements();

			// Console: Prepare to execute query (Start)
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			// Console: Prepare to execute query (End)

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex; // Warnings or errors from executeQuerys
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		// Console: Get results (Start)
		return this.vResultSet;
		// Console: Get results (End)
	}

	public void closeStatements() throws SQLException 
	{
		// Console: Close all statements (Start)
		this.strError = new String();
		boolean bError = false;

		try
		{
			if (this.ps0 != null) 
			{
				this.ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true; // Continue to close others statements.
		}

		// Cleared even if close failed, so the statement is not closed twice.
		this.ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !(bConnOk))
			throw new SQLException(this.strError);
		// Console: Close all statements (End)
	}
	// Console: Generic methods interface (End)

	// Console: Private and extra methods (Start)
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Console: Prepare queries (Start)
		// Parameter check
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open connection
		if (!(openConnections()))
			throw new SQLException(this.strError);

		// Prepare statement for: A.1.2 Obtener buzones por elemento de red
		String sQueryToken0 = "SELECT BU.ID_BUZON,   BU.OPTIMIST_LOCK,    BU.COD_BUZON,    BA.ID_PERM_TRABAJO,    PT.COD_PERM_TRABAJO,    PT.ALCANCE,    CENBDT_TRASLATE_TEXT (ES.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = BU.ID_SECUENCIAL_ELEMENTOS) AS NOM_FUNCIONAL,    PT.DES_EJECUTOR,    ES.id_estado AS COD_ESTADO,   PT.ID_PTCC_TIPO,   TI.COD_TIPO   FROM CENOPE_PTCC_BUZONES BU,    CENOPE_PTCC_BUZON_ASIG BA,    CENOPE_PTCC_PERM_TRABAJO PT,    CENOPE_PTCC_ESTADOS ES,   CENOPE_PTCC_TIPOS TI   WHERE BU.ID_BUZON = BA.ID_BUZON (+)   AND BA.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO (+)   AND PT.ID_ESTADO = ES.ID_ESTADO (+)   AND BU.ID_SECUENCIAL_ELEMENTOS = ?   AND PT.ID_PTCC_TIPO = TI.ID_PTCC_TIPO (+)   ORDER BY ID_BUZON";
		// The placeholder sits inside the quoted argument of CENBDT_TRASLATE_TEXT, so the language
		// is fixed into the SQL text at prepare time. The (+) outer joins keep mail boxes that
		// have no assignment, permit, state or type, and those columns come back null.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

		// ps0 -> A.1.2 Obtener buzones por elemento de red
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	
		// ps0 -> A.1.2 Obtener buzones por elemento de red
		this.ps0.setMaxRows(0);
		// Console: Prepare queries (End)
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// An empty pattern would match at every index without advancing, so the input is returned
		// unchanged. Matching is literal and non-overlapping.
		if (aOldPattern.equals("")) 
		{
			return aInput;
		}		
		final StringBuffer result = new StringBuffer();		
		// startIdx and idxOld delimit various chunks of aInput; these  
		// chunks always end where aOldPattern begins		
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern); 
			
			// reset the startIdx to just after the current match, to see   
			// if there are any further matches    
			startIdx = idxOld + aOldPattern.length();
		} 
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));    
		return result.toString();
	}

	private boolean openConnections()
	{
		// Console: Open all dbpools (Start)
		boolean bOk = true;
		this.strError = new String();

		// With an external connection the pool is never touched, and the result is always true.
		if (!(this.bSetConnection)) 
		{
			try
			{
				if (this.conndbcenope == null) 
				{
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_MAIL_BOX_BY_NODE");
				}
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		// Console: Open all dbpools (End)

		return bOk;
	}

	private boolean closeConnections()
	{
		// Console: Close all dbpools (Start)
		boolean bOk = true;
		this.strError = new String();

		if (!(this.bSetConnection)) 
		{
			try
			{
				if (this.conndbcenope != null) 
				{
					// Only a pooled connection is released. An external one stays open for its
					// owner.
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MAIL_BOX_BY_NODE", this.conndbcenope);
				}
			
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when the release threw.
			this.conndbcenope = null;
		}
		// Console: Close all dbpools (End)

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Console: Execute queries of method (Start)
		try
		{
			Vector vQueryArgument;			// This vector contains arguments blocks
			Vector vResultSetQuery;			// This vector contains X records (Strings with resultset names and resultsets
			Vector vResultSetAux = new Vector(1);		// This vector contains Y records (vResultSetQuery items)

			// Parameter check and query execution
			// Prepare argument for query: A.1.2 Obtener buzones por elemento de red
			vQueryArgument = (Vector) this.vArguments.get(0);
			// This is checked only after prepare, so a wrong count still leaves ps0 prepared and
			// the connection held until the next closeStatements.
			if (vQueryArgument.size() != 1) 
			{
				// Escape with an exception because of one is expected to fill in this statement
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// The value arrives as a String, is parsed as a double and is then truncated: "42"
			// gives 42, "12.9" gives 12 and "1e3" gives 1000. Above 2^53 precision is lost, so
			// "9007199254740993" gives 9007199254740992. Non-numeric text or null ends up as code
			// -2.
			this.ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			// Executing query -> A.1.2 Obtener buzones por elemento de red
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_MAIL_BOX_BY_NODE");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			// vResultSet is assigned only after executeQuery succeeds, so a failed query leaves
			// the earlier results in place.
			vResultSetAux.add(0, vResultSetQuery);

			// Prepare for returning results
			this.vResultSet = vResultSetAux;
			
			return true; // Everything is OK

		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown before the generic catch so that code 1 is not rewrapped as -2.
			throw ex; // Warning of arguments number not match
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		// Console: Execute queries of method (End)
	}
	// Console: Private and extra methods (End)

	// Console: Instance data members (Start) 
	private String strError = null;		// Remember object error (if error management is required)
	private String strMethodName = null;	// Method name
	private Vector vArguments = null;	// Arguments
	private Vector vResultSet = null;	// Resultset (single-multiple)
	/**
	 * Set only by setConnection and never reset, so once it is true the pool is no longer used.
	 */
	private boolean bSetConnection = false;	// If connection has been established from outside

	// closeStatements works over all statement inner data member
	// (trying to close only those been initialized)
	private PreparedStatement ps0 = null;		// ps0 -> A.1.2 Obtener buzones por elemento de red

	// Console: Get global data instances (Start)
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	// Console: Get global data instances (End)

	// System variables to do i18N
	private String strLanguageUser = null; 
}
