/*
 * Runs one Oracle hierarchical report query and hands back its open ResultSet. For each group
 * element below a given root element, the query returns the names of ancestors of chosen types, a
 * characteristic value, the measure description, the requested month bounds and net consumption
 * over a date range. The consumption is summed from two measurement tables with unit conversion.
 * Callers call init, may call setConnection, then call an execute overload and read the result
 * through getResultSet or getResults. Each execute closes the previous statement and any pooled
 * connection, opens a connection, builds and prepares the SQL, then binds twenty parameters from
 * eight string arguments.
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
 * Each instance keeps the arguments, connection, statement and latest results in fields shared
 * across calls, so one execute's result set stays readable only until the next execute or
 * closeStatements closes its statement.
 */
public class CENOPE_MET_RAME_GET_CONSUMI_PER_IMPIANTO implements IExecutorMethod
{
    /**
     * Error text built by openConnections, closeConnections and closeStatements; each resets it
     * first, so it describes only the latest call and becomes the message of any SQLException
     * thrown from it.
     */
    private String            strError             = null;
    private String            strMethodName        = null;
    private Vector            vArguments           = null;
    private Vector            vResultSet           = null;
    /**
     * Set to true once setConnection receives a non-null connection, and never reset here; while
     * true, openConnections and closeConnections leave the connection alone, so the caller keeps
     * ownership of it.
     */
    private boolean           bSetConnection       = false;
    private String            strLanguageUser      = null;
    /**
     * Current statement; under JDBC, closing it in closeStatements also closes the ResultSet held
     * in vResultSet.
     */
    private PreparedStatement preparedStatement    = null;
    private Pool              refPool              = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool under the name dbcenope.
     */
    private Connection        conndbcenope         = null;
    
    public void init ( String strMethod,
                       Vector vArgumentValues,
                       long lUserId,
                       String strUserName,
                       long lProfileId,
                       String strLanguage,
                       String strCountry)
    {
        strMethodName = strMethod;
        // Upper-cased because replaceLanguage substitutes it verbatim into the SQL; a null
        // language throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase();
        // Expected to be a Vector holding exactly one inner Vector of eight Strings; prepare and
        // executeQuerys check both sizes.
        vArguments = vArgumentValues;
    }
    
    public void setConnection ( Connection conn)
    {
        if (conn != null)
        {
            // Returns any pooled connection held so far before the external one replaces it; on
            // later calls bSetConnection is already true, so only the reference is swapped.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    public Vector getMaxNumberOfRecords ()
    {
        // Returns a fresh one-element vector holding Integer 0, regardless of any executed query.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    public ResultSet getResultSet ( String strQueryName)
    throws NameNotFoundException
    {
        // Valid only after a successful execute, since vResultSet is null until then; the stored
        // layout is one entry of the form [query name, ResultSet], so index 1 of entry 0 is the
        // ResultSet.
        if (strQueryName.equals("CENOPE_QRY_RAME_GET_CONSUMI_PER_IMPIANTO"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        // Any other name fails with code 13 carrying the requested name.
        throw new NameNotFoundException(13L,
                                        strQueryName);
    }
    
    public boolean execute ()
    throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute ( int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the statement and pooled connection of a previous run, so
            // each execution starts on a fresh statement; a failure there is a SQLException,
            // wrapped below with code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Errors from prepare or executeQuerys already carry their own codes (6, 1, -1, -2)
            // and pass through untouched.
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public boolean execute ( String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute ( String strMethod,
                             Vector vArgumentsParam,
                             int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // Overwrites the method name and arguments given to init, so later no-argument execute
            // calls reuse these.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public Vector getResults ()
    {
        // The same vector getResultSet reads from; null before the first successful execute.
        return vResultSet;
    }
    
    public void closeStatements ()
    throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            if (preparedStatement != null)
            {
                preparedStatement.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg="+sqlex.getMessage()+", "+
                 "Error code="+sqlex.getErrorCode()+", "+
                 "State="+sqlex.getSQLState()+"\r\n";            
            bError = true;
        }
        // Cleared even when close failed, so the next call does not try to close it again.
        preparedStatement = null;
        // closeConnections resets strError, so the statement error is saved first and prepended
        // afterwards, giving one message with both failures.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // The connection is released even when closing the statement failed; only then is the
        // combined error thrown.
        if (bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
    }
    
    private void prepare ( int nBrowseMode)
    throws SQLException,
           GcqsQuerySystemException
    {
        int nQueryArgumentBlocks = 0;
        // A single argument block is required for the single query; zero or several blocks fail
        // with code 6 before any connection is opened.
        nQueryArgumentBlocks = vArguments.size();
        if (nQueryArgumentBlocks != 1)
        {
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        }
        // Always succeeds with an external connection; otherwise a pool failure leaves its message
        // in strError.
        if (!openConnections())
        {
            throw new SQLException(strError);
        }
        String query = "";
        query += "select ";
        // Walks up the tree from the group's own element (prior parent code equals code) and keeps
        // the ancestor whose type equals parameter 1; as a scalar subquery it must yield at most
        // one row.
        query += "   ( select nom_funcional ";
        query += "   from cenbde_elementos elementos ";
        query += "  \t where elementos.cod_tipo_elemento = ? ";
        query += "  \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional ";
        query += "  \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ";
        query += ") empresa ";
        query += ", ";
        // Parameters 2 and 3 receive the same type argument, so id_central and nom_central are the
        // code and name of one ancestor.
        query += "   ( select cod_funcional ";
        query += "   from cenbde_elementos elementos ";
        query += "  \t where elementos.cod_tipo_elemento = ? ";
        query += "  \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional ";
        query += "  \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ";
        query += ") id_central ";
        query += ", ";
        query += "   ( select nom_funcional ";
        query += "   from cenbde_elementos elementos ";
        query += "  \t where elementos.cod_tipo_elemento = ? ";
        query += "  \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional ";
        query += "  \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ";
        query += ") nom_central ";
        query += " ";
        query += "  , grupos.id_secuencial_elementos id_grupo ";
        query += "   , ( select nom_funcional from cenbde_elementos where id_secuencial_elementos = grupos.id_secuencial_elementos ) nom_grupo ";
        query += ", ";
        // Parameter 4 picks which characteristic of the group's inventory item is returned.
        query += "   ( select valor_caracteristica from cenbde_valor_carac_tipo where ";
        query += "  \t id_tipo_resto= ? ";
        query += "  \t and id_secuencial_inventario = ( select id_secuencial_inventario ";
        query += "   from cenbde_elementos elementos ";
        query += "  \t where elementos.id_secuencial_elementos = grupos.id_secuencial_elementos ) ) valor_caracteristica2 ";
        query += ", ";
        query += "   ( SELECT DES_PARAM FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = grupos.COD_MED_CONS_NETA ) valor_caracteristica ";
        query += ", ";
        query += "   ( ";
        query += "   /*CENBDM_MEDICION_S*/ ";
        // Each reading is converted from the measure's unit A to the requested unit B of the same
        // magnitude as ((VALOR - A.sum) / A.mult) * B.mult + B.sum; with VALOR 100, A sum 0 and
        // mult 1, and B mult 1000 and sum 0, it counts as 100000. NVL turns an empty sum into 0,
        // so the addition below is never null.
        query += "   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL ";
        query += "   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , ";
        query += "   CENBDT_UNIDAD CENBDT_UNIDAD_B , ";
        query += "   CENBDM_V_MEDIDAS MEDIDAS , ";
        query += "   CENBDM_MEDICION_S MEDICIONES ";
        query += "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ";
        query += "   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND ";
        query = (query+"   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )");
        query = (query+"    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA");
        query = (query+"    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_CONS_NETA");
        // The partition key is bounded by YYYYMM00 and YYYYMM99 built from the start and end
        // dates, so every key in the months spanned qualifies; the FECHA bounds then trim to the
        // exact range.
        query = (query+"    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )");
        query = (query+"    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )");
        query = (query+"    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) ");
        query = (query+"   + ");
        // Same conversion and bounds over the second measurement table; the two totals are added
        // to give VALOR.
        query = (query+"   /*CENBDM_MEDICION_C*/ ");
        query = (query+"   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL ");
        query = (query+"   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , ");
        query = (query+"   CENBDT_UNIDAD CENBDT_UNIDAD_B , ");
        query = (query+"   CENBDM_V_MEDIDAS MEDIDAS , ");
        query = (query+"   CENBDM_MEDICION_C MEDICIONES ");
        query = (query+"   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ");
        query = (query+"   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND ");
        query = (query+"   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )");
        query = (query+"    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA");
        query = (query+"    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_CONS_NETA");
        query = (query+"    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )");
        query = (query+"    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )");
        query = (query+"    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) ");
        query = (query+"   ) VALOR ");
        query = (query+", ");
        // Parameters 15 and 16 return the start and end dates as columns.
        query = (query+"   ( ? ) MES_INICIO ");
        query = (query+", ");
        query = (query+"   ( ? ) MES_FIN ");
        query = (query+"  from cenope_pame_med grupos ");
        query = (query+",   (SELECT COD_MEDIDA ");
        query = (query+"   FROM CENBDM_MEDIDAS ");
        // Keeps a measure whose validity overlaps the range: it ends on or after the start date
        // and begins on or before the end date, with null meaning open-ended.
        query = (query+"  WHERE ( (FECHA_FIN_VIGENCIA IS NULL OR FECHA_FIN_VIGENCIA >= ? ) ");
        query = (query+"  AND ");
        query = (query+"  (FECHA_INI_VIGENCIA IS NULL OR FECHA_INI_VIGENCIA <= ? ))) medidas, ");
        // Walks down from the root element in parameter 20, keeping elements whose num_nivel is
        // below parameter 19; only groups among these with a net-consumption measure are reported.
        query = (query+"  \t ( select id_secuencial_elementos from cenbde_elementos ");
        query = (query+"  \t where num_nivel<? ");
        query = (query+"  \t connect by prior cod_funcional=cod_funcional_padre ");
        query = (query+"  \t\tstart with id_secuencial_elementos=? ) grupos_hijos ");
        query = (query+"  where grupos_hijos.id_secuencial_elementos = grupos.id_secuencial_elementos ");
        query = (query+"  AND COD_MED_CONS_NETA IS NOT NULL ");
        query = (query+"  AND COD_MED_CONS_NETA = MEDIDAS.COD_MEDIDA");

        // Replaces every LAN_i18N token with the language set by init.
        query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
        preparedStatement = conndbcenope.prepareStatement(query,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit.
        preparedStatement.setMaxRows(0);
    }
    
    /**
     * Returns aInput with every non-overlapping occurrence of aOldPattern, scanned left to right,
     * replaced by aNewPattern; for example a_X_b_X with X and ES gives a_ES_b_ES.
     */
    public static String replaceLanguage(
        String aInput,
        String aOldPattern,
        String aNewPattern)
    {
        // indexOf matches an empty pattern at startIdx forever without advancing, so it must
        // return early.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            // Resuming after the match keeps inserted text from being rescanned, even when
            // aNewPattern contains aOldPattern.
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }
    
    private boolean openConnections ()
    {
        boolean bOk = true;
        strError = new String();
        // External connections are never fetched here, and a pooled connection already held is
        // reused.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                {
                    conndbcenope = 
                        refPool.getConnection("dbcenope", "CENOPE_MET_RAME_GET_CONSUMI_PER_IMPIANTO");
                }
            }
            catch (Exception excp)
            {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    private boolean closeConnections ()
    {
        boolean bOk = true;
        strError = new String();

        // Only pooled connections are returned; the caller's connection stays open.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_GET_CONSUMI_PER_IMPIANTO", conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // Dropped even if returning it failed, so openConnections will borrow a new one.
            conndbcenope = null;
        }
        return bOk;
    }
    
    private boolean executeQuerys ()
    throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Eight strings in order: ancestor type for empresa, ancestor type for the central
            // columns, characteristic type id, target unit code, start date, end date, level limit
            // and root element id.
            if (vQueryArgument.size() != 8)
            {
                throw new GcqsQuerySystemException(1L,
                                                   "Invalid number of arguments");
            }
            // Parameter indexes follow the placeholders in the SQL; the arguments at index 1, 3, 4
            // and 5 are each bound more than once.
            preparedStatement.setString(1,(String)vQueryArgument.get(0));
            preparedStatement.setString(2,(String)vQueryArgument.get(1));
            preparedStatement.setString(3,(String)vQueryArgument.get(1));
            // Numeric arguments arrive as strings and pass through Double, so 12.0 binds 12 and
            // 3.7 is truncated to 3; a non-numeric string throws NumberFormatException, reported
            // with code -2.
            preparedStatement.setLong(4,new Double((String)vQueryArgument.get(2)).longValue());
            preparedStatement.setLong(5,new Double((String)vQueryArgument.get(3)).longValue());
            // Argument index 4 fills every lower date bound and index 5 every upper one: both
            // month keys, both FECHA ranges, MES_INICIO and MES_FIN, and the measure validity
            // check.
            preparedStatement.setDate(6,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
            preparedStatement.setDate(7,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
            preparedStatement.setDate(8,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
            preparedStatement.setDate(9,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
            preparedStatement.setLong(10,new Double((String)vQueryArgument.get(3)).longValue());
            preparedStatement.setDate(11,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
            preparedStatement.setDate(12,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
            preparedStatement.setDate(13,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
            preparedStatement.setDate(14,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
            preparedStatement.setDate(15,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
            preparedStatement.setDate(16,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
            preparedStatement.setDate(17,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
            preparedStatement.setDate(18,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
            // The last two arguments limit the descent depth and name the root element.
            preparedStatement.setLong(19,new Double((String)vQueryArgument.get(6)).longValue());
            preparedStatement.setLong(20,new Double((String)vQueryArgument.get(7)).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_RAME_GET_CONSUMI_PER_IMPIANTO");
            // The ResultSet stays open and tied to preparedStatement until the next execute or
            // closeStatements.
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // Stored only after the query ran, so a failure leaves the previous vector in place.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown before the generic handler so the argument-count error keeps code 1 instead
            // of becoming -2.
            throw ex;
        }
        catch (Exception ex)
        {
            // Catches any other failure, such as a ClassCastException from a non-String argument
            // or a number parse error, and reports it with code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }    
}
