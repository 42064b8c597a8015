/*
 * Runs one fixed Oracle query that lists event entries under a chosen element, each with its area,
 * central and module ancestors and four per-entry custom values, and hands back the open
 * ResultSet. Callers first call init to store the language and a vector holding exactly one
 * argument block. They may call setConnection to supply their own connection, then call execute,
 * then read results through getResultSet or getResults. Each execute closes the previous statement
 * and releases any pooled connection. prepare then reacquires a connection and compiles the SQL,
 * and executeQuerys binds nine string arguments to thirteen placeholders and runs it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Executor for the CENOPE_QRY_PADI_ENEL_EVENTY_LIST query.
**/
public class CENOPE_MET_PADI_ENEL_EVENTY_LIST implements IExecutorMethod
{
    /**
     * Error text filled by the connection and statement helpers; each helper resets it, so it
     * holds only the latest step's messages.
     */
    private String                  strError = null;

    private String                  strMethodName = null;

    /**
     * Vector of argument blocks; prepare requires exactly one, and that block is itself a Vector
     * of nine Strings read by executeQuerys.
     */
    private Vector                  vArguments = null;

    /**
     * After a successful run holds one element, a two-element Vector of the query name and its
     * open ResultSet; stays null until then, so getResultSet needs a prior successful execute.
     */
    private Vector                  vResultSet = null;

    /**
     * True once a caller supplied its own connection; from then on openConnections and
     * closeConnections leave the pool alone and the caller owns the connection's lifetime. Nothing
     * shown resets it.
     */
    private boolean                 bSetConnection = false;

    /**
     * Uppercased language code, used by prepare as the replacement for the LAN_i18N token.
     */
    private String                  strLanguageUser = null;

    /**
     * The single statement for the query; closing it in closeStatements also closes the ResultSet
     * it produced, under JDBC rules.
     */
    private PreparedStatement       ps0 = null;


	/**
	 * Pool the connection is borrowed from and returned to under the name dbcenope when no caller
	 * connection is set.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Connection the statement runs on, either borrowed from the pool or supplied through
	 * setConnection.
	 */
	private Connection conndbcenope = null;


    /**
     * Stores the call context; strLanguage must be non-null because it is uppercased here. No
     * connection or statement is opened until execute.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,String strLanguage,String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. On the first call the flag is still false, so closeConnections
     * returns any pooled connection before the given one is kept; on later calls the previous
     * caller connection is simply replaced.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of zero for the single query, matching setMaxRows(0) in prepare, which
     * leaves the row count unlimited.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only the one query name is known; any other name raises code 13. The ResultSet is slot 1 of
     * the first result block built in executeQuerys.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_EVENTY_LIST"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode is passed to prepareStatement as the result set type, so TYPE_SCROLL_INSENSITIVE
     * gives a scrollable cursor. Query-system errors pass through unchanged; SQL errors from
     * closing or preparing become code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the statement and, for a pooled connection, the connection
            // too, so the prior ResultSet is closed before prepare opens a fresh connection.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow as execute(int), but it first replaces the stored method name and arguments, so
     * later calls to execute(int) reuse them.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // prepare checks the argument count on vArguments after the new vector is stored above.
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Returns the field itself, which is null before the first successful execute.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        // Resets strError, so messages left by earlier steps are dropped.
        strError = new String();

        boolean bError = false;

        try
        {
            if (ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when closing failed, so a later call will not try to close the same
        // statement again.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages saved just above are put
        // back in front of its own.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    /**
     * Fails with code 6 unless there is exactly one argument block, then opens a connection,
     * builds the SQL and compiles it; binding is left to executeQuerys.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
    {
        // Number of arguments valid
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");        
    
        // A pool failure surfaces as an SQLException carrying the message openConnections left in
        // strError, which execute turns into code -1.
        if (!openConnections())
            throw new SQLException(strError);

        // Keeps entries of event type '3' whose installation is in the subtree rooted at
        // placeholder 5, no deeper than placeholder 6, and also in both module sets whose ids come
        // from global constants (7 or 33 when the constant is null). Periodicity comes from the
        // element's 'CEN' ancestor: under the daily constant it may be null or match, under
        // monthly it must match. Area, central and module are successive parents, so installations
        // lacking them drop out. Entries pending user confirmation (flag neither 0 nor null) are
        // excluded.
        String sQueryToken0 = "select " +  
      "	areas.ID_SECUENCIAL_ELEMENTOS AS ARE_ID , " + 
      "	areas.NOM_FUNCIONAL AS AREA_DESC , " +  
      "	central.ID_SECUENCIAL_ELEMENTOS AS CENTRAL_ID , " + 
      "	central.NOM_FUNCIONAL AS CENTRAL_DESC , " +  
      "	modulos.ID_SECUENCIAL_ELEMENTOS as MODULO_ID, " + 
      "	modulos.NOM_FUNCIONAL as MODULO_DESC, " + 
      "	cenope_Rela_ev_act.cod_instalacion, " + 
      "	(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = cenope_Rela_ev_act.cod_instalacion) AS NOM_FUNCIONAL, " +  
      "	cenope_rela_apuntes.fec_hor_ini, " + 
      "	cenope_rela_ev_act.des_nombre_ev_act, " + 
      "	to_date ((select des_valor from cenope_rela_apunte_dato_propio dp " + 
      "	 where dp.id_Rela_apuntes=cenope_rela_apuntes.id_rela_apuntes " + 
      "			 and dp.id_rela_datos_propios=ora_fuori_t.id_rela_datos_propios),'yyyymmdd hh24.mi.ss' ) as ora_fuori," +  
      "	to_date ((select des_valor from cenope_rela_apunte_dato_propio dp " + 
      "	 where dp.id_Rela_apuntes=cenope_rela_apuntes.id_rela_apuntes " + 
      "			 and dp.id_rela_datos_propios=ora_rienzo_t.id_rela_datos_propios),'yyyymmdd hh24.mi.ss' ) as ora_rienzo, " + 
      " " + 
      "	(select cenbdt_valores_enumerados.VALOR from cenope_rela_apunte_dato_propio dp, cenbdt_valores_enumerados " + 
      "	 where dp.id_Rela_apuntes=cenope_rela_apuntes.id_rela_apuntes " + 
      "			 and dp.id_rela_datos_propios=causa_t.id_rela_datos_propios " + 
      "				 and dp.des_valor=cenbdt_valores_enumerados.cod_enumerado " +  
      "				 and causa_t.cod_tipo_enum=cenbdt_valores_enumerados.id_enumerado " + 
      "				 ) as causa,  " + 
      "	(select des_valor from cenope_rela_apunte_dato_propio dp  " + 
      "			 where dp.id_Rela_apuntes=cenope_rela_apuntes.id_rela_apuntes " + 
      "	 and dp.id_rela_datos_propios=plan_t.id_rela_datos_propios) as planif  " + 
      "from cenope_rela_apuntes,cenope_Rela_ev_act, cenbdt_v_ope_tip_act_eve, " + 
      "	 cenope_rela_datos_propios ora_fuori_t, " + 
      "	 cenope_rela_datos_propios ora_rienzo_t, " + 
      "	 cenope_rela_datos_propios causa_t, " + 
      "	 cenope_rela_datos_propios plan_t, " + 
      "	 (SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS " + 
      "			FROM CENBDE_V_ELEMENTOS " + 
      "			WHERE (((SELECT VALOR " + 
      "				 	 FROM CENBDT_GLOBAL_CTE " + 
      "					 WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ? " + 
      "			 	 AND ((SELECT TRIM(VALOR_CARACTERISTICA) " + 
      "				 	 FROM CENBDE_VALOR_CARAC_TIPO " + 
      "				 		WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
      "					 				 		 	 FROM CENBDE_V_ELEMENTOS ELEMENTOS " + 
      "									 				 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' " + 
      "							 		 			 START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
      "							 		 			 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) " + 
      "				 				 AND ID_TIPO_RESTO = (SELECT VALOR " + 
      "				 	 							 FROM CENBDT_GLOBAL_CTE " + 
      "							  						 WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL " + 
      "				 				 OR " +  
      "				 				 (SELECT VALOR_CARACTERISTICA " + 
      "				 				 FROM CENBDE_VALOR_CARAC_TIPO " + 
      "				 					WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
      "									 		 			 	 FROM CENBDE_V_ELEMENTOS ELEMENTOS " +
      "										 		 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' " + 
      "								 		 	 		 START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
      "						 		 				 	 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) " + 
      "					 				 AND ID_TIPO_RESTO = (SELECT VALOR " + 
      "				 										 FROM CENBDT_GLOBAL_CTE " + 
      "					  								 WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? )) " + 
      "		 OR " + 
      "				((SELECT VALOR " + 
      "				 FROM CENBDT_GLOBAL_CTE " + 
      "				 WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ? " + 
      "			 	AND (SELECT VALOR_CARACTERISTICA " + 
      "					 FROM CENBDE_VALOR_CARAC_TIPO " + 
      "					 WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO " +  
      "											 FROM CENBDE_V_ELEMENTOS ELEMENTOS " + 
      "											 WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' " + 
      "						 		 			 START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
      "	 									 	 CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) " + 
      "			 				 	AND ID_TIPO_RESTO = (SELECT VALOR " + 
      "				 											 	 FROM CENBDT_GLOBAL_CTE " + 
      "											  					 WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? )) " + 
      "		 			START WITH ID_SECUENCIAL_ELEMENTOS = ? " + 
      "		 			CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " + 
      "		 			AND NUM_NIVEL <= ? ) ELEMENTOS, " + 
      "	 (SELECT ID_BDI_INST  " + 
      "		  FROM CENOPE_BDI_REL_MOD_INST  " + 
      "          WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =  "+ 
      "                                  ( DECODE( "+ 
      "                                    (SELECT VALOR  "+ 
      "                                     FROM CENBDT_GLOBAL_CTE  "+ 
      "                                     WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_RELATORIO'), "+ 
      "                                    NULL, 7, "+ 
      "                                    (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE "+ 
      "                                    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_RELATORIO')))) ELEMENTOS_RELA, " + 
      "   (SELECT ID_BDI_INST  " + 
      "        FROM CENOPE_BDI_REL_MOD_INST  " + 
      "        WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =  "+ 
                                     "( DECODE( "+ 
      "                                     (SELECT VALOR  "+ 
      "                                      FROM CENBDT_GLOBAL_CTE  "+ 
      "                                      WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_REVE'), "+ 
      "                                     NULL, 33, "+ 
      "                                     (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE "+ 
      "                                     WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_REVE' )))) ELEMENTOS_PADI, " +
      "	 cenbde_v_elementos areas, " + 
      "	 cenbde_v_elementos central, " + 
      "	 cenbde_v_elementos modulos " + 
      "where cenbdt_v_ope_tip_act_eve.codigo=TO_CHAR(3) " + 
      "	 and cenbdt_v_ope_tip_act_eve.codigo=cenope_rela_ev_act.cod_tipo_ev_act " + 
      "	 and cenope_rela_apuntes.id_rela_ev_act=cenope_rela_ev_act.id_rela_ev_act " + 
      "	 and cenope_rela_ev_act.id_rela_ev_act=ora_fuori_t.id_rela_ev_act " + 
      "	 and ora_fuori_t.des_campo_propio= ? " + 
      "	 and cenope_rela_ev_act.id_rela_ev_act=ora_rienzo_t.id_rela_ev_act " + 
      "	 and ora_rienzo_t.des_campo_propio= ? " + 
      "	 and cenope_rela_ev_act.id_rela_ev_act=causa_t.id_rela_ev_act " + 
      "	 and causa_t.des_campo_propio= ? " + 
      "	 and cenope_rela_ev_act.id_rela_ev_act=plan_t.id_rela_ev_act " + 
      "	 and plan_t.des_campo_propio= ? " + 
      "	 AND (cenope_rela_apuntes.FEC_HOR_INI >= ? AND cenope_rela_apuntes.FEC_HOR_INI<? ) " + 
	    "	 AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS_PADI.ID_BDI_INST " +
	    "	 AND ELEMENTOS_PADI.ID_BDI_INST = ELEMENTOS_RELA.ID_BDI_INST " +
	    "	 AND cenope_Rela_ev_act.cod_instalacion = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " + 
      "	 and modulos.COD_FUNCIONAL = (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) " + 
      "	 and modulos.COD_FUNCIONAL_PADRE = central.COD_FUNCIONAL " + 
      "	 and central.COD_FUNCIONAL_PADRE = areas.COD_FUNCIONAL " +
      "	 AND ((cenope_rela_apuntes.COD_INSTALACION <> TO_NUMBER((SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
      "   where global_cte = 'OPE_ID_NODO_DESPACHO'))  "+
      "   ) or (? = TO_NUMBER((SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
      "   where global_cte = 'OPE_ID_NODO_DESPACHO'))))  "+
      "	 and (cenope_rela_apuntes.PEND_CONF_USUA = 0 "+
      " or cenope_rela_apuntes.PEND_CONF_USUA is null)";

        // Substitutes the uppercased language for every LAN_i18N in the text before compiling.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
        // Uses the caller's browse mode as the result set type with read-only concurrency, on the
        // connection just opened or supplied.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit under JDBC.
        ps0.setMaxRows(0);    }

    /**
     * Replaces every occurrence of a pattern in the query text.
     * @param aInput the text of the query
     * @param aOldPattern the pattern to replace; if empty the text is returned unchanged
     * @param aNewPattern the replacement value
     * @return the query text with all occurrences replaced
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
       // An empty pattern would match at the same index forever, so the text is returned
       // unchanged.
       if (aOldPattern.equals(""))
       {
        return aInput;
       }

       StringBuffer result = new StringBuffer();

       int startIdx = 0;
       int    idxOld = 0;
       // Copies the text up to each match, then the replacement, and resumes after the match in
       // the input, so matches never overlap and inserted text is never rescanned; "xLANyLAN" with
       // pattern "LAN" and replacement "ES" gives "xESyES".
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
       {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();

        }
        // Adds the tail after the last match, or the whole input when there was none.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Borrows a pool connection only when no caller connection is set and none is held yet; a
     * failure is recorded in strError and reported by returning false rather than by throwing.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
            try
            {
			    if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_ENEL_EVENTY_LIST");
            }
            catch(java.lang.Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns a pooled connection to the pool; does nothing for a caller-supplied one.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if(!bSetConnection)
        {
            try
            {
			    if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_PADI_ENEL_EVENTY_LIST",conndbcenope);
            }
            catch(java.lang.Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing failed, so the next openConnections borrows a new
            // connection instead of reusing this one.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Binds the single argument block and runs the query. SQL errors become code -1; other
     * unexpected ones, such as a non-String argument or an unparsable number, become code -2.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;

            vQueryArgument = (Vector)vArguments.get(0);
            // The block must hold exactly nine entries, else code 1.
            if (vQueryArgument.size() != 9)
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
 
            // Argument 0 fills placeholders 1 to 4: it is compared with the daily and monthly
            // periodicity constants and with the element's periodicity value in both branches.
            ps0.setString(1 , (String)vQueryArgument.get(0));
            ps0.setString(2 , (String)vQueryArgument.get(0));
            ps0.setString(3 , (String)vQueryArgument.get(0));
            ps0.setString(4 , (String)vQueryArgument.get(0));
            // Argument 8 is the root element of the subtree walk. Numbers are parsed through
            // Double and truncated, so "1204.0" binds 1204 and "7.9" binds 7.
            ps0.setLong(5 , new Double((String)vQueryArgument.get(8)).longValue());
            // Argument 1 caps the hierarchy level reached by the CONNECT BY walk.
            ps0.setLong(6 , new Double((String)vQueryArgument.get(1)).longValue());
            // Arguments 2 to 5 name the custom fields read for the two times, the cause and the
            // planning value, in that order.
            ps0.setString(7 , (String)vQueryArgument.get(2));
            ps0.setString(8 , (String)vQueryArgument.get(3));
            ps0.setString(9 , (String)vQueryArgument.get(4));
            ps0.setString(10 , (String)vQueryArgument.get(5));
            // Arguments 6 and 7 bound the entry start time, inclusive and exclusive; DateConverse
            // does their parsing.
            ps0.setTimestamp(11, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(6)).getTime()));
            ps0.setTimestamp(12, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(7)).getTime()));
            // Argument 8 again: entries at the dispatch node constant are kept only when the root
            // element is that node.
            ps0.setLong(13 , new Double((String)vQueryArgument.get(8)).longValue());

            // Result block layout read back by getResultSet: query name at 0, open ResultSet at 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_EVENTY_LIST");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query ran, so a failed call leaves the previous block, whose
            // ResultSet was already closed along with its statement.
            vResultSet = vResultSetAux;

            return true;
        }
        catch(SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
