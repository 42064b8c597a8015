/*
 * Runs three read-only queries on the dbcenope connection: the CENOPE_INCI_INCIDENCIAS row for one
 * numeric id with several derived columns, its CENOPE_INCI_COMENTARIOS rows filtered by a
 * caller-supplied list of COMENT_OPERADOR values, and its CENOPE_INCI_HCO rows. execute closes the
 * previous run's statements and frees a pooled connection. prepare then opens a connection and
 * builds the three statements, and executeQuerys binds the numeric ids and runs them in order.
 * Each result is kept as a named pair in vResultSet and fetched with getResultSet or getResults. A
 * connection passed to setConnection is used without ever being returned to the pool.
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
 * Keeps its statements, arguments and results in instance fields, and each execute call replaces
 * those left by the previous run.
 */
public class CENOPE_MET_INCI_INCIDENCIA implements IExecutorMethod {

    /**
     * Error text filled by the connection and close helpers; each helper resets it first, and it
     * becomes the message of any SQLException they cause.
     */
    private String strError=null;
    private String strMethodName=null;
    /**
     * One argument block per query: block 0 is ps0's numeric id string, block 1 is the
     * ID_INCI_INCIDENCIA string plus a String[] for ps1, and block 2 is ps2's numeric id string.
     */
    private Vector vArguments=null;
    /**
     * After a successful run, holds three [query name, ResultSet] pairs at positions 0 to 2,
     * matching the names checked in getResultSet.
     */
    private Vector vResultSet=null;
    /**
     * True after setConnection; the pool helpers then neither fetch nor free conndbcenope, and the
     * caller keeps ownership.
     */
    private boolean bSetConnection=false;
    private String strLanguageUser=null;

    //{{DECLARE_CONTROLS
    private PreparedStatement ps0=null;
    private PreparedStatement ps1=null;
    private PreparedStatement ps2=null;
    //}}

    //pool of connections
    private Pool refPool = Pool.getInstance();

    //connection to dbcenope
    private Connection conndbcenope=null;

    /** Creates new CENOPE_MET_INCI_INCIDENCIA */
    public CENOPE_MET_INCI_INCIDENCIA() {
    }

    /**
     * Stores the method name, the upper-cased language and the argument blocks for the next
     * execute() call; the user, profile and country values are dropped.
     */
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName=strMethod;
        strLanguageUser=strLanguage.toUpperCase();
        vArguments=vArgumentValues;
    }

    /**
     * Ignores null. Otherwise it returns any pooled connection still held and switches every later
     * run to the supplied one.
     */
    public void setConnection (Connection conn) {
        if (conn!=null) {
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    /**
     * Three zero entries, one per query in result order, consistent with the unlimited
     * setMaxRows(0) used in prepare.
     */
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps each query name to its fixed position 0, 1 or 2 in vResultSet; an unknown name gives
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_INCI_INCIDENCIA_DETAIL"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_INCI_COMENTS"))
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_INCI_HCO_LIST"))
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {

        try {
            // Runs before prepare so that the previous statements, their ResultSets and any pooled
            // connection are released; a failure here is rethrown as code -1 and no query runs.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1L,ex.toString());
        }

    }

    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and argument blocks are stored only after the old statements are closed,
     * and prepare and executeQuerys then read them.
     */
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        try {
            closeStatements();

            strMethodName=strMethod;
            vArguments=vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1L,ex.toString());
        }

    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps0, ps1 and ps2 are each closed in their own try and nulled regardless of the outcome, so
     * one failing close never leaves the others open; the connection is freed last and every error
     * is gathered into one SQLException.
     */
    public void closeStatements () throws SQLException {

        strError=new String();
        boolean bError=false;

        try {
            if (ps0!=null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError=strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
            bError=true;
        }
        ps0=null;

        try {
            if (ps1!=null)
                ps1.close();
        } catch (SQLException sqlex) {
            strError=strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
            bError=true;
        }
        ps1=null;

        try {
            if (ps2!=null)
                ps2.close();
        } catch (SQLException sqlex) {
            strError=strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
            bError=true;
        }
        ps2=null;

        // Saved because closeConnections starts by clearing strError; the statement errors are
        // then placed before any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }


    /**
     * Needs exactly three argument blocks. Only ps1's parameters are bound here; ps0 and ps2 get
     * theirs in executeQuerys, which also checks blocks 0 and 2.
     */
    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size()!=3) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);

        //{{PREPARE_CONTROLS
        String sQueryToken0 =
                "SELECT ID_INCI_INCIDENCIA, " +
                "   OPTIMIST_LOCK, " +
                "   SEND_RELA_JEFE_TURNO, " +
                "   SEND_RELA_OPERADOR, " +
                "   FECHA_INICIO, " +
                "   ESTADO, " +
                "   CODIGO, " +
                "   VERSION, " +
                "   TITULO, " +
                "   SEND_SGM, " +
                "   POSICION, " +
                "   (SELECT COD_FUNCIONAL || '-' || NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INCI.POSICION) AS DES_POSICION, " +
                "   TLF_POSICION, " +
                "   CT, " +
                "   OBS_MOV, " +
                "   ID_TIPO_TRAB, " +
                "   ID_ORIGEN, " +
                "   CT_RECEPTOR, " +
                "   PERSONA_RECEPTORA, " +
                "   TLF_RECEPTOR, " +
                "   CT_MOVILIZADO, " +
                "   PERSONA_MOVILIZADO, " +
                "   TLF_MOVILIZADO, " +
                "   DESCRIPCION, " +
                "   TRAB_SOLITARIO, " +
                "   AFECTA_VALIDACION, " +
                "   FECHA_FIN, " +
                "   FECHA_LLEGADA, " +
                "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = INCI.USUARIO) AS USUARIO, " +
                "  DECODE((select cenbde_inventario.modelo from cenbde_inventario, cenbde_elementos " +
                "  where cenbde_inventario.id_secuencial_inventario = cenbde_elementos.id_secuencial_inventario " +
                "  and cenbde_elementos.id_secuencial_elementos = INCI.POSICION), " +
                "  (select valor from cenbdt_global_cte where global_cte = 'OPE_MODELO_ENAGAS'), 1, 0) as ES_ENAGAS, " +
                "  (SELECT ELEM.COD_ESTADO_ACTIVO || ELEM.COD_ESTADO_BORRADO " +
                "   FROM CENBDE_ELEMENTOS ELEM " +
                "   WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = INCI.POSICION) AS ESTADO_POSICION, " +
                "   (SELECT ELE.COD_ESTADO_ACTIVO || ELE.COD_ESTADO_BORRADO " +
                "   FROM CENBDE_ELEMENTOS ELE " +
                "   WHERE ELE.ID_SECUENCIAL_ELEMENTOS = INCI.CT) AS ESTADO_CT " +
                "  FROM CENOPE_INCI_INCIDENCIAS INCI " +
                "  WHERE ID_INCI_INCIDENCIA = ?";
        // Under DECODE, ES_ENAGAS is 1 when the modelo of the inventory item linked to POSICION
        // equals the OPE_MODELO_ENAGAS value in cenbdt_global_cte, and 0 otherwise.
        // ESTADO_POSICION and ESTADO_CT join the two state codes of the POSICION and CT elements.
        // LAN_i18N is absent from the SQL, so this call leaves it unchanged.
        sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        // ps0, ps1 and ps2 honour nBrowseMode.
        ps0=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

        String sQueryToken1 =
                "SELECT ID_INCI_COMENTARIO, " +
                "   OPTIMIST_LOCK, " +
                "   ID_INCI_INCIDENCIA, " +
                "   FECHA_TS, " +
                "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = INCI_COM.USUARIO " +
                "   ) AS USUARIO, " +
                "   COMENTARIO " +
                "  FROM CENOPE_INCI_COMENTARIOS INCI_COM " +
                "  WHERE ID_INCI_INCIDENCIA = ? " +
                "  AND COMENT_OPERADOR IN (? )";
        sQueryToken1=replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
        Vector vQueryArgument=(Vector)vArguments.get(1);
        // Block 1 must contain exactly the incident string and the operator array, in that order.
        if (vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        // Lets the handler report code 12 when the first value is not a String, and code 11 once
        // the failing cast is the String[] one.
        boolean bArrayExpected=false;
        try {
            String strIncidencia=(String)vQueryArgument.get(0);
            bArrayExpected=true;
            String[] astrOperador=(String[])vQueryArgument.get(1);
            // An empty operator array is rejected with code 19 before the statement is prepared.
            if (astrOperador.length==0) throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
            // One placeholder per operator; for example, two values give "IN (?,?)".
            sQueryToken1=replaceLanguage(sQueryToken1,"IN (? )","IN ("+buildPlaceholders(astrOperador.length)+")");
            ps1=conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps1.setMaxRows(0);
            // The incident string binds to parameter 1, and operators follow from parameter 2, so
            // operator i lands at i+2.
            ps1.setString(1,strIncidencia);
            for (int i=0;i<astrOperador.length;i++)
                ps1.setString(i+2,astrOperador[i]);
        } catch (java.lang.ClassCastException ex) {
            throw new GcqsQuerySystemException (bArrayExpected
                                                ? 11L
                                                : 12L,
                                               (bArrayExpected ? "An array value" : "A primitive value") +
                                               " was expected");
        }

        String sQueryToken2 =
                "SELECT ID_INCI_HCO, " +
                "   CREATE_DATE_TS, " +
                "   ID_INCI_INCIDENCIA, " +
                "   VERSION, " +
                "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = INCI_HCO.USUARIO " +
                "   ) AS USUARIO " +
                "  FROM CENOPE_INCI_HCO INCI_HCO " +
                "  WHERE ID_INCI_INCIDENCIA = ?";
        // ps2's single parameter, the ID_INCI_INCIDENCIA whose CENOPE_INCI_HCO rows are listed, is
        // bound in executeQuerys from block 2.
        sQueryToken2=replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
        ps2=conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);

        //}}

    }

    /**
     * Builds nCount comma-separated "?" marks, so 4 gives "?,?,?,?"; nCount of 1 or below still
     * yields one "?".
     */
    private static String buildPlaceholders(int nCount){
        StringBuffer result = new StringBuffer("?");
        for (int i=1;i<nCount;i++)
            result.append(",?");
        return result.toString();
    }

    /**
     * Copies aInput while swapping each non-overlapping occurrence of aOldPattern for aNewPattern,
     * searching only the original text; for example, ("x1x", "x", "yy") gives "yy1yy". An empty
     * pattern is returned untouched, because indexOf would keep matching at the same index and
     * loop forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /*****************************************************
     * Start of code dealing with connection management. *
     *****************************************************/

     private boolean openConnections () {

        // Fetches from the pool only if no connection was supplied and none is held; errors go to
        // strError and the method returns false instead of throwing.
        boolean bOk=true;

        strError=new String();

        if (!bSetConnection) {
            try {
               if (conndbcenope==null)
                    conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INCI_INCIDENCIA");
            } catch (Exception excp) {
                strError=strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
        }

        return (bOk);
    }

    private boolean closeConnections () {

        boolean bOk=true;

        strError=new String();

        // Skips everything for a supplied connection. A pooled connection is handed back and the
        // field cleared even when the pool call throws.
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_INCI_INCIDENCIA",conndbcenope);
            } catch (Exception excp) {
                strError=strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk=false;
            }
            conndbcenope=null;
        }

        return (bOk);
    }

    /****************************************************
     * End of code dealing with connection management.  *
     ****************************************************/


    /**************************************************************************************
     * This method contains the code dealing with the execution of the server transaction.
     **************************************************************************************/

    private boolean executeQuerys () throws GcqsQuerySystemException {

        // Binds the ids and runs the queries in order 0, 1, 2; vResultSet is assigned only after
        // all three have produced ResultSets.
        try {
          //{{EXECUTE_QUERYS
            Vector vResultSetAux = new Vector(3);
            Vector vQueryArgument;

            vQueryArgument=(Vector)vArguments.get(0);
            if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            // The id string is parsed as a double and truncated, so "7" and "7.5" both bind 7; a
            // non-numeric value fails and ends up as code -2.
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INCI_INCIDENCIA_DETAIL");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0,"CENOPE_QRY_INCI_COMENTS");
            vResultSetQuery1.add(1,ps1.executeQuery());
            vResultSetAux.add(1,vResultSetQuery1);

            // Block 2 must hold exactly one value, the id for the CENOPE_INCI_HCO list.
            vQueryArgument=(Vector)vArguments.get(2);
            if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            ps2.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0,"CENOPE_QRY_INCI_HCO_LIST");
            vResultSetQuery2.add(1,ps2.executeQuery());
            vResultSetAux.add(2,vResultSetQuery2);
            vResultSet=vResultSetAux;
            return true;
          //}}
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as a non-numeric id, becomes code -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
}
