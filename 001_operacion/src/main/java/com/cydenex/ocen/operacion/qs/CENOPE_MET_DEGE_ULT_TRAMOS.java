/*
 * Runs one parameterised SELECT and keeps its open ResultSet in a nested Vector under the name
 * CENOPE_QRY_DEGE_ULT_TRAMOS. For a given ID_DEGE_DETALLE, the query returns the
 * CENOPE_DEGE_TRAMOS_CAMBIOS rows recorded at the latest change timestamp of its descargo. A
 * caller supplies the language and arguments through init or through the execute overload that
 * takes them, runs execute, then reads the rows with getResultSet or getResults. Every execute
 * first closes the previous statement and connection, so an earlier ResultSet is readable only
 * until the next execute or closeStatements. The connection is either handed in through
 * setConnection and never freed here, or borrowed from Pool under "dbcenope" and freed on the next
 * close. strError is shared text that each open or close step resets and fills with failure
 * messages.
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

public class CENOPE_MET_DEGE_ULT_TRAMOS implements IExecutorMethod
{
	// Data
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave the connection alone, so a
     * caller-supplied connection is neither borrowed nor freed by this class.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Holds the statement of the last execute; closing it also closes the ResultSet kept in
     * vResultSet.
     */
    private PreparedStatement preparedStatement = null;
	
	// Instances
	private Pool refPool = Pool.getInstance();
	
	// References
	private Connection conndbcenope = null;

	// Constructor
	public CENOPE_MET_DEGE_ULT_TRAMOS() {}
	
	// public functions
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// strLanguage must not be null; the upper-cased code is later written into the query text
		// by prepare.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the current one is kept; otherwise any pooled
        // connection held so far is freed before switching to caller-owned mode.
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
			bSetConnection = true;
        }
    }
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only the one query name is accepted; the ResultSet is the second element of the first
        // block, as laid out by executeQuerys.
        if (strQueryName.equals("CENOPE_QRY_DEGE_ULT_TRAMOS"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }
	
    public boolean execute() throws GcqsQuerySystemException
    {	
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	 * Closing before preparing releases the last statement and connection. JDBC failures from any
	 * step come out as GcqsQuerySystemException with code -1, while exceptions already of that
	 * type pass through unchanged.
	 */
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
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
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
            closeStatements();
            // The new arguments must be stored before prepare, which checks vArguments, and before
            // executeQuerys, which binds them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }    
	}

    public Vector getResults()
    {
        return vResultSet;
    }
    
    public void closeStatements() throws SQLException
    {
        strError = new String();
		boolean bError = false;
        
        try
        {
            if(preparedStatement != null) preparedStatement.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
        }
        preparedStatement = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the saved statement message is put back in front of
		// any connection message.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
    }

	// private functions
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        String sQuery = "";
        
        // vArguments must hold exactly one argument block, one per query, and the connection is
        // opened only after this check passes.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if(!openConnections()) throw new java.sql.SQLException(strError);

        // E is limited to the newest FEC_HOR_CAMBIO_TS of the descargo, and F and D must carry
        // that same timestamp, so only the tramos of the latest change come back, ordered by
        // NUM_ORDEN then ID_DEGE_TRAMOS_CAMB. The join to C also drops rows whose
        // COD_USU_SOLICITUD has no match in CENBDT_V_USUARIOS.
        sQuery = "SELECT "
				+ "  A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , "
				+ "  B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , "
				+ "  D.FEC_HOR_INI_TS AS FEC_HOR_INI , "
				+ "  D.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "
				+ "  B.IND_AGRUPACION AS IND_AGRUPACION , "
				+ "  TRUNC ( D.POT_DISPONIBLE , 3 ) AS POT_DISPONIBLE , "
				+ "  TRUNC ( D.POT_NOMINAL , 3 ) AS POT_NOMINAL , "
				+ "  TRUNC ( D.ENE_INDISPONIBLE, 3 ) AS ENE_INDISPONIBLE, "
				+ "  TRUNC ( D.POT_INDISPONIBLE , 3 ) AS POT_INDISPONIBLE , "
				+ "  D.NUM_ORDEN AS NUM_ORDEN, "
				+ "  D.ID_DEGE_TRAMOS AS ID_DEGE_TRAMOS, "
                + "  D.ID_TERNA AS ID_TERNA, "
				+ "  D.TIPO_IND_GIS AS TIPO_IND_GIS, "
				+ "  D.STATUS_IND_GIS AS STATUS_IND_GIS, "
				+ "  CENBDT_TRASLATE_TEXT (D.TIPO_FERMATA_TEMPO, 'LAN_i18N') AS TIPO_FERMATA_TEMPO, "
                + "  D.ID_DEGE_TRAMOS_REPOS, "
                + "  D.TIPO_INSPECCION, "
				+ "  D.ACUM "
				+ "  FROM "
				+ "  CENOPE_DEGE_DESCARGOS A , "
				+ "  CENOPE_DEGE_DETALLE B , "
				+ "  CENBDT_V_USUARIOS C , "
				+ "  CENOPE_DEGE_TRAMOS_CAMBIOS D, "
				+ "  CENOPE_DEGE_CAMBIOS_DESC E, "
				+ "  CENOPE_DEGE_CAMBIOS_DET F "
				+ "  WHERE "
				+ "  B.ID_DEGE_DETALLE = ? "
				+ "  AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
				+ "  AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO "
				+ "  AND A.ID_DEGE_DESCARGO = E.ID_DEGE_DESCARGO "
				+ "  AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE "
				+ "  AND B.ID_DEGE_DETALLE = F.ID_DEGE_DETALLE "
				+ "  AND A.COD_USU_SOLICITUD = C.CODIGO "
				+ "  AND E.FEC_HOR_CAMBIO_TS = ( SELECT MAX ( FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) "
				+ "  AND F.FEC_HOR_CAMBIO_TS = E.FEC_HOR_CAMBIO_TS "
				+ "  AND F.FEC_HOR_CAMBIO_TS = D.FEC_HOR_ACT "
				+ "  ORDER BY D.NUM_ORDEN,D.ID_DEGE_TRAMOS_CAMB";
		// the language code ends up inside a SQL string literal, so quotes are doubled
		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser.replace("'", "''"));
        // The caller's browse mode sets the scroll type and the statement is read-only; a max-rows
        // value of 0 means no row limit in JDBC.
        preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
    }
	
	/**
	 * Matches are found left to right without overlap, and the inserted text is never rescanned.
	 * For example, "X 'LAN_i18N' Y" with replacement ES matches at index 3, appends "X '" and
	 * "ES", moves startIdx to 11, finds nothing more and appends "' Y", giving "X 'ES' Y". The
	 * empty-pattern return matters because indexOf would match an empty string at startIdx
	 * forever.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// Returns a string with all occurrences of aOldPattern in aInput replaced by aNewPattern
		 
		if ( aOldPattern.equals( "" ) ) { return aInput; }
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
		{ 
			result.append( aInput.substring( startIdx, idxOld ) ); 
			result.append( aNewPattern ); 
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring( startIdx ) );
		return result.toString();
	}

	/**
	 * Borrows from the pool only when no connection was handed in and none is held yet. A pool
	 * failure is recorded in strError and reported as false, which prepare turns into an
	 * SQLException.
	 */
	private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_ULT_TRAMOS");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
        
        return bOk;
    }
	
	private boolean closeConnections()
    {
        boolean bOk = true;

        strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_ULT_TRAMOS", conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing failed, so the next openConnections borrows
			// a fresh connection.
			conndbcenope = null;
		}
        
        return bOk;
    }

	/**
	 * Builds the result in local vectors and assigns vResultSet only after the query has run, so
	 * any failure leaves the field as it was. The layout is one block holding the query name and
	 * its ResultSet.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // resultset variable declaration
            Vector vResultSetQuery = null;
            Vector vResultSetAux = new Vector(1);
            
            // arguments variable declaration
            Vector vQueryArgument = null;
            
            // CENOPE_QRY_DEGE_ULT_TRAMOS execution
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            // The argument is a String parsed as a Double and truncated, so "42.9" binds 42. A
            // non-numeric or non-String value fails here and is reported with code -2.
            preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()); // ID_DEGE_DETALLE
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_ULT_TRAMOS"); 
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
