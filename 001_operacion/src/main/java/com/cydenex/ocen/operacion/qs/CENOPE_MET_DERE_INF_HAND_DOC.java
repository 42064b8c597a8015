/*
 * Runs three related queries for one "descargo" and returns each as a named JDBC result set: its
 * comment history and its manoeuvres from dbcenope, and the documents linked to an entity from
 * dbcenbdi. A caller calls init, which also keeps the user's language in upper case, may lend one
 * connection with setConnection, and then calls an execute overload. Each execute closes the old
 * statements, checks that there are three argument blocks, opens both connections, prepares the
 * three statements, and then binds and runs them in order. Each result is stored as a [query name,
 * ResultSet] pair at a fixed index, which getResultSet maps back from the name.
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

public class CENOPE_MET_DERE_INF_HAND_DOC implements IExecutorMethod
{
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Once true, the lent connection serves both the dbcenope and the dbcenbdi queries, and the
	 * pool is not used.
	 */
	private boolean bSetConnection = false;

	/**
	 * Upper-cased copy of the language given to init; prepare substitutes it for the LAN_i18N
	 * marker in each query text.
	 */
	private String strLanguageUser = null;

	private PreparedStatement psComentarios = null;
	private PreparedStatement psManiobras = null;
	private PreparedStatement psDocumentos = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	private Connection conndbcenbdi = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// init needs a non-null language, because toUpperCase is called on it directly.
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}

	/**
	 * The same connection is assigned to both databases, so all three queries run on it; any pool
	 * connections held are returned first.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			this.conndbcenope = conn;
			this.conndbcenbdi = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds three entries, one for each query, at the same indices as the result pairs.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(3);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * The names map to fixed indices 0, 1 and 2 in vResultSet, the order in which executeQuerys
	 * stores them; this is only valid after a successful execute.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DERE_HISTCOM"))
		{
			return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_DERE_MANIOBRAS"))
		{
			return  (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else if (strQueryName.equals("CENBDI_DOC_ENTITY_DOCS_ASOC"))
		{
			return  (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Releases the old statements and connections, then prepares and runs all three queries;
	 * SQLExceptions are wrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bSuccess = false;

		try
		{
			closeStatements();
			prepare(nBrowseMode);

			bSuccess = executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

		return(bSuccess);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the method name and argument blocks before the same close, prepare and run
	 * sequence.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bSuccess = false;

		try
		{
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			bSuccess = executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

		return(bSuccess);
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try block, so one failure does not stop the others or
	 * the release of the connections; every message is gathered into one SQLException.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();

		boolean bError = false;

		try
		{
			if (this.psComentarios != null) psComentarios.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.psComentarios = null;

		try
		{
			if (this.psManiobras != null) psManiobras.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.psManiobras = null;

		try
		{
			if (this.psDocumentos != null) psDocumentos.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.psDocumentos = null;


		// closeConnections resets strError, so the statement errors are saved here and joined in
		// front of its messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is needed per query, three in all; any other count fails with code 6.
		if (vArguments.size()!=3)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		//Prepara la consulta de los comentarios
		String sQueryComentarios = "SELECT A.ID_DERE_DESCARGO , "
								+"   A.ID_DERE_COMENTARIO AS ID_COMENTARIO , "
								+"   A.FEC_HOR_COMENTARIO AS FEC_HOR_COMENTARIO , "
								+"   A.COD_USUARIO_COMENTARIO , "
								+"   B.DESCRIPCION , "
								+"   A.DES_COMENTARIO , "
								+"   A.OPTIMIST_LOCK "
								+"  FROM CENOPE_DERE_COMENTARIOS A , "
								+"   CENBDT_V_USUARIOS B "
								+"  WHERE A.ID_DERE_DESCARGO = ? AND "
								+"   A.COD_USUARIO_COMENTARIO = B.CODIGO "
								+"  ORDER BY FEC_HOR_COMENTARIO DESC";

		// The comment history is sorted newest first by comment time.
		sQueryComentarios = replaceLanguage(sQueryComentarios,"LAN_i18N",strLanguageUser);
		psComentarios = conndbcenope.prepareStatement(sQueryComentarios,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psComentarios.setMaxRows(0);

		// Prepara la consulta de las maniobras
		String sQueryManiobras =  "SELECT id_dere_maniobras as id_maniobra, "
								+"   id_dere_descargo as id_descargo, "
								+"   orden, "
								+"   elemento, "
								+"   descripcion, "
								+"   estado, "
								+"   optimist_lock "
								+"   FROM CENOPE_DERE_MANIOBRAS "
								+"   WHERE id_dere_descargo = ?";
		sQueryManiobras = replaceLanguage(sQueryManiobras,"LAN_i18N",strLanguageUser);
		psManiobras = conndbcenope.prepareStatement(sQueryManiobras,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psManiobras.setMaxRows(0);

		// Prepara la consulta de los documentos asociados al la entidad
        String sQueryDocumentos = "SELECT DOC.ID_DOCUM ID_DOCUM , "
                        +"   DOC.COD_DOCUM COD_DOCUM , "
                        +"   DOCENT.OPTIMIST_LOCK OPTIMIST_LOCK , "
                        +"   DOC.VERSION_DOCUM VERSION_DOCUM , "
                        +"   DOC.TITULO_DOCUM TITULO_DOCUM , "
                        +"   DOC.FECHA_ELABORACION FECHA_ELABORACION , "
                        +"   TD.DESCRIPCION DESC_TIPO_DOCUM , "
                        +"   ED.DESCRIPCION DESC_ESTADO_DOCUM , "
                        +"   DOC.DOC_FLAG DOC_FLAG , "
                        +"   DOC.NODO NODO , "
                        +"   (SELECT NOM_FUNCIONAL "
                        +"   FROM CENBDE_ELEMENTOS "
                        +"   WHERE ID_SECUENCIAL_ELEMENTOS = DOC.NODO "
                        +"   ) AS DES_NODO, "
                        +"   DOC.COD_ESTADO_DOCUM COD_ESTADO_DOCUM , "
                        +"   DOC.TIPO_ALMACENAMIENTO TIPO_ALMACENAMIENTO , "
                        +"   DOC.PATH_DOCUM PATH_DOCUM , "
                        +"   DOC.COD_EXTERNO COD_EXTERNO, "
                        +"   DOC.FLAG_CONSOLIDADO, "
                        +"   DOC.OBSERVACIONES, "
                        +"   DOC.NOMBRE_FICHERO, "
                        +"   DOCENT.PROTEGIDO "
                        +"  FROM CENBDT_DOCUMENTOS DOC , "
						+"   (SELECT CODIGO, "
						+"   DESCRIPCION "
						+"   FROM CENBDT_V_TIPO_DOCUM "
						+"   WHERE NVL(COD_IDIOMA, ? ) = ? "
						+"   ) TD , "
						+"   (SELECT CODIGO, "
						+"   DESCRIPCION "
						+"   FROM CENBDT_V_ESTADO_DOCUM "
						+"   WHERE NVL(COD_IDIOMA, ? ) = ? "
						+"   ) ED , "
						+"   CENBDT_DOC_ENTIDADES_DOCUM DOCENT , "
                        +"   CENBDT_DOC_TIPO_ENTIDAD TIPENT "
                        +"  WHERE DOC.COD_TIPO_DOCUM = TD.CODIGO "
						+"  AND DOC.COD_ESTADO_DOCUM = ED.CODIGO "
						+"  AND DOC.ID_DOCUM = DOCENT.ID_DOCUM "
						+"  AND DOCENT.ID_ENTIDAD = ? "
                        +"  AND TIPENT.ID_TIPO_ENTIDAD = DOCENT.ID_TIPO_ENTIDAD "
                        +"  AND TIPENT.COD_TIPO_ENTIDAD = ?";

		sQueryDocumentos = replaceLanguage(sQueryDocumentos,"LAN_i18N",strLanguageUser);
		// This statement runs on the dbcenbdi connection, while the other two use dbcenope.
		psDocumentos = conndbcenbdi.prepareStatement(sQueryDocumentos,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero lets JDBC return every matching row.
		psDocumentos.setMaxRows(0);

	}

	/**
	 * Replaces every occurrence of a pattern, from left to right without overlaps; for example, "a
	 * LAN_i18N b" with "ES" becomes "a ES b". An empty pattern returns the input unchanged;
	 * without that check, indexOf would match the empty string at the same index each time and the
	 * loop would never end.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld   = 0;

		while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx,idxOld));
			result.append(aNewPattern);
			// The search resumes after the replaced text, so a replacement that itself contains
			// the pattern is not scanned again.
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));

		return result.toString();
	}

	/**
	 * Each of the two pool requests is tried on its own, so both failures can end up in strError;
	 * a false return makes prepare throw with that text.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// Connection to database dbcenope
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DERE_INF_HAND_DOC");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

			try
			{
				// Connection to database dbcenbdi
				if (conndbcenbdi == null) conndbcenbdi = refPool.getConnection("dbcenbdi","CENOPE_MET_DERE_INF_HAND_DOC");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return(bOk);
	}

	/**
	 * Both pool connections are returned and cleared even when one return fails; a lent connection
	 * is left untouched.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DERE_INF_HAND_DOC",conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			this.conndbcenope = null;

			try
			{
				if (conndbcenbdi != null) refPool.freeConnection("dbcenbdi","CENOPE_MET_DERE_INF_HAND_DOC",conndbcenbdi);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			this.conndbcenbdi = null;
		}

		return(bOk);
	}

	/**
	 * Binds and runs the queries in the order comments, manoeuvres, documents. Each block's size
	 * is checked just before its statement is bound, and a wrong size fails with code 1.
	 * Exceptions other than SQL or query-system ones, such as a non-numeric id, are wrapped with
	 * code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(3);

			Vector vArgumentsQueryComentarios = null;

			Vector vResultSetQueryComentarios = null;

			Vector vArgumentsQueryManiobras = null;

			Vector vResultSetQueryManiobras = null;

			Vector vArgumentsQueryDocumentos = null;
			
			Vector vResultSetQueryDocumentos = null;

			vArgumentsQueryComentarios = (Vector)vArguments.get(0);

			if (vArgumentsQueryComentarios.size()!=1)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}

			// The descargo id string is parsed as a double and truncated to a long, so "7.0" binds
			// 7.
			psComentarios.setLong(1,new Double((String)vArgumentsQueryComentarios.get(0)).longValue());
			
			vResultSetQueryComentarios = new Vector(2);
			vResultSetQueryComentarios.add(0,"CENOPE_QRY_DERE_HISTCOM");
			vResultSetQueryComentarios.add(1,psComentarios.executeQuery());
			vResultSetAux.add(0,vResultSetQueryComentarios);

			vArgumentsQueryManiobras = (Vector)vArguments.get(1);

			if (vArgumentsQueryManiobras.size()!=1)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}

			psManiobras.setLong(1,new Double((String)vArgumentsQueryManiobras.get(0)).longValue());
			
			vResultSetQueryManiobras = new Vector(2);
			vResultSetQueryManiobras.add(0,"CENOPE_QRY_DERE_MANIOBRAS");
			vResultSetQueryManiobras.add(1,psManiobras.executeQuery());
			vResultSetAux.add(1,vResultSetQueryManiobras);
			
			vArgumentsQueryDocumentos = (Vector)vArguments.get(2);

			// The documents block holds three values: a language code, the entity id and the
			// entity type code.
			if (vArgumentsQueryDocumentos.size()!=3)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}

			// The language code fills all four NVL placeholders: NVL(COD_IDIOMA, ?) = ? holds for
			// rows in that language and also for rows whose language is null.
			psDocumentos.setString(1,(String)vArgumentsQueryDocumentos.get(0));
			psDocumentos.setString(2,(String)vArgumentsQueryDocumentos.get(0));
			psDocumentos.setString(3,(String)vArgumentsQueryDocumentos.get(0));
			psDocumentos.setString(4,(String)vArgumentsQueryDocumentos.get(0));
			// Placeholder 5 is the entity id, parsed like the other ids, and placeholder 6 is the
			// entity type code, bound as text.
			psDocumentos.setLong(5,new Double((String)vArgumentsQueryDocumentos.get(1)).longValue());
			psDocumentos.setString(6,(String)vArgumentsQueryDocumentos.get(2));

			vResultSetQueryDocumentos = new Vector(2);
			vResultSetQueryDocumentos.add(0,"CENBDI_DOC_ENTITY_DOCS_ASOC");
			vResultSetQueryDocumentos.add(1,psDocumentos.executeQuery());
			vResultSetAux.add(2,vResultSetQueryDocumentos);

			// vResultSet is replaced only after all three queries have run, so a failure partway
			// through leaves the previous results in place.
			vResultSet = vResultSetAux;
			
			return(true);
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
