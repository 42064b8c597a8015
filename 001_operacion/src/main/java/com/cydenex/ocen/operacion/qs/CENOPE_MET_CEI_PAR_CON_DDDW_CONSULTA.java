/*
 * Runs four read-only lookups against the dbcenope database in one call and hands back their open
 * result sets by query name. A caller supplies four argument blocks, one per query, through init
 * or the two-argument execute. Each execute closes earlier statements and any pooled connection,
 * then prepare checks every block and binds it into a PatternTemplateSQL to build a
 * PreparedStatement, and executeQuerys runs them in a fixed order into vResultSet. getResultSet
 * and getResults read that shared vector, so they reflect only the latest successful execute. A
 * connection given through setConnection is used as is and never handed back to the pool;
 * otherwise one is borrowed per execute and freed by closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_CEI_PAR_CON_DDDW_CONSULTA implements isf.domain.gcqs.IExecutorMethod {
	/**
	 * Error text shared by closeStatements, openConnections and closeConnections; each of the
	 * connection helpers resets it to empty before appending, which is why closeStatements saves
	 * its own part first.
	 */
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so an external
	 * connection is neither replaced nor freed to the pool.
	 */
	private boolean bSetConnection = false;
	private java.lang.String strLanguageUser = null;
	/**
	 * One statement per query; slots 0 to 3 line up with the argument blocks in vArguments and the
	 * entries in vResultSet.
	 */
	private java.sql.PreparedStatement ps0 = null;
	private java.sql.PreparedStatement ps1 = null;
	private java.sql.PreparedStatement ps2 = null;
	private java.sql.PreparedStatement ps3 = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance ();
	private java.sql.Connection conndbcenope = null;
	
	public CENOPE_MET_CEI_PAR_CON_DDDW_CONSULTA () { super (); }

	/**
	 * Only stores state; nothing is prepared until execute. The language is upper-cased and single
	 * quotes are doubled because it is pasted inside quoted SQL literals by replaceLanguage, so
	 * "es" becomes ES and a quote cannot end the literal.
	 */
	public void init (java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase ().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	public void setConnection (java.sql.Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection may still be false, so a pooled connection held from an
			// earlier execute is freed before the caller's connection takes its place.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query in the same order as vResultSet; zero matches the setMaxRows (0) used in
	 * prepare, which in JDBC means no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords () {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector (4);
		vMaxNumberOfRecords.add (0, new java.lang.Integer (0));
		vMaxNumberOfRecords.add (1, new java.lang.Integer (0));
		vMaxNumberOfRecords.add (2, new java.lang.Integer (0));
		vMaxNumberOfRecords.add (3, new java.lang.Integer (0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Looks the name up in the slot executeQuerys gave it (index 1 of each pair is the ResultSet);
	 * vResultSet stays null until the first execute succeeds, and an unknown name raises
	 * NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet (java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals ("CENOPE_QRY_CEI_PAR_TIP")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (0)).get (1);
		} else if (strQueryName.equals ("CENOPE_QRY_CEI_PAR_TIP_MAS")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (1)).get (1);
		} else if (strQueryName.equals ("CENOPE_QRY_CEI_PAR_CON_EST_MAS")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (2)).get (1);
		} else if (strQueryName.equals ("CENOPE_QRY_CEI_PAR_CAU")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (3)).get (1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException (13L, strQueryName);
		}
	}

	/**
	 * Uses forward-only cursors; the overload taking a browse mode passes it to prepareStatement
	 * for all four statements.
	 */
	public boolean execute () throws isf.util.GcqsQuerySystemException {
		return execute (java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the statements also closes their earlier result sets under JDBC, and for a
			// pooled connection frees it, so result sets from a prior call are no longer usable
			// after this point.
			closeStatements ();
			prepare (nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) { throw ex; }
		catch (java.sql.SQLException ex) { throw new isf.util.GcqsQuerySystemException (-1L, ex.toString()); }
	}
	
	public boolean execute (java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute (strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Same flow as execute (int), but first replaces the method name and argument blocks stored by
	 * init.
	 */
	public boolean execute (java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements ();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare (nBrowseMode);
			return executeQuerys ();
		}
		catch (isf.util.GcqsQuerySystemException ex) { throw ex; }
		catch (java.sql.SQLException ex) { throw new isf.util.GcqsQuerySystemException (-1L, ex.toString()); }
	}

	/**
	 * Returns the shared vector itself: four [query name, ResultSet] pairs in the order of
	 * executeQuerys.
	 */
	public java.util.Vector getResults () {
		return vResultSet;
	}
	
	/**
	 * Every statement is attempted even if an earlier close fails; each failure adds a line to
	 * strError and the reference is nulled either way, so a retry starts clean.
	 */
	public void closeStatements () throws java.sql.SQLException {
		strError = new String ();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close ();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		ps0 = null;
		
		try {
			if (ps1 != null) {
				ps1.close ();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		ps1 = null;
		
		try {
			if (ps2 != null) {
				ps2.close ();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		ps2 = null;
		
		try {
			if (ps3 != null) {
				ps3.close ();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		ps3 = null;
		
		// closeConnections clears strError, so the statement errors are kept aside and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		// Throws when any statement close failed or freeing the pooled connection failed; the
		// exception text holds every collected message.
		if (!bError) {
			if (bConnOk) {
				return;
			}
			else {
				throw new java.sql.SQLException (strError);
			}
		}
		else {
			throw new java.sql.SQLException (strError);
		}
	}

	/**
	 * The connection is opened only after the block count is checked, so a wrong count fails
	 * before any pool access.
	 */
	private void prepare (int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		if (vArguments.size () != 4) {
			throw new isf.util.GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections ()) {
			throw new java.sql.SQLException (strError);
		}

		final java.lang.String sQueryToken0 = "SELECT "
				+ "ID_PAR_TIP,  "
				+ " \t DES_PAR_TIP,  "
				+ " \t COD_PAR_CLA,  "
				+ " \t FLG_CON_OTR_PAR,  "
				+ " \t FLG_PAR_LOC  "
				+ " FROM CENOPE_CEI_PAR_TIP  "
				+ " WHERE ("
				+ "  "
				+ " \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )  "
				+ " \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )  "
				+ " \t OR ( 1 = ? AND COD_PAR_CLA IS NULL )  "
				+ " \t )";
		// This query has no LAN_i18N token, so the text passes through unchanged.
		final java.lang.String sQueryToken0LanguageReplaced = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);

		// Block 0 is [class code array, class filter flag, null class flag]. The flag is bound
		// twice: with {["A","B"], "1", "0"} only classes A and B match; with flag "0" every
		// non-null class matches; a third element of "1" also adds rows whose class is null.
		java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get (0);
		if (vQueryArgument.size () != 3) {
			throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
		}
		
		// Tracks whether the value being cast is meant to be a String[] so a ClassCastException
		// can report code 11 (array expected) or 12 (single value expected).
		boolean bArrayExpected = false;
		try {
			isf.domain.gcqs.PatternTemplateSQL ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL (sQueryToken0LanguageReplaced);
			bArrayExpected = false;
			ptSQL0.setArgument (0, (java.lang.String) vQueryArgument.get (1), 1);
			bArrayExpected = true;
			// The array must hold at least one value even when the flag turns its filter off,
			// since an empty list would leave IN ( ) without values.
			if (((java.lang.String[]) vQueryArgument.get (0)).length == 0) {
				throw new isf.util.GcqsQuerySystemException (19L, "Empty arrays not allowed");
			}
			ptSQL0.setArgumentArray (1, (java.lang.String[]) vQueryArgument.get (0), 0);
			bArrayExpected = false;
			ptSQL0.setArgument (2, (java.lang.String) vQueryArgument.get (1), 1);
			bArrayExpected = false;
			ptSQL0.setArgument (3, (java.lang.String) vQueryArgument.get (2), 1);
			
			try {
				ps0 = conndbcenope.prepareStatement (ptSQL0.getCompleteForm (), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows (0);
			}
			catch (isf.util.NotEnoughArgumentsException neaex) { throw new java.sql.SQLException (neaex.toString()); }
		}
		catch (java.lang.ClassCastException ex) { throw new isf.util.GcqsQuerySystemException (bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }
		
		final java.lang.String sQueryToken1 = "SELECT "
				+ "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS, "
				+ "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, "
				+ "   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, "
				+ "   (CENBDT_TRASLATE_VIEWID('O73', 'DES', COD_MAS , 'LAN_i18N')) AS DES_MAS"
				+ "\t   FROM "
				+ "   CENOPE_CEI_PAR_TIP_MAS "
				+ "  WHERE (0 = ? OR ID_PAR_TIP IN ( ? )) "
				+ "   AND (0 = ? OR COD_MAS IN ( ? ))";
		final java.lang.String sQueryToken1LanguageReplaced = replaceLanguage (sQueryToken1, "LAN_i18N", strLanguageUser);

		// Block 1 is [type id flag, type id array, mask code flag, mask code array]; a flag of "0"
		// makes its OR true and disables that filter. LAN_i18N above is replaced inside its
		// quotes, so language ES yields 'ES'.
		java.util.Vector vQueryArgument1 = (java.util.Vector) vArguments.get (1);
		if (vQueryArgument1.size () != 4) {
			throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
		}
		
		boolean bArrayExpected1 = false;
		try {
			isf.domain.gcqs.PatternTemplateSQL ptSQL1 = new isf.domain.gcqs.PatternTemplateSQL (sQueryToken1LanguageReplaced);
			bArrayExpected1 = false;
			ptSQL1.setArgument (0, (java.lang.String) vQueryArgument1.get (0), 1);
			bArrayExpected1 = true;
			if (((java.lang.String[]) vQueryArgument1.get (1)).length == 0) {
				throw new isf.util.GcqsQuerySystemException (19L, "Empty arrays not allowed");
			}
			ptSQL1.setArgumentArray (1, (java.lang.String[]) vQueryArgument1.get (1), 1);
			bArrayExpected1 = false;
			ptSQL1.setArgument (2, (java.lang.String) vQueryArgument1.get (2), 1);
			bArrayExpected1 = true;
			if (((java.lang.String[]) vQueryArgument1.get (3)).length == 0) {
				throw new isf.util.GcqsQuerySystemException (19L, "Empty arrays not allowed");
			}
			ptSQL1.setArgumentArray (3, (java.lang.String[]) vQueryArgument1.get (3), 0);
			
			try {
				ps1 = conndbcenope.prepareStatement (ptSQL1.getCompleteForm (), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				ps1.setMaxRows (0);
			}
			catch (isf.util.NotEnoughArgumentsException neaex) { throw new java.sql.SQLException (neaex.toString()); }
		}
		catch (java.lang.ClassCastException ex) { throw new isf.util.GcqsQuerySystemException (bArrayExpected1 ? 11L : 12L, (bArrayExpected1 ? "An array value" : "A primitive value") + " was expected"); }
		
		final java.lang.String sQueryToken2 = "SELECT "
				+ "   CENOPE_CEI_PAR_CON_EST_MAS.ID_PAR_CON_EST_MAS, "
				+ "   CENOPE_CEI_PAR_CON_EST_MAS.MAS_PAR_CON_EST_MAS, "
				+ "   CENOPE_CEI_PAR_CON_EST_MAS.VAL_PAR_CON_EST_MAS, "
				+ "   CENOPE_CEI_PAR_TIP_MAS.COD_MAS AS COD_EST_MAS, "
				+ "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, "
				+ "   CENOPE_CEI_PAR_CON_EST_MAS.ID_PAR_TIP_MAS "
				+ "  FROM "
				+ "   CENOPE_CEI_PAR_CON_EST_MAS, "
				+ "   CENOPE_CEI_PAR_TIP_MAS "
				+ "  WHERE CENOPE_CEI_PAR_CON_EST_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS "
				+ "   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? )) "
				+ "   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))";
		final java.lang.String sQueryToken2LanguageReplaced = replaceLanguage (sQueryToken2, "LAN_i18N", strLanguageUser);

		// Block 2 puts the mask code pair first and the type id pair second, the reverse of block
		// 1, matching the order of the placeholders in this query.
		java.util.Vector vQueryArgument2 = (java.util.Vector) vArguments.get (2);
		if (vQueryArgument2.size () != 4) {
			throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
		}
		
		boolean bArrayExpected2 = false;
		try {
			isf.domain.gcqs.PatternTemplateSQL ptSQL2 = new isf.domain.gcqs.PatternTemplateSQL (sQueryToken2LanguageReplaced);
			bArrayExpected2 = false;
			ptSQL2.setArgument (0, (java.lang.String) vQueryArgument2.get (0), 1);
			bArrayExpected2 = true;
			if (((java.lang.String[]) vQueryArgument2.get (1)).length == 0) {
				throw new isf.util.GcqsQuerySystemException (19L, "Empty arrays not allowed");
			}
			ptSQL2.setArgumentArray (1, (java.lang.String[]) vQueryArgument2.get (1), 0);
			bArrayExpected2 = false;
			ptSQL2.setArgument (2, (java.lang.String) vQueryArgument2.get (2), 1);
			bArrayExpected2 = true;
			if (((java.lang.String[]) vQueryArgument2.get (3)).length == 0) {
				throw new isf.util.GcqsQuerySystemException (19L, "Empty arrays not allowed");
			}
			ptSQL2.setArgumentArray (3, (java.lang.String[]) vQueryArgument2.get (3), 1);
			
			try {
				ps2 = conndbcenope.prepareStatement (ptSQL2.getCompleteForm (), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				ps2.setMaxRows (0);
			}
			catch (isf.util.NotEnoughArgumentsException neaex) { throw new java.sql.SQLException (neaex.toString()); }
		}
		catch (java.lang.ClassCastException ex) { throw new isf.util.GcqsQuerySystemException (bArrayExpected2 ? 11L : 12L, (bArrayExpected2 ? "An array value" : "A primitive value") + " was expected"); }
		
		// Placeholders 0 to 9 draw on the eight-element block 3 out of order: class array 0, class
		// flag 1 (used twice), null class flag 2, group value 3, group flag 4 (used twice), null
		// group flag 5, search flag 6 and search text 7.
		final java.lang.String sQueryToken3 = "SELECT "
				+ "ID_PAR_CAU,  "
				+ " \t COD_PAR_CAU,  "
				+ " \t DES_PAR_CAU,  "
				+ " \t COD_PAR_CLA,  "
				+ "  CENBDT_TRASLATE_VIEWID('O72', 'DES', COD_PAR_CLA , 'LAN_i18N') AS DES_PAR_CLA,  "
				+ " \t COD_TIP_GRU ,  "
				+ " \t OPTIMIST_LOCK  "
				+ " FROM CENOPE_CEI_PAR_CAU  "
				+ " WHERE ("
				+ "  "
				+ " \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )  "
				+ " \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )  "
				+ " \t OR ( 1 = ? AND COD_PAR_CLA IS NULL )  "
				+ " \t )  "
				+ "  \t AND  "
				+ " \t (  "
				+ " \t ( 1 = ? AND COD_TIP_GRU = ? )  "
				+ " \t OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )  "
				+ " \t OR ( 1 = ? AND COD_TIP_GRU IS NULL )  "
				+ " \t )  "
				+ " \t AND  "
				+ " \t ( 0 = ? OR UPPER ( COD_PAR_CAU ) LIKE '%' || UPPER ( ? ) || '%' )";
		final java.lang.String sQueryToken3LanguageReplaced = replaceLanguage (sQueryToken3, "LAN_i18N", strLanguageUser);

		java.util.Vector vQueryArgument3 = (java.util.Vector) vArguments.get (3);
		if (vQueryArgument3.size () != 8) {
			throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
		}
		
		boolean bArrayExpected3 = false;
		try {
			isf.domain.gcqs.PatternTemplateSQL ptSQL3 = new isf.domain.gcqs.PatternTemplateSQL (sQueryToken3LanguageReplaced);
			bArrayExpected3 = false;
			ptSQL3.setArgument (0, (java.lang.String) vQueryArgument3.get (1), 1);
			bArrayExpected3 = true;
			if (((java.lang.String[]) vQueryArgument3.get (0)).length == 0) {
				throw new isf.util.GcqsQuerySystemException (19L, "Empty arrays not allowed");
			}
			ptSQL3.setArgumentArray (1, (java.lang.String[]) vQueryArgument3.get (0), 0);
			bArrayExpected3 = false;
			ptSQL3.setArgument (2, (java.lang.String) vQueryArgument3.get (1), 1);
			bArrayExpected3 = false;
			ptSQL3.setArgument (3, (java.lang.String) vQueryArgument3.get (2), 1);
			bArrayExpected3 = false;
			ptSQL3.setArgument (4, (java.lang.String) vQueryArgument3.get (4), 1);
			bArrayExpected3 = false;
			ptSQL3.setArgument (5, (java.lang.String) vQueryArgument3.get (3), 0);
			bArrayExpected3 = false;
			ptSQL3.setArgument (6, (java.lang.String) vQueryArgument3.get (4), 1);
			bArrayExpected3 = false;
			ptSQL3.setArgument (7, (java.lang.String) vQueryArgument3.get (5), 1);
			bArrayExpected3 = false;
			// With search flag "1" and text "ab", COD_PAR_CAU matches when its upper-cased value
			// contains AB anywhere.
			ptSQL3.setArgument (8, (java.lang.String) vQueryArgument3.get (6), 1);
			bArrayExpected3 = false;
			ptSQL3.setArgument (9, (java.lang.String) vQueryArgument3.get (7), 0);
			
			try {
				ps3 = conndbcenope.prepareStatement (ptSQL3.getCompleteForm (), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				ps3.setMaxRows (0);
			}
			catch (isf.util.NotEnoughArgumentsException neaex) { throw new java.sql.SQLException (neaex.toString()); }
		}
		catch (java.lang.ClassCastException ex) { throw new isf.util.GcqsQuerySystemException (bArrayExpected3 ? 11L : 12L, (bArrayExpected3 ? "An array value" : "A primitive value") + " was expected"); }
		
	}

	/**
	 * Replaces every occurrence, scanning left to right without rescanning inserted text; for
	 * example ("x'LAN_i18N'", "LAN_i18N", "ES") gives "x'ES'".
	 */
	public static java.lang.String replaceLanguage (java.lang.String aInput, java.lang.String aOldPattern, java.lang.String aNewPattern) {
		// An empty pattern would be found at startIdx on every pass and the loop would never move
		// forward, so the input is returned as is.
		if (aOldPattern.equals ("")) {
	  		return aInput;
		}
		StringBuffer result = new StringBuffer ();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
	  		result.append (aInput.substring (startIdx, idxOld));
	  		result.append (aNewPattern);
	  		startIdx = idxOld + aOldPattern.length ();
		}	
		// Appends whatever follows the last match, or the whole input when there was none.
		result.append (aInput.substring (startIdx));
		return result.toString ();
	}
		

	/**
	 * Borrows a pool connection only when none is held and none was supplied externally; a failure
	 * is recorded in strError and reported as false so prepare can throw it.
	 */
	private boolean openConnections () {
		boolean bOk = true;
		strError = new String ();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_CEI_PAR_CON_DDDW_CONSULTA");
				}
			}
			catch (java.lang.Exception excp) {
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections () {
		boolean bOk = true;
		strError = new String ();
		
		// The reference is nulled even if freeing fails, so the next openConnections asks the pool
		// for a fresh connection.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection ("dbcenope", "CENOPE_MET_CEI_PAR_CON_DDDW_CONSULTA", conndbcenope);
				}
			}
			catch (java.lang.Exception excp) {
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Runs the four statements in slot order; a SQLException maps to code -1 and anything else to
	 * code -2.
	 */
	private boolean executeQuerys () throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector (4);
			java.util.Vector vResultSetQuery = new java.util.Vector (2);
			vResultSetQuery.add (0, "CENOPE_QRY_CEI_PAR_TIP");
			vResultSetQuery.add (1, ps0.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);
			
			java.util.Vector vResultSetQuery1 = new java.util.Vector (2);
			vResultSetQuery1.add (0, "CENOPE_QRY_CEI_PAR_TIP_MAS");
			vResultSetQuery1.add (1, ps1.executeQuery ());
			vResultSetAux.add (1, vResultSetQuery1);
			
			java.util.Vector vResultSetQuery2 = new java.util.Vector (2);
			vResultSetQuery2.add (0, "CENOPE_QRY_CEI_PAR_CON_EST_MAS");
			vResultSetQuery2.add (1, ps2.executeQuery ());
			vResultSetAux.add (2, vResultSetQuery2);
			
			java.util.Vector vResultSetQuery3 = new java.util.Vector (2);
			vResultSetQuery3.add (0, "CENOPE_QRY_CEI_PAR_CAU");
			vResultSetQuery3.add (1, ps3.executeQuery ());
			vResultSetAux.add (3, vResultSetQuery3);
			
			// vResultSet is replaced only after all four queries succeed, so a failure partway
			// leaves the previous vector in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) { throw new isf.util.GcqsQuerySystemException (-1L, sqlex.toString()); }
		catch (java.lang.Exception ex) { throw new isf.util.GcqsQuerySystemException (-2L, ex.toString()); }
	}
}
