/*
 * Runs one report query that finds every element of a configured type below a given starting
 * element in the element hierarchy. For each one it returns the element's ancestors, its category
 * and, per cause, the sum of recorded values over a date range converted to one target unit. A
 * caller sets state with init (or the three-argument execute) and may hand in its own connection
 * with setConnection. It then calls execute, which closes the previous statement, borrows a pooled
 * connection if needed, prepares the SQL in the user's language and binds four string arguments.
 * The open ResultSet is read through getResultSet or getResults, and closeStatements closes it and
 * returns a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Serves exactly one named query, CENOPE_QRY_REP_MENSILE_SFIORO_CAUSA, so it accepts exactly one
 * argument block and produces exactly one result entry.
 */
public class CENOPE_MET_REP_MENSILE_SFIORO_CAUSA implements IExecutorMethod
{
   /**
    * Scratch text for error messages. openConnections and closeConnections both reset it to empty
    * on each call, which is why closeStatements saves its own part before calling
    * closeConnections.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks, one Vector per query. prepare requires exactly one block, and executeQuerys
    * reads it as four Strings: target unit code, start date, end date and start element id.
    */
   private Vector vArguments = null;
   /**
    * Null until executeQuerys succeeds. After that it is a one-element Vector whose entry is
    * itself a Vector of [query name, open ResultSet].
    */
   private Vector vResultSet = null;
   /**
    * Becomes true once setConnection receives a non-null connection, and nothing shown sets it
    * back. From then on openConnections and closeConnections leave the connection alone.
    */
   private boolean bSetConnection = false;
   /**
    * Upper-cased language from init, substituted for every LAN_i18N marker in the SQL text before
    * it is prepared.
    */
   private String strLanguageUser = null;
   /**
    * Statement built by prepare and cleared by closeStatements. Closing it also closes the
    * ResultSet it produced, as JDBC specifies for a closed Statement.
    */
   private PreparedStatement psQuery = null;
   /**
    * Shared pool from which the connection named dbcenope is borrowed and to which it is returned,
    * both times under this class's name.
    */
   private Pool refPool = Pool.getInstance();
   /**
    * Either a pooled connection, held from openConnections until closeConnections, or the caller's
    * own connection from setConnection.
    */
   private Connection conndbcenope = null;

   public CENOPE_MET_REP_MENSILE_SFIORO_CAUSA()
   {
   }

   /**
    * Stores the settings used by the next execute. The user id, name, profile and country are not
    * kept. strLanguage must not be null, because toUpperCase is called on it.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
       long lProfileId, String strLanguage, String strCountry)
   {
	strMethodName = strMethod;
	// Quotes are doubled because the language is inserted into an SQL literal
	strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	// The caller's Vector is stored as a reference, so changes the caller makes to it before
	// execute are seen by prepare and executeQuerys.
	vArguments = vArgumentValues;
   }

    /**
     * A null connection is ignored. Otherwise any pooled connection still held is first returned
     * to the pool (closeConnections does nothing if a caller's connection was already set). The
     * given connection is then used for all later runs, and this class never frees it.
     */
    public void setConnection(Connection conn)
   {
	if (conn != null) {
	    closeConnections();
	    conndbcenope = conn;
	    bSetConnection = true;
	}
    }

   /**
    * Reports one limit entry, for the single query, with value 0. That is the same value prepare
    * passes to setMaxRows, which in JDBC means no row limit.
    */
   public Vector getMaxNumberOfRecords()
   {
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
   }

   /**
    * Any name other than the one query raises NameNotFoundException with code 13. A successful
    * execute must come first, because vResultSet stays null until then. Inside the stored block,
    * index 0 holds the name and index 1 the ResultSet.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
	if (strQueryName.equals("CENOPE_QRY_REP_MENSILE_SFIORO_CAUSA"))
	return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
	else throw new NameNotFoundException(13L, strQueryName);
   }

   /**
    * Uses a forward-only result type, so the returned ResultSet can only be read once, from top to
    * bottom.
    */
   public boolean execute() throws GcqsQuerySystemException
   {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * nBrowseMode is passed straight to prepareStatement as the JDBC result-set type, for example
    * ResultSet.TYPE_SCROLL_INSENSITIVE. The arguments come from the last init or three-argument
    * execute.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
	try {
	    // Closing first drops the previous statement and its ResultSet and returns a pooled
	    // connection, so prepare starts from a fresh borrow. If that close fails, this run stops
	    // with the close error wrapped as code -1.
	    closeStatements();
	    prepare(nBrowseMode);
	    return executeQuerys();
	}
	catch (GcqsQuerySystemException ex) {
	    // Rethrown unchanged so its own code, such as 6 from prepare or 1 from executeQuerys, is
	    // not replaced by -1.
	    throw ex;
	}
	catch (SQLException ex) {
	    // Driver errors from closing the old statement or preparing the new one become code -1
	    // carrying the driver's message.
	    throw new GcqsQuerySystemException(-1L, ex.toString());
	}
   }

   /**
    * Same as the three-argument form, with a forward-only ResultSet.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Replaces the method name and argument blocks before running, so callers can use it instead of
    * init for those. The language still comes from the last init call.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
	try {
	    // Closing happens before the new arguments are stored, so a close failure leaves the
	    // previous arguments in place.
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
	    throw new GcqsQuerySystemException(-1L, ex.toString());
	}
   }

   /**
    * Returns the same Vector that getResultSet reads: one entry of [query name, ResultSet], or
    * null before the first successful execute.
    */
   public Vector getResults()
   {
	return vResultSet;
   }

   /**
    * Call this when finished with the ResultSet. It closes the statement, which closes that
    * ResultSet too, and returns a pooled connection to refPool. Messages from both steps are
    * joined into one SQLException.
    */
   public void closeStatements() throws SQLException
   {
	// Starts the message empty so only errors from this call are reported.
	strError = new String();
	boolean bError = false;
	try {
	    if (psQuery != null) {
		psQuery.close();
	    }
	}
	catch (SQLException sqlex) {
	    // Each message line carries the driver message, the vendor error code and the SQLSTATE,
	    // and ends in CRLF.
	    strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	// Cleared even after a failed close, so the next call does not try to close the same statement
	// again.
	psQuery = null;
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	// closeConnections empties strError before writing its own message, so the statement part
	// saved just above is put back in front of it.
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	// Throws if either step failed. With a caller's connection only the statement close can fail,
	// because closeConnections then returns true.
	if (bError || (!bConnOk)) {
	    throw new SQLException(strError);
	}
   }   

   /**
    * Checks the argument shape, makes sure a connection is open, then builds and prepares the SQL;
    * it binds nothing, leaving the 47 placeholders to executeQuerys. For each element the SQL
    * returns the grandparent, great-grandparent and great-great-grandparent (id and name), each
    * found by nested COD_FUNCIONAL_PADRE lookups. The (+) outer joins keep elements with no
    * category rows, and CATEGORIA prefers the CENBDE_VALOR_CARAC_TIPO value over the
    * CENBDE_VALOR_CARAC_LARGA one.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
	// Exactly one argument block is required because this class runs a single query. Zero blocks
	// or two blocks raise code 6.
	if (vArguments.size() != 1) {
	    throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	}
	// When opening fails, openConnections has put the pool's message in strError, and that message
	// becomes the SQLException text.
	if (!openConnections()) {
	    throw new SQLException(strError);
	}
	// Two SELECTs joined by UNION ALL, each over elements of the configured derivation type found
	// by walking down the hierarchy from the START WITH element. The first branch links values to
	// causes through CENOPE_VERTI_INGE and CENOPE_INGE_INCIDENCIAS and adds an MRV sum. The second
	// links through CENOPE_GEST_REL_IND_INST_VERTI and CENOPE_GEST_IND_INST and returns NULL for
	// MRV. Result column names come from the first branch, so ORDER BY uses ID_UNI_NEG, ID_NUC and
	// ID_UNI_ESER although the second branch aliases them ID_AREA, ID_UNIT and ID_CEN.
	String sQuery = "SELECT ELEM.ID_SECUENCIAL_ELEMENTOS AS ID_DERIV, \t \t    ELEM.NOM_FUNCIONAL AS DES_DERIV,\t"
	    + "    (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL ="
	    + "    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)) AS ID_UNI_ESER," 
	    + "    (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL =" 
	    + "    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)) AS DES_UNI_ESER, "
	    + "   (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL = "
	    + "   (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = "
	    + "   (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE))) AS ID_NUC, " 
	    + "   (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL = "
	    + "   (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = "
	    + "   (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE))) AS DES_NUC, "
	    + "   (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE WHERE COD_FUNCIONAL = "
	    + "   (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = "
	    + "   (SELECT ELE3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE3 WHERE ELE3.COD_FUNCIONAL = "
	    + "   (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)))) AS ID_UNI_NEG, " 
	    + "   (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE WHERE COD_FUNCIONAL = "
	    + "   (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = "
	    + "   (SELECT ELE3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE3 WHERE ELE3.COD_FUNCIONAL = "
	    + "   (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)))) AS DES_UNI_NEG, " 
	    + "   NVL(CORTA.VALOR_CARACTERISTICA,LARGA.VALOR_CARACTERISTICA) CATEGORIA, \t\t"
	    + "   (SELECT CENBDT_TRASLATE_TEXT (VALOR, 'LAN_i18N') "
	    + "    FROM CENBDT_VALORES_ENUMERADOS "
	    + "    WHERE ID_ENUMERADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV') "
	    + "    AND COD_ENUMERADO = NVL(CORTA.VALOR_CARACTERISTICA,LARGA.VALOR_CARACTERISTICA)) DES_CATEGORIA, "
	/*Causa Planificada - Mantenimiento Programado*/			    
	    + "   (SELECT SUM( (SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "	    
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO " 
	    + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "	    	    
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE ="
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE'))) AS PLAN_MANT_PROG, "
	/*Causa Planificada - Mantenimiento Ocasional*/			    								    
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO "
            + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "
            + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE'))) AS PLAN_OCASIONAL, "
	/*Causa Planificada - Causa Externa*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "	
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO "
	    + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "
            + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE'))) AS PLAN_CAUSA_EXT, "
	/*Causa Planificada - Prolongacion Mant. Programado*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "	
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO "
	    + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "
	    + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "            
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE'))) AS PLAN_PROL_MANT_PROG, "
	/* Causa NO Planificada - Mantenimiento ocasional*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO "
            + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "
            + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE'))) AS NOT_PLAN_OCASIONAL, "
	/* Causa NO Planificada - Averia*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO "
            + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "
            + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE'))) AS NOT_PLAN_AVERIA, "
	/* Causa NO Planificada - Causa Externa*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD )"
	    + "   AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "	
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_VERTI_INGE VERTI_INGE, CENOPE_INGE_INCIDENCIAS INGE "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INGE.ID_VERTIDO "
	    + "   AND VERTI_INGE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "
	    + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE'))) AS NOT_PLAN_CAUSA_EXT, "
	/* Causa Vertido, Minimo Rilascio Vitale*/
	    + "    (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "    (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL " 
	    + "	   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "	   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "	   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "	   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI"
	    + "	   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
	    + "	   AND VAL.FECHA BETWEEN ? AND ? "
	    + "	   AND VERTI.COD_CAUSA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_vertido_abierto')) AS MRV"
	    + "	   FROM (SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO "
	    + "		    FROM CENBDE_V_ELEMENTOS "
	    + "		    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION') "
	    + "		    START WITH ID_SECUENCIAL_ELEMENTOS = ? "
	    + "	    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM, "
	    + "	    (SELECT VALOR_CARACTERISTICA, ID_SECUENCIAL_INVENTARIO FROM CENBDE_VALOR_CARAC_LARGA "
	    + "		    WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV')) LARGA, "
	    + "	    (SELECT VALOR_CARACTERISTICA,ID_SECUENCIAL_INVENTARIO FROM CENBDE_VALOR_CARAC_TIPO "
	    + "		    WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV')) CORTA "+
	    "  WHERE LARGA.ID_SECUENCIAL_INVENTARIO (+)= ELEM.ID_SECUENCIAL_INVENTARIO "
	    + "   AND CORTA.ID_SECUENCIAL_INVENTARIO (+)= ELEM.ID_SECUENCIAL_INVENTARIO "
	    + "  UNION ALL " 
	    + "  SELECT ELEM.ID_SECUENCIAL_ELEMENTOS, ELEM.NOM_FUNCIONAL, "
	    + "   (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE "
	    + "   WHERE ELE.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "
	    + "   WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)) AS ID_CEN, "
	    + "   (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE "
	    + "   WHERE ELE.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "			    
	    + "   WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)) AS NOM_CEN, "
	    + "   (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE "
	    + "   WHERE ELE.COD_FUNCIONAL = (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 "
	    + "   WHERE ELE2.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "			    
	    + "   WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE))) AS ID_UNIT, "
	    + "   (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE "
	    + "   WHERE ELE.COD_FUNCIONAL = (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 "
	    + "   WHERE ELE2.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "			    
	    + "   WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE))) AS NOM_UNIT, "
	    + "   (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE "
	    + "   WHERE COD_FUNCIONAL = (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 "
	    + "   WHERE ELE2.COD_FUNCIONAL = (SELECT ELE3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE3 "
	    + "   WHERE ELE3.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "			    
	    + "   WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)))) AS ID_AREA, "
	    + "   (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE "
	    + "   WHERE COD_FUNCIONAL = (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 "
	    + "   WHERE ELE2.COD_FUNCIONAL = (SELECT ELE3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE3 "
	    + "   WHERE ELE3.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E "			    
	    + "   WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)))) AS NOM_AREA, "
	    + "	    NVL(CORTA.VALOR_CARACTERISTICA,LARGA.VALOR_CARACTERISTICA) CATEGORIA, \t\t"
	    + "	    (SELECT CENBDT_TRASLATE_TEXT (VALOR, 'LAN_i18N') "
	    + "      FROM CENBDT_VALORES_ENUMERADOS "
	    + "	     WHERE ID_ENUMERADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV') "
	    + "      AND COD_ENUMERADO = NVL(CORTA.VALOR_CARACTERISTICA,LARGA.VALOR_CARACTERISTICA)) DES_CATEGORIA, "
	/*Causa Planificada - Mantenimiento Programado*/
	    + "   (SELECT SUM( (SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "   CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
	    + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE'))) AS PLAN_MANT_PROG, "
	/*Causa Planificada - Mantenimiento Ocasional*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "   CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
	    + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE'))) AS PLAN_OCASIONAL, "
	/*Causa Planificada - Causa Externa*/ 
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD )"
	    + "   AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "	  CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
	    + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST "
	    + "   AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
	    + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE'))) AS PLAN_CAUSA_EXT, "
	/*Causa Planificada - Prolongacion Mant. Programado*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) "
	    + "   AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "   CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
	    + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE'))) AS PLAN_PROL_MANT_PROG, "
	/*Causa NO Planificada - Mantenimiento ocasional*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "   CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
	    + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE'))) AS NOT_PLAN_OCASIONAL, "
	/*Causa NO Planificada - Averia*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "   CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
	    + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
    	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE'))) AS NOT_PLAN_AVERIA, "
	/*Causa NO Planificada - Causa Externa*/
	    + "   (SELECT SUM((SELECT ((((VAL.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / "
	    + "   (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL "			    
	    + "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A, CENBDT_UNIDAD CENBDT_UNIDAD_B "
	    + "   WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) "
	    + "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ))) "	    
	    + "   FROM CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI, CENOPE_GEST_REL_IND_INST_VERTI VERTI_INDINST, "
	    + "   CENOPE_GEST_IND_INST INDINST "
	    + "   WHERE VAL.ID_VERTIDO = VERTI.ID_VERTIDO AND VERTI.ID_VERTIDO = VERTI_INDINST.ID_VERTIDO "
            + "   AND VERTI_INDINST.ID_IND_INST = INDINST.ID_IND_INST AND VERTI.ID_DERIVACION = ELEM.ID_SECUENCIAL_ELEMENTOS "
            + "   AND VAL.FECHA BETWEEN ? AND ? "
	    + "   AND INDINST.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = "
	    + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE'))) AS NOT_PLAN_CAUSA_EXT, "
	/* Causa Vertido, Minimo Rilascio Vitale*/
	    + "    NULL AS MRV"
	    + "								"
	    + "								"
	    + "								"
	    + "								"
	    + "								"
	    + "								"
	    + "    FROM (SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL_PADRE, NOM_FUNCIONAL, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO "
	    + "	    FROM CENBDE_V_ELEMENTOS "
	    + "	    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION') "
	    + "	    START WITH ID_SECUENCIAL_ELEMENTOS = ? "
	    + "	    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM, "
	    + "	    (SELECT VALOR_CARACTERISTICA, ID_SECUENCIAL_INVENTARIO "
	    + "		FROM CENBDE_VALOR_CARAC_LARGA "
	    + "		WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV')) LARGA, "
	    + "	    (SELECT VALOR_CARACTERISTICA,ID_SECUENCIAL_INVENTARIO "
	    + "	    FROM CENBDE_VALOR_CARAC_TIPO "
	    + "		WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV')) CORTA "
	    + "  WHERE LARGA.ID_SECUENCIAL_INVENTARIO (+)= ELEM.ID_SECUENCIAL_INVENTARIO "
	    + "   AND CORTA.ID_SECUENCIAL_INVENTARIO (+)= ELEM.ID_SECUENCIAL_INVENTARIO "
	    + "  ORDER BY ID_UNI_NEG, ID_NUC, ID_UNI_ESER";
	
	// Both DES_CATEGORIA lookups carry the marker, so the two branches translate categories into
	// the same language through CENBDT_TRASLATE_TEXT.
	sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
	// The result type comes from the caller's browse mode and concurrency is read-only. The
	// statement is kept in psQuery so closeStatements can close it later.
	psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Zero tells the driver to apply no row limit.
	psQuery.setMaxRows(0);
   }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning from left to right;
     * inserted text is never scanned again. For example, ("F(V,'LAN_i18N')", "LAN_i18N", "ES")
     * gives "F(V,'ES')". It is static, so it needs no instance.
     */
    public static String replaceLanguage(String aInput, // String to search in
					     String aOldPattern, // Old Language
					     String aNewPattern) // New Language
    {
	// An empty pattern would match at startIdx on every pass without moving forward, so the input
	// is returned as it is.
	if (aOldPattern.equals(""))
	    return aInput;

	StringBuffer result = new StringBuffer();
	// startIdx and idxOld delimit various chunks of aInput; these 
	// chunks always end where aOldPattern begins 
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    // grab a part of aInput which does not include aOldPattern 
	    result.append( aInput.substring(startIdx, idxOld) );
	    // add aNewPattern to take place of aOldPattern 
	    result.append( aNewPattern );

	    // reset the startIdx to just after the current extract 
	    startIdx = idxOld + aOldPattern.length();
	}
	// the final chunk will go to the end of aInput 
	result.append( aInput.substring(startIdx) );
	return result.toString();
    }

    /**
     * Borrows the dbcenope connection from the pool only when no caller connection is set and none
     * is already held. On failure it returns false with the message in strError instead of
     * throwing.
     */
    private boolean openConnections()
   {
	boolean bOk = true;
	// Cleared so the message reflects only this attempt.
	strError = new String();

	if (! bSetConnection) {
		try {
			// The null check reuses a connection already held instead of borrowing a second one.
			if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REP_MENSILE_SFIORO_CAUSA");
		}
		catch (Exception excp) {
			// Any exception from the pool, not only SQLException, ends up here as a message.
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}
	return bOk;
   }

    /**
     * Returns a pooled connection to the pool. It does nothing and returns true when the
     * connection came from setConnection, because the caller owns that connection.
     */
    private boolean closeConnections()
   {
	boolean bOk = true;
	strError = new String();
	if (! bSetConnection) {
		try {
			if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_REP_MENSILE_SFIORO_CAUSA", conndbcenope);
		}
		catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Dropped even if freeing failed, so the next openConnections borrows a new connection
		// rather than reusing this one.
		conndbcenope = null;
	}
   	return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
	try {
	    Vector vResultSetAux = new Vector(1);
	    Vector vQueryArgument;
	    Vector vResultSetQuery;
	    // Only the first block is read, since prepare has already checked that there is exactly
	    // one.
	    vQueryArgument = (Vector) vArguments.get(0);
	    // Placeholders 1 to 24 appear in the SQL as eight (unit, from date, to date) triples, for
	    // the seven first-branch cause sums and for MRV. Placeholder 25 is the first START WITH
	    // id. Placeholders 26 to 46 are seven more triples for the second branch, and 47 is the
	    // second START WITH id. Adding or removing a column shifts every later index.
	    if (vQueryArgument.size() == 4) {
		// The target unit for the PRO_MAINTENANCE sum. Each cause column converts VALOR from its
		// record's unit A to this unit B of the same magnitude as ((VALOR - A.CTE_VALOR_SUM) /
		// A.CTE_VALOR_MULT) * B.CTE_VALOR_MULT + B.CTE_VALOR_SUM. For example, VALOR 10 with A sum
		// 0 and mult 1000, and B sum 0 and mult 1, gives 0.01. A unit with no same-magnitude pair
		// converts to NULL, which SUM skips.
		psQuery.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
		// The range is tested with BETWEEN, so values dated on either bound are counted. Each date
		// string goes through DateConverse.stringToDate and is then turned into a java.sql.Date.
		psQuery.setDate(2, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(3, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
		
		// Triple for OCCASIONAL_MAINTENANCE in the first branch.
		psQuery.setLong(4, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(5, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(6, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
		
		// Triple for EXTERNAL_CAUSE in the first branch.
		psQuery.setLong(7, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(8, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(9, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
		
		// Triple for PRO_PRO_MAINTENANCE in the first branch.
		psQuery.setLong(10, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(11, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(12, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
		
		// Triple for NO_OCCASIONAL_MAINTENANCE in the first branch.
		psQuery.setLong(13, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(14, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(15, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		// Triple for DAMAGE in the first branch.
		psQuery.setLong(16, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(17, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(18, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		// Triple for NO_EXTERNAL_CAUSE in the first branch.
		psQuery.setLong(19, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(20, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(21, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		// Triple for MRV, which sums the derivation's values whose VERTI.COD_CAUSA equals the
		// OPE_estado_vertido_abierto constant, with no join to a cause table.
		psQuery.setLong(22, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(23, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(24, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		// The starting element for the first branch's hierarchy walk. Numbers arrive as Strings,
		// are parsed through Double and are then truncated, so "25" and "25.9" both bind as 25.
		psQuery.setLong(25, new Double((String) vQueryArgument.get(3)).longValue());
		
		// The second branch starts here with the same seven cause triples in the same order,
		// matched through CENOPE_GEST_IND_INST. It has no MRV triple because that column is NULL
		// there.
		psQuery.setLong(26, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(27, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(28, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		psQuery.setLong(29, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(30, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(31, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		psQuery.setLong(32, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(33, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(34, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
		
		psQuery.setLong(35, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(36, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(37, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		psQuery.setLong(38, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(39, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(40, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		psQuery.setLong(41, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(42, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(43, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		psQuery.setLong(44, new Double((String) vQueryArgument.get(0)).longValue());
		psQuery.setDate(45, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
		psQuery.setDate(46, new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));

		// The same starting element as placeholder 25, so both branches cover the same set of
		// elements.
		psQuery.setLong(47, new Double((String) vQueryArgument.get(3)).longValue());		

		// The result is built in local Vectors and stored in vResultSet only after executeQuery
		// succeeds, so a failed run leaves the previous value in place.
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_REP_MENSILE_SFIORO_CAUSA");
		vResultSetQuery.add(1, psQuery.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		vResultSet = vResultSetAux;
		return true;
	    }
	    else {
		// Any count other than four values is rejected with code 1 before the query runs. The
		// prepared statement and its connection stay held until closeStatements.
		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	    }
	}
	catch (SQLException sqlex) {
	    // Driver errors from binding or executing become code -1.
	    throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch (GcqsQuerySystemException ex) {
	    // Caught ahead of the catch-all below so code 1 is not rewrapped as -2.
	    throw ex;
	}
	catch (Exception ex) {
	    // Any other exception becomes code -2. Examples are a NumberFormatException from a
	    // non-numeric string, a ClassCastException from an argument that is not a String, or any
	    // exception thrown by DateConverse.stringToDate.
	    throw new GcqsQuerySystemException(-2L, ex.toString());
	}
   }
}
