/*
 * Runs four read-only queries in one call: a formatted current date, states with descriptions
 * translated into the user's language, motives filtered by language, and tollers. execute closes
 * earlier statements, prepares all four and runs them, storing each result as a name/ResultSet
 * pair that getResultSet finds by name. The connection is either injected through setConnection,
 * and then never released here, or borrowed from the pool under "dbcenope" and returned by
 * closeStatements. Results stay readable only until the next execute or closeStatements closes the
 * statements that own them.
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

public class CENOPE_MET_SUIN_FILTRO_LISTADO implements IExecutorMethod {

	/**
	 * Error text of the latest open or close step; openConnections, closeConnections and
	 * closeStatements each reset it before appending, and it becomes the message of the
	 * SQLException they lead to.
	 */
	private String strError = null;

	private String strMethodName = null;
	
	private Vector vArguments = null;
	
	private Vector vResultSet = null;

	/**
	 * True once a caller-owned connection has been injected; from then on openConnections and
	 * closeConnections leave the pool alone, and nothing here sets it back to false.
	 */
	private boolean bSetConnection = false;
	
    /**
     * Upper-cased language code with single quotes doubled, because prepare splices it into SQL
     * string literals rather than binding it.
     */
    private String strLanguageUser = null;

    /**
     * ps0 to ps3 each back one query, in the same order as the argument blocks and result slots 0
     * to 3.
     */
    private PreparedStatement ps0 = null;
    
    private PreparedStatement ps1 = null;
    
    private PreparedStatement ps2 = null;
    
    private PreparedStatement ps3 = null;

    private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public CENOPE_MET_SUIN_FILTRO_LISTADO() {

    }


    /**
     * Only the method name, language and arguments are kept; init is the only place the language
     * is set, so it must run before execute, and strLanguage must be non-null since it is
     * upper-cased.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName=strMethod;
		
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		
		vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
		// A null connection is ignored, leaving the current connection mode unchanged.
		if (conn!=null)
		{
            // Returns any pooled connection still held before it is overwritten; this only has
            // effect before the first injection, while bSetConnection is still false.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query, in result-slot order, each set to 0.
     */
    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        return vMaxNumberOfRecords;

    }

    /**
     * Valid only after a successful execute; each name maps to the slot executeQuerys filled for
     * it, and any other name raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName)  throws  NameNotFoundException
    {
         if (strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE_FMTO"))
             return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
         else if (strQueryName.equals("CENOPE_QRY_SUIN_ESTADOS"))
             return (ResultSet)(((Vector)(vResultSet.get(1))).get(1));
         else if (strQueryName.equals("CENOPE_QRY_SUIN_MOTIVOS"))
             return (ResultSet)(((Vector)(vResultSet.get(2))).get(1));
         else if (strQueryName.equals("CENOPE_QRY_SUIN_TOLLERS"))
             return (ResultSet)(((Vector)(vResultSet.get(3))).get(1));
         else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first releases the previous statements and pooled connection, so re-running does not
     * leak them; SQL failures are rewrapped with code -1 while query-system errors pass through
     * unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
        catch (SQLException ex)
        {
			throw(new GcqsQuerySystemException(-1, ex.toString()));
        }
	}


    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same as execute(int) but replaces the stored method name and argument blocks first; the
     * language set by init is kept.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		}
        catch (SQLException ex)
        {
			throw(new GcqsQuerySystemException(-1, ex.toString()));
        }
    }

    public Vector getResults() {
		return(vResultSet);
    }

    /**
     * Closes each statement in its own try so one failure does not skip the rest, and nulls every
     * field regardless. Example: if ps1 fails to close, its "Msg=..., Error code=..., State=..."
     * line is kept, ps2 and ps3 are still closed, and the method ends by throwing an SQLException
     * carrying that text.
     */
    public void closeStatements() throws SQLException {

        strError = new String();
		boolean bError=false;
		try
		{
			if (ps0!=null) ps0.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
        }
		ps0 = null;
		try
		{
			if (ps1!=null) ps1.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
        }
		ps1 = null;
		try
		{
			if (ps2!=null) ps2.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
        }
		ps2 = null;
		try
		{
			if (ps3!=null) ps3.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
            ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
        }
		ps3 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, which is why the statement messages were copied aside;
		// they come first in the combined text.
		strError = strStmtError + strError;
		if (!bError && bConnOk)	return;
		else throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
		// Exactly four argument blocks are required, one per query, checked before any connection
		// is borrowed.
		if (vArguments.size()!=4)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		// A failed pool borrow is reported as an SQLException carrying the message from
		// openConnections.
		if (!openConnections())
			throw new SQLException(strError);
		// Oracle DECODE on the first parameter: 1 converts sysdate with CENBDT_F_SRV_TO_USR_DATE
		// using parameter 2 and formats it with parameter 3, 0 formats plain sysdate with
		// parameter 4, and any other value yields NULL. This text has no LAN_i18N token, so the
		// replace leaves it as is.
		String sQueryToken0 = "SELECT decode (? , 1, TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), 0, TO_CHAR(SYSDATE, ? )) as fecha from dual";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A max-rows value of 0 means no row limit in JDBC.
        ps0.setMaxRows(0);

		// The language code is substituted as a literal, not bound, so it depends on the quote
		// doubling done in init.
		String sQueryToken1 = "SELECT ID_SUIN_ESTADO ,   CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS DES_ESTADO   FROM CENOPE_SUIN_ESTADOS";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);

		// Keeps rows with no language code as well as those matching the user's, sorted by
		// description.
		String sQueryToken2 = "SELECT COD AS COD_MOTIVOS,  DES AS DES_CORT_MOTIVOS   FROM CENBDT_TABLA   WHERE IDTAB = 'O1U' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY 2";
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);

		String sQueryToken3 = "SELECT COD_TOLLER , DES_TOLLER   FROM CENBDT_V_TOLLERS   ORDER BY 2";
		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
		ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(0);

    }

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right and
	 * resuming after each match. Example: replacing "LAN_i18N" with "ES" in "x 'LAN_i18N' y
	 * 'LAN_i18N'" gives "x 'ES' y 'ES'".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at every index without advancing startIdx, so the input is
		// returned unchanged instead.
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

    /**
     * Borrows from the pool only when no connection was injected and none is already held; a
     * failure returns false with the message left in strError.
     */
    private boolean openConnections() {

		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SUIN_FILTRO_LISTADO");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
    }


    /**
     * Returns a pooled connection and forgets it even if freeing fails; an injected connection is
     * neither freed nor cleared.
     */
    private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_SUIN_FILTRO_LISTADO", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return  bOk;
    }



	/**
	 * Each block is checked just before its query runs, so a bad block stops the run with code 1
	 * after earlier queries have executed; vResultSet is replaced only when all four succeed.
	 * Other failures, such as a non-numeric or non-String argument, are wrapped with code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(4);
			Vector vQueryArgument = (Vector)(vArguments.get(0));
			
			if (vQueryArgument.size()!=3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
			{       	
				// Block 0 holds, by index, the date format, the value for the date conversion
				// function and the flag; numeric strings go through Double, so "1.0" becomes 1 and
				// "1.9" is truncated to 1.
				ps0.setLong(1, (new Double((String)(vQueryArgument.get(2)))).longValue());
				ps0.setLong(2, (new Double((String)(vQueryArgument.get(1)))).longValue());
				// The same format string fills both format parameters, since only one DECODE
				// branch is used.
				ps0.setString(3, (String)(vQueryArgument.get(0)));
				ps0.setString(4, (String)(vQueryArgument.get(0)));
			}
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_COMUN_SYSDATE_FMTO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vQueryArgument = (Vector)(vArguments.get(1));
			
			// Blocks 1 to 3 must be empty because their queries take no parameters.
			if (vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_ESTADOS");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			
			vQueryArgument = (Vector)(vArguments.get(2));
			
			if (vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_MOTIVOS");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);
			
			vQueryArgument = (Vector)(vArguments.get(3));
			
			if (vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_TOLLERS");
			vResultSetQuery.add(1, ps3.executeQuery());
			vResultSetAux.add(3,vResultSetQuery);
			
			vResultSet=vResultSetAux;

			return(true);
		}
		catch(SQLException sqlex)
		{
			throw(new GcqsQuerySystemException(-1, sqlex.toString()));
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);
		}

        catch (Exception ex)
        {
			throw(new GcqsQuerySystemException(-2, ex.toString()));
        }
     }
}
