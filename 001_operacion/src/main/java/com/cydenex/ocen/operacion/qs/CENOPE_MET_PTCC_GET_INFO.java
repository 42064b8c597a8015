/*
 * Loads one work permit's full record as two read-only result sets: a detail query and a
 * general-information query. Both are exposed through the isf query-executor interface. A caller
 * runs init, optionally setConnection, then one of the execute overloads, and reads the cursors by
 * query name through getResultSet or all together through getResults. Each execute closes the
 * statements from the previous run, which also closes their result sets, then prepares both
 * statements on one shared connection and binds the permit ids from the argument blocks. The
 * connection is taken from the pool under the key dbcenope unless the caller supplies one; after
 * that the caller owns it and no further pool calls are made.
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

public class CENOPE_MET_PTCC_GET_INFO implements IExecutorMethod
{
    /**
     * Error text built by openConnections, closeConnections and closeStatements; each resets it
     * before adding its own messages.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks: a Vector of two Vectors. Block 0 feeds the detail query and block 1 the
     * general-information query, and each must hold exactly one String permit id.
     */
    private Vector vArguments = null;
    /**
     * Set by executeQuerys to a two-element Vector whose element i is a [query name, ResultSet]
     * pair: index 0 is the detail query, index 1 the general information. It stays null until the
     * first successful run.
     */
    private Vector vResultSet = null;


    /**
     * True once a caller has handed in a connection; from then on openConnections and
     * closeConnections neither take it from nor return it to the pool.
     */
    private boolean bSetConnection = false;
    /**
     * Upper-cased language code with single quotes doubled, substituted for LAN_i18N inside quoted
     * SQL literals.
     */
    private String strLanguageUser = null;


	private PreparedStatement detailStatement = null;
	private PreparedStatement infoGenStatement = null;

	
	private Pool refPool = Pool.getInstance();
	/**
	 * Connection shared by both statements, either pooled or caller-supplied depending on
	 * bSetConnection.
	 */
	private Connection conndbcenope = null;

	/**
	 * Only the method name, language and arguments are kept; user id, user name, profile and
	 * country are not used.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // Example: "es" becomes "ES", and "a'b" becomes "A''B", so the value stays inside the
        // surrounding SQL quotes once it replaces LAN_i18N.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    } 

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Runs while the flag may still be false, so a pooled connection held from an earlier
            // run goes back to the pool instead of being dropped.
            closeConnections();
            conndbcenope = conn;
            // From here on no execute call takes or returns pool connections.
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        // One entry per query, in the same order as the result blocks; both are zero.
        Vector vMaxNumberOfRecords = new Vector(2);

        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));

        return vMaxNumberOfRecords;     
    } 

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
    	// Query names map to fixed positions in vResultSet set by executeQuerys; element 1 of each
    	// inner block is the ResultSet, element 0 its name.
    	if (strQueryName.equals("CENOPE_QRY_PTCC_GET_DETAIL"))
    	{
    		return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
    	}
    	if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN"))
    	{
    		return (ResultSet) ((Vector)this.vResultSet.get(1)).get(1);
    	}
		else
		{
			// Any other name, including one that differs only in case, raises
			// NameNotFoundException with code 13.
			throw new NameNotFoundException(13, strQueryName); 
        }
    } 

    public boolean execute() throws GcqsQuerySystemException 
    {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
    {
		try
		{
			// Closing first drops the old statements and, for a pooled connection, returns it, so
			// prepare starts on a freshly obtained one. Result sets from the previous run close
			// with their statements, as JDBC closes a statement's current result set when the
			// statement closes.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            // SQL failures from closing or preparing are wrapped with code -1 and the driver's
            // message text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
			closeStatements();
            // Overwrites the values given to init, so a later no-argument execute reruns with
            // these.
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
     * Returns the same Vector that getResultSet reads, not a copy; it is null before the first
     * successful execute.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

	public void closeStatements() throws SQLException
    {
        // Reset so this call reports only its own failures.
        strError = new String();
		boolean bError = false;
			

		try
        {
            if (this.detailStatement != null)
            {
                this.detailStatement.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
        }
        // The reference is dropped whether or not close succeeded.
        this.detailStatement = null;
		// The second statement is still closed when the first close failed; messages from both are
		// appended.
		try
        {
            if (this.infoGenStatement != null)
            {
                this.infoGenStatement.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
        }
        this.infoGenStatement = null;

		// closeConnections resets strError, so the statement errors are saved here and put in
		// front of whatever it reports.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after every resource has been tried, carrying all collected messages; for
		// example, two lines when both statements fail.
		if (bError || (!bConnOk))
        {
            throw new SQLException(strError);
        }
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // In the detail query, nullable order columns default to 1 and the automatic flags to 0
        // via DECODE. ESTADO_OLD is the history state with the latest FEC_HOR_ACT strictly before
        // the permit's own. Key columns pick keys in mailboxes assigned to the permit whose
        // ENTREGADA_A matches the literals stored under LiteralAutorizante or
        // LiteralSupervisor/LiteralEjecutor, with MANUAL defaulting to 0. ID_SEC_ELEM_CENTRAL
        // walks up the element tree from the associated node to the ancestor of the type
        // configured under key 200. DOC_ASOCIADOS is 1 when any linked document exists, else 0.
        String queryString = null;

        // Exactly two argument blocks are required, one per query; otherwise error code 6 is
        // raised before any connection is taken.
        if (vArguments.size() != 2)
        {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // On failure strError holds the pool exception message built by openConnections.
        if (!openConnections())
        {
            throw new SQLException(strError);
        }  

	// The detail query returns the permit row with lookups for its installation, element, area,
	// requester, translated state, supervisor area, main work order, parent permit, keys and
	// documents. Its three placeholders, in order, are the entity id for the DOC_ASOCIADOS count,
	// the permit id in the INSTALACION inline view and the permit id in the main WHERE. Requester
	// and supervisor area are outer joins, while the state join and the INSTALACION cross join
	// need a matching row, or no row comes back. The supervisor-area join yields one row per
	// matching sub-area role of the supervisor.
	queryString = "SELECT    PERMISO.ID_PERM_TRABAJO AS ID_PERMISO,   " + 
                  "PERMISO.COD_PERM_TRABAJO AS COD_PERMISO,   " +
				  "PERMISO.COD_NODO_ASOCIADO AS COD_INST,   "+ 
				  "(SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS DES_INST,   " + 
                  "PERMISO.COD_ELEMENTO AS COD_ELEMENTO,   " +
                  "DECODE(PERMISO.ELEMENT_DESC,'',(SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO), " +
				   "PERMISO.ELEMENT_DESC) AS DES_ELEMENTO, " +
				  "PERMISO.COD_ELEMENTO AS COD_ITEM,   " +
				  "PERMISO.ITEM_ELEMENTO AS DES_ITEM,   "+ 
				  "PERMISO.COD_AREA AS COD_AREA,   "+ 
				  "CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') AS DES_AREA,   " + 
				  "PERMISO.FEC_HOR_SOLICITUD AS FECHA, "+
				  "PERMISO.COD_SOLICITANTE AS COD_SOLICITANTE, SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE," +
				  "PERMISO.ID_ESTADO AS COD_ESTADO,  " +
                  "CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,   " + 
                  "PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK , PERMISO.OT_INTERFACE AS OT_INTERFACE,   "+ 
				  "PERMISO.COD_SUPERVISOR, " + 
				  "AREAS.COD_SUB_AREA AS COD_AREA_SUP, " + 
				  "AREAS.DESCRIPCION AS DES_AREA_SUP,  " + 
                  "PERMISO.ALCANCE, PERMISO.IND_DESCARGO,   " +
				  "PERMISO.COPIA_SOLICITANTE AS COPIA_SOL,   " +
				  "(SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT.OT_PRINCIPAL = 1) AS NUM_OT, " + 
				  "DECODE(PERMISO.ORD_EJECUCION, NULL, 1, PERMISO.ORD_EJECUCION) AS ORD_EJECUCION, " +
				  "DECODE(PERMISO.ORD_LEVANTAMIENTO, NULL, 1, PERMISO.ORD_LEVANTAMIENTO) AS ORD_LEVANTAMIENTO, " + 
				  "DECODE(PERMISO.ORD_PRUEBAS, NULL, 1, PERMISO.ORD_PRUEBAS) AS ORD_PRUEBAS, " +
				  "DECODE(PERMISO.ORD_VUELTA_DESC, NULL, 1, PERMISO.ORD_VUELTA_DESC) AS ORD_VUELTA_DESC, " + 
				  "DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT,  " +
				  "DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT,  " +
				  "PERMISO.GENERICO,  " +
				  "PERMISO.OTROS AS OTROS,  " +
				  "PERMISO.DES_MEDICIONES,  " + 
				  "PERMISO.OBSERVACIONES,  " + 
				  "(SELECT HCO.ID_ESTADO FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND HCO.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_ESTADOS WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND FEC_HOR_ACT < PERMISO.FEC_HOR_ACT)) AS ESTADO_OLD , " +
                  "PERMISO.COD_AREA_SUPERVISOR , " +
				  "CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_SUPERVISOR, 'LAN_i18N') AS DES_AREA_SUPERVISOR,  " +
                  "PERMISO.ELEM_ADIC_AUTORIZANTE,  " +
				  "DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO_SOL, " +
				  "PERMISO.ELEMENTOS_ADICIONALES || ' ' || PERMISO.ELEM_ADIC_AUTORIZANTE as elem_adic, " +
				  "PERMISO.NUM_DIAS_DEV, " +
				  "PERMISO.ID_PTCC_TIPO, " + 
				  "(SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO) AS ID_PERM_PRINCIPAL, " + 
				  "(SELECT PERM.COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO PERM WHERE PERM.ID_PERM_TRABAJO = " +
				  "(SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO)) AS COD_PERM_PRINCIPAL, " +
				  "PERMISO.IMPRESO, " +
				  "PERMISO.PRUEBAS_LAA, " +
				  "(SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG " +
				  "WHERE ASIG.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES " +
				  "WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE " +
				  "AND LLAVE_ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante'))) AS BUZON, " +
				  "(SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
				  "WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
				  "AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')) AS ID_LLAVE_AUT, " +
				  "(SELECT LLAVES.COD_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
				  "WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
				  "AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')) AS DES_LLAVE_AUT, " +
				  "NVL((SELECT LLAVES.MANUAL FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
				  "WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
				  "AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')),0) AS LLAVE_AUT_MAN, " +
				  "(SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
				  "WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
				  "AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
				  "OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor'))) AS ID_LLAVE_SUP, " +
				  "(SELECT LLAVES.COD_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
				  "WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
				  "AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
				  "OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor'))) AS DES_LLAVE_SUP, " +
				  "NVL((SELECT LLAVES.MANUAL FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
				  "WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
				  "AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
				  "AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
				  "OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor'))),0) AS LLAVE_SUP_MAN, " +
				  "PERMISO.COD_EJECUTOR , " +
				  "PERMISO.OT_EXTERNA, " +
				  "IND_MOBILE, " +
				  "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USER_ORIGEN) AS USER_ORIGEN, " +
				  "TABLET_ORIGEN, " + 
				  "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USER_DESTINO) AS USER_DESTINO, " +
				  "TABLET_DESTINO, " +
				  "FECHA_DESCARGA, " +
				  "AGENTE_DESC, " +
				  "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AGENTE_DESC) AS NAME_AGENTE_DESC, " + 
				  "(SELECT DISTINCT (ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_V_ELEMENTOS  " +
				  "WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200) " + 
				  "START WITH ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO " + 
				  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_SEC_ELEM_CENTRAL, " +
				  "(SELECT DECODE((SELECT COUNT(*) FROM CENBDT_DOC_ENTIDADES_DOCUM A,CENBDT_DOC_TIPO_ENTIDAD B WHERE B.COD_TIPO_ENTIDAD = " +
                  " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_PTCC') AND A.ID_TIPO_ENTIDAD = B.ID_TIPO_ENTIDAD" +
                  " AND A.ID_ENTIDAD = ? ),0,0,1) AS DOC_ASOCIADOS FROM DUAL) AS DOC_ASOCIADOS, " + 
				  "PERMISO.COD_HRO " + 
				  " FROM   " +
				  "(SELECT   " +
				  "CENOPE_ARE_SUB_ROL.COD_SUB_AREA AS COD_SUB_AREA,   "+
                  "CENBDT_TRASLATE_VIEWID('O1S', 'DES', CENOPE_ARE_SUB_ROL.COD_SUB_AREA, 'LAN_i18N') AS DESCRIPCION,  "+
				  "CENOPE_USU_ARE_SUB_ROL.ID_USU AS ID_USU   "+
				  "FROM   "+ 
				  "CENOPE_ARE_SUB_ROL,   "+ 
                  "CENOPE_USU_ARE_SUB_ROL    WHERE CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL " + 
                  ") AREAS, "+ 
                  "CENOPE_PTCC_PERM_TRABAJO PERMISO, " +
				  "(SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+ 
				  "SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION, "  +  
                  "CENBDT_V_USUARIOS SOLICITANTE,  "+
                  "CENOPE_PTCC_ESTADOS ESTADO " +  
                  "WHERE  "+
                  "PERMISO.ID_PERM_TRABAJO = ? " +
                  "AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO  "+
                  "AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE   "+
                  "AND PERMISO.COD_SUPERVISOR = AREAS.ID_USU (+)";

		// Every LAN_i18N in the text becomes the user's language, for example 'ES', before
		// preparing, because the language is part of the SQL text rather than a bound parameter.
		queryString = replaceLanguage(queryString,"LAN_i18N",strLanguageUser);
        // Cursor type comes from the caller's browse mode; concurrency is fixed to read-only.
        this.detailStatement = conndbcenope.prepareStatement(queryString,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // In JDBC, zero means no row limit.
        this.detailStatement.setMaxRows(0);

		queryString = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO,   " +
					"	 PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK,   " +
					"	 PERMISO.DES_EJECUTOR AS EJECUTOR,   " +
					"	 PERMISO.COD_EJECUTOR AS COD_EJECUTOR,   " +
					"	 PERMISO.FEC_HOR_INI AS FEC_INI,   " +
					"	 PERMISO.DURACION AS DURACION,   " +
					"	 DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO,   " +
					"	 PERMISO.COD_RIESGO_ESP AS COD_RIESGO,   " +
					"	 DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO,   " +
					"	 DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS,   " +
					"	 PERMISO.ALCANCE AS ALCANCE,   " +
					"	 PERMISO.OTROS AS OTROS,   " +
					"  PERMISO.OT_INTERFACE,   " +
					"  PERMISO.GENERICO,   " +
					"  DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,   " +
					"  (SELECT AREA.DES FROM CENBDT_TABLA AREA, CENOPE_USU_ARE_SUB_ROL, CENOPE_ARE_SUB_ROL   " +
					"  WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   " +
					"  AND AREA.COD = CENOPE_ARE_SUB_ROL.COD_SUB_AREA   " +
					"  AND CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL   " +
					"  AND CENOPE_USU_ARE_SUB_ROL.ID_USU = PERMISO.COD_EJECUTOR)) AS SERV_EMPRESA,   " +
					"	 /*DECODE(PERMISO.COD_AREA_EJEC,-1,PERMISO.DES_AREA_EJEC,(SELECT CODIGO   " +
					"	 FROM CENBDT_V_AREAS_AUTORIZANTES,   " +
					"	 CENOPE_USU_ARE_SUB_ROL,   " +
					"	 CENOPE_ARE_SUB_ROL   " +
					"	 WHERE CENBDT_V_AREAS_AUTORIZANTES.CODIGO = CENOPE_ARE_SUB_ROL.COD_SUB_AREA   " +
					"	 AND CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL   " +
					"	 AND CENOPE_USU_ARE_SUB_ROL.ID_USU = PERMISO.COD_EJECUTOR)) AS COD_SERV_EMPRESA, */   " +
					"  DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,PERMISO.COD_AREA_EJEC) AS COD_SERV_EMPRESA,   " +
					"	 PERMISO.COD_ELEMENTO AS COD_ELEMENTO,   " +
					"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS NOM_ELEMENTO,  " +
					" PERMISO.ORD_EJECUCION AS ORD_EJEC,  " +
					" PERMISO.ORD_LEVANTAMIENTO AS ORD_LEV,  " +
					" PERMISO.ORD_PRUEBAS AS ORD_PRUEBAS,  " +
					" PERMISO.ORD_VUELTA_DESC AS ORD_DESC,  " + 
					" PERMISO.IND_DESCARGADO,  " +
					" PERMISO.IND_TIERRA,  " +
					" PERMISO.TOMAS_TIERRA,  " + 
					" PERMISO.DES_MEDICIONES,  " + 
					" PERMISO.OBSERVACIONES,  " +
					" PERMISO.ELEMENTOS_ADICIONALES,  " +
					" DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO, " +
					" PERMISO.OTRAS_CONDICIONES,  " +
					" DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT,  " +
					" DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT,  " +
					" (SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS OT_PRINCIPAL, " +
					" PERMISO.ELEM_ADIC_AUTORIZANTE, " +
					" NVL(PERMISO.AUXILIAR, 0) AS AUXILIAR " + 
					" FROM CENOPE_PTCC_PERM_TRABAJO PERMISO , " +
					"   CENBDT_V_USUARIOS U  WHERE PERMISO.ID_PERM_TRABAJO = ? AND " +
					"  U.CODIGO(+) = PERMISO.COD_EJECUTOR";
		queryString = replaceLanguage(queryString,"LAN_i18N",strLanguageUser);
        // Prepared on the same connection right after the detail statement, and closeStatements
        // closes both together.
        this.infoGenStatement = conndbcenope.prepareStatement(queryString,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        this.infoGenStatement.setMaxRows(0);

    }  

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern returns the input unchanged; without this guard indexOf would match at
		// startIdx every time and the loop would never end.
		if ( aOldPattern.equals("") ) { return aInput;}
		StringBuffer result = new StringBuffer();	
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text before each match, then the replacement, and resumes after the match, so
		// replaced text is never rescanned. Example: input "X='LAN_i18N'" with replacement ES
		// matches at 3, appends "X='" and "ES", resumes at 11, and the tail "'" gives "X='ES'".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx )) >= 0 ){
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );		
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}


    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        // With a caller-supplied connection nothing is opened; the method reports success and
        // prepare uses that connection as it is.
        if (!bSetConnection)
        {
			
            try
            {
                // An existing pooled connection is reused rather than requested again.
                if (this.conndbcenope == null)
                {
                    // The same two names are passed to freeConnection when the connection is
                    // returned.
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_INFO");
                }
            }
            catch (Exception excp)
            {
                // Any exception from the pool becomes a message and a false return, which prepare
                // turns into an SQLException.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
	
        return bOk;
    } 

    private boolean closeConnections()
    {
        boolean bOk = true;

        strError = new String();

        // A caller-supplied connection is never released or cleared here; it remains the caller's
        // to close.
        if (!bSetConnection)
        {
            try
            {
                if (this.conndbcenope != null)
                {
                    this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_INFO", this.conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeConnection failed, so the next openConnections asks the pool for
            // a new connection.
            this.conndbcenope = null;       
        }
	
        return bOk;
    } 
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Built separately and assigned to vResultSet only after both queries have run. A
            // failure leaves the previous result Vector in place, though closeStatements has
            // already closed its result sets.
            Vector vResultSetAux = new Vector(2);

		
			// Block 0 must hold exactly one value, the permit id as a String; a value of another
			// type fails the cast and surfaces as code -2.
			Vector vQueryArgument = (Vector)vArguments.get(0); 
			if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

 			// The detail query binds the same permit id in three places
			this.detailStatement.setString(1,(String)vQueryArgument.get(0));
			this.detailStatement.setString(2,(String)vQueryArgument.get(0));
			this.detailStatement.setString(3,(String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);

			// Each inner block pairs the query name with its ResultSet, matching the positions
			// getResultSet reads.
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_DETAIL");
			vResultSetQuery.add(1,this.detailStatement.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
		
			// Block 1 is checked only after the detail query has already executed.
			Vector vQueryArgument1 = (Vector)vArguments.get(1); 
			if (vQueryArgument1.size() != 1)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

 			
			// Binds the single placeholder of the general-information query; the two blocks may
			// carry different ids.
			this.infoGenStatement.setString(1,(String)vQueryArgument1.get(0));

			Vector vResultSetQuery1 = new Vector(2);

			vResultSetQuery1.add(0,"CENOPE_QRY_PTCC_GET_INF_GEN");
			vResultSetQuery1.add(1,this.infoGenStatement.executeQuery());

			vResultSetAux.add(1,vResultSetQuery1);
		
            // Only now does getResultSet see the new cursors.
            this.vResultSet = vResultSetAux;

            return true;
    	}
        catch (SQLException sqlex)
        {
            // Driver errors while binding or executing map to code -1, and argument-count errors
            // keep code 1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Anything else, such as a ClassCastException from a non-Vector block or a non-String
            // id, becomes code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    } 
}
