/*
 * Fetches unavailability records for a list of associated node codes from the "dbcenope" database,
 * optionally narrowed by two date filters, and returns the open ResultSet in nested Vectors.
 * Instead of binding parameters, prepare fills an SQL template through PatternTemplateSQL, writing
 * the five argument values into the text, and compiles the complete form, so executeQuerys only
 * runs it. Each execute first calls closeStatements, which closes the previous statement and
 * returns a pooled connection unless setConnection supplied one. init keeps the user's language
 * upper-cased for replaceLanguage, a substitution helper that prepare applies to the query text.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_GET_INDISP_EMS_OCEN_WEBSERVICE implements isf.domain.gcqs.IExecutorMethod
{

    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    private boolean bSetConnection = false;

    /**
     * Set only by init; prepare passes it to replaceLanguage as the replacement text.
     */
    private String strLanguageUser = null;

    private PreparedStatement psQuery = null;

    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod,
            Vector vArgumentValues,
             long lUserId,
             String strUserName,
             long lProfileId,
             String strLanguage,
             String strCountry)
    {
        strMethodName = strMethod;
        // strLanguage must not be null here, or toUpperCase throws NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Returns any pooled connection before the caller's one takes its place; null is
            // ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName)
            throws isf.domain.gcqs.NameNotFoundException
    {
        // Only this query name is accepted; any other gives code 13, and vResultSet is null before
        // a successful execute.
        if (strQueryName.equals("CENOPE_QRY_GET_INDISP_EMS_OCEN_WEBSERVICE"))
            return(java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(
                    13L,
                    strQueryName);
    }

    public boolean execute()
            throws isf.util.GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
            throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Closes the previous statement and connection before building new SQL from the
            // arguments given to init.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    ex.toString());
        }
    }

    public boolean execute(String strMethod,
            Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam,
                java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,
            Vector vArgumentsParam,
            int nBrowseMode)
            throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // A failure while closing leaves the earlier method name and arguments in place.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    ex.toString());
        }
    }

    public java.util.Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closes the statement and then the connection even if the first step fails, joining both
     * messages into one SQLException.
     */
    public void closeStatements()
            throws java.sql.SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (psQuery != null)
                psQuery.close();
        }
        catch (java.sql.SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psQuery = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
        // A single argument block is required because there is one query; any other count gives
        // code 6.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match" );

        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // Each row is an unavailability reached from a detail row through its tramo, where the
        // detail's node code is in the list. COD_UNIDAD_FISICA is the CODIGO_OPERADOR value of the
        // element with that node id, or null when there is none. The first date filter is skipped
        // when its flag is 0; otherwise it keeps records whose span contains the date or that
        // start on or after it. The second, with its own flag, keeps records starting on or before
        // one date and ending on or after another.
        String sQuery = new String("SELECT indisp.COD_INDISP,"+
        "    indisp.COD_INGE_ESTADO_IND,"+
        "    indisp.FEC_HOR_ENVIO_TS,"+
        "    indisp.FEC_HOR_INI_TS,"+
        "    indisp.FEC_HOR_FIN_TS,"+
        "    det.COD_NODO_ASOCIADO,"+
        "    /*[MSF] OCEN OPE GNF 2017 010 GPTO-1004024 GFSGM-7612*/"+
        "    (select valor.VALOR_CARACTERISTICA"+
        "    from CENBDE_VALOR_CARAC_TIPO valor,"+
        "    Cenbde_Tipo_Resto carac,"+
        "    cenbde_elementos elem"+
        "    where"+
        "    valor.id_tipo_resto = carac.id_tipo_resto and"+
        "    elem.ID_SECUENCIAL_INVENTARIO = valor.ID_SECUENCIAL_INVENTARIO"+
        "    and elem.id_secuencial_elementos = det.COD_NODO_ASOCIADO"+
        "    and carac.NOM_CARACTERISTICA='CODIGO_OPERADOR' ) AS COD_UNIDAD_FISICA,"+
        "    indisp.POT_NOMINAL,"+
        "    indisp.DES_COMENTARIO,"+
        "    indisp.NUM_VERSION,"+
        "    indisp.PERIODO_INI,"+
        "    indisp.PERIODO_FIN,"+
        "    det.COD_INGE_DETALLE_USU"+
        "    FROM CENOPE_INGE_INDISP indisp,"+
        "    CENOPE_INGE_TRAMOS inge,"+
        "    CENOPE_INGE_DETALLE det"+
        "    WHERE det.COD_NODO_ASOCIADO in (? )"+
        "    AND det.ID_INGE_DETALLE = inge.ID_INGE_DETALLE"+
        "    AND inge.ID_INGE_TRAMOS = indisp.ID_INGE_TRAMOS"+
        "    AND (? = 0 OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) BETWEEN indisp.FEC_HOR_INI_TS"+
        " AND indisp.FEC_HOR_FIN_TS)"+
        "    OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) <= indisp.FEC_HOR_INI_TS))"+
        "    AND (? = 0 OR (indisp.FEC_HOR_INI_TS <= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ))"+
        " AND (indisp.FEC_HOR_FIN_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' )))");

        // The query text above holds no LAN_i18N token, so this call returns it unchanged.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

        Vector vQueryArgument = (Vector) vArguments.get(0);
        // Five elements are expected: 0 a String[] of node codes, 1 and 2 the flags of the first
        // and second date filters, 3 and 4 date strings in 'DD/MM/YYYY HH24:MI :SS' form. With
        // both flags "0" the filters drop out and every record of the listed nodes is returned.
        if (vQueryArgument.size() != 5)
            throw new GcqsQuerySystemException(
                    1L,
                    "Invalid number of arguments" );

        // Records which kind of cast is about to run, so a ClassCastException reports 11 for
        // element 0 and 12 for any other element.
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

            bArrayExpected = true;
            // An empty list gives code 19; as a GcqsQuerySystemException it passes the
            // ClassCastException handler below and reaches the caller unchanged.
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new isf.util.GcqsQuerySystemException(
            19L,
                    "Empty arrays not allowed");

            // Indices 0 to 6 are set for the template's seven ? marks: element 0 fills the IN
            // list, element 1 index 1, element 2 index 4, element 3 index 5, and element 4 is
            // reused for indices 2, 3 and 6.
            ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);

            bArrayExpected = false;
            ptSQL.setArgument(1, (String) vQueryArgument.get(1), 1);

            bArrayExpected = false;
            ptSQL.setArgument(2, (String) vQueryArgument.get(4), 0);

            bArrayExpected = false;
            ptSQL.setArgument(3, (String) vQueryArgument.get(4), 0);

            bArrayExpected = false;
            ptSQL.setArgument(4, (String) vQueryArgument.get(2), 1);

            bArrayExpected = false;
            ptSQL.setArgument(5, (String) vQueryArgument.get(3), 0);

            bArrayExpected = false;
            ptSQL.setArgument(6, (String) vQueryArgument.get(4), 0);

            try
            {
                // Every value is already inlined, so the statement has no bind parameters and
                // executeQuerys sets none. nBrowseMode gives the result set type.
                psQuery = conndbcenope.prepareStatement(
                        ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

                psQuery.setMaxRows(0); // 0 : sin limite por defecto.
            }
            catch (isf.util.NotEnoughArgumentsException neaex)
            {
                throw new java.sql.SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            // The code shows where the cast failed: element 0 given as a single String gives 11,
            // element 1 given as an Integer gives 12.
            throw new isf.util.GcqsQuerySystemException(
                    bArrayExpected ?
                        11L :
                        12L,
                (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Replaces every occurrence of a pattern, used to manage queries in i18n approach.
     */
    public static String replaceLanguage(String aInput, // Entrada
                                         String aOldPattern, // Patron a reemplazar en la entrada
                                         String aNewPattern) // Patron correcto de traduccion para reemplazar
    {
        //sanity check: if no old pattern specified, return input as-is
        if (aOldPattern.equals(""))  return aInput;

        // Example: replaceLanguage("X_LAN_i18N_LAN_i18N", "LAN_i18N", "ES") returns "X_ES_ES".
        // Scanning resumes after each match, so replacement text is never rescanned; replacing "a"
        // by "aa" in "aa" gives "aaaa" and stops. A null aOldPattern throws NullPointerException.
        StringBuffer result = new StringBuffer(); // Donde se almacena el resultado

        //startIdx and idxOld delimit various chunks of aInput:
        // they indicate the indexes where patterns are detected in aInput
        int startIdx = 0;
        int idxOld = 0;

        // itero hasta no encontrar nada mas
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            //grab a part of aInput which does not include the aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }

        // Append the last of the string to the result, which may well
        // be empty.
        result.append( aInput.substring( startIdx ) );
        return result.toString();
    }

    /**
     * Reuses a held connection and asks the pool only when none is held and none was supplied;
     * failure returns false with the message in strError.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
            try
            {
              if (conndbcenope == null)
              {
                conndbcenope = refPool.getConnection("dbcenope",
                                                        "CENOPE_MET_GET_INDISP_EMS_OCEN_WEBSERVICE");
              } // if (conndbcenope == null)
            } // try
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // catch (Exception excp)

        return bOk;
    }

    /**
     * Gives back only a pooled connection and then clears the field, even if freeing failed; a
     * supplied connection stays open.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
          try
          {
            if(conndbcenope != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISP_EMS_OCEN_WEBSERVICE", conndbcenope);
          } // try
          catch (Exception excp)
          {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          } // catch (Exception excp)
          conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys()
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Nothing is bound because prepare already wrote every value into the SQL; the stored
            // layout is one Vector holding the query name and the ResultSet.
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                    "CENOPE_QRY_GET_INDISP_EMS_OCEN_WEBSERVICE");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;

        }
        catch (java.sql.SQLException sqlex)
        {
            // SQL errors while running the query become code -1; any other exception becomes code
            // -2.
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -2L ,
                    ex.toString());
        }

        return true;
    }
}
