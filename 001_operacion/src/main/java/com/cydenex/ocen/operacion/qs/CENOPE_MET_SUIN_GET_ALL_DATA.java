/*
 * Runs one read-only query listing incidents in state 3 for one associated node within a time
 * window, each joined to its toller description when one exists, ordered by start time with
 * timestamps rendered as yyyymmddhh24miss text. execute closes earlier statements, prepares and
 * runs the query, and stores a single name/ResultSet pair that getResultSet returns by name. The
 * connection is injected through setConnection and then never released here, or borrowed from the
 * pool under "dbcenope" and returned by closeStatements. The result stays readable only until the
 * next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_SUIN_GET_ALL_DATA implements IExecutorMethod {

	private String strError = null;

	private String strMethodName = null;
	
	private Vector vArguments = null;
	
	private Vector vResultSet = null;

	/**
	 * True once a caller-owned connection is injected; it is never reset, so this instance stops
	 * using the pool.
	 */
	private boolean bSetConnection = false;
	
    private PreparedStatement ps0 = null;
    
    private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public CENOPE_MET_SUIN_GET_ALL_DATA() {

    }


    /**
     * Stores only the method name and arguments; the user, profile, language and country values
     * are not used.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName=strMethod;
		
		vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
		if (conn!=null)
		{
            // Returns any pooled connection still held before it is replaced; a null connection
            // changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry for the single query, set to 0.
     */
    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;

    }

    /**
     * Valid only after a successful execute; any other name raises NameNotFoundException with code
     * 13.
     */
    public ResultSet getResultSet(String strQueryName)  throws  NameNotFoundException
    {
         if (strQueryName.equals("CENOPE_QRY_SUIN_GET_ALL_DATA"))
             return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
         else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first releases the previous statement and pooled connection; SQL failures are
     * rewrapped with code -1 while query-system errors pass through.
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
     * Also replaces the stored method name and argument blocks before running.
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
     * Closes the statement and then releases a pooled connection even if the close failed,
     * throwing one SQLException if either step failed.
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
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message saved above is placed first.
		strError = strStmtError + strError;
		if (!bError && bConnOk)	return;
		else throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
		// Exactly one argument block is required, checked before any connection is borrowed.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// FEC_HOR_VAL is midnight of the start day, or of the day before when the start's HHMI
		// value is below parameter 1. Example: with parameter 1 set to 600, a start at 05:30 gives
		// 530 - 600 < 0 and the previous day, while 06:00 gives 0 and the same day. The outer join
		// keeps incidents with no matching toller, leaving DES_TOLLER null.
		ps0 = conndbcenope.prepareStatement("SELECT A.COD_SUIN_USU as COD_SUIN_USU ,   decode ( sign ( to_number ( to_char ( A.FEC_HOR_INI_TS , 'HH24mi' ) ) - ? ) , -1 , to_char ( trunc ( A.FEC_HOR_INI_TS ) -1 , 'yyyymmddhh24miss' ) , to_char ( trunc ( A.FEC_HOR_INI_TS ) , 'yyyymmddhh24miss' ) ) as FEC_HOR_VAL ,   to_char ( A.FEC_HOR_INI_TS , 'yyyymmddhh24miss' ) as FEC_HOR_INI_TS ,   to_char ( A.FEC_HOR_FIN_TS , 'yyyymmddhh24miss' ) as FEC_HOR_FIN_TS ,   A.COD_MOTIVO as COD_MOTIVO ,   to_char ( A.NUM_VALOR ) as NUM_VALOR , A.DES_COMENTARIO as DES_COMENTARIO , to_char ( A.IND_FACTURACION ) as IND_FACTURACION ,   to_char ( A.FEC_HOR_SOLICITUD_TS , 'yyyymmddhh24miss' ) as FEC_HOR_SOLICITUD_TS , A.COD_USUARIO as COD_USUARIO ,   to_char ( A.ID_TOLLER ) as ID_TOLLER , B.DES_TOLLER as DES_TOLLER   FROM CENOPE_SUIN_INCIDENCIAS A , CENBDT_V_TOLLERS B   WHERE   A.COD_NODO_ASOCIADO = ?   AND A.FEC_HOR_INI_TS >= ?   AND A.FEC_HOR_FIN_TS < ?   AND A.ID_SUIN_ESTADO=3   AND TO_CHAR ( A.ID_TOLLER ) = B.COD_TOLLER ( + )   ORDER BY A.FEC_HOR_INI_TS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

    }

    /**
     * Borrows only when nothing is injected or already held; a failure returns false with the
     * message in strError.
     */
    private boolean openConnections() {

		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SUIN_GET_ALL_DATA");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
    }


    /**
     * Frees and forgets a pooled connection even if freeing fails; an injected one is kept.
     */
    private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_SUIN_GET_ALL_DATA", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return  bOk;
    }



	/**
	 * The block must hold four values: the HHMI cutoff, the node code, the inclusive lower bound
	 * on start and the exclusive upper bound on end. Both bounds are parsed by
	 * DateConverse.stringLargerToDate; any parse or cast failure is wrapped with code -2, and
	 * vResultSet changes only after the query has run.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)(vArguments.get(0));
			
			if (vQueryArgument.size()!=4)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
				
			{       	
				ps0.setString(1, (String)(vQueryArgument.get(0)));
				ps0.setString(2, (String)(vQueryArgument.get(1)));
				ps0.setTimestamp(3,new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(2))).getTime()));
				ps0.setTimestamp(4,new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(3))).getTime()));
			}
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_GET_ALL_DATA");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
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
