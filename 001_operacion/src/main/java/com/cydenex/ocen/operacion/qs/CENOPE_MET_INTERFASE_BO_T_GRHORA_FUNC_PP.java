/*
 * Runs one fixed, parameterless Oracle query and exposes its open ResultSet under the name
 * CENOPE_QRY_INTERFASE_BO_T_GRHORA_FUNC_PP, with one text column, Registro, per measurement row.
 * Arguments are stored by init or the two-argument execute. Execute then closes the last statement
 * and pooled connection, validates the arguments, prepares the statement on a pooled or
 * caller-supplied connection, and runs it. getResults and getResultSet read what the last
 * successful run produced. Connection, statement, results and error text are shared instance
 * fields, so each execute closes the ResultSet returned by the previous one.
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


public class CENOPE_MET_INTERFASE_BO_T_GRHORA_FUNC_PP implements IExecutorMethod
{


    /**
     * Error text shared by openConnections, closeConnections and closeStatements; each starts by
     * resetting it, so text needed later must be copied before the next of these calls, as
     * closeStatements does.
     */
    private String refStrError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set to true by setConnection; afterwards openConnections and closeConnections leave
     * conndbcenope alone, leaving the caller to own and release that connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement stmt_ps0 = null;

    private Pool refPool = Pool.getInstance();

/**
 * Set from the pool by openConnections or directly by setConnection; cleared only by
 * closeConnections in pool mode.
 */
private Connection conndbcenope = null;


    /**
     * Keeps just the method name and argument vector; user, profile and locale values are ignored
     * here.
     */
    public void init( String strMethod,
                      Vector vArgumentValues,
                      long lUserId,
                      String strUserName,
                      long lProfileId,
                      String strLanguage,
                      String strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }



    public void setConnection( Connection conn )
    {
        // A null argument does nothing and pool mode is kept.
        if ( conn != null )
        {
            // Runs while still in pool mode, so a connection taken from the pool is freed before
            // the supplied one takes its place.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Reports 0 for the single query, in line with setMaxRows(0) in prepare, which JDBC reads
        // as unlimited.
        vMaxNumberOfRecords.add( 0, new Integer(0) );
        return vMaxNumberOfRecords;
    }


    public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // Any other name raises NameNotFoundException. vResultSet exists only after a successful
        // execute; the ResultSet is stored at index 1 of its first inner vector.
        if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRHORA_FUNC_PP" ) )
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }


    public boolean execute()
                     throws GcqsQuerySystemException
    {
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }


    public boolean execute( int nBrowseMode )
                     throws GcqsQuerySystemException
    {
        try
        {
            // Releasing the previous statement first also closes its ResultSet and, in pool mode,
            // hands the connection back before prepare takes one again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex )
        {
          throw ex;
        }
        catch( SQLException ex )
        {
          // Close and prepare failures share code -1 with query failures in executeQuerys.
          throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    public boolean execute( String strMethod, Vector vArgumentsParam )
                            throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }


    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
                            throws GcqsQuerySystemException
    {
        try
        {
            // Cleanup happens before the new arguments are stored, so if it throws, the previous
            // method name and arguments remain.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch( SQLException ex )
        {
          throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    public Vector getResults()
    {
        return vResultSet;
    }


    public void closeStatements()
                   throws SQLException
    {
        refStrError = new String();
        boolean bError = false;
        try
        {
            if ( stmt_ps0 != null ) stmt_ps0.close();
        }
        catch ( SQLException sqlex )
        {
            refStrError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        finally
        {
            stmt_ps0 = null;
        }
        // closeConnections wipes refStrError, so the statement message is kept aside and prefixed
        // to any connection message; either failure throws a single SQLException holding both.
        String strStmtError = refStrError;
        boolean bConnOk = closeConnections();
        refStrError = strStmtError + refStrError;
        if ( bError || !bConnOk ) throw new SQLException( refStrError );
    }


    private void prepare( int nBrowseMode )
                   throws SQLException,
                          GcqsQuerySystemException
    {
        // Validated before a connection is taken: exactly one argument block, matching the one
        // query.
        if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
        if ( !openConnections() ) throw new SQLException( refStrError );

        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The SQL has no parameters, so the block must be empty; a Vector holding one empty Vector
        // passes. A failure here leaves the newly opened connection held until the next
        // closeStatements.
        if ( vQueryArgument.size() != 0 ) throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );


        try
        {
            boolean bArrayExpected = false;
            // Each row is a single string of element id, function type, formatted value and
            // measurement time joined by chr(9). The function type is taken from the disposition
            // matching the measurement time, else via nvl from the first inventory characteristic.
            // Elements come from cod_config 3341. Measurements run from trunc(sysdate) minus the
            // day count under COD_CLAVE 79 through trunc(sysdate). For example, with 3 stored and
            // today's midnight T, rows fall between T-3 days and T inclusive.
            PatternTemplateSQL ptSQL_0 =
            new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
"nvl((select function_type "+
"from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
"where d.id_elemento = melem.id_secuencial_elementos "+
"and d.cod_config = 4019 /* Param Asseto en Vigor */ "+
"and b.cod_medida = d.cod_medida "+
"and b.fecha = mc.fecha "+
"and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
"and a.id_sec_disposition = b.valor "+
"), "+
"(select c.valor_caracteristica "+
"from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "+
"where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
"and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
"and rownum < 2 "+
"))||chr(9)|| "+
"trim(to_char(mc.VALOR,'999999999D999999')) || "+
"chr(9) || "+
"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
"from "+
"(select cod_medida, a.id_secuencial_elementos, "+
"decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, "+
"a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
"where med.cod_config = 3341 /* Param Indicadores. Horas de Func. Primo Parallelo Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
"and a.cod_funcional_padre = b.cod_funcional "+
") melem, "+
"cenbdm_medicion_s mc "+
"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
"and mc.FECHA between trunc(sysdate, 'DD') - "+
"( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" );
            try
            {
                // The browse mode sets the cursor type, TYPE_FORWARD_ONLY by default, with
                // read-only concurrency. A NotEnoughArgumentsException from getCompleteForm is
                // rethrown as an SQLException and surfaces from execute as code -1.
                stmt_ps0 = conndbcenope.prepareStatement( ptSQL_0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                // The expression always yields 0, meaning no row limit in JDBC.
                stmt_ps0.setMaxRows( 0 == 0 ? 0 : 0 );
            }
            catch ( NotEnoughArgumentsException neaex )
            {
                throw new SQLException( neaex.toString() );
            }
        }
        catch ( ClassCastException ex )
        {
            throw new GcqsQuerySystemException( 12, "A primitive value was expected" );
        }
    }


    private boolean openConnections()
    {
        boolean bOk = true;
        refStrError = new String();

        if ( !bSetConnection )
        {
            try
            {

                // The pool is asked only in pool mode and only when no connection is held, so
                // consecutive opens reuse the same one.
                if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRHORA_FUNC_PP" );

            }
            catch ( Exception excp )
            {
                // A pool failure is turned into false and a message, which prepare raises as an
                // SQLException.
                refStrError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }


        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk = true;
        refStrError = new String();

        if ( !bSetConnection )
        {
            try
            {

                if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRHORA_FUNC_PP", conndbcenope );

            }
            catch ( Exception excp )
            {
                refStrError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Reset even when freeing failed, so the next openConnections always requests a new
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }


    private boolean executeQuerys()
                    throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_T_GRHORA_FUNC_PP" );
            // The query runs before vResultSet is reassigned, so a failure keeps the previous
            // [[query name, ResultSet]] vector.
            vResultSetQuery.add( 1, stmt_ps0.executeQuery() );
            vResultSetAux.add( 0, vResultSetQuery );
            vResultSet = vResultSetAux;



            return true;
        }
        catch ( SQLException sqlex )
        {
            // SQL errors become code -1 and all other exceptions code -2.
            throw new GcqsQuerySystemException( -1, sqlex.toString() );
        }
        catch ( Exception ex )
        {
          throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }

}
