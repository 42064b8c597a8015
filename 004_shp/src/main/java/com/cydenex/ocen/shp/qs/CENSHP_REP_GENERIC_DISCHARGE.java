/*
 * Runs five read-only report queries for one discharge and returns them as named result sets
 * through the IExecutorMethod contract. The caller supplies a vector of five argument blocks,
 * either through init or through execute. execute closes any earlier statements, then prepare
 * checks the blocks and prepares the five statements on a caller-supplied connection or on one
 * borrowed from the dbcenshp pool. executeQuerys then binds the remaining parameters and runs the
 * queries. The results are kept as [query name, ResultSet] pairs in a fixed order that
 * getResultSet and getMaxNumberOfRecords both follow, and they stay tied to their statements, so
 * they must be read before the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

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

public class CENSHP_REP_GENERIC_DISCHARGE implements IExecutorMethod
{
    /**
     * Error text built by openConnections, closeConnections and closeStatements. Each of them
     * resets it to empty before appending, and it becomes the message of the SQLException that
     * follows a failure.
     */
    private String strError = null;

    private String strMethodName = null;
    /**
     * Expected as five Vector blocks, one per query in result order: [language code], [scale
     * factor, discharge id] as numeric strings, [String[] of F_LNG_BOIL values], [cargo code,
     * String[] of F_LNG_BOIL values], [String[] of precision ids].
     */
    private Vector vArguments = null;

    /**
     * Filled by executeQuerys with five [name, ResultSet] pairs at indexes 0 to 4; null until the
     * first run succeeds.
     */
    private Vector vResultSet = null;

    /**
     * True once setConnection has supplied a connection. From then on openConnections and
     * closeConnections leave conndbcenshp alone, so the caller keeps ownership and the connection
     * is never handed to the pool.
     */
    private boolean bSetConnection = false;
    /**
     * Each of the five statements is set by prepare, and closeStatements closes it and resets it
     * to null.
     */
    private PreparedStatement psTemplates = null;

    private PreparedStatement psDischargeDetail = null;

    private PreparedStatement psCompName = null;

    private PreparedStatement psCompValue = null;

    private PreparedStatement psPrecisionUnit = null;

    /**
     * The shared pool is consulted only while no connection has been supplied through
     * setConnection.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Either borrowed by openConnections or supplied by setConnection; a pooled one is released
     * and nulled by closeStatements.
     */
    private Connection conndbcenshp = null;

    /**
     * Only records the method name and argument blocks; nothing is prepared or run until execute.
     * The user, profile and locale parameters are not stored.
     */
    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored and the current mode is kept. Otherwise closeConnections runs
     * while bSetConnection is still false on the first call, so a connection previously borrowed
     * from the pool is returned before it is replaced.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns one Integer per query, in the same order as the result vector, each set to 0.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(5);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        vMaxNumberOfRecords.add(3,new Integer(0));
        vMaxNumberOfRecords.add(4,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Maps a query name to its fixed slot in vResultSet and returns element 1 of that pair, the
     * ResultSet. It reads the vector that executeQuerys fills, so it belongs after a successful
     * execute. Any name other than the five listed raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENSHP_REP_TEMPLATES_RLD")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else  if (strQueryName.equals("CENSHP_REP_DISCHARGE_DETAIL")) {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        } else  if (strQueryName.equals("CENSHP_REP_COMP_NAME")) {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        } else  if (strQueryName.equals("CENSHP_REP_COMP_VALUE")) {
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        } else  if (strQueryName.equals("CENSHP_PRECISION_UNIT")) {
            return (ResultSet)((Vector)vResultSet.get(4)).get(1);
        }
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        // Uses forward-only result sets.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Reuses the method name and arguments given to init. Like the overload that takes
     * arguments, it closes previously prepared statements first.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // closeStatements also releases a pooled connection and nulls it, and prepare's
            // openConnections borrows only when conndbcenshp is null, so this order gives every
            // run a fresh pooled connection.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // A failure to close, prepare or borrow arrives here as SQLException and becomes code
            // -1; query-system errors pass through unchanged.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            closeStatements();

            // The given method name and arguments replace the stored ones, so a later execute
            // without arguments reuses them.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closes all five statements, which under JDBC also closes their open result sets, then
     * releases a pooled connection. Each close is attempted even after an earlier one fails, and
     * every field is nulled regardless, so prepare can start again. Each failure adds one line of
     * message, code and state to strError.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try {
            if (psTemplates != null) {
                psTemplates.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psTemplates = null;

        try {
            if (psDischargeDetail != null) {
                psDischargeDetail.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psDischargeDetail = null;

        try {
            if (psCompName != null) {
                psCompName.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCompName = null;

        try {
            if (psCompValue != null) {
                psCompValue.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCompValue = null;

        try {
            if (psPrecisionUnit != null) {
                psPrecisionUnit.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psPrecisionUnit = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Checks that there are five argument blocks, secures a connection, then prepares the five
     * statements in result order. The first two have fixed SQL whose markers executeQuerys binds
     * later. The last three are built from PatternTemplateSQL templates whose IN (?) placeholders
     * take String arrays from blocks 2 to 4, so their values are fixed here and nothing is bound
     * later.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // A block count other than 5 fails with code 6 before any connection is taken.
        if (vArguments.size() == 5) {
            // On failure openConnections has already written the pool message to strError.
            if (!openConnections()) {
                throw new SQLException(strError);
            }
        } else {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // Combines the template texts for the language bound later as marker 1, one fixed row
        // numbered 100, and one unit label for each listed state id. UNION also drops duplicate
        // rows.
        psTemplates = conndbcenshp.prepareStatement("SELECT N_CAMPO, TEXTO " +
  "  FROM CENSHP_LD_DOC_PLANTILLAS " +
  "  WHERE TIPO_DOC = 'RLD' AND COD_IDIOMA = ? " +
  "  UNION " +
  "  SELECT 100 AS N_CAMPO, " +
  "  \t (SELECT DES_ESTADO FROM CENSHP_ESTADOS " +
  "  \t WHERE ID_ESTADO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2070)) " +
  "  \t AS TEXTO " +
  "  FROM DUAL " +
  "  UNION " +
  "  SELECT E.ID_ESTADO, ARV_UNIDAD " +
  "  FROM (SELECT COD_ESTADO, ID_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO IN (2001, 2003, 2005, 2007, 2009)) E, " +
  "  \t CENBDT_V_UNIDADES_MAGN U\t " +
  "  WHERE E.COD_ESTADO = U.CODIGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, 0 means no row limit.
        psTemplates.setMaxRows(0);

        // Retrieve discharge details
        psDischargeDetail = conndbcenshp.prepareStatement("SELECT D.ID_DESCARGA AS PROCESO, " +
   "   (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = D.ID_BUQUE) AS BUQUE, " +
   "   D.CARGO, " +
   "   (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS FECHA_INICIO, " +
   "   (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS FECHA_FIN, " +
   "   (SELECT DESCRIPCION FROM CENBDT_V_PAISES WHERE CODIGO = D.PAIS) AS PAIS, " +
   "   (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO = D.PUERTO) AS PUERTO, " +
   "   (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS TEMP_VAPOR_A, " +
   "   (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS TEMP_VAPOR_D, " +
   "   (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS TEMP_LIQ_A, " +
   "   (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS TEMP_LIQ_D, " +
   "   (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS PRESION_A, " +
   "   (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS PRESION_D, " +
   "   (? * (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')) AS CONSUMO_A, " +
   "   (? * (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')) AS CONSUMO_D, " +
   "   (? * (SELECT SUM(VOLUMEN) FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')) AS VOLUMEN_LIQ_A, " +
   "   (? * (SELECT SUM(VOLUMEN) FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')) AS VOLUMEN_LIQ_D, " +
   "   D.K1, D.K2, " +
   "   D.LNG_DENSIDAD AS LNG_DENSIDAD, " +
   "   D.LNG_HHV * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005)) AS LNG_HHV_MASICO, " +
   "   D.LNG_HHV_MJ_M3 * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS LNG_HHV_VOLUM, " +
   "   D.WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS WOBBE, " +
   "   (? * D.VOLUMEN) AS VOLUMEN, " +
   "   (? * D.MASA) AS MASA, " +
   "   (? * D.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA, " +
   "   (? * D.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_OTRA, " +
   "   D.BOIL_OFF_DENSIDAD, " +
   "   (D.BOIL_OFF_RETORNADO * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2007))) AS BOIL_OFF_RETORNADO, " +
   "   (D.BOIL_OFF_RETORNADO_KW_KG * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005))) AS BOIL_OFF_RETORNADO_KW_KG, " +
   "   (? * D.BOIL_OFF_VOLUMEN) AS BOIL_OFF_VOLUMEN, " +
   "   (? * (D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))) AS VOLUMEN_EQ, " +
   "   (? * (D.BOIL_OFF_VOLUMEN * D.BOIL_OFF_DENSIDAD)) AS BOIL_OFF_MASA_RET, " +
   "   (? * (D.BOIL_OFF_ENERGIA/ D.LNG_HHV)) AS MASA_EQ, " +
   "   (? * D.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS BOIL_OFF_ENERGIA, " +
   "   (? * D.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS BOIL_OFF_ENERGIA_OTRA, " +
   "   (? * D.CONSUMO_VOLUMEN) AS CONSUMO_VOLUMEN, " +
   "   (? * (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))) AS CONSUMO_VOLUMEN_EQ, " +
   "  decode((P.UNIDAD_CONSUMO), 0, (? * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), " +
   "   null, (? * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), " +
   "   1, (? *D.BOIL_OFF_DENSIDAD* (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL))) as CONSUMO_MASA, " +
   "   (? * (D.CONSUMO_ENERGIA / D.LNG_HHV)) AS CONSUMO_MAS_EQ, " +
   "   (? * D.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS CONSUMO_ENERGIA, " +
   "   (? * D.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS CONSUMO_ENERGIA_OTRA, " +
   "   ((? * ((D.VOLUMEN -(D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD)) - (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))))))" +
   " AS VOLUMEN_EQ_LNG, " +
   "   (? * D.MASA_FINAL) AS MASA_FINAL, " +
   "   (? * D.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA_FINAL, " +
   "   (? * D.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_FINAL_OTRA, " +
   "   D.BOIL_WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS BOIL_WOBBE, " +
   "   D.LNG_PESO_MOLECULAR, " +
   "   D.BOIL_PESO_MOLECULAR, " +
   "   D.LNG_DENSIDAD_COND_REF, " +
   "   D.RATIO_EXPANSION, " +
   "   D.P_REVAP, " +
   "   P.UNIDAD_CONSUMO AS UNIDAD_CONSUMO " +
   "  FROM CENSHP_DESCARGA D, " +
   "   CENSHP_PROCESO_DESCARGA P " +
   "  WHERE D.ID_DESCARGA = ? AND " +
   "   P.ID_DESCARGA = ? " +
   "   AND P.F_AD = 'A'", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psDischargeDetail.setMaxRows(0);

        // Block 2 must hold exactly one element, a String[] of F_LNG_BOIL values; any other size
        // gives code 1.
        Vector vQueryArgument = (Vector)vArguments.get(2);

        if (vQueryArgument.size() == 1) {
            // bArrayExpected records which cast is about to run, so the ClassCastException handler
            // reports code 11 when an array cast fails and code 12 when a single-value cast fails.
            boolean bArrayExpected = false;

            try {
                PatternTemplateSQL ptSQLCompName = new PatternTemplateSQL("SELECT ROWNUM, COD_COMP, LOWER(F_LNG_BOIL) AS F_LNG_BOIL " +
          "  FROM CENSHP_MEDIDAS_CARGA " +
          "  WHERE F_LNG_BOIL IN (? ) " +
          "  ORDER BY ID_MED_C");

                bArrayExpected = true;
                // An empty array is rejected with code 19 before the template is completed.
                if (((String[])vQueryArgument.get(0)).length != 0) {
                    ptSQLCompName.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
                } else {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }

                try {
                    // A template still missing arguments throws NotEnoughArgumentsException, which
                    // is rethrown as SQLException so that execute reports it as code -1.
                    psCompName = conndbcenshp.prepareStatement(ptSQLCompName.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    psCompName.setMaxRows(0);
                } catch (NotEnoughArgumentsException neaex) {
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
  (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
            }
        } else {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        vQueryArgument = (Vector)vArguments.get(3);

        // Block 3 holds a cargo code String followed by a String[] of F_LNG_BOIL values. For
        // example, an Integer in the first slot fails the String cast while bArrayExpected is
        // false, giving code 12, and a plain String in the second slot gives code 11.
        if (vQueryArgument.size() == 2) {
            boolean bArrayExpected = false;

            try {
                // VALOR is divided by 100 in SQL, so a stored 85 is returned as 0.85. Only rows
                // with F_MEDIA = 1 are read, sorted by F_LNG_BOIL in descending order.
                PatternTemplateSQL ptSQLCompValue = new PatternTemplateSQL("SELECT PI.COD_COMP, PI.DES_COMP, LOWER(PI.F_LNG_BOIL) AS F_LNG_BOIL, (PI.VALOR/100) AS VALOR " +
          "  FROM CENSHP_DATOS_PI PI " +
          "  WHERE PI.COD_CARGA = ? " +
          "  \t AND PI.F_MEDIA = 1 " +
          "  \t AND PI.F_LNG_BOIL IN (? ) " +
          "  ORDER BY PI.F_LNG_BOIL DESC");

                bArrayExpected = false;
                ptSQLCompValue.setArgument(0, (String)vQueryArgument.get(0), 0);

                bArrayExpected = true;
                if (((String[])vQueryArgument.get(1)).length != 0) {
                    ptSQLCompValue.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);
                } else {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }

                try {
                    psCompValue = conndbcenshp.prepareStatement(ptSQLCompValue.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    psCompValue.setMaxRows(0);
                } catch (NotEnoughArgumentsException neaex) {
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
  (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
            }
        } else {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        vQueryArgument = (Vector)vArguments.get(4);

        // Block 4 must hold exactly one String[] of ID_PREC values and is checked the same way as
        // block 2.
        if (vQueryArgument.size() == 1) {
            boolean bArrayExpected = false;

            try {
                PatternTemplateSQL ptSQLPrecision = new PatternTemplateSQL("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA " +
          "  FROM CENSHP_CFG_PRECISION " +
          "  WHERE ID_PREC IN (? )");

                bArrayExpected = true;
                if (((String[])vQueryArgument.get(0)).length != 0) {
                    ptSQLPrecision.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
                } else {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }

                try {
                    psPrecisionUnit = conndbcenshp.prepareStatement(ptSQLPrecision.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    psPrecisionUnit.setMaxRows(0);
                } catch (NotEnoughArgumentsException neaex) {
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
  (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
            }
        } else {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
    }

    /**
     * Borrows from the dbcenshp pool only when no connection was supplied and none is held, so
     * repeated calls keep the same connection. Returns false, with the message in strError, when
     * the pool throws; in supplied-connection mode it always returns true.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp == null) {
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REP_GENERIC_DISCHARGE");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns a pooled connection and nulls the field even when freeConnection throws, so the next
     * openConnections borrows a new one. In supplied-connection mode it does nothing and returns
     * true, leaving the close to the caller.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenshp != null) {
                    refPool.freeConnection("dbcenshp", "CENSHP_REP_GENERIC_DISCHARGE", conndbcenshp);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }
        return bOk;
    }

    /**
     * Binds the parameters of the first two statements from blocks 0 and 1, runs all five
     * statements in result order and pairs each ResultSet with its query name. vResultSet is
     * replaced only after all five have run, so a failure partway leaves the field as it was.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(5);

            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() == 1) {

                // The language code is bound as a string to the only marker in the templates
                // query.
                psTemplates.setString(1, (String)vQueryArgument.get(0));

                Vector vResultSetTemplates = new Vector(2);
                vResultSetTemplates.add(0, "CENSHP_REP_TEMPLATES_RLD");
                vResultSetTemplates.add(1, psTemplates.executeQuery());

                vResultSetAux.add(0, vResultSetTemplates);
            } else {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            vQueryArgument = (Vector)vArguments.get(1);
            if (vQueryArgument.size() == 2) {

                // The factor string is parsed again for each of markers 1 to 26. The id is parsed
                // as a double and truncated by longValue, so "42" and "42.9" both bind 42. A
                // non-numeric string throws NumberFormatException, which is reported as code -2.
                psDischargeDetail.setDouble(1, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(2, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(3, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(4, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(5, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(6, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(7, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(8, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(9, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(10, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(11, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(12, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(13, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(14, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(15, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(16, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(17, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(18, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(19, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(20, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(21, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(22, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(23, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(24, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(25, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setDouble(26, Double.valueOf((String)vQueryArgument.get(0)).doubleValue());
                psDischargeDetail.setLong(27, Double.valueOf((String)vQueryArgument.get(1)).longValue());
                psDischargeDetail.setLong(28, Double.valueOf((String)vQueryArgument.get(1)).longValue());

                Vector vResultSetDetail = new Vector(2);
                vResultSetDetail.add(0, "CENSHP_REP_DISCHARGE_DETAIL");
                vResultSetDetail.add(1, psDischargeDetail.executeQuery());

                vResultSetAux.add(1, vResultSetDetail);
            } else {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // These three statements were completed in prepare, so they run without binding.
            Vector vResultSetCompName = new Vector(2);
            vResultSetCompName.add(0, "CENSHP_REP_COMP_NAME");
            vResultSetCompName.add(1, psCompName.executeQuery());

            vResultSetAux.add(2, vResultSetCompName);

            Vector vResultSetCompValue = new Vector(2);
            vResultSetCompValue.add(0, "CENSHP_REP_COMP_VALUE");
            vResultSetCompValue.add(1, psCompValue.executeQuery());

            vResultSetAux.add(3, vResultSetCompValue);

            Vector vResultSetPrecision = new Vector(2);
            vResultSetPrecision.add(0, "CENSHP_PRECISION_UNIT");
            vResultSetPrecision.add(1, psPrecisionUnit.executeQuery());

            vResultSetAux.add(4, vResultSetPrecision);

            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // SQL errors map to code -1, and any other exception, such as a parse or cast failure,
            // maps to code -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
