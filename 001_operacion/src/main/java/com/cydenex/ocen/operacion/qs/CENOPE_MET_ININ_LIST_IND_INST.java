/*
 * Runs one parameterised SQL lookup that lists the ind_inst records linked to one incidence id,
 * adds element, state and cause descriptions, and exposes the open ResultSet under the name
 * CENOPE_QRY_ININ_LIST_IND_INST. Each execute overload releases the previous statement and
 * connection, then prepare builds the query and executeQuerys binds the id and stores the result.
 * The connection comes from the "dbcenope" pool unless setConnection supplied one, in which case
 * the pool is never touched. Fields carry state between these calls, so the order init or
 * setConnection, then execute, then getResultSet or getResults matters.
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

public class CENOPE_MET_ININ_LIST_IND_INST implements IExecutorMethod
{
	/**
	 * Collects pool and JDBC error messages. openConnections and closeConnections reset it on
	 * entry, and its text becomes the message of the SQLException thrown by prepare or
	 * closeStatements.
	 */
	private	String	strError					= null;
	private	String	strMethodName				= null;
	private	Vector	vArguments					= null;
	private	Vector	vResultSet					= null;
	/**
	 * Set by setConnection and never cleared; while true, openConnections and closeConnections
	 * leave conndbcenope alone because the caller owns it.
	 */
	private boolean	bSetConnection				= false;
	private String	strLanguageUser				= null;
	/**
	 * The prepared statement of the last execute. Closing it, per JDBC, also closes the ResultSet
	 * it handed out.
	 */
	private PreparedStatement	statement		= null;
	
	private Pool refPool						= Pool.getInstance();
	private Connection conndbcenope				= null;

	
	public CENOPE_MET_ININ_LIST_IND_INST(){}

	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// The upper-cased language replaces LAN_i18N in the query, so "es" ends up as 'ES' in the
		// SQL; a null language throws NullPointerException here.
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}

	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection already held goes back to the pool before the caller's
			// connection takes its place; a null argument changes nothing.
			this.closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
			
		return vMaxNumberOfRecords;
	}

	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Works only after a successful execute, because vResultSet is null until then; any other
		// name throws NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_IND_INST"))
		{
			// element 0 is the query name, element 1 the result set
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	
	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResponse = false;

		try
		{
			// Closing first also closes result sets from an earlier run, so they must be read
			// before executing again; prepare then opens a fresh connection.
			this.closeStatements();
			this.prepare(nBrowseMode);
			bResponse = this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }

		return bResponse;
	}

	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}		

	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bResponse = false;
			
		try
		{
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			bResponse = this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }

		return bResponse;
	}

	
	public Vector getResults()
	{
		return this.vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;
					
		try { if (this.statement != null) this.statement.close(); }
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.statement = null;
							
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		// closeConnections cleared strError on entry, so the statement messages saved just before
		// are put in front of its own.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(this.strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is allowed, one per query; any other size fails with code 6
		// before a connection is opened.
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) throw new SQLException(this.strError);
		
		// Returns one row per rel record of the given incidence, joined to its ind_inst row, with
		// scalar subqueries supplying the readable texts.
		String sQuery = "select"
					  + "   rel.id_inin_rel_ind_inst,"
					  + "   ind_inst.ID_IND_INST,"
					  + "   ind_inst.COD_IND_INST,"
					  + "   ind_inst.ELEM_IND,"
					  + "   (select nom_funcional from cenbde_v_elementos where id_secuencial_elementos = ind_inst.ELEM_IND) as des_elem_ind,"
					  + "   ind_inst.FEC_INI_TS,"
					  + "   ind_inst.FEC_FIN_TS,"
					  + "   ind_inst.COD_ESTADO,"
					  + "   CENBDT_TRASLATE_VIEWID('O54', 'DES', ind_inst.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO,"
					  + "   ind_inst.ID_CAUSA,"
					  + "   (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM cenope_comun_causa WHERE id_causa = ind_inst.ID_CAUSA) AS des_causa"
					  + "   from"
					  + "   cenope_gest_ind_inst ind_inst,"
					  + "   cenope_inin_rel_ind_inst rel"
					  + "   where"
					  + "   rel.id_incidencia = ?"
					  + "   and rel.id_ind_inst = ind_inst.ID_IND_INST";
		
		// the language goes inside SQL string literals, so quotes are doubled
		sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser.replace("'", "''"));
		
		this.statement = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);	

		// Per JDBC, zero means no row limit.
		this.statement.setMaxRows(0);
	}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern would match at every index without moving startIdx forward, so the
        // input is returned unchanged.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();

        // startIdx and idxOld delimit various chunks of aInput; these
        // chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are taken left to right without overlap, so replacing "aa" by "Y" in "aaa" gives
        // "Ya".
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            // grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );

            // add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }

        // the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );

        return result.toString();
    }

	/**
	 * This methos opens connections to the database.
	 * 
	 * @return boolean - <code>true</code> if connections were made
	 */
	
	//-- CONNECTIONS --
	private boolean openConnections()
	{
		boolean bOk = true;
		
		this.strError = new String();
	
		// With a caller-supplied connection nothing is opened and the method returns true. A
		// pooled connection that is still held is reused.
		if (!this.bSetConnection)
		{

			try
			{
				if (this.conndbcenope == null)
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_LIST_IND_INST");								
			}
			catch (Exception excp)
			{	
				this.strError = this.strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
	

	/**
	 * This methos closes connections to the database.
	 * 
	 * @return boolean - <code>true</code> if connections were closed
	 */
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		this.strError = new String();
		
		// A caller-supplied connection is neither returned to the pool nor nulled.
		if (!this.bSetConnection)
		{
			try 
			{
				if (this.conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_LIST_IND_INST", this.conndbcenope);				
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Nulled even when freeing failed, so the next openConnections borrows a new one.
			this.conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetQuery = null;
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			// The single block must hold exactly one value, the incidence id.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			
			// The id text is parsed as a double and truncated, so "42" and "42.9" both bind 42.
			// Non-numeric text throws NumberFormatException, which is reported as code -2.
			statement.setLong(1, (new Double( (String)vQueryArgument.get(0) )).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_IND_INST");
			vResultSetQuery.add(1, this.statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Assigned only after the query ran, so a failure leaves the previous results in
			// place.
			this.vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
		
		return true;
	}
}
