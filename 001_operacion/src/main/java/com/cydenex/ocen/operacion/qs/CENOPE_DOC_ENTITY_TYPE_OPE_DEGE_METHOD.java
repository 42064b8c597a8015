/*
 * Runs one parameterized, read-only SQL query that fetches, for a single detail id, the request
 * row joined with its detail, requesting user, current state and the comment matching the latest
 * state change, and hands back the open ResultSet under a fixed query name. A caller calls init to
 * store the method name, argument blocks and language, may call setConnection to supply its own
 * connection, and then calls an execute overload. Each execute prepares the SQL in prepare and
 * binds and runs it in executeQuerys. Results are read through getResults or getResultSet, and
 * closeStatements closes the statement and returns a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_DOC_ENTITY_TYPE_OPE_DEGE_METHOD implements isf.domain.gcqs.IExecutorMethod
{
		/**
		 * Holds the error text from the last open, close or statement cleanup. openConnections and
		 * closeConnections reset it on entry, so closeStatements saves its own part before calling
		 * them.
		 */
		private String strError = null;
		private String strMethodName = null;
		private java.util.Vector vArguments = null;
		private java.util.Vector vResultSet = null;
		/**
		 * Becomes true once a caller-supplied connection is in use. From then on openConnections
		 * and closeConnections leave the connection alone, so the caller manages it.
		 */
		private boolean bSetConnection = false;
		private String strLanguageUser = null;
		private java.sql.PreparedStatement ps0 = null;
	
		private isf.db.Pool refPool = isf.db.Pool.getInstance();
		/**
		 * Either borrowed from the pool by openConnections or supplied through setConnection; it
		 * is null between a pool release and the next prepare.
		 */
		private java.sql.Connection conndbcenope = null;
		

		/**
		 * Only the method name, argument blocks and language are kept; user, profile and country
		 * are not stored.
		 */
		public void init (String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
		{
			strMethodName = strMethod;
			// The language code is later placed inside a quoted SQL literal, so it is uppercased
			// and each single quote is doubled; for example "es" becomes "ES".
			strLanguageUser = strLanguage.toUpperCase ().replace("'", "''");
			vArguments = vArgumentValues;
		}


		public void setConnection (java.sql.Connection conn)
		{
				if (conn != null)
				{
						// A pool connection this object still holds is released first, so it is
						// not lost when the field is overwritten.
						closeConnections ();
						conndbcenope = conn;
						bSetConnection = true;
				}
		}


		/**
		 * Returns one entry, the value 0, for the single query this class runs.
		 */
		public java.util.Vector getMaxNumberOfRecords ()
		{
			java.util.Vector vMaxNumberOfRecords = new java.util.Vector (1);
			vMaxNumberOfRecords.add (0,new java.lang.Integer(0));
			return (vMaxNumberOfRecords);
		}


		public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
		{
			// Only this one name is known. The ResultSet sits at index 1 of the first block built
			// by executeQuerys, so this works only after a successful execute.
			if (strQueryName.equals ("CENOPE_DOC_ENTITY_TYPE_OPE_DEGE_QRY"))
				return ((java.sql.ResultSet)(((java.util.Vector)(vResultSet.get (0))).get (1)));
			else
				throw new isf.domain.gcqs.NameNotFoundException (13,strQueryName);
		}


		public boolean execute () throws isf.util.GcqsQuerySystemException
		{
			return (execute (java.sql.ResultSet.TYPE_FORWARD_ONLY));
		}


		public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException
		{
			try
			{
				// Closing the old statement also closes the ResultSet from the previous run and
				// releases a pooled connection, which prepare then borrows again.
				closeStatements ();
				prepare (nBrowseMode);
				return (executeQuerys ());
			}
			catch (isf.util.GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (java.sql.SQLException ex)
			{
				// SQL failures from cleanup or preparation are wrapped with code -1.
				throw new isf.util.GcqsQuerySystemException (-1,ex.toString ());
			}
		}


		public boolean execute (String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
		{
			return (execute (strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
		}


		/**
		 * Works like the browse-mode overload, but first replaces the stored method name and
		 * argument blocks.
		 */
		public boolean execute (String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
		{
			try
			{
				closeStatements ();
				strMethodName = strMethod;
				vArguments = vArgumentsParam;
				prepare (nBrowseMode);
				return (executeQuerys ());
			}
			catch (isf.util.GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (java.sql.SQLException ex)
			{
				throw new isf.util.GcqsQuerySystemException (-1,ex.toString ());
			}
		}


		public java.util.Vector getResults ()
		{
			return (vResultSet);
		}


		/**
		 * Both the statement close and the connection release are always attempted, and their
		 * errors are combined into one SQLException thrown at the end.
		 */
		public void closeStatements () throws java.sql.SQLException
		{
			strError = new String ();
			boolean bError = false;
			try
			{
					if (ps0 != null)
						ps0.close ();
			}
			catch (java.sql.SQLException sqlex)
			{
					strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" +
							sqlex.getSQLState () + "\r\n";
					bError = true;
			}
			// Cleared even if close failed, so a later call never closes the same statement twice.
			ps0 = null;
			// closeConnections overwrites strError, so the statement part is kept here and
			// prepended afterwards.
			String strStmtError = strError;
			boolean bConnOk = closeConnections ();
			strError = strStmtError + strError;
			if (bError || !bConnOk)
				throw new java.sql.SQLException (strError);
		}


		private void prepare (int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
		{
			// Exactly one argument block is expected, matching the single query.
			if (vArguments.size () !=1)
				throw new isf.util.GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");
			if (!openConnections ())
				throw new java.sql.SQLException (strError);
			// The detail id is the only placeholder. The comment row F is limited to the one whose
			// timestamp equals the newest state timestamp for the request and that is linked to
			// the current state row G.
			String sQueryToken0 = "SELECT" +
 				"   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ," +
 				"   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ," +
 				"   B.COD_DEGE_DESCARGOS_USU AS DES_DESCARGO ," +
 				"   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ," +
 				"   A.ID_DEGE_ESTADO AS COD_ESTADO ," +
 				"   ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N') DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN " +
 				"WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ," +
 				"   A.COD_USU_SOLICITUD AS COD_USU_SOLICITANTE ," +
 				"   C.DESCRIPCION AS DES_USU_SOLICITANTE ," +
 				"   A.COD_NODO_ASOCIADO AS COD_INSTALACION ," +
 				"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( " +
 				"A.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ," +
 				"   A.FEC_HOR_INI_TS AS FEC_HOR_INI ," +
 				"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
 				"   B.IND_AGRUPACION AS IND_AGRUPADOS ," +
 				"   B.COD_NODO_ASOCIADO AS ID_GRUPO ," +
 				"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( " +
 				"B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO" +
 				"   FROM" +
 				"   CENOPE_DEGE_DESCARGOS A ," +
 				"   CENOPE_DEGE_DETALLE B ," +
 				"   CENBDT_V_USUARIOS C ," +
 				"   CENOPE_INGE_REL_MOTIVO_TIPOGR D ," +
 				"   CENOPE_DEGE_COMENTARIOS F ," +
 				"   CENOPE_DEGE_REL_EST_DESC G" +
 				"   WHERE" +
 				"   B.ID_DEGE_DETALLE = ?" +
 				"   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO" +
 				"   AND A.COD_USU_SOLICITUD = C.CODIGO" +
 				"   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )" +
 				"   AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO" +
 				"   AND F.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEGE_REL_EST_DESC " +
 				"H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )" +
 				"   AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO" +
 				"   AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO" +
 				"   AND G.FEC_HOR_ESTADO_TS = F.FEC_HOR_COMENTARIO_TS" +
 				"   AND f.id_dege_comentario = g.id_dege_comentario" +
 				"   ORDER BY B.ID_DEGE_DETALLE";
			// Every LAN_i18N marker is replaced with the user's language code before the SQL is
			// prepared.
			sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
			ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
			// A limit of 0 means JDBC applies no row limit.
			ps0.setMaxRows (0);
		}


		public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
		{
			// An empty pattern would match at every position without advancing, so the input is
			// returned unchanged.
			if (aOldPattern.equals (""))
				return aInput;
			final StringBuffer result = new StringBuffer ();
			int startIdx = 0;
			int idxOld = 0;
			// Matches are replaced left to right without overlap; for example "TEXT(X,'LAN_i18N')"
			// with "EN" gives "TEXT(X,'EN')".
			while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
			{
				result.append( aInput.substring (startIdx, idxOld));
				result.append (aNewPattern);
				startIdx = idxOld + aOldPattern.length();
			}
			result.append (aInput.substring (startIdx));
			return result.toString();
		}


		private boolean openConnections ()
		{
				boolean bOk = true;
				strError = new String ();
				if (!bSetConnection)
				{
					try
					{
							// A connection already held is reused; a new one is borrowed from the
							// pool only when none is held.
							if (conndbcenope == null)
								conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_DEGE_METHOD");
					}
					catch (Exception excp)
					{
							strError += "Msg=" + excp.getMessage () + "\r\n";
							bOk = false;
					}
				}
				return (bOk);
		}


		private boolean closeConnections ()
		{
				boolean bOk = true;
				strError = new String ();
				if (!bSetConnection)
				{
					try
					{
							if (conndbcenope != null)
								refPool.freeConnection ("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_DEGE_METHOD", conndbcenope);
					}
					catch (Exception excp)
					{
							strError += "Msg=" + excp.getMessage () + "\r\n";
							bOk = false;
					}
					// The field is cleared even when the release failed, so the next prepare
					// borrows a fresh connection.
					conndbcenope = null;
				}
				return (bOk);
		}


		/**
		 * Builds the result as a list of blocks, each holding the query name and its ResultSet;
		 * there is one block here.
		 */
		private boolean executeQuerys () throws isf.util.GcqsQuerySystemException
		{
			try
			{
					java.util.Vector vResultSetAux = new java.util.Vector (1);
					// The first block must hold exactly one value, the detail id as a String.
					java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get (0);
					if (vQueryArgument.size () !=1)
						throw new isf.util.GcqsQuerySystemException (1,"Invalid number of arguments");
					// The text is parsed as a double and then truncated, so "42" and "42.9" both
					// bind 42. A non-numeric or non-String value reaches the catch-all handler
					// below and is reported with code -2.
					ps0.setLong (1, (new java.lang.Double ((String)vQueryArgument.get (0))).longValue ());
					java.util.Vector vResultSetQuery = new java.util.Vector (2);
					vResultSetQuery.add (0, "CENOPE_DOC_ENTITY_TYPE_OPE_DEGE_QRY");
					vResultSetQuery.add (1, ps0.executeQuery ());
					vResultSetAux.add (0, vResultSetQuery);
					// Assigned only after executeQuery has returned.
					vResultSet = vResultSetAux;
					return (true);
			}
			catch (java.sql.SQLException sqlex)
			{
				throw new isf.util.GcqsQuerySystemException (-1,sqlex.toString ());
			}
			catch (isf.util.GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (Exception ex)
			{
				throw new isf.util.GcqsQuerySystemException (-2,ex.toString ());
			}
		}
	}
