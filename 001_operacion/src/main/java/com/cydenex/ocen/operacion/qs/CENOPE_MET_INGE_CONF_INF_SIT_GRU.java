/*
 * Loads rows from CENOPE_INGE_CONFIG_INF_SIT_GRU with their power-type, cause and measure codes,
 * each paired with a description looked up by subquery. Several descriptions pass through
 * CENBDT_TRASLATE_TEXT with the user's language. init stores that language in upper case. prepare
 * writes it into every LAN_i18N marker through replaceLanguage before preparing the statement, and
 * executeQuerys binds four numeric arguments to six placeholders and stores the single ResultSet.
 * Each execute first closes the prior statement and returns a pooled "dbcenope" connection unless
 * the caller supplied one, then prepares and runs again.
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

public class CENOPE_MET_INGE_CONF_INF_SIT_GRU implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * The language code is written into the SQL text rather than bound, because it replaces a
     * literal inside each function call.
     */
    private String strLanguageUser = null;
    private PreparedStatement  ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(
        String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry) {
            strMethodName = strMethod;
            // Upper-casing here means the SQL always gets the code in one case; for example "es"
            // becomes "ES".
            strLanguageUser = strLanguage.toUpperCase();
            vArguments = vArgumentValues;
    }
    /**
     * Any pooled connection already held is returned before the caller's connection is adopted;
     * from then on this object never fetches or frees one.
     */
    public void setConnection(Connection conn) {
            if(conn != null) {
                closeConnections();
                conndbcenope = conn;
                bSetConnection = true;
            }
    }
    public java.util.Vector getMaxNumberOfRecords() {
            Vector vMaxNumberOfRecords = new Vector(1);
            vMaxNumberOfRecords.add(0,new Integer(0));
            return vMaxNumberOfRecords;
    }
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
            if (strQueryName.equals("CENOPE_QRY_INGE_CONF_INF_SIT_GRU")) {
                return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
            }
            throw new NameNotFoundException(13L, strQueryName);
    }
    public boolean execute() throws isf.util.GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
            try {
                closeStatements();
                prepare(nBrowseMode);
                return executeQuerys();
            } catch(GcqsQuerySystemException ex){
                throw ex; 
            } catch(SQLException ex){
                throw new GcqsQuerySystemException(-1L,ex.toString()); 
            }
    }
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
            return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
            try {
                closeStatements();
                strMethodName = strMethod;
                vArguments = vArgumentsParam;
                prepare(nBrowseMode);

                return executeQuerys();
            } catch(GcqsQuerySystemException ex){
                throw ex; 
            } catch(SQLException ex){
                throw new GcqsQuerySystemException(-1L,ex.toString()); 
            }
    }
    public Vector getResults() {
            return vResultSet;
    }
    public void closeStatements() throws java.sql.SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if( ps0 != null )  {ps0.close();}
        } catch(SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }

        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // Statement errors come first, because closeConnections overwrote strError with only its
        // own text.
        strError = strStmtError + strError;
        if( bError || !bConnOk ) { throw new SQLException(strError); }
    }
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block is accepted, one for the single query.
        if (vArguments.size() != 1) { throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); }
        if(!openConnections()) { throw new SQLException(strError); }
        // The WHERE clause has two branches chosen by a 1/0 flag that is bound twice. With 1 it
        // returns rows whose derived element matches and, unless the filter switch is 0, whose own
        // element matches too. With 0 it returns the row of one element that has no derived
        // element.
        String sQueryToken0 =
		"SELECT " +
		"  G.ID_SECUENCIAL_ELEMENTOS, " +
		"  G.ID_INGE_CONFIG_INF_SIT_GRU, " +
		"  G.ID_TIPO_RESTO_CTPB AS COD_POT_BRUTA, " +
		"  (SELECT CENBDT_TRASLATE_TEXT (DES_CARACTERISTICA, 'LAN_i18N') FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = G.ID_TIPO_RESTO_CTPB) AS DES_POT_BRUTA, " +
		"  G.ID_TIPO_RESTO_CTPN AS COD_POT_NETA, " +
		"  (SELECT CENBDT_TRASLATE_TEXT (DES_CARACTERISTICA, 'LAN_i18N') FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = G.ID_TIPO_RESTO_CTPN) AS DES_POT_NETA, " +
		"  G.COD_MEDIDA_PE AS COD_POT_EFECTIVA, " +
		"  (SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = G.COD_MEDIDA_PE ) AS DES_POT_EFECTIVA, " +
		"  G.ID_CAUSA_VAPOR_PLANIF, " +
		"  ( SELECT CENBDT_TRASLATE_TEXT (CENOPE_COMUN_CAUSA.DESCRIPCION, 'LAN_i18N')DESCRIPCION " +
		"FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = G.ID_CAUSA_VAPOR_PLANIF ) AS DES_CAUSA_VAPOR_PLANIF , " +
		"  G.ID_CAUSA_VAPOR_NO_PLANIF, " +
		"  ( SELECT CENBDT_TRASLATE_TEXT (CENOPE_COMUN_CAUSA.DESCRIPCION, 'LAN_i18N') DESCRIPCION " +
		"FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = G.ID_CAUSA_VAPOR_NO_PLANIF ) AS DES_CAUSA_VAPOR_NO_PLANIF , " +
		"  G.OPTIMIST_LOCK AS OPTIMIST_LOCK, " +
		"  G.ID_SECUENCIAL_ELEMENTOS_DERIV, " +
		"  G.COD_MEDIDA_PIH, " +
		"  (SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = G.COD_MEDIDA_PIH ) AS DES_MEDIDA_PIH " +
		"  FROM " +
		"  CENOPE_INGE_CONFIG_INF_SIT_GRU G " +
		"  WHERE " +
		"  ((1 = ? AND G.ID_SECUENCIAL_ELEMENTOS_DERIV = ? AND (? = 0 OR G.ID_SECUENCIAL_ELEMENTOS = ? ))  " +
		"  OR  " +
		"  (0 = ? AND G.ID_SECUENCIAL_ELEMENTOS = ? AND G.ID_SECUENCIAL_ELEMENTOS_DERIV IS NULL))";

        // quotes are doubled so the language code stays inside the SQL literal
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        
    }
    /**
     * Replaces each non-overlapping occurrence from left to right. For example, ("a X b X", "X",
     * "ES") copies "a ", "ES", " b ", "ES" and then the empty tail, giving "a ES b ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
            // An empty pattern would be found at startIdx on every pass without moving forward, so
            // the input is returned unchanged.
            if (aOldPattern.equals("")) { 
                return aInput; 
            } 
            final StringBuffer result = new StringBuffer(); 
            int startIdx = 0; 
            int idxOld = 0;
            while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) { 
                result.append( aInput.substring(startIdx, idxOld) ); 
                // StringBuffer appends a null aNewPattern as the four characters null.
                result.append( aNewPattern ); 
                // Searching resumes after the match, so inserted text is never scanned again.
                startIdx = idxOld + aOldPattern.length(); 
            } 
            result.append( aInput.substring(startIdx) ); 
            return result.toString(); 
} 
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if(!bSetConnection){
            try         {
            if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_CONF_INF_SIT_GRU");
            }
            catch(Exception excp){
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        } 

        return bOk;
    }
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if(!bSetConnection){
            try {
                if( conndbcenope != null ) {refPool.freeConnection("dbcenope","CENOPE_MET_INGE_CONF_INF_SIT_GRU",conndbcenope);}
            } catch(Exception excp){
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            vQueryArgument = (Vector) vArguments.get(0);
            // Block order is [element filter switch, element id, mode flag, derived or own element
            // id]. Each value is a String parsed as a Double and truncated by longValue, so "12.7"
            // binds 12. A non-numeric value ends in the GcqsQuerySystemException from the generic
            // catch.
            if (vQueryArgument.size() != 4) { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
            // Placeholders 1 and 5 both take the mode flag, and 2 and 6 both take index 3, so only
            // one branch can match. For example, ["0","55","1","900"] returns every row derived
            // from 900, ["1","55","1","900"] returns only element 55 among them, and
            // ["0","0","0","42"] returns element 42 with no derived element.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(2))).longValue());
			ps0.setLong(2, (new Double((String) vQueryArgument.get(3))).longValue());
			ps0.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue());
			ps0.setLong(4, (new Double((String) vQueryArgument.get(1))).longValue());
			ps0.setLong(5, (new Double((String) vQueryArgument.get(2))).longValue());
			ps0.setLong(6, (new Double((String) vQueryArgument.get(3))).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0,"CENOPE_QRY_INGE_CONF_INF_SIT_GRU");
            // The ResultSet stays tied to ps0, so the next execute or closeStatements closes it.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;

        } catch(SQLException ex){ throw new GcqsQuerySystemException(-1L, ex.toString());}
        catch (GcqsQuerySystemException ex) { throw ex; }
        catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
    }
}
