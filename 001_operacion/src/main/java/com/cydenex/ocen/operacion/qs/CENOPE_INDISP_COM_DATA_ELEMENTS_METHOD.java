/*
 * Runs one parameterized SQL query that returns, for a caller-supplied list of element ids, each
 * element's characteristic values looked up through global constants, a translated family
 * description, the element type name and an unavailable-power figure. The caller calls init (or
 * passes method name and arguments to execute); each execute first closes the previous statement
 * and pooled connection, then prepare validates the arguments, opens a connection, expands the IN
 * list to one marker per element and binds every parameter, and executeQuerys runs the statement
 * and stores its ResultSet under the query name. Results stay open until the next execute or
 * closeStatements call. A connection given through setConnection is used instead of the pool and
 * is never released here.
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

public class CENOPE_INDISP_COM_DATA_ELEMENTS_METHOD implements IExecutorMethod {
    
    /**
     * Collects error text from the last open, close or statement release; each of those resets it,
     * and it becomes the message of the SQLException they lead to.
     */
    private String                strError; 
    private String                strMethodName; 
    private Vector                vArguments;
    private Vector                vResultSet;
    /**
     * Once true, openConnections and closeConnections leave the connection alone; no shown code
     * sets it back to false.
     */
    private boolean               bSetConnection;
    /**
     * Bound as the first SQL parameter, the language passed to the translation function for
     * DES_FAMILIA.
     */
    private String                strLanguageUser;
    /**
     * Owns the ResultSet handed out by getResultSet; under JDBC, closing this statement in
     * closeStatements also closes that ResultSet.
     */
    private PreparedStatement     preparedStatement;

    private Pool                  refPool;

    private Connection            conndbcenope;

    public CENOPE_INDISP_COM_DATA_ELEMENTS_METHOD () {

        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        strLanguageUser = null;
        preparedStatement = null;
        refPool = Pool.getInstance(); 
        conndbcenope = null;
 
    }

    /**
    * Initializes the QuerySystem method.
    * </p>
    * @param strMethod the name of entry method
    * @param vArgumentValues the arguments value's vector
    * @param lUserId the connected user ID
    * @param strUserName the connected user name
    * @param lProfileId the profile ID of the user connected
    * @param strLanguage is the user language
    * @param strCountry is the user country
    *
    */

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
            strMethodName = strMethod;
            // The language is upper-cased before it is bound, so "es" is sent as "ES"; a null
            // language throws NullPointerException here.
            strLanguageUser = strLanguage.toUpperCase();
            vArguments = vArgumentValues;

    }

    /**
    * Set connection from other application
    * </p>
    * @param conn or null
    */

    public void setConnection(Connection conn) {
        if(conn != null) {
            // Runs while bSetConnection is still false, so a connection taken from the pool by an
            // earlier execute goes back to the pool before being replaced; its failure result is
            // ignored.
            closeConnections(); // close the connection created by QS Method
            conndbcenope = conn;
            bSetConnection = true; //use setted connections, not open by QS Method
        }
    }

    /**
     * Always a one-element vector holding 0, in line with setMaxRows(0) in prepare, which under
     * JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
            Vector vMaxNumberOfRecords = new Vector(1);
            vMaxNumberOfRecords.add(0, new Integer(0));
            return vMaxNumberOfRecords;
    }

    /**
     * Only this one query name is known; the result vector holds a single [name, ResultSet] pair
     * at index 0. It needs a successful execute first, since vResultSet starts out null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if(strQueryName.equals("CENOPE_QRY_INDISP_COM_DATA_ELEMENTS"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    /**
    * Executes the QuerySystem method with ResultSets method in a forward only read only mode
    * </p>
    */

    public boolean execute() throws GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the QuerySystem method with ResultSets method
    * </p>
    * @param nBrowseMode options are: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE
    */

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releasing the old statement and pooled connection first means any ResultSet from a
            // previous run is closed from here on; a failure while releasing is wrapped with code
            // -1 and no new query runs.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } 
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
    * Executes the QuerySystem method with ResultSets method in a forward only read only mode
    * </p>
    * @param strMethod the method name
    * @param vArgumentsParam the arguments value's vector
    */

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
          return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * Executes the QuerySystem method with ResultSets method
    * </p>
    * @param strMethod the method name
    * @param vArgumentsParam the arguments value's vector
    * @param nBrowseMode options are: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE
    */

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // The new method name and arguments are stored before prepare, so validation and
            // binding use this call's vector.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
    * Gets the result vector
    * </p>
    */

    public Vector getResults() {
            return vResultSet;
    }

    /**
    * Close the statements if open
    * </p>
    */

    public void closeStatements() throws SQLException {
        // Reset so the message only covers this release.
        strError = new String();
        boolean bError = false;
        
        try {
            if(preparedStatement != null)
                 preparedStatement.close();
        } 
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() +
                           ", Error code=" + sqlex.getErrorCode() +
                           ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so a broken statement is never reused.
        preparedStatement = null;

        // closeConnections resets strError, so the statement error is saved first and put ahead of
        // the connection error; if both fail, the message holds the statement text followed by the
        // pool text.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) {
         throw new SQLException(strError);
        }
    }

    /**
    * Prepare the statement if not open
    * </p>
    * @param nBrowseMode is ResultSet cursor type: TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE
    */

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException { 
        // The outer vector must hold exactly one argument block because the method runs exactly
        // one query.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // openConnections has filled strError with the pool's message when it fails.
        if(!openConnections())
            throw new SQLException(strError);

        /**
         * Prepare the statements
        */
        String queryText =  
"SELECT ID_SECUENCIAL_ELEMENTOS, \n" +
"  (SELECT VALOR_CARACTERISTICA\n" +
"   FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO\n" +
"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = \n" +
"   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO\n" +
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = \n" +
"   CENBDE_TIPO_RESTO.ID_TIPO_RESTO\n" +
"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = \n" +
"   (SELECT VALOR\n" +
"   FROM CENBDT_GLOBAL_CTE\n" +
"   WHERE GLOBAL_CTE = 'OPE_cod_charact_red_operacion')) AS RED_OPERACION,\n" +
"  (SELECT VALOR_CARACTERISTICA\n" +
"   FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO\n" +
"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = \n" +
"   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO\n" +
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = \n" +
"   CENBDE_TIPO_RESTO.ID_TIPO_RESTO\n" +
"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = \n" +
"   (SELECT VALOR\n" +
"   FROM CENBDT_GLOBAL_CTE\n" +
"   WHERE GLOBAL_CTE = 'OPE_cod_charact_agente_propietario')) AS AGENTE_PROP,\n" +
"  (SELECT VALOR_CARACTERISTICA\n" +
"   FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO\n" +
"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = \n" +
"   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO\n" +
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = \n" +
"   CENBDE_TIPO_RESTO.ID_TIPO_RESTO\n" +
"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = \n" +
"   (SELECT VALOR\n" +
"   FROM CENBDT_GLOBAL_CTE\n" +
"   WHERE GLOBAL_CTE = 'OPE_cod_charact_familia')) AS COD_FAMILIA,\n" +
"  (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , ?) FROM CENBDT_V_OPE_FAMILIAS WHERE CODIGO = (SELECT VALOR_CARACTERISTICA\n" +
"   FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO\n" +
"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = \n" +
"   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO\n" +
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = \n" +
"   CENBDE_TIPO_RESTO.ID_TIPO_RESTO\n" +
"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = \n" +
"   (SELECT VALOR\n" +
"   FROM CENBDT_GLOBAL_CTE\n" +
"   WHERE GLOBAL_CTE = 'OPE_cod_charact_familia'))) AS DES_FAMILIA,\n" +
"  (SELECT VALOR_CARACTERISTICA\n" +
"   FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO\n" +
"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = \n" +
"   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO\n" +
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = \n" +
"   CENBDE_TIPO_RESTO.ID_TIPO_RESTO\n" +
"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = \n" +
"   (SELECT VALOR\n" +
"   FROM CENBDT_GLOBAL_CTE\n" +
"   WHERE GLOBAL_CTE = 'OPE_cod_charact_codigo_ons')) AS COD_EQUIPO,\n" +
"  (SELECT VALOR_CARACTERISTICA\n" +
"   FROM CENBDE_VALOR_CARAC_TIPO, CENBDE_TIPO_RESTO, CENBDE_ELEMENTOS ELEM\n" +
"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =\n" +
"   ELEM.ID_SECUENCIAL_INVENTARIO\n" +
"   AND ELEM.ID_SECUENCIAL_ELEMENTOS = ?\n" +
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = \n" +
"   CENBDE_TIPO_RESTO.ID_TIPO_RESTO\n" +
"   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = \n" +
"   (SELECT VALOR\n" +
"   FROM CENBDT_GLOBAL_CTE\n" +
"   WHERE GLOBAL_CTE = 'OPE_cod_charact_codigo_ons')) AS COD_INSTALACION,\n" +
"  DECODE (CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'), \n" +
"   (SELECT POT_INDISPONIBLE\n" +
"   FROM CENOPE_INGE_TRAMOS TR, CENOPE_INGE_DETALLE DET,\n" +
"   (SELECT FEC_HOR_INI_TS, FEC_HOR_FIN_TS, ID_INGE_INCIDENCIA FROM CENOPE_INGE_TRAMOS \n" +
"   WHERE ID_INGE_TRAMOS = ? ) TR_AUX \n" +
"   WHERE TR.ID_INGE_INCIDENCIA = TR_AUX.ID_INGE_INCIDENCIA \n" +
"   AND TR.ID_INGE_DETALLE = DET.ID_INGE_DETALLE\n" +
"   AND TR.FEC_HOR_INI_TS = TR_AUX.FEC_HOR_INI_TS\n" +
"   AND TR.FEC_HOR_FIN_TS = TR_AUX.FEC_HOR_FIN_TS\n" +
"   AND DET.COD_NODO_ASOCIADO = ID_SECUENCIAL_ELEMENTOS \n" +
"   AND ? = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')\n" +
"   UNION\n" +
"   SELECT POT_INDISPONIBLE\n" +
"   FROM CENOPE_DEGE_TRAMOS TR, CENOPE_DEGE_DETALLE DET,\n" +
"   (SELECT FEC_HOR_INI_TS, FEC_HOR_FIN_TS, ID_DEGE_DESCARGO FROM CENOPE_DEGE_TRAMOS \n" +
"   WHERE ID_DEGE_TRAMOS = ? ) TR_AUX\n" +
"   WHERE TR. ID_DEGE_DESCARGO = TR_AUX. ID_DEGE_DESCARGO\n" +
"   AND TR.ID_DEGE_DETALLE = DET.ID_DEGE_DETALLE\n" +
"   AND TR.FEC_HOR_INI_TS = TR_AUX.FEC_HOR_INI_TS\n" +
"   AND TR.FEC_HOR_FIN_TS = TR_AUX.FEC_HOR_FIN_TS\n" +
"   AND DET.COD_NODO_ASOCIADO = ID_SECUENCIAL_ELEMENTOS \n" +
"   AND ? = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')), 0) AS POTENCIA_INDISP,\n" +
"  CENBDE_ELEMENTOS.COD_FUNCIONAL,\n" +
"  CENBDE_ELEMENTOS.NOM_FUNCIONAL,\n" +
"  CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO,\n" +
"  (SELECT NOM_TIPO_ELEMENTO FROM CENBDE_TIPO_ELEMENTO TE WHERE TE.COD_TIPO_ELEMENTO =\n" +
"  CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO) AS DES_TIPO_ELEMENTO\n" +
"  FROM \n" +
"  CENBDE_ELEMENTOS\n" +
"  WHERE ID_SECUENCIAL_ELEMENTOS IN (? )\n" +
"  ORDER BY ID_SECUENCIAL_ELEMENTOS";

        // The block must hold, in order: the element id for COD_INSTALACION, the tramo id, the
        // entity value, and a String[] of element ids for the IN list.
        Vector vQueryArgument = (Vector) vArguments.get(0);
        if(vQueryArgument.size() != 4)
                 throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Records which slot is being cast, so a ClassCastException reports code 11 for the array
        // slot and 12 for a scalar slot.
        boolean bArrayExpected = false;

    try {
        bArrayExpected = false;
        String strElement = (String)vQueryArgument.get(0);

        bArrayExpected = false;
        String strIdTramo = (String)vQueryArgument.get(1);

        bArrayExpected = false;
        String strEntidad = (String)vQueryArgument.get(2);

        bArrayExpected = true;
        String[] aElements = (String[])vQueryArgument.get(3);
        // The IN list needs at least one marker, so an empty array is rejected before any SQL is
        // built.
        if(aElements.length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

        // For three elements this builds "?, ?, ?".
        StringBuffer sbMarks = new StringBuffer();
        for (int i = 0; i < aElements.length; i++) {
            if (i > 0)
                sbMarks.append(", ");
            sbMarks.append("?");
        }
        // The pattern must match the SQL text exactly, spacing included; with three elements "IN
        // (? )" becomes "IN (?, ?, ?)".
        queryText = replaceLanguage(queryText, "IN (? )", "IN (" + sbMarks.toString() + ")");

        preparedStatement = conndbcenope.prepareStatement (
                queryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY
        );
        preparedStatement.setMaxRows(0);

        // Values are bound in the order their markers appear in the SQL: language, element id,
        // then tramo id and entity for the first UNION branch, the same pair again for the second
        // branch, then one value per element. Any change to the marker order in the text must be
        // matched here.
        int queryArgIdx = 1;
        preparedStatement.setString(queryArgIdx++, strLanguageUser);
        preparedStatement.setString(queryArgIdx++, strElement);
        preparedStatement.setString(queryArgIdx++, strIdTramo);
        // Each UNION branch yields rows only when the entity equals its own global constant, and
        // POTENCIA_INDISP is computed only when the element type equals the group constant;
        // otherwise the DECODE gives 0.
        preparedStatement.setString(queryArgIdx++, strEntidad);
        preparedStatement.setString(queryArgIdx++, strIdTramo);
        preparedStatement.setString(queryArgIdx++, strEntidad);
        for (int i = 0; i < aElements.length; i++)
            preparedStatement.setString(queryArgIdx++, aElements[i]);
    } 
    catch (ClassCastException ex) {
           // Only cast failures are mapped here; SQLExceptions from preparing or binding pass up
           // to execute, which wraps them with code -1.
           throw new GcqsQuerySystemException(bArrayExpected?11L:12L , (bArrayExpected?"An array value":"A primitive value") + " was expected"); 
    }
   }
    /**
     * Replaces each non-overlapping occurrence of a literal pattern, scanning left to right;
     * replacing "ab" with "Q" in "xabyab" gives "xQyQ".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // check if we need to do anything at all
        if (aOldPattern.equals("")) {
          // An empty pattern would match at every index without advancing startIdx, so the input
          // is returned unchanged.
          return aInput;
        }
        
        // otherwise set up our buffers
        StringBuffer result = new StringBuffer();
        
        // startIdx and idxOld delimit various chunks of aInput; these
        // chunks always end where aOldPattern begins
        int startIdx = 0;
        // idxOld is where the next match starts; the loop ends when indexOf returns -1.
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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
    /*
     * open connections in case was not set connections
     */
    private boolean openConnections() {
        // Returns false instead of throwing, so prepare can raise an SQLException carrying
        // strError.
        boolean bOk = true;
        strError = new String();
        // A connection given through setConnection is used as is, even if it has since been closed
        // by its owner.
        if(!bSetConnection) {
             try {
                // An open pooled connection is reused; normally it is null here because execute
                // has just released it.
                if(conndbcenope  == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_INDISP_COM_DATA_ELEMENTS_METHOD");
             }
             catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false;
             }
        }
        
        return bOk;
    }

    /*
     * close connections in case was not child connections
     */
    private boolean closeConnections() {
        // Frees only connections this object took from the pool; an injected one stays with the
        // caller.
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection){
             try {
                if(conndbcenope != null)
                   refPool.freeConnection("dbcenope", "CENOPE_INDISP_COM_DATA_ELEMENTS_METHOD", conndbcenope);
             }
             catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false;
             }
             // Cleared even when freeing failed, so the next openConnections asks the pool for a
             // new one.
             conndbcenope = null;
        }
        
        return bOk;
    }

    /**
     * All parameters were already bound in prepare, so this only runs the statement and stores the
     * result.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            /**
             * Vectors storage for output results
             */
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INDISP_COM_DATA_ELEMENTS");
            // This ResultSet stays usable only until the next closeStatements, which every execute
            // calls first.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after the query succeeds.
            vResultSet = vResultSetAux; 

            return true;
  
        } 
        catch(SQLException sqlex) {
            // Database errors map to code -1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } 
        catch (Exception ex) {
            // Any other failure maps to code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }

}
