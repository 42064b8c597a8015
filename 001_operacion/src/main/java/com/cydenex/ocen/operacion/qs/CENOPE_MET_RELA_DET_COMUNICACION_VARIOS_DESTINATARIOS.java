/*
 * Runs three read-only queries about communication entries: the detail row of one entry, the
 * recipient installations of a set of entries, and the state history of a set of entries. It
 * returns them as named result sets. A caller either calls init first or passes the method name
 * and arguments straight to execute. Each execute closes the previous statements, prepares all
 * three from three argument blocks and runs them in a fixed order, storing [name, ResultSet] pairs
 * that getResultSet and getResults read. The connection comes from the pool unless setConnection
 * supplied one; in that case it is never returned to the pool here.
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

public class CENOPE_MET_RELA_DET_COMUNICACION_VARIOS_DESTINATARIOS implements IExecutorMethod
{
	/**
	 * Holds the messages of the last open or close attempt; openConnections and closeConnections
	 * each reset it, so closeStatements saves its own part before releasing the connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection accepted a non-null connection; from then on openConnections and
	 * closeConnections leave the pool alone and the caller owns the connection.
	 */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;

	/**
	 * The three statements are rebuilt by every execute and closed by closeStatements; their
	 * result sets end up in vResultSet.
	 */
	private PreparedStatement  psDetail = null;
	private PreparedStatement  psRecipients = null;
	private PreparedStatement  psHistory = null;

	private Pool refPool = Pool.getInstance();	
	
 	private Connection conndbcenope = null;	
	

	
	// store the method name, language and arguments
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
	                 String strLanguage, String strCountry) {
		strMethodName = strMethod;
        // Upper-cased because it is spliced into the SQL as a text literal; a null language fails
        // here, and prepare needs this value to be set.
        strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }

	//get a reference to the current connection
 	public void setConnection(Connection conn)
 	{
  		if (conn != null)
  		{
   			// Returns any pool connection fetched earlier before the outside one replaces it; the
   			// order matters because closeConnections only releases while bSetConnection is still
   			// false.
   			closeConnections();

   			conndbcenope = conn;

   			bSetConnection = true;
  		}
 	}

	public Vector getMaxNumberOfRecords()
	{
	    // Returns three Integer entries, all zero; nothing in this class changes them.
	    Vector vMaxNumberOfRecords = new Vector(3);

        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));

	    return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
	    throws NameNotFoundException
	{
        // Query names map to positions 0 to 2 of vResultSet, each an inner pair whose element 1 is
        // the result set; before a successful execute vResultSet is null and this fails, and an
        // unknown name throws code 13.
        if (strQueryName.equals("CENOPE_QRY_RELA_DET_COMUNICACION_DG"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_RELA_RECEPT_COM_DG"))
        {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_RELA_HIST_COM_DG"))
        {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);
	}


	public boolean execute()
	    throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

    public boolean execute(int nBrowseMode)
	    throws GcqsQuerySystemException
    {
		boolean bResult = false;

    	try
    	{
            // Closing first also releases a pool-owned connection, so prepare fetches a fresh one;
            // it also closes result sets handed out by the previous run, since closing a JDBC
            // statement closes its result set.
            closeStatements();
            prepare(nBrowseMode);
            bResult = executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            // Driver errors are wrapped with code -1; errors already of the query-system type pass
            // through unchanged.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

        return bResult;
    }

	public boolean execute(String strMethod, Vector vArgumentsParam)
	    throws GcqsQuerySystemException
	{
	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	    throws GcqsQuerySystemException
    {
		boolean bResult;

		try
		{
		    // Statements are closed before the new method name and arguments are stored, so a
		    // failure while closing leaves the old arguments in place.
		    closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

		    prepare(nBrowseMode);

			bResult = executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
		    throw ex;
		}
		catch (SQLException ex)
		{
		    throw new GcqsQuerySystemException(-1, ex.toString());
		}

		return bResult;
    }

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
	    throws SQLException
	{
		strError = new String();

		boolean bError = false;

		try
		{
			if (psDetail != null)
			{
				psDetail.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}

		// Each reference is cleared even if its close failed, so the next prepare never reuses a
		// half-closed statement.
		psDetail = null;

		try
        {
            if (psRecipients != null)
            {
                psRecipients.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        psRecipients = null;

		try
        {
            if (psHistory != null)
            {
                psHistory.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        psHistory = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved just above are put
		// back in front afterwards.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
	        GcqsQuerySystemException
	{
	    // The arguments must be exactly three blocks, in the order detail, recipients, history;
	    // block 0 is bound later in executeQuerys, and blocks 1 and 2 are bound here.
	    if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// Fails with the pool's message taken from strError when no connection can be fetched.
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// Parameters 1 and 2 pick the entry by installation and id, and parameter 3 the
		// communication's installation. Parameters 4 and 5 switch the join: 'CR' in parameter 4
		// drops the emitter condition, and 'CE' in parameter 5 drops the receptor condition. For
		// example, passing 'CR' twice keeps only communications where this entry is the receptor.
		// The outer join on TIPOS keeps rows whose COMUNICATION is 0 or null even without a
		// matching type.
		String sQueryDetail =
            "SELECT A.COD_INSTALACION "
 +
            "		, A.FEC_HOR_INI "
 +
            "		, A.FEC_HOR_APUNTE "
 +
            "		, A.COD_USUARIO "
 +
            "		, H.DESCRIPCION AS DES_USUARIO "
 +
            "		, A.ID_RELA_ESTADOS "
 +
            "		, A.DES_APUNTE "
     		+ " , A.DES_DESCRIPCION "
 +
            "		, B.COD_INST_EMISOR "
 +
            "		, ( SELECT NOM_FUNCIONAL "
 +
            "		  FROM CENBDE_V_ELEMENTOS "
 +
            "   	WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_EMISOR ) "
 +
            "	) AS DES_INST_EMISOR "
 +
            "		, B.COD_INST_RECEPTOR "
 +
            "		, ( SELECT NOM_FUNCIONAL " +
            "	   FROM CENBDE_V_ELEMENTOS " +
            "	   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_RECEPTOR ) " +
            "	) AS DES_INST_RECEPTOR " +
            "		, C.DES_CONTENIDO " +
            " 		, (CENBDT_TRASLATE_VIEWID('O04', 'DES', C.COD_TIPO_INSTRUCCION , 'LAN_i18N')) AS DES_TIPO_INSTRUCCION " +
            "		, C.FEC_HOR_INSTRUCCION " +
            "		, C.NUM_RAMPA " +
            "		, C.COD_TIPO_INSTRUCCION " +
            "		, C.NUM_CARGA " +
            "		, D.FEC_HOR_ESTADO " +
            "     	, CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') as DES_ESTADO " +
            "		, A.OPTIMIST_LOCK" +
            "		, (CENBDT_TRASLATE_VIEWID('O12', 'DES', C.ID_COMUNIC_TYPE, 'LAN_i18N')) AS TIPO_COMUNIC " +
            "		, CENBDT_TRASLATE_TEXT (TIPOS.DESCRIPCION, 'LAN_i18N') as COMUNIC " +
            "		, DECODE(C.ESTADO_HORA_ACOPLE,1, C.HORA_ACOPLE_GRUPO) as HORA_ACOPLE_GRUPO " +
            "		, C.HORA_CICLADO_ACOP_A " +
            "		, DECODE(C.ESTADO_HORA_CICLADO_ACOP, 1,C.HORA_CICLADO_ACOP_DE) as HORA_CICLADO_ACOP_DE " +
            "		, DECODE(C.ESTADO_HORA_CICLADO_DESAC, 2, C.HORA_CICLADO_DESAC_A, 3, C.HORA_CICLADO_DESAC_A, NULL) AS HORA_CICLADO_DESAC_A " +
            "		, DECODE(C.ESTADO_HORA_CICLADO_DESAC, 1, C.HORA_CICLADO_DESAC_DE, 3, C.HORA_CICLADO_DESAC_DE, NULL) AS HORA_CICLADO_DESAC_DE " +
            "		, DECODE(C.ESTADO_HORA_DESACOPLE, 2, C.HORA_DESACOPLE_A, 3, C.HORA_DESACOPLE_A, NULL) AS HORA_DESACOPLE_A " +
            "		, DECODE(C.ESTADO_HORA_DESACOPLE, 1, C.HORA_DESACOPLE_DE, 3, C.HORA_DESACOPLE_DE, NULL) AS HORA_DESACOPLE_DE " +
            "		, C.HORA_ACOPLE_GRUPO AS FECHA_ACOPLE_GRUPO " +
            "		, C.HORA_CICLADO_ACOP_DE AS FECHA_CICLADO_ACOP " +
            "		, C.HORA_CICLADO_DESAC_DE AS FECHA_CICLADO_DESAC " +
            "		, C.HORA_DESACOPLE_DE AS FECHA_DESACOPLE " +
            "		, (CENBDT_TRASLATE_VIEWID('O9G', 'DES', C.COD_MOTIVO, 'LAN_i18N')) AS MOTIVO " +
            "		, C.DESPLEGABLE1 " +
            // Recogida de las fechas
            "   , (SELECT FEC_HOR_ESTADO FROM CENOPE_RELA_REL_EST_RELAT WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES " +
            "       AND ID_RELA_ESTADOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_LEIDO')) AS FECHA1 " +
            "   , (SELECT FEC_HOR_ESTADO FROM CENOPE_RELA_REL_EST_RELAT WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES " +
            "       AND ID_RELA_ESTADOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_EREQUERIDA')) AS FECHA2 " +
            "   , C.TEXTO1 " +
            "   , C.TEXTO2" +
            "   , C.ID_COMUNIC_TYPE " +
            "	FROM CENOPE_RELA_APUNTES A " +
            "		, CENOPE_RELA_RECEP_COMUNIC_DG B " +
            "		, CENOPE_RELA_COMUNIC_DG C " +
            "		, CENOPE_RELA_REL_EST_RELAT D " +
            "		, CENOPE_RELA_ESTADOS E " +
            "		, CENOPE_RELA_REL_INST_ESTADOS G " +
            "		, CENBDT_V_USUARIOS H " +
			", CENOPE_RELA_COMUNIC_TYPE TIPOS " +
            "	WHERE A.COD_INSTALACION = ? " +
            "	AND A.ID_RELA_APUNTES = ? " +
            "	AND C.COD_INSTALACION = ? " +
         	"	AND ( ? = 'CR' OR ( A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_EMISOR ) ) " +
            "	AND ( ? = 'CE' OR ( A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_RECEPTOR ) ) " +
            "	AND C.ID_RELA_RECEP_COMUNIC_DG = B.ID_RELA_RECEP_COMUNIC_DG " +
            "	AND A.ID_RELA_APUNTES = D.ID_RELA_APUNTES " +
            "	AND A.ID_RELA_ESTADOS = D.ID_RELA_ESTADOS " +
            "	AND A.ID_RELA_ESTADOS = E.ID_RELA_ESTADOS " +
            "	AND E.ID_RELA_ESTADOS = G.ID_RELA_ESTADOS " +
            "	AND A.COD_INSTALACION = G.COD_INSTALACION " +
            "	AND A.COD_USUARIO = H.CODIGO " +
			"	AND TIPOS.ID_COMUNIC_TYPE(+) = C.COMUNICATION " +
			"	AND ((C.COMUNICATION = 0 OR C.COMUNICATION IS NULL) " +
			"	 OR TIPOS.ID_COMUNIC_TYPE IS NOT NULL)";

		// Doubles single quotes so the language stays inside the quoted 'LAN_i18N' literal; for
		// example ES is unchanged and A'B becomes A''B.
		String strLanguageLiteral = strLanguageUser.replaceAll("'", "''");

		// Every occurrence of the token is replaced, in the select list and in function calls
		// alike.
		sQueryDetail = replaceLanguage(sQueryDetail, "LAN_i18N", strLanguageLiteral);

	    // The detail statement uses the browse mode, and so do the other two.
	    psDetail = conndbcenope.prepareStatement(sQueryDetail, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	    // Zero means no row limit in JDBC, so the whole result is returned.
	    psDetail.setMaxRows(0);


	    // The single IN (? ) placeholder is expanded below to one placeholder per id. The pattern
	    // string used there must match this text exactly, spacing included, or the statement keeps
	    // one placeholder and binding a second id fails.
	    String sQueryRecipients =
            "SELECT distinct " +
			"	A.ID_RELA_APUNTES, " +
			"	D.FEC_HOR_ESTADO, " +
			"	B.COD_INST_RECEPTOR " +
            "	, ( SELECT NOM_FUNCIONAL " +
            " 	FROM CENBDE_V_ELEMENTOS " +
            "  	WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_RECEPTOR ) " +
            "	) AS DES_INST_RECEPTOR, " +
        	"	A.ID_RELA_ESTADOS, " +
        	"	CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO " +
            "	FROM CENOPE_RELA_APUNTES A, " +
            "	CENOPE_RELA_RECEP_COMUNIC_DG B, " +
           	"	 CENOPE_RELA_COMUNIC_DG C, " +
           	"	 CENOPE_RELA_REL_EST_RELAT D , " +
			"	CENOPE_RELA_ESTADOS E, " +
           	"	 CENOPE_RELA_REL_INST_ESTADOS G " +
            "	WHERE A.ID_RELA_APUNTES IN (? ) " +
            "	 AND C.ID_RELA_RECEP_COMUNIC_DG = B.ID_RELA_RECEP_COMUNIC_DG " +
            "	 AND (A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_EMISOR) " +
        	"AND A.ID_RELA_APUNTES = D.ID_RELA_APUNTES " +
        	"	 AND A.ID_RELA_ESTADOS = D.ID_RELA_ESTADOS " +
        	"	 AND A.ID_RELA_ESTADOS = E.ID_RELA_ESTADOS " +
        	"	 AND E.ID_RELA_ESTADOS = G.ID_RELA_ESTADOS " +
        	"	 AND A.COD_INSTALACION = G.COD_INSTALACION " +
			"	 AND A.COD_INSTALACION = B.COD_INST_EMISOR " +
			"	 AND A.COD_EQUIPO_AFECTADO = B.COD_INST_RECEPTOR " +
			"	 AND B.IND_HABILITADA = 1";

		sQueryRecipients = replaceLanguage(sQueryRecipients, "LAN_i18N", strLanguageLiteral);

		// Block 1 must hold exactly one element, a non-empty String array of entry ids.
		Vector vRecipientsArg = (Vector)vArguments.get(1);

		if (vRecipientsArg.size() != 1)
		{
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }

        boolean bArrayExpected = false;

        try
        {
            bArrayExpected = true;

            String[] aRecipientIds = (String[])vRecipientsArg.get(0);

            if (aRecipientIds.length == 0)
            {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }

            // For three ids the text becomes IN (?, ?, ?), and each id is then bound by position
            // as a string.
            psRecipients = conndbcenope.prepareStatement(replaceLanguage(sQueryRecipients, "IN (? )", "IN (" + buildPlaceholders(aRecipientIds.length) + ")"), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            psRecipients.setMaxRows(0);

            for (int i = 0; i < aRecipientIds.length; i++)
            {
                psRecipients.setString(i + 1, aRecipientIds[i]);
            }
        }
        catch (ClassCastException ex)
        {
            // A non-array element lands here with code 11; code 12 is reached only where
            // bArrayExpected was reset before a cast.
            throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value") + " was expected");
        }


		// Orders the newest state first, with the state id breaking ties. Its IN( ? ) uses
		// different spacing from the recipients query, and the replacement below matches that
		// exact text.
		String sQueryHistory =  "SELECT A.ID_RELA_APUNTES, " +
			"  A.ID_RELA_ESTADOS, " +
            "   A.FEC_HOR_ESTADO, " +
            "   A.DES_COMENTARIO, " +
            "   A.COD_INST_RESP, " +
            "   ( SELECT NOM_FUNCIONAL " +
            "   FROM CENBDE_V_ELEMENTOS " +
            "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INST_RESP ) " +
            "   ) AS DES_INST_RESP, " +
            "  CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO " +
            "  FROM CENOPE_RELA_REL_EST_RELAT A, CENOPE_RELA_ESTADOS B, CENOPE_RELA_REL_INST_ESTADOS C " +
            "  WHERE A.ID_RELA_APUNTES IN( ? ) " +
            "  AND C.COD_INSTALACION = ? " +
            "  AND A.ID_RELA_ESTADOS = B.ID_RELA_ESTADOS " +
            "  AND B.ID_RELA_ESTADOS = C.ID_RELA_ESTADOS " +
            "  ORDER BY FEC_HOR_ESTADO DESC, A.ID_RELA_ESTADOS DESC";

        sQueryHistory = replaceLanguage(sQueryHistory, "LAN_i18N", strLanguageLiteral);

        // Block 2 must hold two elements: a non-empty String array of entry ids, then the
        // installation code.
        Vector vHistoryArg = (Vector)vArguments.get(2);

        if (vHistoryArg.size() != 2)
        {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }

        bArrayExpected = false;

        try
        {
            bArrayExpected = true;

            String[] aHistoryIds = (String[])vHistoryArg.get(0);

            if (aHistoryIds.length == 0)
            {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }

            // Reset before the installation cast, so a non-String second element reports code 12
            // instead of 11.
            bArrayExpected = false;

            String strInstalacion = (String)vHistoryArg.get(1);

            psHistory = conndbcenope.prepareStatement(replaceLanguage(sQueryHistory, "IN( ? )", "IN( " + buildPlaceholders(aHistoryIds.length) + " )"), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            psHistory.setMaxRows(0);

            for (int i = 0; i < aHistoryIds.length; i++)
            {
                psHistory.setString(i + 1, aHistoryIds[i]);
            }

            // The installation follows the ids, so with two ids it is parameter 3.
            psHistory.setString(aHistoryIds.length + 1, strInstalacion);
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value") + " was expected");
        }
	}

	/**
	 * Yields the count of question marks joined by comma and space, such as ?, ?, ? for 3; callers
	 * reject empty arrays before asking for zero.
	 */
	private static String buildPlaceholders(int nCount)
	{
		StringBuffer sbPlaceholders = new StringBuffer();

		for (int i = 0; i < nCount; i++)
		{
			if (i > 0)
			{
				sbPlaceholders.append(", ");
			}
			sbPlaceholders.append('?');
		}

		return sbPlaceholders.toString();
	}

	/**
	 * Literal replacement of every non-overlapping occurrence, scanning left to right; it is used
	 * both for the language token and for expanding IN lists. For example, replacing LAN_i18N with
	 * ES in 'LAN_i18N' gives 'ES'. No regular expression is involved, so quotes and question marks
	 * in the replacement are copied as they are.
	 */
	public static String replaceLanguage (
    String aInput,
    String aOldPattern,
    String aNewPattern
  )
  {
      // An empty pattern would match at startIdx forever without advancing, so the input is
      // returned unchanged.
      if ( aOldPattern.equals("") )
      {
          return aInput;
      }

      final StringBuffer result = new StringBuffer();

      int startIdx = 0;

      int idxOld = 0;

      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
      {
          result.append( aInput.substring(startIdx, idxOld) );
          result.append( aNewPattern );

          // Resuming after the match means text inserted from aNewPattern is never searched again.
          startIdx = idxOld + aOldPattern.length();
      }

      result.append( aInput.substring(startIdx) );

      return result.toString();
  }

	/**
	 * Fetches a pool connection only when none was supplied and none is held; with an outside
	 * connection it reports success without doing anything.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
			    	conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_DET_COMUNICACION_VARIOS_DESTINATARIOS");

			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		// Clears strError on every call, which is why closeStatements saves its statement messages
		// first.
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_DET_COMUNICACION_VARIOS_DESTINATARIOS", conndbcenope);

			}
			catch (Exception excp)
			{
                strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing failed, so a later open fetches a new
			// connection; with an outside connection nothing is freed and the caller keeps it.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
	        Vector vResultSetAux = new Vector(3);

            // Bloque inicial
			Vector vDetailArg = (Vector)vArguments.get(0);

			// Block 0 must have five String elements: installation, entry id, communication
			// installation and the two mode flags.
			if (vDetailArg.size() != 5)
		{
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }

			psDetail.setString(1, (String)vDetailArg.get(0));
			// The id is parsed as a double and truncated, so 1234.0 becomes 1234 and 12.9 becomes
			// 12; non-numeric text ends in the general handler with code -2.
			psDetail.setLong(2, new Double((String)vDetailArg.get(1)).longValue());
			psDetail.setString(3, (String)vDetailArg.get(2));
			psDetail.setString(4, (String)vDetailArg.get(3));
			psDetail.setString(5, (String)vDetailArg.get(4));

			Vector vDetail = new Vector(2);
			vDetail.add(0,"CENOPE_QRY_RELA_DET_COMUNICACION_DG");
            // The three queries run in a fixed order, and their positions here must match the
            // indexes that getResultSet reads.
            vDetail.add(1,psDetail.executeQuery());
            vResultSetAux.add(0,vDetail);

	        Vector vRecipients = new Vector(2);
	        vRecipients.add(0,"CENOPE_QRY_RELA_RECEPT_COM_DG");
	        vRecipients.add(1,psRecipients.executeQuery());
	        vResultSetAux.add(1,vRecipients);

	        Vector vHistory = new Vector(2);
	        vHistory.add(0,"CENOPE_QRY_RELA_HIST_COM_DG");
	        vHistory.add(1,psHistory.executeQuery());
	        vResultSetAux.add(2,vHistory);

	        // vResultSet is replaced only after all three queries have run, so a failure part way
	        // leaves the previous reference in place.
	        vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
		    // Driver errors become code -1, and any other failure, including bad casts and number
		    // parsing, becomes code -2.
		    throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex)
		{
		    throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
