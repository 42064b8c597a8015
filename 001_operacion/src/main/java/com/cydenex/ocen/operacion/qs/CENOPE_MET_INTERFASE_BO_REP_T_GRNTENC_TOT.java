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
 * Gestore QuerySystem per il metodo CENOPE_MET_INTERFASE_BO_REP_T_GRNTENC_TOT
 */

public class CENOPE_MET_INTERFASE_BO_REP_T_GRNTENC_TOT implements IExecutorMethod
{
    // Variabili private
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller: opening and closing skip it and nothing
     * resets the flag, so this object never returns it to the pool.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * Inizializzazione del metodo
     * @param strMethod nome metodo
     * @param vArgumentValues argomenti metodo
     * @param lUserId ID utente
     * @param strUserName nome utente
     * @param lProfileId ID profilo
     * @param strLanguage lingua
     * @param strCountry paese
     */

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }	

    /**
     * Set di una connessione predefinita su tutte le query del metodo.
     * <br>La connessione impostata non viene restituita al pool dalla classe
     * @param conn connessione a usare per tutte le query del metodo
     */

    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the current state is kept.
        if (conn!=null)
        {
            // This runs while bSetConnection is still false, so a pooled connection goes back to
            // the pool before it is replaced.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Ottieni il numero massimo del record per ogni query
     * @return {@link Vector} di {@link java.lang.Integer} con il numero massimo di record per ogni query (0)
     */
        
    public Vector getMaxNumberOfRecords()
    {
        // There is one entry per query, and 0 means no row limit, as with setMaxRows(0) in
        // prepare.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Interfaccia per l'ottenimento del rendresultset a partire dal nome query
     * @param strQueryName nome query (come descritto nel template)
     * @return rendresultset
     * @throws NameNotFoundException eccezzione nel caso non viene trovato il nome 
     */
        
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Valid only after a successful execute. Block 0 is the only query; in it, index 0 is the
        // name and index 1 the ResultSet. Any other name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRNTENC_TOT"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }
    
    /**
     * esegue funzione corrente con browse mode di default (1003)
     * Metodo di comodita' per settare il browse mode a default
     * @return true se corretta
     * @throws GcqsQuerySystemException 
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Esegue main query
     * @param nBrowseMode modalita' di concorrenza e di creazione del recordset
     * @return stato avvenuta esecuzione
     * @throws GcqsQuerySystemException 
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown as is so the codes from prepare and executeQuerys are kept.
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * esegue funzione corrente con browse mode di default (1003)
     * Metodo di comodita' per settare il browse mode a default
     * @param strMethod nome metodo
     * @param vArgumentsParam parametri metodo
     * @return true se corretta esecuzione
     * @throws GcqsQuerySystemException 
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Esegue main query
     * @param strMethod nome metodi
     * @param vArgumentsParam parametri metodo
     * @param nBrowseMode modalita' di concorrenza e di creazione del recordset
     * @return stato avvenuta esecuzione
     * @throws GcqsQuerySystemException 
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            // Closes the previous statement and hands a pooled connection back; prepare then takes
            // one again.
            closeStatements();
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

    /**
     * Ritorna il resutlset (vector) dei risultati
     * @return vector di risultati
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Chiude lo statement e le connessioni utilizzate
     * @throws SQLException 
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        // Close/free ps0
        try
        {
            if (ps0 !=null)
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", " + 
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so it is not closed twice.
        ps0 = null;
        
        // Chiudi connessioni
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError||(!bConnOk))
            throw new SQLException(strError);
    }

    /**
     * Metodi private della classe
     */

    /**
     * Prepara i parametri per l'esecuzione
     * @param nBrowseMode modalita' di concorrenza e di creazione del recordset
     */

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
    
    	// Array di variabili (1 query corrispondono una Vector della linea del Array)
    	if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // Apri tutte le connessioni
        if (!openConnections())
            throw new SQLException(strError);

        // Query 1 ("CENOPE_QRY_INTERFASE_BO_REP_T_GRNTENC_TOT" query)
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The query has no parameters: vArguments must hold exactly one block, and that block must
        // be an empty Vector, otherwise code 6 or 1.
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Never set to true, so a ClassCastException here reports code 12.
        boolean bArrayExpected = false;
        try
        {
            // Each row is a single column, Registro, of four tab-separated fields: element id,
            // function type, value and timestamp. The function type comes from the disposition
            // recorded at the same FECHA as the measure; nvl falls back to an inventory
            // characteristic, and rownum < 2 keeps that subquery to one row. Only measures
            // configured with code 3377 are read, with FEC_HOR_ACT from midnight today minus the
            // day count under parameter key 79 up to midnight today, both ends included; a count
            // of 3 spans the three days before today. A value of 12.5 prints as 12.500000 with the
            // session decimal character.
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(
            	"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " + 
            	"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos " + 
            	"and d.cod_config = 4019 /* Param Asseto en Vigor */ " + 
            	"and b.cod_medida = d.cod_medida " +  
            	"and b.fecha = mc.fecha " + 
            	"and a.id_secuencial_elementos = melem.id_secuencial_elementos " + 
            	"and a.id_sec_disposition = b.valor ), " + 
            	"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario "  + 
            	"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo "  + 
            	"and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') " + 
            	"as Registro " + 
            	"from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " + 
            	"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3377 /* Param Indicadores. N. Encendidos Totales por Grupo [Actual]per Gruppo */ " + 
            	"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            try
            {
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            // Se captura è perchè la variabile è stata interpretata come array mentre dovrebbe essere un primitivo
            //    oppure è stata interpretata come primitivo ma dovrebbe essere un array
            throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, 
                ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
        }

    }

    /**
     * Apre tutte le connessioni al Database
     * @return true se la connessione e andata a buon fine
     */

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // With a caller connection nothing is opened and true is returned; otherwise a connection
        // kept from an earlier prepare is reused, and the pool is asked only when none is held.
        if (!bSetConnection)
        {
            // Get connessione a dbcenope per lo schema dbcenope
            try
            {
                // Ottieni una connessione se non ne e stata gia' data una
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNTENC_TOT");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                // Ricorda il fallimento
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Chiude tutte le connessioni al Database
     * @return true se tutte le connessioni sono state chiuse 
     */

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            // Libera connessione dbcenope per lo schema dbcenope
            try
            {
                // The pool name and label must match those used in openConnections.
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNTENC_TOT", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                // Ricorda il fallimento
                bOk = false;
            }
            // Cleared even when freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Esegui le query
     * @return true se l'esecuzione e andata a buon fine
     */

    private boolean executeQuerys() throws GcqsQuerySystemException
    {

        try
        {
            Vector vResultSetAux = new Vector(1);

            // Query index 0 here, in getResultSet and in getMaxNumberOfRecords must change
            // together.
            for (int nQuery = 0; nQuery < 1; nQuery++)
            {
                // Ogni elemento contiene il nome della query e il relativo ResultSet
                Vector vResultSetQuery = new Vector(2); 
                ResultSet rs;

                switch (nQuery)
                {
                    case 0:
                        vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRNTENC_TOT");
                        // Left open for the caller; closing ps0 in closeStatements also closes it.
                        rs = ps0.executeQuery();
                        vResultSetQuery.add(1, rs);
                        break;
                }
                vResultSetAux.add(0, vResultSetQuery);
            }
            // Replaced only after every query ran; on failure the previous results stay.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // -1 marks SQL failures, -2 anything else.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
