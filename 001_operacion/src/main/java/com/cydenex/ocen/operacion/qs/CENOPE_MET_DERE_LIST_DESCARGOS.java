/*
 * Runs one fixed, read-only SQL listing that joins the descargo table with element hierarchies,
 * technology values and lookup tables, and exposes it through the IExecutorMethod contract. init
 * stores the argument vector and the upper-cased user language, and each execute call closes the
 * previous statement, builds the query text and runs it. prepare puts the language into the SQL
 * text, then fills its 28 placeholders from 17 caller values through PatternTemplateSQL, with some
 * values feeding several placeholders. The single ResultSet is kept in vResultSet as a name/value
 * pair for getResults and getResultSet. A connection is taken from the shared Pool on demand and
 * released whenever closeStatements runs, unless setConnection installed the caller's own
 * connection, which this class then never releases.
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

/**
 * Keeps one prepared statement and one connection in instance fields, so each execute discards the
 * statement of the run before it.
 */
public
class CENOPE_MET_DERE_LIST_DESCARGOS
	implements IExecutorMethod
{
	// Auxiliary members.
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer vector with one entry per query, exactly one here; that entry is itself a 17-element
	 * vector of the query's values, checked in prepare.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful execute, holds one entry: a two-element vector of the query name and its
	 * ResultSet; null until then, so getResultSet before any execute throws NullPointerException.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection installed an external connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns its closing.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language code with single quotes doubled, substituted for the LAN_i18N marker
	 * that sits inside a quoted SQL literal.
	 */
	private String strLanguageUser = null;

	// Members to execute the querys.
	private PreparedStatement preparedStatement = null;

	// Connections.
	private Pool refPool = Pool.getInstance();
	/**
	 * Pooled connection taken lazily under the name dbcenope, or the caller's connection after
	 * setConnection; null while no pooled connection is held.
	 */
	private Connection conndbcenope = null;

	// Constructor (default)
	//
	public CENOPE_MET_DERE_LIST_DESCARGOS()
	{
	}

	// Use this method to do some necessary initialization needed for the real
	// execution.
	public void init( String strMethodNameP
			, Vector vArgumentsP
			, long lUserIdP
			, String strUserNameP
			, long lProfileIdP
			, String strUserLanguage
			, String strUserCountryLanguage
			)
	{
		strMethodName = strMethodNameP;
		// Doubling single quotes keeps the value inside the SQL string literal it replaces; for
		// example "es" becomes "ES".
		strLanguageUser = strUserLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentsP;
	}

	// It is the responsibility of the developer to call this method explicitly if you
	// want to set your own connection instead using the default behavior.
	public void setConnection( Connection connp
			)
	{
		// A null connection is ignored and the pooled behaviour stays in effect.
		if (connp!=null)
		{
			// First close the opened connections.
			this.closeConnections();
			// closeConnections ran above while bSetConnection was still false, so any pooled
			// connection was returned to the pool before being replaced here.
			this.conndbcenope = connp;
			this.bSetConnection = true;
		}
	}

	// Method getMaxNumberOfRecords: Use this method to obtain the maximum number of records.
	//
	public Vector getMaxNumberOfRecords()
	{
		// Always a one-element vector holding 0; prepare also sets maxRows to 0, which JDBC treats
		// as no row limit.
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer(0) );
		return vMaxNumberOfRecords;
	}

	// Method getResultSet: Use this method to obtain a specific result set.
	//
	public ResultSet getResultSet( String strQueryName
			) throws NameNotFoundException
	{
		// Only this one query name is known; any other name, including a different letter case,
		// raises NameNotFoundException with code 13. The ResultSet is read from position 1 of the
		// pair stored by executeQuerys.
		if (strQueryName.equals("CENOPE_QRY_DERE_LIST_DESCARGOS")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException( 13, strQueryName );
	}

	// Method execute: Use this method to execute the querys.
	//
	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor; the result set is read-only in every overload.
		return this.execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		// GcqsQuerySystemException passes through with its own code, while any SQLException is
		// wrapped with code -1 and the driver's text.
		try
		{
			// Closing first also returns any pooled connection, and prepare then takes one again,
			// so each run gets a new statement; per JDBC, a ResultSet from an earlier run is
			// closed with its statement.
			this.closeStatements();
			this.prepare( nBrowseMode );
			return this.executeQuerys();
		}
		// Relaunch this new GcqsException type.
		catch (GcqsQuerySystemException ex) { throw ex; }
		// Launch a new GcqsException
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}

	// Method execute: Use this method to set new executions parameters and execute the querys.
	//
	public boolean execute( String strMethodNameP
			, Vector vArgumentsP
			) throws GcqsQuerySystemException
	{
		// Same as the two-argument form with a forward-only cursor; both set new arguments before
		// preparing.
		return this.execute( strMethodNameP, vArgumentsP, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethodNameP
			, Vector vArgumentsP
			, int nBrowseMode
			) throws GcqsQuerySystemException
	{
		try
		{
			// Close the previous statement before preparing the new one.
			this.closeStatements();

			// Update the method name and the arguments.
			strMethodName = strMethodNameP;
			// The new arguments replace the old only after the old statement is closed; prepare
			// validates them, so a bad vector leaves this instance holding no statement.
			vArguments = vArgumentsP;

			this.prepare( nBrowseMode );
			return this.executeQuerys();
		}
		// Relaunch this new GcqsException type.
		catch (GcqsQuerySystemException ex) { throw ex; }
		// Launch a new GcqsException
		catch (SQLException ex)  { throw new GcqsQuerySystemException(-1, ex.toString()); }
	}

	// Method getResults: Use this method to obtain the entire result set.
	//
	public Vector getResults()
	{
		return vResultSet;
	}

	// Method closeStatements: Use this method to close the statements (querys)
	//
	public void closeStatements() throws SQLException
	{
		// Reset because closeConnections overwrites strError; the statement's error text is saved
		// below and prepended afterwards.
		strError = new String();
		boolean bError = false;
		
		try
		{
			if (preparedStatement != null) preparedStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so a later call does not try to close the same statement
		// again.
		preparedStatement = null;
		
		// Test for errors.
		String strStmtError = strError;
		// Runs even when the statement close failed, so a pooled connection is still returned.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both failures are reported in one SQLException; a failed statement close plus a failed
		// pool release gives two "Msg=" lines in the message.
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare( int nBrowseMode
			) throws SQLException
			       , GcqsQuerySystemException
	{
		// Ensures that the parameters block contains the same number of querys.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		// openConnections leaves its failure text in strError, which becomes the SQLException
		// message.
		if (!this.openConnections()) throw new SQLException(strError);

		// Placeholders are numbered 0 to 27 in text order: 0-5 build the station-type element set
		// and 6-11 repeat that walk for the group-type set; 12-20 are three optional date filters,
		// each a switch followed by two bounds; 21 is the state list; 22-23 the technology filter;
		// 24-25 the node list; 26-27 select which origin is allowed in the prepared lock-out
		// state.
		String sQuery = "SELECT DISTINCT \t   \tCENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO , \t   \tCENOPE_DERE_DESCARGOS.OPTIMIST_LOCK , \t   \tCENOPE_DERE_DESCARGOS.ID_DERE_ESTADO AS COD_ESTADO , \t   \tCENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU AS CODIGO ,   \t(SELECT DESCRIPCION FROM CENBDT_V_OPE_ORIGEN_DERE WHERE CODIGO = CENOPE_DERE_DESCARGOS.ORIGEN) AS PETICIONARIO,   \tCASE WHEN EXISTS(SELECT 1 FROM cenbdt_doc_entidades_docum   \tWHERE id_entidad = CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO   \tAND id_tipo_entidad =    \t(SELECT id_tipo_entidad    \tFROM cenbdt_doc_tipo_entidad    \tWHERE cod_tipo_entidad =    \t(SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_entity_DERE'    \t)    \t)) THEN 1    \tELSE 0    \tEND AS ADJUNTOS,\t   \t( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO   \t FROM CENOPE_DERE_ESTADOS_GEN WHERE CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = CENOPE_DERE_ESTADOS_GEN.ID_DERE_ESTADO ) AS ESTADO , \t   \tCENOPE_DERE_DESCARGOS.FEC_HOR_INI , \t   \tCENOPE_DERE_DESCARGOS.FEC_HOR_FIN , \t   \t( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS \t   \t WHERE ID_SECUENCIAL_ELEMENTOS = COD_NODO_CENTRAL ) AS CENTRAL , \t \t \t   \t(CENOPE_DERE_DESCARGOS.TENSION || ' ' ||   \t (SELECT ARV_UNIDAD FROM CENBDT_V_UNIDADES_MAGN \t   \t WHERE CODIGO = CENOPE_DERE_DESCARGOS.COD_UNIDAD) ) AS TENSION,   \tELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_CENTRAL\t\t   FROM \t   \tCENOPE_DERE_DESCARGOS , \t   \t( SELECT \t   \t\tELEMENTOS.ID_SECUENCIAL_ELEMENTOS ,   \t\tELEMENTOS.NOM_FUNCIONAL   \t FROM   \t\t( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_TIPO_ELEMENTO   \t\t FROM CENBDE_ELEMENTOS   \t\t START WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\tUNION \t\t\t\t\t\t\t\t\t   \t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 \t\t\t\t\t\t\t\t\t\t\t   \t\tUNION ( /*GROUPS OR ELEMETS DOWN*/ \t\t\t\t\t\t\t\t\t\t\t\t   \t\t SELECT ID_SECUENCIAL_ELEMENTOS   \t\t FROM CENBDE_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t START WITH ID_SECUENCIAL_ELEMENTOS = ? \t\t\t\t\t\t\t\t\t\t\t\t   \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND COD_TIPO_ELEMENTO = 'CEN' \t\t\t\t\t\t\t\t\t\t\t\t   \t\tMINUS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t SELECT ID_SECUENCIAL_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t FROM CENBDE_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t WHERE ID_SECUENCIAL_ELEMENTOS = ? ) )   \t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < ? ) ELEMENTOS \t   \t WHERE   \t\tELEMENTOS.COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) ) ELEMENTOS ,   \t( SELECT DISTINCT   \t\t( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tFROM CENBDE_V_ELEMENTOS   \t\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS ID_SEC_CENTRAL ,   \t\tELEMENTOS.ID_SECUENCIAL_ELEMENTOS ,   \t\tV.VALOR_CARACTERISTICA   \t FROM   \t\tCENBDE_INVENTARIO I ,   \t\tCENBDE_VALOR_CARAC_TIPO V ,   \t\tCENBDT_REF_COD_PARAM R ,   \t\tCENBDE_TIPO_RESTO T ,   \t\t( SELECT ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ,   \t\t\tELEMENTOS.NOM_FUNCIONAL ,   \t\t\tELEMENTOS.COD_TIPO_ELEMENTO ,   \t\t\tELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t FROM \t   \t\t\t ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_TIPO_ELEMENTO , ID_SECUENCIAL_INVENTARIO \t   \t\t\t\tFROM CENBDE_ELEMENTOS   \t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \t \t \t\t\t\t\t\t \t   \t\t\tUNION \t\t\t\t\t\t\t\t\t   \t\t\t\tSELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 \t\t\t\t\t\t\t\t\t\t\t   \t\t\tUNION ( /*GROUPS OR ELEMETS DOWN*/ \t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tSELECT ID_SECUENCIAL_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tFROM CENBDE_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND NUM_NIVEL = 2 \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\tMINUS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tSELECT ID_SECUENCIAL_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tFROM CENBDE_ELEMENTOS \t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tWHERE ID_SECUENCIAL_ELEMENTOS = ? ) ) \t\t\t\t\t\t\t\t\t\t\t   \t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < ? ) ELEMENTOS \t   \t\tWHERE   \t\t\tELEMENTOS.COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) ) ELEMENTOS \t   \t WHERE \t   \t\tI.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO \t   \t\tAND I.COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) \t   \t\tAND I.COD_TIPO_ELEMENTO = ELEMENTOS.COD_TIPO_ELEMENTO \t   \t\tAND V.ID_SECUENCIAL_INVENTARIO = I.ID_SECUENCIAL_INVENTARIO \t   \t\tAND V.COD_INVENTARIO = I.COD_INVENTARIO \t   \t\tAND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO \t   \t\tAND R.COD_CLAVE = 109 \t   \t\tAND T.COD_TIPO_ELEMENTO = I.COD_TIPO_ELEMENTO \t   \t\tAND TO_CHAR ( T.ID_TIPO_RESTO ) = R.CODIGO \t    \t ORDER BY 1 , 2 ) TECNOLOGIA ,   \t\t( SELECT ID_BDI_INST \t   \t\t FROM CENOPE_BDI_REL_MOD_INST \t   \t\t WHERE ID_COMUN_MODULOS = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_mod_inst_net' ) ) INSTALACIONES   WHERE \t   \tELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_DERE_DESCARGOS.COD_NODO_CENTRAL \t   \tAND INSTALACIONES.ID_BDI_INST = CENOPE_DERE_DESCARGOS.COD_NODO_CENTRAL \t   \tAND ( ? = 0 OR ( CENOPE_DERE_DESCARGOS.FEC_HOR_INI >= ? AND CENOPE_DERE_DESCARGOS.FEC_HOR_INI <= ? ) ) \t   \tAND ( ? = 0 OR ( CENOPE_DERE_DESCARGOS.FEC_HOR_FIN >= ? AND CENOPE_DERE_DESCARGOS.FEC_HOR_FIN <= ? ) )   \tAND ( ? = 0 OR ( CENOPE_DERE_DESCARGOS.FEC_HOR_INI >= ? AND CENOPE_DERE_DESCARGOS.FEC_HOR_FIN <= ? ) ) \t   \tAND CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO IN (? )   \tAND ( ? = 0 OR ( TECNOLOGIA.VALOR_CARACTERISTICA = ? AND CENOPE_DERE_DESCARGOS.COD_NODO_CENTRAL=TECNOLOGIA.ID_SEC_CENTRAL ) ) \t   \tAND ( ? = 0 OR CENOPE_DERE_DESCARGOS.COD_NODO_CENTRAL IN ( ? ) )   AND ((? = 0    AND (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO <> (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    OR (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    AND CENOPE_DERE_DESCARGOS.ORIGEN = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ORIGEN_PLANTA'))))    OR ((? = 1    AND (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO <> (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    OR (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    AND CENOPE_DERE_DESCARGOS.ORIGEN <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ORIGEN_PLANTA'))))))";

            // Only the LAN_i18N text is replaced, turning the translation call's second argument
            // into the user's language literal; with language "es" the SQL reads
            // CENBDT_TRASLATE_TEXT(DES_ESTADO , 'ES').
            sQuery = replaceLanguage(sQuery,"LAN_i18N", strLanguageUser);

            Vector vQueryArgument = null;

            // Here you can see the querys and its corresponding arguments.
            //

            // QUERY # 0 ( CENOPE_QRY_DERE_LIST_DESCARGOS )
            vQueryArgument = (Vector)vArguments.get(0);
            // We verify the input number.
            if (vQueryArgument.size() != 17) throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
            // Tracks whether the value being cast should be a String[], so a ClassCastException is
            // reported as code 11 (array expected) or 12 (single value expected).
            boolean bArrayExpected = false;
            try
            {
	            // The placeholders are filled in order; some input values are used more than once.
	            PatternTemplateSQL patternSQL = new PatternTemplateSQL( sQuery );
                bArrayExpected = false;
                
                // Value 0 is both the switch compared with 1 and the starting element id: with "1"
                // the hierarchy walk starts at every 'ARE' element, otherwise at that element's
                // 'CEN' ancestors, excluding the element itself. It fills placeholders 0-4 and
                // again 6-10.
                patternSQL.setArgument( 0, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 1, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 2, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 3, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 4, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                // Value 1 is the depth limit (NUM_NIVEL < value) of the downward walk for the
                // station set; it is reused at placeholder 11 for the group set.
                patternSQL.setArgument( 5, (String)vQueryArgument.get(1), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 6, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 7, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 8, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 9, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 10, (String)vQueryArgument.get(0), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 11, (String)vQueryArgument.get(1), 0 );
                bArrayExpected = false;
                
                // Values 2, 5 and 8 are switches: "0" disables their date filter and any other
                // value applies it; with value 2 = "0", FEC_HOR_INI is unfiltered although values
                // 3 and 4 still go into the SQL.
                patternSQL.setArgument( 12, (String)vQueryArgument.get(2), 0 );
                bArrayExpected = false;
                
                // Dates are embedded as TO_DATE expressions with quotes doubled, and only these
                // are passed with 1 as the third argument; filter 2 keeps FEC_HOR_INI between
                // values 3 and 4 inclusive.
                patternSQL.setArgument( 13, "TO_DATE('" + ((String)vQueryArgument.get(3)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 14, "TO_DATE('" + ((String)vQueryArgument.get(4)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 15, (String)vQueryArgument.get(5), 0 );
                bArrayExpected = false;
                
                // Filter 5 keeps FEC_HOR_FIN between values 6 and 7 inclusive.
                patternSQL.setArgument( 16, "TO_DATE('" + ((String)vQueryArgument.get(6)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 17, "TO_DATE('" + ((String)vQueryArgument.get(7)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 18, (String)vQueryArgument.get(8), 0 );
                bArrayExpected = false;
                
                // Filter 8 keeps descargos lying wholly inside values 9 to 10: starting at or
                // after 9 and ending at or before 10.
                patternSQL.setArgument( 19, "TO_DATE('" + ((String)vQueryArgument.get(9)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 20, "TO_DATE('" + ((String)vQueryArgument.get(10)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
                bArrayExpected = true;
                // The state list fills IN (?), which is always applied; an empty array is rejected
                // with code 19, and a non-array value gives code 11 through the catch below.
                if (((String[])vQueryArgument.get(11)).length == 0) throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
                
                
                patternSQL.setArgumentArray( 21, (String[])vQueryArgument.get(11), 0 );
                bArrayExpected = false;
                
                // Value 12 = "0" skips the technology filter; otherwise the row's node must equal
                // the station-type ancestor of a group element whose characteristic value equals
                // value 13.
                patternSQL.setArgument( 22, (String)vQueryArgument.get(12), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 23, (String)vQueryArgument.get(13), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 24, (String)vQueryArgument.get(14), 0 );
                bArrayExpected = true;
                // Value 14 = "0" skips the node filter; otherwise COD_NODO_CENTRAL must be in the
                // array from value 15, which also may not be empty.
                if (((String[])vQueryArgument.get(15)).length == 0) throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
                
                
                patternSQL.setArgumentArray( 25, (String[])vQueryArgument.get(15), 0 );
                bArrayExpected = false;
                
                // Value 16 fills both 26 and 27: with "0", rows in the prepared lock-out state are
                // kept only for the OPE_DERE_ORIGEN_PLANTA origin, with "1" only for other
                // origins; rows in other states pass either way, and any other value matches no
                // rows.
                patternSQL.setArgument( 26, (String)vQueryArgument.get(16), 0 );
                bArrayExpected = false;
                
                patternSQL.setArgument( 27, (String)vQueryArgument.get(16), 0 );

	            try
	            {
	            	// A NotEnoughArgumentsException from building the complete text is rethrown as
	            	// SQLException, which execute turns into code -1.
	            	preparedStatement = conndbcenope.prepareStatement( patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
	            	// Zero removes the driver's row cap, so every matching row is returned.
	            	preparedStatement.setMaxRows( 0 );
	            }
	            catch (NotEnoughArgumentsException neaex) { throw new SQLException( neaex.toString() ); }

            }
            catch (ClassCastException ex) { throw new GcqsQuerySystemException( (bArrayExpected?11:12), (bArrayExpected?"An array value":"A primitive value") + " was expected" ); }
	}

		// Performs the string replace.
		// Replaces all occurrences of oldPattern to newPattern in input.
		// Note: if oldPattern String is "", it returns 'input' unchanged.
		public static String replaceLanguage (
			String aInput, String aOldPattern, String aNewPattern){
				// An empty pattern would match at every index without advancing, so the input is
				// returned as is.
				if ( aOldPattern.equals("") ) {
		    		return aInput;
		    		}

		    	final StringBuffer result = new StringBuffer();

		    	//startIdx and idxOld delimit various chunks of aInput; these
		    	//chunks always end where aOldPattern begins
		    	int startIdx = 0;
		    	int idxOld = 0;

		    	// Matches do not overlap because the search resumes after each replaced span;
		    	// replacing "aa" in "aaa" with "b" yields "ba".
		    	while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0  ) {
		    		// grab a part of aInput which does not include aOldPattern
		    		result.append( aInput.substring(startIdx, idxOld) );
		    		// add aNewPattern to take place of aOldPattern
		    		result.append( aNewPattern );
		    		// reset the startIdx to just after the current match, to
		    		// see
		    		// if there are any further matches
		    		startIdx = idxOld + aOldPattern.length();
		    	}
		    	// the final chunk will go to the end of aInput
		    	result.append( aInput.substring(startIdx) );
		    	return result.toString();
		}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// With an external connection set, nothing is opened and the result is always true.
		if (!bSetConnection)
		{
			try
			{
				// A connection already held is reused, so repeated calls do not take a second one
				// from the pool.
				if (conndbcenope == null) conndbcenope =refPool.getConnection("dbcenope", "CENOPE_MET_DERE_LIST_DESCARGOS"); 
			}
			catch (Exception excp) { strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		// Resetting here means callers must save any earlier error text first, as closeStatements
		// does.
		strError = new String();

		// Close all the opened connections.
		if (!bSetConnection)
		{
			try
			{
				// Any exception from the pool becomes a false result, with its message kept in
				// strError.
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_LIST_DESCARGOS",conndbcenope); 
			}
			catch (Exception excp) { strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Dropped even if the release failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * SQL failures are wrapped with code -1 and any other exception with code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// The result structure is built locally and stored in vResultSet only after
			// executeQuery succeeds, so a failed run leaves vResultSet holding the earlier run's
			// structure.
			Vector vResultSetAux = new Vector( 1 );

			// This is a hierarchy similar to an xml structure: An array of querys, and each query
            // will have a set of name/value pairs.
			Vector vResultSetQuery = new Vector( 2 );

			// The name of this query is...
			vResultSetQuery.add( 0, "CENOPE_QRY_DERE_LIST_DESCARGOS" );
			// The value of this attribute is...
			vResultSetQuery.add( 1, preparedStatement.executeQuery() );

			// Anyway, add this query to the list.
			vResultSetAux.add( 0, vResultSetQuery );

			vResultSet = vResultSetAux;

			return true;
		}
		// Launch a new GcqsException
		catch (SQLException sqlex) {  throw new GcqsQuerySystemException(-1, sqlex.toString()); }
		// Also launch the GcqsException
		catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
	}
}
